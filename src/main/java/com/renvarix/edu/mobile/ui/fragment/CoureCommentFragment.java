/*
 * Shows the comments on the current course in a vertical list. initViews() sets the layout manager
 * and an empty adapter. lazyFetchData() takes the course id from the first catalog entry of the
 * course details held in App and posts it, with the site id, to /course/comment. The reply handler
 * appends the returned rows to the adapter made in initViews(), so the adapter has to exist before
 * a reply arrives.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.CoureCommetAdapter;
import com.renvarix.edu.mobile.bean.CoureCommentBean;
import com.renvarix.edu.mobile.bean.CourseDeatilsBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.utils.Utils;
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
        // Returned to BaseFragment as the layout for this fragment.
        return R.layout.coure_commet_fragment;
    }

    @Override
    public void initViews() {
        coureCommetAdapter = new CoureCommetAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(coureCommetAdapter);
    }

    @Override
    protected void lazyFetchData() {
        Map<String, String> map = new HashMap<>();
        // This endpoint gets the key "siteId", while the catalog request uses "siteid".
        map.put("siteId", Constant.SITEID);
        // Each catalog entry carries a course id, and the first entry stands for the course.
        List<CourseDeatilsBean.DataBean.CourseBean.ListBean> list = App.getInstance().getCourseDeatilsBean().getData().getCourse().getList();
        // With a null or empty catalog, no request is sent and the list stays empty.
        if (null != list && list.size() > 0) {
            map.put("body", list.get(0).getCourseid());
            // A failed load says so and leaves the list empty.
            OkHttpUtils.post().url(Utils.andUrl("/course/comment")).params(map).build().execute(new GenericsCallback<CoureCommentBean>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (getActivity() == null) return;
                    ToastUtils.toastS(getActivity(), "请求失败");
                }

                @Override
                public void onResponse(CoureCommentBean response, int id) {
                    if (getActivity() == null) return;
                    // A displaced-login code shows a re-login message, broadcasts the code and
                    // closes the activity, so no rows are added.
                    if (Constant.EXTRUSION.equals(response.getCode())) {
                        ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                        EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                        getActivity().finish();
                    } else {
                        // addll adds the rows to the adapter, and the notify that follows redraws
                        // the whole list.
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


    @Override
    public void onResume() {
        super.onResume();
        // Page tracking opens here and closes in onPause under the same name.
        MobclickAgent.onPageStart("CoureCommentFragment");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CoureCommentFragment");
    }
}
