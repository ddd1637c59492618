/*
 * Shows a course's catalog as a vertical list and, when the static from is "2", turns an item tap
 * into a request to start playing that entry. The tap handler copies the user id, token and course
 * id from the App singleton and the item id from the tapped entry into static fields. It then
 * sends toString() of a fresh instance, which reads those statics, as the body of a POST to
 * /course/startPlayCourse. On a normal reply it stores the VideoBean in App, opens
 * VideoViewActivity with the entry's details and finishes the host activity. init() runs in
 * onActivityCreated and again in every onResume, so each resume rebuilds the adapter and the
 * handler.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.CoureCatalogAdapter;
import com.renvarix.edu.mobile.bean.CourseDeatilsBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.VideoBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.activity.VideoViewActivity;
import com.renvarix.edu.mobile.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CoureCatalogFragment extends Fragment {


    @BindView(R.id.recuclerview)
    RecyclerView recuclerview;
    private Unbinder unbinder;
    private CoureCatalogAdapter coureCatalogAdapter;
    private View rootView;
    /**
     * Static, so setOneClickListener on any instance replaces the one listener that all instances
     * share.
     */
    public static OneClickListener oneClickListener;
    /**
     * These request fields are static and shared by every instance; toString() reads whatever
     * values were assigned last.
     */
    public static String userid;
    public static String token;
    public static String courseid;
    public static String id;
    public static String siteid = Constant.SITEID;
    /**
     * init() sets an item click handler only when this equals "2"; for any other value, null
     * included, this fragment sets none.
     */
    public static String from;

    @Override
    public String toString() {
        // Builds the request body from the static fields. With courseid "c1", id "w9" and userid
        // "u3", the result is {courseid='c1', id='w9', siteid='<siteid>', userid='u3'}, with
        // single quotes around each value.
        return "{" +
                "courseid='" + courseid + '\'' +
                ", id='" + id + '\'' +
                ", siteid='" + siteid + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }

    /**
     * 设置一个接口
     *
     * @param oneClickListener
     */
    public void setOneClickListener(OneClickListener oneClickListener) {
        this.oneClickListener = oneClickListener;
    }

    public interface OneClickListener {
        void click(int pos);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so layout_ attributes on the layout's root are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.coure_catelog_fragment, null);
        // Fills recuclerview through CoureCatalogFragment_ViewBinding; the Unbinder is kept so
        // onDestroyView can clear that field.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound recuclerview, which init() dereferences.
        init();


    }

    private void init() {
        // A new, empty adapter is made on every call, so a second call drops the previous adapter
        // and its click listener.
        coureCatalogAdapter = new CoureCatalogAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recuclerview.setLayoutManager(linearLayoutManager);
        recuclerview.setAdapter(coureCatalogAdapter);
        if ("2".equals(from)) {
            coureCatalogAdapter.setOnItemClickListener(new CoureCatalogAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, String data, CourseDeatilsBean.DataBean.CourseBean.ListBean listBean) {
                    // When logged out, no request is sent; the else branch only tells the user to
                    // log in.
                    if (Constant.isLogin) {
                        // These chains assume App holds both the login data and the course
                        // details; any null link throws here.
                        userid = App.getInstance().getLoginBean().getData().getUserinfo().getId();
                        token = App.getInstance().getLoginBean().getData().getToken();
                        courseid = App.getInstance().getCourseDeatilsBean().getData().getCourse().getId();
                        id = listBean.getId();
                        Map<String, String> map = new HashMap<>();
                        // A fresh instance works only because the fields toString() reads are
                        // static and were set just above.
                        CoureCatalogFragment coureCatalogFragment = new CoureCatalogFragment();
                        map.put("body", coureCatalogFragment.toString());
                        map.put("token", token);
                        map.put("siteid", siteid);
                        Logger.i("coureCatalogFragment.toString()", coureCatalogFragment.toString());
                        OkHttpUtils.post().url(Utils.andUrl("/course/startPlayCourse")).params(map).build().execute(new GenericsCallback<VideoBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // The reply can arrive after the fragment has left its activity;
                                // without this check, the toast would get a null context.
                                if (getActivity() == null) return;
                                ToastUtils.toastS(getActivity(), "请求失败");
                            }

                            @Override
                            public void onResponse(VideoBean response, int id) {
                                if (getActivity() == null) return;
                                // The EXTRUSION code tells the user, through the toast, that the
                                // account was signed in elsewhere. It broadcasts that code on
                                // EventBus and closes the activity instead of starting playback.
                                if (Constant.EXTRUSION.equals(response.getCode())) {
                                    ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                                    getActivity().finish();
                                }else {
                                    // The player reads the video data from App, while the Bundle
                                    // carries the entry's number, name, ids, study status,
                                    // position and progress.
                                    App.getInstance().setVideoBean(response);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Cwno", listBean.getCwno());
                                    bundle.putString("Cwname", listBean.getCwname());
                                    bundle.putString("courseId", courseid);
                                    bundle.putString("coursewareid", listBean.getId());
                                    bundle.putString("studystatus", listBean.getStudystatus());
                                    bundle.putInt("lessonlocation", listBean.getLessonlocation());
                                    bundle.putInt("lessonprocess", listBean.getLessonprocess());
                                    startActivity(new Intent(getActivity(), VideoViewActivity.class).putExtras(bundle));
                                    //finish(),回收放掉
                                    getActivity().finish();
                                }
                            }
                        });
                    } else {
                        ToastUtils.toastS(getActivity(), "请先登录");
                        // The event carries the same text as the toast.
                        EventBus.getDefault().post(new MessageDataEvent("请先登录"));
                    }
                }
            });

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view; the binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking opens here and closes in onPause under the same name.
        MobclickAgent.onPageStart("CoureCatalogFragment");
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CoureCatalogFragment");
    }
}
