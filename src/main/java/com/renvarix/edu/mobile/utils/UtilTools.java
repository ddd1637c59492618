/*
 * Sets the translucent-status window flag, which lets the activity's content extend under the
 * status bar.
 */
package com.renvarix.edu.mobile.utils;

import android.app.Activity;
import android.view.WindowManager;

public class UtilTools {

    /**
     * 透明状态栏
     */
    public static void TransparentStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
