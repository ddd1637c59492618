/*
 * Fills the course introduction tab from the course-detail bean held on the App. init runs once
 * the view exists. It sets the expandable description from HTML, a line joining the credit year
 * and course type, the teacher's name, and a WebView showing the memo HTML. A missing description
 * or course type shows a fixed fallback text instead.
 */
package com.renvarix.edu.guizhou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.CourseDeatilsBean;
import com.renvarix.edu.guizhou.ui.App;
import com.renvarix.edu.guizhou.widget.ExpandableTextView;
import com.umeng.analytics.MobclickAgent;

public class CoureDetailsBriefFragment extends Fragment {

    @BindView(R.id.expandable_text)
    TextView expandable_text;
    @BindView(R.id.expand_collapse)
    ImageButton expand_collapse;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expand_text_view;
    @BindView(R.id.lecturer_detail)
    WebView lecturer_detail;
    @BindView(R.id.lecturer_name)
    TextView lecturer_name;
    @BindView(R.id.lecturer_introduction)
    TextView lecturer_introduction;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.for_years)
    TextView for_years;

    private View rootView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.coure_details_brief_fragment, null);
        // The Unbinder is kept so onDestroyView can clear all eight bound fields.
        unbinder = ButterKnife. bind(this, rootView);
        return rootView;

    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after binding in onCreateView, so every bound view is set by then.
        init();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    private void init() {
        CourseDeatilsBean courseDeatilsBean = App.getInstance().getCourseDeatilsBean();

        // A null description shows "暂无介绍"; otherwise the HTML markup is rendered as styled text.
        if(courseDeatilsBean.getData().getDescStr() != null){
            expand_text_view.setText(Html.fromHtml(courseDeatilsBean.getData().getDescStr()));
        }else{
            expand_text_view.setText("暂无介绍");
        }

        // Only the type name is checked; the text is the credit year followed directly by the type
        // name, so year X and type Y give XY.
        if( courseDeatilsBean.getData().getCourse().getBaseCourseTypeName() != null){
            year.setText(courseDeatilsBean.getData().getCourse().getCreditYear() + courseDeatilsBean.getData().getCourse().getBaseCourseTypeName());
        }else{
            year.setText("没有可申报的年份");
        }

        lecturer_name.setText(courseDeatilsBean.getData().getCourse().getTeachername());
        WebSettings webSettings= lecturer_detail.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // With a null base URL the memo string is loaded straight into the WebView as UTF-8 HTML.
        lecturer_detail.loadDataWithBaseURL(null,courseDeatilsBean.getData().getMemo(), "text/html", "UTF-8", null);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings; calling unbind a second time throws.
        unbinder.unbind();
    }

    /**
     * onResume()  方法来统计页面的生命周期。
     **/
    public void onResume() {
        super.onResume();
        // Timing is closed by onPageEnd in onPause under the same name.
        MobclickAgent.onPageStart("CoureDetailsBriefFragment");
    }

    /**
     * onPause()  方法来统计页面的生命周期。
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CoureDetailsBriefFragment");
    }
}
