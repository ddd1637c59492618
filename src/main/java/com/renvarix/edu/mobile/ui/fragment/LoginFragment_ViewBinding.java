/*
 * Connects LoginFragment to its layout. It fills eighteen view fields, one of them the captcha
 * image, which also triggers changeCaptcha, and it sends the clicks of every id in a table to
 * onClick. The constructor looks up views in the order written, so the first missing or mistyped
 * id throws and leaves the later fields unset. Unbind nulls every field, then detaches the captcha
 * listener and each listener from the table. A second unbind throws.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.CircleImageView;
import com.renvarix.edu.mobile.widget.CustomFortTextViewNum;

/**
 * Binds the login form and the member panel of LoginFragment; every entry of the panel, the
 * login button and "forget password" go to onClick, the captcha image to changeCaptcha.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The order of the ids matters only for pairing: clickViews[i] holds the view found for
   * CLICKS[i], and unbind walks that array. Ids such as login, forget_password, news and setting
   * also fill typed fields, so one view can be both a field and a click source.
   */
  private static final int[] CLICKS = {R.id.forget_password, R.id.login, R.id.news, R.id.member_data,
      R.id.shopping_car, R.id.my_order, R.id.my_course, R.id.my_exam, R.id.my_declaration, R.id.my_download,
      R.id.public_needs, R.id.major, R.id.elective, R.id.setting};

  private LoginFragment target;

  /**
   * Sized from CLICKS so that index i of both arrays refers to the same view.
   */
  private View[] clickViews = new View[CLICKS.length];

  private View imgCaptchaView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.edit_user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'edit_user_name'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.password, "field 'edit_password'", EditText.class);
    // Found here as a Button and again as a plain View in the CLICKS loop; both references point
    // to the same widget.
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
    target.forget_password = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forget_password'", TextView.class);
    target.member_info = Utils.findRequiredViewAsType(source, R.id.member_info, "field 'member_info'", LinearLayout.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.login_layout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'login_layout'", LinearLayout.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.publicNeedsNum = Utils.findRequiredViewAsType(source, R.id.public_needs_num, "field 'publicNeedsNum'", CustomFortTextViewNum.class);
    target.majorNum = Utils.findRequiredViewAsType(source, R.id.major_num, "field 'majorNum'", CustomFortTextViewNum.class);
    target.electiveNum = Utils.findRequiredViewAsType(source, R.id.elective_num, "field 'electiveNum'", CustomFortTextViewNum.class);
    target.lineCaptcha = Utils.findRequiredViewAsType(source, R.id.line_captcha, "field 'lineCaptcha'", LinearLayout.class);
    target.editCapcha = Utils.findRequiredViewAsType(source, R.id.edit_capcha, "field 'editCapcha'", EditText.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", RelativeLayout.class);
    // One lookup serves both the field and the listener; castView then checks that the view found
    // is an ImageView and throws if not.
    view = Utils.findRequiredView(source, R.id.img_captcha, "field 'imgCaptcha' and method 'changeCaptcha'");
    target.imgCaptcha = Utils.castView(view, R.id.img_captcha, "field 'imgCaptcha'", ImageView.class);
    imgCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCaptcha();
      }
    });
    // Each id gets its own debounced listener, and all of them call the same onClick, which
    // receives the clicked view as its argument.
    for (int i = 0; i < CLICKS.length; i++) {
      view = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_user_name = null;
    target.edit_password = null;
    target.login = null;
    target.forget_password = null;
    target.member_info = null;
    target.balance = null;
    target.nickname = null;
    target.head = null;
    target.login_layout = null;
    target.setting = null;
    target.progressbar = null;
    target.publicNeedsNum = null;
    target.majorNum = null;
    target.electiveNum = null;
    target.imgCaptcha = null;
    target.lineCaptcha = null;
    target.editCapcha = null;
    target.news = null;

    // The captcha listener is removed first; the loop then clears clickViews in CLICKS order,
    // leaving every entry of the array null.
    imgCaptchaView.setOnClickListener(null);
    imgCaptchaView = null;
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
