/*
 * Fills the course brief from the course details held in App: an HTML description in the
 * expandable text, the credit year with the course type, the teacher's name, and an HTML memo in a
 * WebView. onCreateView inflates the layout and binds the views, and then onViewCreated calls
 * init(), which needs those bound views. If the description or course type name is null, a
 * placeholder text is shown instead.
 */
package com.renvarix.edu.mobile.ui.fragment;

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

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.CourseDeatilsBean;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.widget.ExpandableTextView;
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
    private Unbinder unbinder;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the layout's root are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.coure_details_brief_fragment, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void init() {
        CourseDeatilsBean courseDeatilsBean = App.getInstance().getCourseDeatilsBean();
        // Html.fromHtml turns the description's tags into styled text; a null description shows
        // the placeholder instead.
        if (null != courseDeatilsBean.getData().getDescStr()) {
            expand_text_view.setText((Html.fromHtml(courseDeatilsBean.getData().getDescStr())));
        } else expand_text_view.setText("暂无介绍");
        if (null != courseDeatilsBean.getData().getCourse().getBaseCourseTypeName()) {
            // This is plain string concatenation, so a null credit year with a type name of
            // "Elective" shows "nullElective".
            year.setText(courseDeatilsBean.getData().getCourse().getCreditYear() +courseDeatilsBean.getData().getCourse().getBaseCourseTypeName());
        }else year.setText("没有可申报的年份");
        lecturer_name.setText(courseDeatilsBean.getData().getCourse().getTeachername());
        WebSettings webSettings = lecturer_detail.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // With a null base URL, relative links in the memo have no base; the memo is read as UTF-8
        // HTML.
        lecturer_detail.loadDataWithBaseURL(null, courseDeatilsBean.getData().getMemo(), "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the eight bound views; the binding throws if it is unbound a second time.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page tracking opens here and closes in onPause under the same name.
        MobclickAgent.onPageStart("CoureDetailsBriefFragment");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CoureDetailsBriefFragment");
    }
}
