/*
 * Tests the courier checkout screen and holds checkout helpers that ConfirmOrderPickActivityTest
 * reuses for the pickup screen. checkout builds a user, a cart and the intent the cart would send,
 * and stores the user's id in the static userId for later helpers and the pickup test. ordered and
 * answered then drive the pay button and WeChat's reply, while orders reads the server's store
 * directly. Tests wait for the screen's asynchronous loads (coupon, consignee, cart rows) before
 * tapping pay, because they check that the order carries those values.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.AddressBean;
import com.sydadex.xiashu.model.bean.Coupon;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ConfirmOrderActivityTest extends AppTest {
    /** The user the last checkout() made. */
    static String userId;

    /**
     * A new user with, unless no address is wanted, a default address, and in the cart these
     * products (id, count, ...); the confirm screen of the class opened as the delivery choice opens
     * it, for all the rows and the money they come to.
     */
    static <T extends Activity> T checkout(Class<T> screen, boolean withAddress, String... productsAndCounts) throws Exception {
        // userId is overwritten on every call, so it always names the latest checkout's user.
        userId = loginAs(newUser()).getId();
        if (withAddress) {
            addAddress(userId);
        }
        // money mirrors what the cart passes: discount_price times num summed over the cart rows.
        // For two of product 1 that is 99.8, which with 10 carriage and a 5 coupon gives the 104.8
        // checked below.
        float money = 0;
        // Products and counts come in pairs; an odd number of arguments would throw at i + 1.
        for (int i = 0; i < productsAndCounts.length; i += 2) {
            call("Product/add_carts", "user_id", userId, "product_id", productsAndCounts[i], "count", productsAndCounts[i + 1]);
        }
        List<String> ids = new ArrayList<>();
        // The ids come from the server's cart list, because card_ids carries cart row ids, not
        // product ids.
        for (Object each : call("Cart/cart_list", "user_id", userId).getJSONArray("cart_list")) {
            JSONObject row = (JSONObject) each;
            ids.add(row.getString("id"));
            money += row.getFloatValue("discount_price") * row.getIntValue("num");
        }
        Intent intent = new Intent().setClassName("com.sydadex.xiashu", screen.getName())
                .putExtra("card_ids", String.join(",", ids)).putExtra("money", money);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Gives the user 王五's address in 杭州 西湖区, as their default. */
    static void addAddress(String userId) throws Exception {
        // is_default 1 lets the confirm screen show this address as the consignee without a
        // choice.
        call("User/add_receive", "user_id", userId, "realname", "王五", "phone", "13912345678", "address", "文一路1号",
                "province_id", "330000", "city_id", "330100", "area_id", "330106", "is_default", "1");
    }

    /** The orders the server holds for this user. */
    static List<JSONObject> orders(String userId) {
        // The copy is taken while holding the store's monitor, so the caller gets a list that the
        // server's later writes do not change.
        synchronized (server().store) {
            // A user with no orders gets an empty list rather than null.
            return new ArrayList<>(server().store.orders.getOrDefault(Integer.parseInt(userId), new ArrayList<>()));
        }
    }

    /** Taps the confirm screen's pay button: WeChat is not here; the order the server made. */
    static JSONObject ordered(Activity activity, String userId) {
        click(activity.getWindow().getDecorView(), R.id.shopping_delete_all_layout);
        // With WeChat absent the screen shows this toast once the order exists; get(0) assumes it
        // is the user's only order.
        awaitToast("您还没有安装微信");
        return orders(userId).get(0);
    }

    /** Plays WeChat's answer to the pay request: the screen shows it and opens the user's order. */
    static void answered(Activity activity, String userId, int errCode, String shown) {
        weChatAnswers(errCode);
        awaitToast(shown);
        // Whatever the answer, the screen opens the order in OrderInfoActivity and finishes.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orders(userId).get(0).getString("id"), next.getStringExtra("order_id"));
        assertTrue(activity.isFinishing());
    }

    /** Taps pay, WeChat being here, and closes the screen before WeChat answers: no screen closed hears it. */
    static void closedBeforeTheAnswer(Activity activity, List<Object> weChat) {
        click(activity.getWindow().getDecorView(), R.id.shopping_delete_all_layout);
        // Waiting until the pay request reaches the fake WeChat makes the answer belong to a
        // request that was really sent.
        await(() -> !weChat.isEmpty());
        // The screen is destroyed while its payment is still pending, so only a listener that
        // outlives it could react.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        weChatAnswers(PayResp.ErrCode.ERR_OK);
        shadowOf(Looper.getMainLooper()).idle();
        // No screen may be started by the late answer.
        assertNull(started(activity));
    }

    @Test
    public void theCartsRowsAreOrderedByCourierWithCarriageAndTheBestCoupon() throws Exception {
        ConfirmOrderActivity activity = checkout(ConfirmOrderActivity.class, true, "1", "2");
        // The best coupon is picked automatically once the coupons load.
        await(() -> "满50减5".equals(activity.coupon.getText().toString()));
        assertEquals("￥10.0", activity.fareTv.getText().toString());
        // 99.8 of goods plus 10.0 carriage minus 5 gives 104.8.
        assertEquals(104.8f, amount(activity.shoppingSpend), 0.001f);
        await(() -> "王五".equals(activity.consignee.getText().toString()));
        assertEquals(1, activity.listview.getCount());

        JSONObject order = ordered(activity, userId);
        assertEquals("104.80", order.getString("total_price"));
        assertEquals("10.00", order.getString("carriage"));
        assertEquals("满50减5", order.getString("coupon_name"));
        assertEquals("王五", order.getString("realname"));
        // send_type 1 marks courier delivery; the pickup screen sends 2.
        assertEquals("1", order.getString("send_type"));
    }

    @Test
    public void theChosenAddressAndCouponGoIntoTheOrder() throws Exception {
        ConfirmOrderActivity activity = checkout(ConfirmOrderActivity.class, true, "3", "2", "2", "1");
        // Goods worth 184 qualify for 满100减15, the better of the two offers.
        await(() -> "满100减15".equals(activity.coupon.getText().toString()));

        click(activity.couponRl, R.id.coupon_rl);
        ShadowActivity.IntentForResult coupons = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CouponActivity.class.getName(), coupons.intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<Coupon> offered = (ArrayList<Coupon>) coupons.intent.getSerializableExtra("lists");
        assertEquals(2, offered.size());
        // Choosing the second offer, 满50减5, replaces the automatic choice.
        shadowOf(activity).receiveResult(coupons.intent, Activity.RESULT_OK, new Intent().putExtra("data", offered.get(1)));
        assertEquals("满50减5", activity.coupon.getText().toString());
        // 184 of goods plus 10 carriage minus 5 gives 189, the total the order then carries.
        assertEquals(184 + 10 - 5, amount(activity.shoppingSpend), 0.001f);

        call("User/add_receive", "user_id", userId, "realname", "赵六", "phone", "13912345679", "address", "文二路2号",
                "province_id", "330000", "city_id", "330200", "area_id", "330203", "is_default", "0");
        AddressBean other = call("User/receive_list", "user_id", userId).getJSONArray("user_receives")
                .getObject(1, AddressBean.class);
        click(activity.changeAddress, R.id.change_address);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The address pick asks for from "0", the pick mode that AddressTest shows handing back
        // the tapped address.
        assertEquals("0", pick.intent.getStringExtra("from"));
        // The result carries the second address, so the order must be sent to 赵六.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", other));
        assertEquals("赵六", activity.consignee.getText().toString());

        JSONObject order = ordered(activity, userId);
        assertEquals("5.00", order.getString("coupon_money"));
        assertEquals("189.00", order.getString("total_price"));
        // The stored address joins the region names and the street with no separators.
        assertEquals("浙江宁波海曙区文二路2号", order.getString("address"));
    }

    @Test
    public void withoutAConsigneeOrACouponItsQuotaAllowsNoOrderIsMade() throws Exception {
        ConfirmOrderActivity activity = checkout(ConfirmOrderActivity.class, false, "4", "1");
        // Without an address the location prompt shows in place of the consignee.
        await(() -> activity.locationRl.getVisibility() == View.VISIBLE && activity.listview.getCount() == 1);
        assertEquals("无可用优惠券", activity.coupon.getText().toString());
        click(activity.shoppingDeleteAllLayout, R.id.shopping_delete_all_layout);
        // Refused on the screen itself, so no order is made.
        assertEquals("请填写联系人", toast());

        addAddress(userId);
        // Fed straight into onActivityResult with code 0 carrying the address, as a pick would
        // return it.
        activity.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("data",
                call("User/get_default_receive", "user_id", userId).getObject("default", AddressBean.class)));
        assertEquals(View.VISIBLE, activity.consigneeInfo.getVisibility());
        Coupon tooBig = new Coupon();
        tooBig.setId("3");
        tooBig.setCoupon_name("满200减40");
        tooBig.setMoney("40.00");
        // Code 1 carries a coupon whose 200 quota the cart does not reach; the screen takes it,
        // and the order is then refused.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data", tooBig));
        click(activity.shoppingDeleteAllLayout, R.id.shopping_delete_all_layout);
        awaitToast("生成支付订单失败");
    }

    @Test
    public void weChatsAnswerIsShownAndTheOrderOpened() throws Exception {
        List<Object> weChat = weChatInstalled();
        ConfirmOrderActivity activity = checkout(ConfirmOrderActivity.class, true, "2", "1");
        // Both the cart rows and the default address must have loaded before paying.
        await(() -> activity.list != null && !activity.receive_id.isEmpty());
        click(activity.shoppingDeleteAllLayout, R.id.shopping_delete_all_layout);
        await(() -> !weChat.isEmpty());
        PayReq req = (PayReq) weChat.get(0);
        // The request handed to WeChat must pass the SDK's own argument check and carry
        // Sign=WXPay.
        assertTrue(req.checkArgs());
        assertEquals("Sign=WXPay", req.packageValue);

        // A cancel shows as 支付失败 and still opens the order.
        answered(activity, userId, PayResp.ErrCode.ERR_USER_CANCEL, "支付失败");
    }

    @Test
    public void aScreenClosedBeforeWeChatAnswersHearsNothing() throws Exception {
        List<Object> weChat = weChatInstalled();
        ConfirmOrderActivity activity = checkout(ConfirmOrderActivity.class, true, "2", "1");
        await(() -> activity.list != null && !activity.receive_id.isEmpty());
        closedBeforeTheAnswer(activity, weChat);
    }
}
