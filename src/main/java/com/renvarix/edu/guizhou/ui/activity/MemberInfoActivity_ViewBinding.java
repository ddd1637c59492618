/*
 * Connects MemberInfoActivity to its views by looking up each text view and each clickable row
 * under a root view, storing them in the activity's fields, and giving every row a click listener
 * that forwards to target.onClick. The back button instead forwards to target.moreBack. The
 * two-argument constructor does all the work, and the one-argument form passes the activity's
 * window decor view as the root. Each clickable view is also kept in a field of this binding so
 * unbind can take its listener off later. unbind may run only once: it nulls every bound field in
 * the activity, detaches all fourteen listeners and drops its own references.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.widget.CircleImageView;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private MemberInfoActivity target;

  /**
   * This and the thirteen fields below each hold one clickable view, the same object stored in the
   * matching target field, so unbind can reach it after the activity's fields are cleared.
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

    // Reused for each clickable view, because it needs both a typed field and a listener.
    View view;
    // ButterKnife's required lookup throws IllegalStateException, naming the field from the
    // description string, when the id is absent or the view is not a CircleImageView.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    // Fetched as a plain View first because the same object is cast for the field and also given a
    // listener; the description names both uses so an error points at either.
    view = Utils.findRequiredView(source, R.id.relayout_head, "field 'relayoutHead' and method 'onClick'");
    target.relayoutHead = Utils.castView(view, R.id.relayout_head, "field 'relayoutHead'", RelativeLayout.class);
    view2131231100 = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen rows share this single handler, so MemberInfoActivity.onClick has to tell
        // them apart by the clicked view, such as its id.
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
    // The layout id birthday feeds the field textBirthday; the id and field names differ here.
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
    // The id relayou_address and field relayouAddress are spelled this way in both the layout and
    // the activity, so they must be renamed together.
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
    // Unlike the rows, this view calls a method named moreBack that takes no view argument.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'moreBack' and method 'moreBack'");
    target.moreBack = Utils.castView(view, R.id.more_back, "field 'moreBack'", LinearLayout.class);
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; moreBack runs the same way whatever triggered it.
        target.moreBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second call finds target already null and fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy is used for the rest of the method, so clearing the field first does not
    // affect the resets below.
    this.target = null;

    // Nulling every view field lets the activity stop holding its view tree once binding ends.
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

    // Each anonymous listener captures target, so removing it breaks the last link from a view
    // back to the activity.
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
