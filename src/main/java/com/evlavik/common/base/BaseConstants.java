/*
 * Groups shared-preference key names as string constants.
 */
package com.evlavik.common.base;

public class BaseConstants {
    public static class PrefKeys {
        public static final String LAUNCH_FLAG = "launch_flag";
    }
}
