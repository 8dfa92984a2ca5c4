/*
 * Holds app-wide values; AppInfo.version is static but not final, so code can overwrite it at
 * runtime.
 */
package com.evlavik.common.base;

public class AppConstants {
    public static class AppInfo {
        /** 应用版本名 */
        public static String version = "1.0";
    }
}
