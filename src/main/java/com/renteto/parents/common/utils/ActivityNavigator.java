/*
 * Static launch helpers in a nested Launcher class: the class-based overloads build an explicit
 * intent and hand it to the intent-based ones, which call startActivity on the activity or
 * fragment.
 */
package com.renteto.parents.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Opens screens from an activity or a fragment, by class or by a prepared intent.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static final class Launcher {
        private Launcher() {
        }

        public static void start(Activity activity, Intent intent) {
            activity.startActivity(intent);
        }

        public static void start(Activity activity, Class<? extends Activity> target) {
            start(activity, new Intent(activity, target));
        }

        public static void start(Fragment fragment, Intent intent) {
            fragment.startActivity(intent);
        }

        public static void start(Fragment fragment, Class<? extends Activity> target) {
            // The intent is built from the fragment's host activity, so the fragment must be
            // attached to one.
            start(fragment, new Intent(fragment.getActivity(), target));
        }

        /**
         * The answer comes back to the fragment's onActivityResult with this request code.
         */
        public static void startForResult(Fragment fragment, Class<? extends Activity> target, int requestCode) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), target), requestCode);
        }
    }
}
