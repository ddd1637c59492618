/*
 * Connects the views of a member information screen to fields of a MemberInfoActivity, wires their
 * clicks, and later undoes all of it. The two-argument constructor looks up each view under a
 * source view and fails fast when a view is missing or has the wrong type. It stores each view on
 * the target and attaches a debouncing click listener that forwards to the activity. Each
 * clickable view is also kept in a field of this binding so that unbind can later detach its
 * listener. unbind may run at most once, after the constructor, and clears both the activity
 * fields and the listeners.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.CircleImageView;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MemberInfoActivity target;

  /**
   * This field and the View fields after it hold the thirteen clickable rows and the back control,
   * fourteen in all. They are kept only so that unbind can call setOnClickListener(null) on each
   * one and then drop it.
   */
  private View view2131231100;

  private View view2131231106;

  private View view2131231096;

  private View view2131231103;

  private View view2131231101;

  private View view2131231105;

  private View view2131231097;

  private View view2131231099;

  private View view2131231102;

  private View view2131231104;

  private View view2131231098;

  private View view2131231095;

  private View view2131231107;

  private View view2131231019;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    // A reused scratch variable. Each clickable row is first found as a plain View, then cast to
    // its declared type for the activity field, and the uncast reference is kept for removing the
    // listener later.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not a CircleImageView. A layout change therefore fails here rather
    // than showing up later as a null field.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.relayout_head, "field 'relayoutHead' and method 'onClick'");
    target.relayoutHead = Utils.castView(view, R.id.relayout_head, "field 'relayoutHead'", RelativeLayout.class);
    view2131231100 = view;
    // After one click, DebouncingOnClickListener ignores further clicks on any such listener until
    // the main thread has run again. A fast double tap therefore calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen row listeners call the same onClick and pass it the tapped view, so the
        // activity must tell the rows apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_username, "field 'relayoutUsername' and method 'onClick'");
    target.relayoutUsername = Utils.castView(view, R.id.relayout_username, "field 'relayoutUsername'", RelativeLayout.class);
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_balance, "field 'relayoutBalance' and method 'onClick'");
    target.relayoutBalance = Utils.castView(view, R.id.relayout_balance, "field 'relayoutBalance'", RelativeLayout.class);
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_name, "field 'relayoutName' and method 'onClick'");
    target.relayoutName = Utils.castView(view, R.id.relayout_name, "field 'relayoutName'", RelativeLayout.class);
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_id_number, "field 'relayoutIdNumber' and method 'onClick'");
    target.relayoutIdNumber = Utils.castView(view, R.id.relayout_id_number, "field 'relayoutIdNumber'", RelativeLayout.class);
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_sex, "field 'relayoutSex' and method 'onClick'");
    target.relayoutSex = Utils.castView(view, R.id.relayout_sex, "field 'relayoutSex'", RelativeLayout.class);
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'textBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_birthday, "field 'relayoutBirthday' and method 'onClick'");
    target.relayoutBirthday = Utils.castView(view, R.id.relayout_birthday, "field 'relayoutBirthday'", RelativeLayout.class);
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.educationalStatus = Utils.findRequiredViewAsType(source, R.id.educational_status, "field 'educationalStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_educational_status, "field 'relayoutEducationalStatus' and method 'onClick'");
    target.relayoutEducationalStatus = Utils.castView(view, R.id.relayout_educational_status, "field 'relayoutEducationalStatus'", RelativeLayout.class);
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'jobTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_job_title, "field 'relayoutJobTitle' and method 'onClick'");
    target.relayoutJobTitle = Utils.castView(view, R.id.relayout_job_title, "field 'relayoutJobTitle'", RelativeLayout.class);
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personnelAccount = Utils.findRequiredViewAsType(source, R.id.personnel_account, "field 'personnelAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_personnel_account, "field 'relayoutPersonnelAccount' and method 'onClick'");
    target.relayoutPersonnelAccount = Utils.castView(view, R.id.relayout_personnel_account, "field 'relayoutPersonnelAccount'", RelativeLayout.class);
    view2131231104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_company_name, "field 'relayoutCompanyName' and method 'onClick'");
    target.relayoutCompanyName = Utils.castView(view, R.id.relayout_company_name, "field 'relayoutCompanyName'", RelativeLayout.class);
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mailingAddressText = Utils.findRequiredViewAsType(source, R.id.mailing_address, "field 'mailingAddressText'", TextView.class);
    // The id relayou_address and the field relayouAddress must match the layout and the activity
    // exactly as spelled. Renaming only one side makes the required lookup throw.
    view = Utils.findRequiredView(source, R.id.relayou_address, "field 'relayouAddress' and method 'onClick'");
    target.relayouAddress = Utils.castView(view, R.id.relayou_address, "field 'relayouAddress'", RelativeLayout.class);
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zipCodeText = Utils.findRequiredViewAsType(source, R.id.zip_code, "field 'zipCodeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_zip_code, "field 'relayoutZipCode' and method 'onClick'");
    target.relayoutZipCode = Utils.castView(view, R.id.relayout_zip_code, "field 'relayoutZipCode'", RelativeLayout.class);
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back control is the only view routed to moreBack. That method takes no argument, so the
    // clicked view is discarded.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'moreBack' and method 'moreBack'");
    target.moreBack = Utils.castView(view, R.id.more_back, "field 'moreBack'", LinearLayout.class);
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing. target is set
    // to null before any other step, so once this line passes, the binding counts as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.relayoutHead = null;
    target.userName = null;
    target.relayoutUsername = null;
    target.balance = null;
    target.relayoutBalance = null;
    target.name = null;
    target.relayoutName = null;
    target.idNumber = null;
    target.relayoutIdNumber = null;
    target.sex = null;
    target.relayoutSex = null;
    target.textBirthday = null;
    target.relayoutBirthday = null;
    target.educationalStatus = null;
    target.relayoutEducationalStatus = null;
    target.jobTitle = null;
    target.relayoutJobTitle = null;
    target.personnelAccount = null;
    target.relayoutPersonnelAccount = null;
    target.companyNameText = null;
    target.relayoutCompanyName = null;
    target.mailingAddressText = null;
    target.relayouAddress = null;
    target.zipCodeText = null;
    target.relayoutZipCode = null;
    target.title = null;
    target.moreBack = null;

    // Setting the listener to null removes the anonymous listener from each view, and that
    // listener had captured the activity through the final target parameter.
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
  }
}
