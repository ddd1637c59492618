/*
 * Builds a titled confirm and cancel dialog with fixed colours, the app logo, a 300 ms animation,
 * and no dismissal by touching outside it.
 */
package com.renvarix.edu.guizhou.utils;

import android.content.Context;
import android.util.Log;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.widget.NiftyDialogBuilder;

public class DialogUtrils {


    public static NiftyDialogBuilder createAnimotionDialog(Context mContext, String title, String message) {
        Log.w("LH", "000"+mContext);
        // The builder is configured but returned without being shown, so the caller adds click
        // handlers and shows it.
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(mContext);
        dialogBuilder.withTitle(title).withTitleColor("#FFFFFF").withDividerColor("#FF5C10")
                .withMessage(message).withMessageColor("#000000").withIcon(mContext.getResources().getDrawable(R.mipmap.login_logo))
                .withDuration(300).withconfirmText("确定").withcancelText("取消")
                .isCancelableOnTouchOutside(false);
        return dialogBuilder;
    }

}
