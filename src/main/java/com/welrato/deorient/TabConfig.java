/*
 * Holds the preferences file name and two static lists for tab names and ids, both empty at start
 * and shared across the process.
 */
package com.welrato.deorient;

import java.util.*;

public class TabConfig {
    public static final String prefsName = "tab_config";
    public static final List<String> tabNames = new ArrayList<>();
    public static final List<Integer> tabIds = new ArrayList<>();
}
