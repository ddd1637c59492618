/*
 * Shows a course's catalog as a vertical list and, when the page was opened with from set to "2",
 * turns a tapped item into a play request. The identifiers are static fields shared by every
 * instance: the click handler fills userid, token and courseid from the App's login and
 * course-detail beans and fills id from the item, then toString turns them into the request body.
 * A reply whose code is Constant.EXTRUSION posts a logout event and closes the activity. Any other
 * reply is stored on the App, and playback opens in VideoViewActivity.
 */
package com.renvarix.edu.guizhou.ui.fragment;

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
import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.adapter.CoureCatalogAdapter;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.bean.VideoBean;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.App;
import com.renvarix.edu.guizhou.ui.activity.VideoViewActivity;
import com.renvarix.edu.guizhou.utils.Utils;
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

    /**
     * These fields are static, so the values set by one click are seen by every instance and by
     * toString until the next click overwrites them.
     */
    public static String courseid; //课程ID
    public static String id;//课件ID
    public static String siteid = Constant.SITEID;
    public static String userid;//用户ID
    public static String token;

    private View rootView;
    private CoureCatalogAdapter coureCatalogAdapter;
    /**
     * Read by init, so it must be set before init runs; only "2" makes list items respond to taps.
     */
    public static String from; //来自于哪里

    @Override
    public String toString() {
        return "{" +
                "courseid='" + courseid + '\'' +
                ", id='" + id + '\'' +
                ", siteid='" + siteid + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.coure_catelog_fragment, null);
        // The Unbinder is kept so onDestroyView can clear the bound recuclerview field.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs the bound recuclerview and the activity, and both exist by this point.
        init();
    }



    /**
     * Runs from onActivityCreated and again from every onResume, so each call builds a new adapter
     * and layout manager and sets them on the list.
     */
    private void init() {
        coureCatalogAdapter = new CoureCatalogAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recuclerview.setLayoutManager(linearLayoutManager);
        recuclerview.setAdapter(coureCatalogAdapter);

        // For any other value of from no click listener is set, so taps do nothing here.
        if ("2".equals(from)){
            coureCatalogAdapter.setOnItemClickListener( (view, str, listBean) -> {
                // Without a login the handler shows the "请先登录" toast and posts the same text as an
                // event.
                if(Constant.isLogin){
                    userid = App.getInstance().getLoginBean().getData().getUserinfo().getId();
                    token = App.getInstance().getLoginBean().getData().getToken();
                    courseid = App.getInstance().getCourseDeatilsBean().getData().getCourse().getId();
                    // id is the tapped courseware, while courseid comes from the course-detail
                    // bean rather than from the item.
                    id = listBean.getId();

                    Map<String, String> map = new HashMap<>();
                    // A new instance is built only to call toString, and because the fields are
                    // static it reads the values assigned just above.
                    CoureCatalogFragment coureCatalogFragment = new CoureCatalogFragment();
                    map.put("body",coureCatalogFragment.toString());
                    map.put("token",token);
                    map.put("siteid", siteid);
                    Logger.i("coureCatalogFragment.toString()",coureCatalogFragment.toString());
                    OkHttpUtils.post()
                            .url(Utils.andUrl("/course/startPlayCourse"))
                            .params(map)
                            .build()
                            .execute(new GenericsCallback<VideoBean>(new JsonGenericsSerializator()) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // The reply can arrive after the fragment has left its
                                    // activity, and returning then avoids using a null context.
                                    if (getActivity() == null) return;
                                    ToastUtils.toastS(getActivity(), "请求失败");
                                }

                                @Override
                                public void onResponse(VideoBean response, int id) {
                                    if (getActivity() == null) return;
                                    if (Constant.EXTRUSION.equals(response.getCode())) {
                                        ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                                        EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                                        getActivity().finish();
                                    }else{
                                        // The play data is kept on the App, and the bundle carries
                                        // only the tapped item's fields.
                                        App.getInstance().setVideoBean(response);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("Cwno",listBean.getCwno());
                                        bundle.putString("Cwname",listBean.getCwname());
                                        bundle.putString("courseId",courseid);
                                        bundle.putString("coursewareid", listBean.getId());
                                        bundle.putString("studystatus", listBean.getStudystatus());
                                        bundle.putInt("lessonlocation", listBean.getLessonlocation());
                                        bundle.putInt("lessonprocess",  listBean.getLessonprocess());

                                        startActivity(new Intent(getActivity(), VideoViewActivity.class).putExtras(bundle));
                                        // The catalog's activity closes right after playback
                                        // starts, so it is not left on the back stack.
                                        getActivity().finish();
                                    }
                                }
                            });
                }else{
                    ToastUtils.toastS(getActivity(), "请先登录");
                    EventBus.getDefault().post(new MessageDataEvent("请先登录"));
                }

            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Stores the listener in a static field, so a listener set through any one instance is shared
     * by all of them.
     */
    public void setOneClickListener(OneClickListener oneClickListener) {
        CoureCatalogFragment.oneClickListener = oneClickListener;
    }

    public static OneClickListener oneClickListener;

    public interface OneClickListener {
        void click(int position);
    }

    /**
     * onResume()  方法来统计页面的生命周期。
     **/
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CoureCatalogFragment");
        init();
    }

    /**
     * onPause()  方法来统计页面的生命周期。
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CoureCatalogFragment");
    }
}
