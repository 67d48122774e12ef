/*
 * Covers the presale confirm screen. presale seeds the test server's store with a product ready a
 * given number of days ahead, and confirm logs in a new user with an address and opens the screen
 * for two of that product. confirm then waits for the date picker, pickup point, address and
 * coupon. The tests check that confirming needs a pickup day, that the picker starts at the
 * presale day, what the placed order holds, and how a WeChat answer is met before and after the
 * screen closes. confirm sets userId and the order checks read it, so confirm must run first.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ConfirmSweetActivityTest extends AppTest {
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");
    private String userId;

    /** A presale product ready in this many days, id 1000 + days, in the server's store. */
    private static String presale(int days) {
        Calendar ready = Calendar.getInstance();
        ready.add(Calendar.DATE, days);
        // The id carries the day count, so presale(3) is product 1003, and a repeat call from
        // another test finds that row instead of adding a second one.
        String id = String.valueOf(1000 + days);
        // The product list is scanned and extended while holding the store's lock, so the check
        // and the add happen as one step.
        synchronized (server().store) {
            for (Object each : server().store.data.getJSONArray("products")) {
                if (((JSONObject) each).getString("id").equals(id)) {
                    return id;
                }
            }
            // presale_time is in seconds since the epoch, hence the division of the millisecond
            // time by 1000.
            server().store.data.getJSONArray("products").add(JSONObject.parseObject("{id: " + id + ", name: '新米预约 "
                    + days + "天', index_img: 'rice.png', price: '80.00', discount_price: '60.00', presale_time: '"
                    + ready.getTimeInMillis() / 1000 + "'}"));
        }
        return id;
    }

    private ConfirmSweetActivity confirm(String productId) throws Exception {
        userId = loginAs(newUser()).getId();
        ConfirmOrderActivityTest.addAddress(userId);
        ConfirmSweetActivity activity = Robolectric.buildActivity(ConfirmSweetActivity.class,
                new Intent().putExtra("ids", productId).putExtra("count", "2")).setup().get();
        await(() -> activity.pvTime != null && !activity.receive_id.isEmpty() && activity.addrTv.length() > 0
                && "满100减15".equals(activity.coupon.getText().toString()));
        return activity;
    }

    @Test
    public void thePickupDayIsChosenFromThePresaleDayOn() throws Exception {
        ConfirmSweetActivity activity = confirm(presale(3));
        // Two at the discount price of 60 make 120; 105 is what is left once the coupon takes its
        // 15.
        assertEquals(105.0f, amount(activity.shoppingSpend), 0.001f);
        click(activity.shoppingDeleteAllLayout, R.id.shopping_delete_all_layout);
        assertEquals("请选择提货日期", toast());

        click(activity.timeRl, R.id.time_rl);
        View root = activity.getWindow().getDecorView();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        // the presale day's month is shown: its days from the presale day on
        for (int earlier = 1; earlier < day.get(Calendar.DAY_OF_MONTH); earlier++) {
            assertNull(withText(root, earlier + "日"));
        }
        assertNotNull(withText(root, day.get(Calendar.DAY_OF_MONTH) + "日"));
        click(root, R.id.tv_finish);
        assertEquals(DAY.format(day.getTime()), activity.timeTv.getText().toString());

        JSONObject order = ConfirmOrderActivityTest.ordered(activity, userId);
        assertEquals(DAY.format(day.getTime()), order.getString("period"));
        assertEquals("天河自提点 体育西路88号", order.getString("location"));
        assertEquals("105.00", order.getString("total_price"));
    }

    /** The screen for tomorrow's presale with its first pickup day picked. */
    private ConfirmSweetActivity dayPicked() throws Exception {
        ConfirmSweetActivity activity = confirm(presale(1));
        click(activity.timeRl, R.id.time_rl);
        // Finishing the picker without scrolling takes the first day it offers, which the test
        // above shows is the presale day.
        click(activity.getWindow().getDecorView(), R.id.tv_finish);
        return activity;
    }

    @Test
    public void aPaidAnswerIsShownAndTheOrderOpened() throws Exception {
        List<Object> weChat = weChatInstalled();
        ConfirmSweetActivity activity = dayPicked();
        click(activity.shoppingDeleteAllLayout, R.id.shopping_delete_all_layout);
        // The WeChat list fills once the screen sends its pay request, so the answer is played
        // only after that.
        await(() -> !weChat.isEmpty());

        ConfirmOrderActivityTest.answered(activity, userId, PayResp.ErrCode.ERR_OK, "支付成功");
    }

    @Test
    public void aScreenClosedBeforeWeChatAnswersHearsNothing() throws Exception {
        List<Object> weChat = weChatInstalled();
        ConfirmSweetActivity activity = dayPicked();
        ConfirmOrderActivityTest.closedBeforeTheAnswer(activity, weChat);
    }
}
