/*
 * Builds a confirm/cancel dialog with the given title and message and a fixed style: set text and
 * divider colors, the login logo as icon, a duration of 300 and no dismissal on an outside touch.
 * The configured builder is returned for the caller to finish and show.
 */
package com.renvarix.edu.mobile.utils;

import android.content.Context;
import android.util.Log;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.NiftyDialogBuilder;

public class DialogUtrils {

    public static NiftyDialogBuilder createAnimotionDialog(Context context,String title,String message){
        Log.w("LH","000"+context);
        final NiftyDialogBuilder mDialogBuilder = NiftyDialogBuilder.getInstance(context);
        mDialogBuilder
                .withTitle(title)
                .withTitleColor("#FFFFFF")
                .withDividerColor("#FF5C10")
                .withMessage(message)
                .withMessageColor("#000000")
                .withIcon(context.getResources().getDrawable(R.mipmap.login_logo))
                .withDuration(300)
                .withconfirmText("确定")
                .withcancelText("取消")
                .isCancelableOnTouchOutside(false);
        return mDialogBuilder;

    }

}
