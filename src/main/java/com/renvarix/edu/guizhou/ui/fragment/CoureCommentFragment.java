/*
 * Lists a course's comments in a vertical RecyclerView. Layout id, view setup and data loading are
 * supplied as overrides of BaseFragment hooks. The load posts the site id and the first list
 * entry's course id to /course/comment and passes the returned rows to the adapter. A reply code
 * equal to Constant.EXTRUSION posts that code as an event and closes the activity instead.
 */
package com.renvarix.edu.guizhou.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.adapter.CoureCommetAdapter;
import com.renvarix.edu.guizhou.bean.CoureCommentBean;
import com.renvarix.edu.guizhou.bean.CourseDeatilsBean;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.App;
import com.renvarix.edu.guizhou.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CoureCommentFragment extends BaseFragment {

    @BindView(R.id.comment)
    RecyclerView recyclerView;
    private CoureCommetAdapter coureCommetAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.coure_commet_fragment;
    }


    @Override
    public void initViews() {

        // The adapter starts empty and gets rows only when the request below succeeds.
        coureCommetAdapter = new CoureCommetAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(coureCommetAdapter);

    }


    @Override
    protected void lazyFetchData() {
        Map<String,String> map = new HashMap<>();
        map.put("siteId", Constant.SITEID);
        // Reads the lesson list from the course-detail bean already stored on the App.
        List<CourseDeatilsBean.DataBean.CourseBean.ListBean> listBeans = App.getInstance().getCourseDeatilsBean().getData().getCourse().getList();
        // With a null or empty list no request is sent and the comment list stays empty.
        if(listBeans !=null && listBeans.size()>0){
            // The course id is taken from the first entry and sent as the body parameter.
            map.put("body",listBeans.get(0).getCourseid() );
            OkHttpUtils.post()
                    .url(Utils.andUrl("/course/comment"))
                    .params(map)
                    .build()
                    .execute(new GenericsCallback<CoureCommentBean>(new JsonGenericsSerializator()) {
                        // On failure the user is told and the list stays empty.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (getActivity() == null) return;
                            ToastUtils.toastS(getActivity(), "请求失败");
                        }

                        @Override
                        public void onResponse(CoureCommentBean response, int id) {
                            // The reply may come after the fragment has left its activity, and
                            // returning then skips the toast and adapter work.
                            if (getActivity() == null) return;
                            if (Constant.EXTRUSION.equals(response.getCode())) {
                                ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                                EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                                getActivity().finish();
                            }else{
                                // The rows inside the reply's data are given to the adapter, and
                                // notifyDataSetChanged then redraws the list.
                                coureCommetAdapter.addll(response.getData().getRows());
                                coureCommetAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * onResume()  方法来统计页面的生命周期。
     **/
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("CoureCommentFragment");
    }

    /**
     * onPause()  方法来统计页面的生命周期。
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CoureCommentFragment");
    }
}
