package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import com.google.gson.Gson;
import com.renvarix.edu.mobile.bean.DeclareBean;
import com.renvarix.edu.mobile.bean.LoginBean;
import com.renvarix.edu.mobile.ui.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmokeScratchTest {
    @Test
    public void screens() {
        System.setProperty("edu.gateway", "http://127.0.0.1:9");
        App.getInstance().setLoginBean(new Gson().fromJson("{code:'000',data:{token:'t',userinfo:{id:'u',username:'n'}}}", LoginBean.class));
        Robolectric.buildActivity(MyExaminationActivity.class).setup();
        Robolectric.buildActivity(MyDeclareActivity.class).setup();
        Robolectric.buildActivity(ExaminationActivity.class, new Intent().putExtra("courseid", "c").putExtra("examstatus", "01")).setup();
        DeclareBean.DataBean.CreditListBean b = new Gson().fromJson("{id:'1',creditstatus:'01',reportyear:'2017,2018',coursename:'X',credit:'2'}", DeclareBean.DataBean.CreditListBean.class);
        DeclareInfoActivity a = Robolectric.buildActivity(DeclareInfoActivity.class, new Intent().putExtra("data", b)).setup().get();
        a.findViewById(com.renvarix.edu.mobile.R.id.declare_year).performClick();
        System.out.println("DIALOG " + ShadowDialog.getLatestDialog());
    }
}
