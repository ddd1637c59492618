/*
 * Drives the course-list tab through Robolectric against the test gateway. The tab is hosted in a
 * bare FragmentActivity, its rows, drop-down menus and cart badge are clicked, and each started
 * activity is read from the shadow and built by hand. After every action that sends a request, the
 * test idles the gateway before asserting. The first test follows one course from the list through
 * the details screen, the cart, a paid order, video playback and the progress shown afterwards.
 * The others cover filtering, sorting, paging and the sign-in check on the cart.
 */
package com.renvarix.edu.mobile.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.bean.CurriculumListBean;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.StringCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.activity.CourseDetailsActivity;
import com.renvarix.edu.mobile.ui.activity.ShoppingCarActivity;
import com.renvarix.edu.mobile.ui.activity.VideoViewActivity;

import android.media.MediaPlayer;

import java.time.Duration;

import okhttp3.Call;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CurriculumFragmentTest {
    /**
     * One rule instance serves each test, and login(), idle() and server() all go through it.
     */
    @Rule
    public TestGateway gateway = new TestGateway();

    @Before
    public void signedOut() {
        // Each test starts signed out, and the tests that need an account call gateway.login()
        // themselves. This way the signed-out checks do not depend on what an earlier test left in
        // this static flag.
        Constant.isLogin = false;
    }

    /** The course tab hosted as MainActivity hosts its second tab: in a FragmentActivity's support FragmentManager. */
    private FragmentActivity openTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CurriculumFragment()).commit();
        // Runs the commit now instead of on a later looper turn, so the fragment's views exist
        // when the host is returned. The idle after it lets the first page of courses load.
        host.getSupportFragmentManager().executePendingTransactions();
        gateway.idle();
        return host;
    }

    private static void layOut(View view) {
        // RecyclerView creates child views only after layout, so screens read through getChildAt
        // are first measured and laid out at a fixed 480 by 800.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static void click(ListView list, int position) {
        // Builds the row view from the adapter and passes the position twice, as both the position
        // and the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String name(ListView list, int position) {
        // The adapter's items are CurriculumListBean.DataBean, so another item type would fail
        // this cast.
        return ((CurriculumListBean.DataBean) list.getAdapter().getItem(position)).getCname();
    }

    private CourseDetailsActivity open(Intent intent) {
        // setup() runs create through resume, so the details request is sent here and the idle
        // delivers it. The decor view is then laid out so its lists have children.
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
        gateway.idle();
        layOut(details.getWindow().getDecorView());
        return details;
    }

    @Test
    public void newUserPicksCourseBuysItStudiesAndSeesProgress() {
        // Signs in first, because adding to the cart has to succeed later in this flow.
        gateway.login();
        FragmentActivity host = openTab();
        ListView courses = host.findViewById(R.id.swipe_target);
        assertEquals(5, courses.getAdapter().getCount());
        assertEquals("健康生活方式", name(courses, 0));

        click(courses, 0);
        Intent toDetails = shadowOf(host).getNextStartedActivity();
        // Opened from the course list, the details screen gets from "1", which shows the
        // add-to-cart button. Opened with from "2" further down, the button is hidden.
        assertEquals("1", toDetails.getStringExtra("from"));
        CourseDetailsActivity details = open(toDetails);
        assertEquals("健康生活方式", ((TextView) details.findViewById(R.id.course_name)).getText().toString());
        details.findViewById(R.id.add_shopping_car).performClick();
        gateway.idle();
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

        // The cart saves the order; only the test's own billing hook pays it.
        OkHttpUtils.post().url(Constant.SUBMITOREDER)
                .addParams("body", "{userId=\"u1\", siteId=\"" + Constant.SITEID + "\", cidStr=\"c4\"}")
                .addParams("token", App.getInstance().getLoginBean().getData().getToken()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any failure of the order request fails the test at once, instead of
                        // showing up later at markPaid.
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
        gateway.idle();
        // The assertion needs markPaid to report success for the seeded user's latest order, so
        // the submit above must have reached the server.
        assertTrue(gateway.server().markPaid(gateway.server().latestOrder("zhangsan")));

        // My courses open the details with from "2": the catalogue plays.
        details = open(new Intent().putExtra("courseId", "c4").putExtra("from", "2"));
        assertEquals(View.GONE, details.findViewById(R.id.add_shopping_car).getVisibility());
        ((ViewPager) details.findViewById(R.id.viewPager)).setCurrentItem(1);
        layOut(details.getWindow().getDecorView());
        RecyclerView catalogue = details.findViewById(R.id.recuclerview);
        // Tapping the first lesson must start the video screen and finish the details screen, as
        // the next two asserts check.
        catalogue.getChildAt(0).performClick();
        gateway.idle();
        Intent toVideo = shadowOf(details).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), toVideo.getComponent().getClassName());
        assertTrue(details.isFinishing());

        VideoViewActivity video = Robolectric.buildActivity(VideoViewActivity.class, toVideo).setup().get();
        // The player is the first child of the R.id.VideoView container, not the view with that
        // id.
        VideoView player = (VideoView) ((ViewGroup) video.findViewById(R.id.VideoView)).getChildAt(0);
        // Robolectric does not prepare media, so the prepared callback is fired by hand with a
        // fresh MediaPlayer.
        shadowOf(player).getOnPreparedListener().onPrepared(new MediaPlayer());
        // Seeks to 300 seconds (300 * 1000 ms), so the position to be synced is well past the
        // start of the lesson.
        player.seekTo(300 * 1000);
        // Moves the main looper's clock two minutes ahead so any timed progress sync runs. It then
        // idles the gateway so the sync's reply toast appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        gateway.idle();
        assertEquals("学时同步成功", ShadowToast.getTextOfLatestToast());

        video.onBackPressed();
        // Going back from the video starts the details screen again, which is rebuilt from that
        // intent and its catalogue read once more.
        details = open(shadowOf(video).getNextStartedActivity());
        ((ViewPager) details.findViewById(R.id.viewPager)).setCurrentItem(1);
        layOut(details.getWindow().getDecorView());
        catalogue = details.findViewById(R.id.recuclerview);
        // The first lesson's timeline text must now show the synced progress as a percentage.
        assertEquals("50%", ((TextView) catalogue.getChildAt(0).findViewById(R.id.item_timeline_time)).getText().toString());
    }

    private static TextView tab(FragmentActivity host, int i) {
        // The menu's first child holds the tab headers in order: index 0 is the category menu and
        // index 1 the sort menu.
        ViewGroup menu = host.findViewById(R.id.dropDownMenu);
        return (TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(i);
    }

    private static String names(ListView list) {
        StringBuilder sb = new StringBuilder();
        // Every name is followed by ';', the last one too, so a one-course list reads "name;".
        for (int i = 0; i < list.getAdapter().getCount(); i++) sb.append(name(list, i)).append(';');
        return sb.toString();
    }

    @Test
    public void categoryAndSortMenusFilterAndOrderTheList() {
        FragmentActivity host = openTab();
        ListView courses = host.findViewById(R.id.swipe_target);
        // Opening the category menu, choosing its third entry and idling loads that category's
        // sub-list, which here has three entries.
        tab(host, 0).performClick();
        click((ListView) host.findViewById(R.id.itme_list), 2);
        gateway.idle();
        ListView subs = host.findViewById(R.id.char_itme_list);
        assertEquals(3, subs.getAdapter().getCount());
        // Picking the second sub-entry relabels the tab and reloads the list filtered down to one
        // course.
        click(subs, 1);
        gateway.idle();
        assertEquals("专业·计算机", tab(host, 0).getText().toString());
        assertEquals("大数据技术基础;", names(courses));

        tab(host, 0).performClick();
        // The first category entry resets both the filter and the tab text.
        click((ListView) host.findViewById(R.id.itme_list), 0);
        gateway.idle();
        assertEquals("全部", tab(host, 0).getText().toString());
        tab(host, 1).performClick();
        // The sort menu also has two levels: its fourth entry, then the second sub-entry, order
        // the five courses as listed below.
        click((ListView) host.findViewById(R.id.sort_itme_list), 3);
        click((ListView) host.findViewById(R.id.sort_char_itme_list), 1);
        gateway.idle();
        assertEquals("从低到高", tab(host, 1).getText().toString());
        assertEquals("健康生活方式;信息安全常识;课堂教学设计;专业技术人员职业道德;大数据技术基础;", names(courses));

        // Load more asks for the next page; past the end nothing is added twice.
        ((com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout) host.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        gateway.idle();
        assertEquals(5, courses.getAdapter().getCount());
    }

    @Test
    public void cartNeedsSignInAndItsSizeShowsOnTheBadge() {
        FragmentActivity host = openTab();
        // The cart frame holds the clickable cart as child 0 and the count badge as child 1.
        ViewGroup cart = host.findViewById(R.id.shopping_car);
        cart.getChildAt(0).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        // Signed out, the tap only shows a toast and starts no activity.
        assertNull(shadowOf(host).getNextStartedActivity());

        gateway.login();
        // Adds course c1 to the cart from a details screen opened as if from the course list.
        open(new Intent().putExtra("courseId", "c1").putExtra("from", "1")).findViewById(R.id.add_shopping_car).performClick();
        gateway.idle();
        cart.getChildAt(0).performClick();
        Intent toCart = shadowOf(host).getNextStartedActivity();
        assertEquals(ShoppingCarActivity.class.getName(), toCart.getComponent().getClassName());
        // The badge is read only after the cart screen has been built and the gateway idled, and
        // it must show the one course added above.
        Robolectric.buildActivity(ShoppingCarActivity.class, toCart).setup();
        gateway.idle();
        assertEquals("1", ((TextView) cart.getChildAt(1)).getText().toString());
    }
}
