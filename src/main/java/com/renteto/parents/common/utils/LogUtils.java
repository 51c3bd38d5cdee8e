/*
 * Gates info and debug logging on one shared Logger whose config starts as LogConfig.debug and can
 * be swapped with setConfig.
 */
package com.renteto.parents.common.utils;

import android.util.Log;

import com.renteto.parents.x.wrapper.LogConfig;

/**
 * Logging front: LogUtils.logger.log(tag, format, args) formats with String.format and writes to
 * logcat while the config allows it.
 */
public final class LogUtils {
    public static final Logger logger = new Logger();

    private LogUtils() {
    }

    public static final class Logger {
        private LogConfig config = LogConfig.debug;

        public void setConfig(LogConfig config) {
            this.config = config;
        }

        public void log(String tag, String format, Object... args) {
            if (config.enabled) {
                // With no args the format is logged as is, so a message with a literal percent
                // sign, such as "done 100%", never goes through String.format.
                Log.i(tag, args.length == 0 ? format : String.format(format, args));
            }
        }

        public void debug(String tag, String format, Object... args) {
            if (config.enabled) {
                Log.d(tag, args.length == 0 ? format : String.format(format, args));
            }
        }
    }
}
