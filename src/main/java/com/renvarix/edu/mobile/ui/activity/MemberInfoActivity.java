/*
 * Read-only profile screen. onCreate binds the views with ButterKnife after BaseActivity has set
 * member_info_activity, then copies the logged-in user's photo, user name, balance and personal
 * details out of the LoginBean held by App. Every detail row answers a tap with a toast, and the
 * back button closes the screen. Page start and end are reported to the analytics agent in
 * onResume and onPause.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.LoginBean;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.utils.Utils;
import com.renvarix.edu.mobile.widget.CircleImageView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import me.xiaopan.android.widget.ToastUtils;

/**
 * 会员资料: 显示已登录用户的个人信息
 */
public class MemberInfoActivity extends BaseActivity {
    @BindView(R.id.head)
    CircleImageView head;
    /**
     * Each relayout_* row is only a tap target for onClick; the TextView beside it shows the
     * value.
     */
    @BindView(R.id.relayout_head)
    RelativeLayout relayoutHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.relayout_username)
    RelativeLayout relayoutUsername;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.relayout_balance)
    RelativeLayout relayoutBalance;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.relayout_name)
    RelativeLayout relayoutName;
    @BindView(R.id.id_number)
    TextView idNumber;
    @BindView(R.id.relayout_id_number)
    RelativeLayout relayoutIdNumber;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.relayout_sex)
    RelativeLayout relayoutSex;
    @BindView(R.id.birthday)
    TextView textBirthday;
    @BindView(R.id.relayout_birthday)
    RelativeLayout relayoutBirthday;
    @BindView(R.id.educational_status)
    TextView educationalStatus;
    @BindView(R.id.relayout_educational_status)
    RelativeLayout relayoutEducationalStatus;
    @BindView(R.id.job_title)
    TextView jobTitle;
    @BindView(R.id.relayout_job_title)
    RelativeLayout relayoutJobTitle;
    @BindView(R.id.personnel_account)
    TextView personnelAccount;
    @BindView(R.id.relayout_personnel_account)
    RelativeLayout relayoutPersonnelAccount;
    @BindView(R.id.company_name)
    TextView companyNameText;
    @BindView(R.id.relayout_company_name)
    RelativeLayout relayoutCompanyName;
    @BindView(R.id.mailing_address)
    TextView mailingAddressText;
    @BindView(R.id.relayou_address)
    RelativeLayout relayouAddress;
    @BindView(R.id.zip_code)
    TextView zipCodeText;
    @BindView(R.id.relayout_zip_code)
    RelativeLayout relayoutZipCode;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more_back)
    LinearLayout moreBack;

    @Override
    protected int getLayoutResId() {
        return R.layout.member_info_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, which sets the layout these views are looked up in.
        ButterKnife.bind(this);
        // The title is set directly on the bound view here, not through BaseActivity.setTitle.
        title.setVisibility(View.VISIBLE);
        title.setText("会员资料");
        moreBack.setVisibility(View.VISIBLE);
        // Requires a stored login: App's LoginBean, its data and its userinfo are all used
        // directly.
        LoginBean.DataBean data = App.getInstance().getLoginBean().getData();
        LoginBean.DataBean.UserinfoBean userinfo = data.getUserinfo();
        // With no photo the head view keeps the image the layout gives it. A photo URL is loaded
        // exactly as given.
        if (!Utils.isEmpty(userinfo.getUserphoto())) {
            Picasso.with(this).load(userinfo.getUserphoto()).placeholder(R.drawable.default_icon).into(head);
        }
        userName.setText(userinfo.getUsername());
        // The balance is shown with a currency sign in front, so 12.5 becomes ￥12.5.
        balance.setText("￥" + data.getAccountInfo().getAvailableBalance());
        name.setText(userinfo.getRealname());
        idNumber.setText(userinfo.getIdcard());
        // The sex code is compared with Constant.MAM and Constant.WOMAM, which show 男 (male) and 女
        // (female). Any other value leaves the field as the layout has it.
        if (Constant.MAM.equals(userinfo.getSex())) {
            sex.setText("男");
        } else if (Constant.WOMAM.equals(userinfo.getSex())) {
            sex.setText("女");
        }
        // The remaining fields are copied from userinfo as plain strings, with no formatting.
        textBirthday.setText(userinfo.getBirthday());
        educationalStatus.setText(userinfo.getEducation());
        jobTitle.setText(userinfo.getJobtitle());
        personnelAccount.setText(userinfo.getHrid());
        companyNameText.setText(userinfo.getOrganization());
        mailingAddressText.setText(userinfo.getAddress());
        zipCodeText.setText(userinfo.getZipcode());
    }

    /**
     * 修改资料暂未开放
     */
    @OnClick({R.id.relayout_head, R.id.relayout_username, R.id.relayout_balance, R.id.relayout_name, R.id.relayout_id_number,
            R.id.relayout_sex, R.id.relayout_birthday, R.id.relayout_educational_status, R.id.relayout_job_title,
            R.id.relayout_personnel_account, R.id.relayout_company_name, R.id.relayou_address, R.id.relayout_zip_code})
    public void onClick(View view) {
        // Every listed row shares this handler, so the view id is never inspected.
        ToastUtils.toastS(this, "暂未开放");
    }

    @OnClick(R.id.more_back)
    public void moreBack() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This onPageStart pairs with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("会员资料");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("会员资料");
    }
}
