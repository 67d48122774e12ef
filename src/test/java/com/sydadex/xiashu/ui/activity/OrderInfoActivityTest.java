/*
 * Opens the order detail screen on orders the test server holds for a user. open logs in as the
 * owner and passes the order id, and shown also waits until the order number is filled. The tests
 * check which rows courier and pickup orders show, and that paying asks WeChat and the screen
 * refreshes to paid after its answer. They also check that a destroyed screen ignores that answer
 * and that another user's order is refused.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class OrderInfoActivityTest extends AppTest {

    private static OrderInfoActivity open(String phone, JSONObject order) {
        loginAs(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class)
                .putExtra("order_id", order.getString("id"));
        return Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
    }

    private static OrderInfoActivity shown(String phone, JSONObject order) {
        OrderInfoActivity activity = open(phone, order);
        await(() -> activity.orderNum.getText().length() > 0);
        return activity;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheOrderWithTheRowsItsDeliveryHas() {
        String phone = newUser();
        // The object newOrder returns is the record the server answers from: fields put on it
        // afterwards show on the screen, as the express and memo rows below show.
        JSONObject courier = newOrder(phone, "1");
        courier.put("express_name", "顺丰速运");
        courier.put("express_num", "SF1234567890");
        courier.put("admin_memo", "已发货");
        OrderInfoActivity activity = shown(phone, courier);
        assertEquals(courier.getString("order_sn"), text(activity.orderNum));
        // Status 1 reads as paid and hides the pay button; the order made with 0 below waits for
        // payment and shows the button.
        assertEquals("已支付", text(activity.stateTime));
        assertEquals(View.GONE, activity.pay.getVisibility());
        assertEquals("￥109.80", text(activity.orderPrice));
        assertEquals("张三", text(activity.orderName));
        assertEquals(phone, text(activity.phone));
        assertEquals("体育西路1号", text(activity.orderPhone));
        assertEquals("东北大米 5kg", text((TextView) activity.listview.getAdapter().getView(0, null, activity.listview).findViewById(R.id.good_name)));
        assertEquals("物流", text(activity.typeTv));
        assertEquals("￥10.00", text(activity.fareTv));
        assertEquals("SF1234567890", text(activity.expressNumTv));
        assertEquals("已发货", text(activity.adminMemoTv));
        assertEquals(View.VISIBLE, activity.expressNameRl.getVisibility());
        assertEquals(View.GONE, activity.locationRl.getVisibility());
        assertEquals(View.GONE, activity.periodRl.getVisibility());

        JSONObject pickup = newOrder(phone, "0");
        // Send type 2 is pickup: the location and day rows appear, and the fare, express and memo
        // rows are hidden.
        pickup.put("send_type", "2");
        pickup.put("location", "天河自提点");
        pickup.put("period", "2026-12-20");
        activity = shown(phone, pickup);
        assertEquals("等待付款", text(activity.stateTime));
        assertEquals(View.VISIBLE, activity.pay.getVisibility());
        assertEquals("自提", text(activity.typeTv));
        assertEquals("天河自提点", text(activity.locationTv));
        assertEquals("2026-12-20", text(activity.periodTv));
        assertEquals(View.GONE, activity.fareRl.getVisibility());
        assertEquals(View.GONE, activity.expressNameRl.getVisibility());
        assertEquals(View.GONE, activity.adminMemoRl.getVisibility());
    }

    @Test
    public void payAsksWeChatAndShowsTheOrderAfterItsAnswer() {
        String phone = newUser();
        JSONObject order = newOrder(phone, "0");
        OrderInfoActivity activity = shown(phone, order);
        click(activity.getWindow().getDecorView(), R.id.pay);
        awaitToast("您还没有安装微信");

        // WeChat is not here: the test plays the payment and its answer
        order.put("status", "1");
        // The status was set to paid before the answer, so the reload that follows the answer
        // reads the order as paid.
        weChatAnswers(PayResp.ErrCode.ERR_OK);
        awaitToast("支付成功");
        await(() -> "已支付".equals(text(activity.stateTime)));
        assertEquals(View.GONE, activity.pay.getVisibility());
    }

    @Test
    public void aClosedOrderScreenTakesNoLaterPayAnswer() {
        String phone = newUser();
        loginAs(phone);
        ActivityController<OrderInfoActivity> closed = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent().putExtra("order_id", newOrder(phone, "0").getString("id"))).setup();
        await(() -> closed.get().orderNum.getText().length() > 0);
        // The answer comes only after destroy, and idling the looper delivers it to anything still
        // listening; no toast means the closed screen ignored it.
        closed.pause().stop().destroy();
        weChatAnswers(PayResp.ErrCode.ERR_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(toast());
    }

    @Test
    public void anotherUsersOrderIsNotShown() {
        JSONObject order = newOrder(newUser(), "0");
        // The order belongs to one new user and the screen opens as a second one, so the server
        // answers with its not-found message and the number stays empty.
        OrderInfoActivity activity = open(newUser(), order);
        awaitToast("订单不存在");
        assertEquals("", text(activity.orderNum));
    }
}
