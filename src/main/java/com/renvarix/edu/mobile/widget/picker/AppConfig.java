/*
 * Holds the global debug switch and log tag for the picker package.
 */
package com.renvarix.edu.mobile.widget.picker;

public class AppConfig {

    public static boolean DEBUG_ENABLE = false;
    public static String DEBUG_TAG = "PickerLog";

}
