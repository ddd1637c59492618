/*
 * Wraps its own click handling around an outer listener. setOnClickListener only stores the outer
 * listener. The click handler this button registered in its constructor calls that listener first,
 * then runs a 60-second countdown.
 */
package com.renvarix.edu.mobile.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 重新发送验证码的倒计时按钮: 点击后先交给外部的点击监听, 再停用自己 60 秒并显示剩余秒数
 */
public class CountDownTimerButton extends Button implements View.OnClickListener {
    private static final long LENGTH = 60 * 1000;
    private OnClickListener mOnClickListener;
    private CharSequence beforeText;

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(this);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

    @Override
    public void onClick(View v) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
        beforeText = getText();
        // A disabled button takes no clicks, so a second countdown cannot start until onFinish
        // enables the button again.
        setEnabled(false);
        new CountDownTimer(LENGTH, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are truncated: 59500 ms left shows 59.
                setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                setText(beforeText);
                setEnabled(true);
            }
        }.start();
    }
}
