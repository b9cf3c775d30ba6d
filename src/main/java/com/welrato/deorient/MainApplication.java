/*
 * Application class holding one process-wide static flag, tabsInitialized, which starts false.
 */
package com.welrato.deorient;

public class MainApplication extends android.app.Application {
    public static boolean tabsInitialized;
}
