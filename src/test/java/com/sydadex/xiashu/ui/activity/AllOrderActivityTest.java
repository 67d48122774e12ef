/*
 * Tests the order list screen, whose ViewPager holds three pages: all orders, unpaid orders and
 * paid orders, as the tab taps show. Orders are seeded per new user with newOrder, where "0" is
 * unpaid and "1" is paid. Each page's ListView is read through its adapter, which mixes order rows
 * with sentinel items such as LOADING and DATA. Paying goes through WeChat, which is absent here,
 * so its answer is played back with weChatAnswers.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.ui.order.ListAdapter;
import com.sydadex.xiashu.utils.BaseUtil;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AllOrderActivityTest extends AppTest {

    private static AllOrderActivity open(String phone) {
        // The login is cached before the screen is built, since the screen loads the cached user's
        // orders.
        loginAs(phone);
        return Robolectric.buildActivity(AllOrderActivity.class).setup().get();
    }

    private static ListView list(AllOrderActivity activity, int page) {
        // pages holds one view per tab: index 0 is all orders, 1 unpaid and 2 paid.
        return activity.pages.get(page).findViewById(R.id.listview);
    }

    /** The order numbers the page shows, once its last row is no longer loading. */
    private static List<String> shown(ListView list) {
        // A LOADING sentinel in the last row means a page is still being fetched; waiting it out
        // yields the whole list.
        await(() -> list.getAdapter().getItem(list.getAdapter().getCount() - 1) != ListAdapter.LOADING);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Only DATA rows are orders, compared by identity with the sentinel; each row's order
            // number sits in order_store_name.
            if (list.getAdapter().getItem(i) == ListAdapter.DATA) {
                numbers.add(text(list.getAdapter().getView(i, null, list), R.id.order_store_name));
            }
        }
        return numbers;
    }

    private static String sn(JSONObject order) {
        return order.getString("order_sn");
    }

    @Test
    public void tabsListAllUnpaidAndPaidOrdersNewestFirst() {
        String phone = newUser();
        JSONObject unpaid = newOrder(phone, "0");
        JSONObject paid = newOrder(phone, "1");
        JSONObject unpaid2 = newOrder(phone, "0");
        AllOrderActivity activity = open(phone);
        // Newest first: unpaid2 was made last and unpaid first.
        assertEquals(Arrays.asList(sn(unpaid2), sn(paid), sn(unpaid)), shown(list(activity, 0)));

        // flid selects the unpaid tab, page 1, and phid selects the paid tab, page 2.
        click(activity.getWindow().getDecorView(), R.id.flid);
        assertEquals(1, activity.mPager.getCurrentItem());
        assertEquals(Arrays.asList(sn(unpaid2), sn(unpaid)), shown(list(activity, 1)));
        click(activity.getWindow().getDecorView(), R.id.phid);
        assertEquals(Arrays.asList(sn(paid)), shown(list(activity, 2)));
        View row = list(activity, 2).getAdapter().getView(0, null, list(activity, 2));
        assertEquals("已支付", text(row, R.id.order_list_state));
        // A paid row hides its pay button.
        assertEquals(View.GONE, row.findViewById(R.id.btn_ensure_order).getVisibility());
        assertEquals("实付款：￥ 109.80", text(row, R.id.order_store_goods_total_price));

        row.findViewById(R.id.item_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(paid.getString("id"), started.getStringExtra("order_id"));
    }

    @Test
    public void laterPagesKeepTheTabsState() {
        String phone = newUser();
        List<String> unpaid = new ArrayList<>();
        // Eleven unpaid orders, each added at the front so the list runs newest first, with a paid
        // order made after i = 0, 4 and 8, so three paid orders sit between them.
        for (int i = 0; i < 11; i++) {
            unpaid.add(0, sn(newOrder(phone, "0")));
            if (i % 4 == 0) {
                newOrder(phone, "1");
            }
        }
        AllOrderActivity activity = open(phone);
        activity.mPager.setCurrentItem(1);
        ListView list = list(activity, 1);
        // Ten orders plus a LOADING row make 11, so a page holds 10 and the paid orders in between
        // must not upset the unpaid tab's paging.
        await(() -> list.getAdapter().getCount() == 11);
        assertEquals(ListAdapter.LOADING, list.getAdapter().getItem(10));

        // Selecting the LOADING row fetches the next page, which brings in the eleventh unpaid
        // order.
        list.setSelection(10);
        assertEquals(unpaid, shown(list));
    }

    @Test
    public void noOrdersShowsTheEmptyRow() {
        ListView list = list(open(newUser()), 0);
        // With no orders the page shows a single row carrying the empty message.
        await(() -> "抱歉亲，您暂时没有订单哟!".equals(text(list.getChildAt(0), R.id.list_text)));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void payingFromTheListAsksWeChatAndShowsItsAnswer() {
        String phone = newUser();
        newOrder(phone, "0");
        AllOrderActivity activity = open(phone);
        ListView list = list(activity, 0);
        shown(list);
        View row = list.getChildAt(0);
        click(row, R.id.btn_ensure_order);
        awaitToast("您还没有安装微信");

        // The list screen still takes WeChat's answer and reports a cancel as 支付失败.
        weChatAnswers(PayResp.ErrCode.ERR_USER_CANCEL);
        awaitToast("支付失败");
    }

    @Test
    public void payingAnOrderPaidMeanwhileFails() {
        String phone = newUser();
        JSONObject order = newOrder(phone, "0");
        AllOrderActivity activity = open(phone);
        shown(list(activity, 0));
        // The order is marked paid after the list has loaded, so the pay request the row sends is
        // expected to be refused.
        order.put("status", "1");
        click(list(activity, 0).getChildAt(0), R.id.btn_ensure_order);
        awaitToast("生成支付订单失败");
    }

    @Test
    public void aRefusedListShowsTheServersAnswerAndTriesAgain() {
        String phone = newUser();
        LoginCache stranger = loginAs(phone);
        // Id 0 is cached as the login, so the list is refused and the row shows 用户不存在.
        stranger.setId("0");
        BaseUtil.cacheLoginCache(RuntimeEnvironment.getApplication(), stranger);
        ListView list = list(Robolectric.buildActivity(AllOrderActivity.class).setup().get(), 0);
        await(() -> "用户不存在".equals(text(list.getChildAt(0), R.id.list_text)));

        // A real login is cached again before the retry, so list_button's retry loads the empty
        // list.
        loginAs(phone);
        click(list.getChildAt(0), R.id.list_button);
        await(() -> "抱歉亲，您暂时没有订单哟!".equals(text(list.getChildAt(0), R.id.list_text)));
    }

    @Test
    public void aClosedOrderListHearsNoLaterPayAnswer() {
        loginAs(newUser());
        // The screen is destroyed at once, so the later answer must reach no screen and show no
        // toast.
        Robolectric.buildActivity(AllOrderActivity.class).setup().destroy();
        weChatAnswers(PayResp.ErrCode.ERR_USER_CANCEL);
        // Idling runs whatever the answer posted to the main thread before the toast check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(toast());
    }
}
