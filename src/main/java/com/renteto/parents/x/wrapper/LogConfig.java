package com.renteto.parents.x.wrapper;

/**
 * Log output settings handed to LogUtils.logger.setConfig.
 */
public class LogConfig {
    public static final LogConfig debug = new LogConfig(true);
    public static final LogConfig release = new LogConfig(false);

    public final boolean enabled;

    public LogConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
