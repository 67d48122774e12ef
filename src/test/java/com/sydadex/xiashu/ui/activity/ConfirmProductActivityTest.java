/*
 * Drives the plain-product confirm screen for two of product 3 against the test server. It waits
 * for the default coupon, the pickup point and the address, switches between pickup and courier,
 * then reads back the order placed. A second case hands the screen to the shared check that a
 * screen closed before WeChat answers reacts to nothing.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ConfirmProductActivityTest extends AppTest {

    @Test
    public void pickupFirstThenCourierAddsTheCarriageToTheOrder() throws Exception {
        String userId = loginAs(newUser()).getId();
        ConfirmOrderActivityTest.addAddress(userId);
        ConfirmProductActivity activity = Robolectric.buildActivity(ConfirmProductActivity.class,
                new Intent().putExtra("ids", "3").putExtra("count", "2")).setup().get();
        // All three loads arrive asynchronously, so the totals are read only after the coupon, the
        // pickup id and the address are all in.
        await(() -> "满100减15".equals(activity.coupon.getText().toString()) && !activity.receive_id.isEmpty()
                && activity.addrTv.length() > 0);
        assertEquals(137.0f, amount(activity.shoppingSpend), 0.001f);
        assertEquals(View.GONE, activity.fareRl.getVisibility());

        // Courier adds 10 to the pickup total, taking 137 to 147, shows the fare row and hides the
        // address row; going back to pickup takes the 10 off again.
        click(activity.kd, R.id.kd);
        assertEquals(147.0f, amount(activity.shoppingSpend), 0.001f);
        assertEquals(View.VISIBLE, activity.fareRl.getVisibility());
        assertEquals(View.GONE, activity.addrRl.getVisibility());
        click(activity.zt, R.id.zt);
        assertEquals(137.0f, amount(activity.shoppingSpend), 0.001f);
        // Courier is chosen last, so the order must carry send type 1 and the 147 total, which
        // shows that the final choice wins.
        click(activity.kd, R.id.kd);

        JSONObject order = ConfirmOrderActivityTest.ordered(activity, userId);
        assertEquals("1", order.getString("send_type"));
        assertEquals("147.00", order.getString("total_price"));
        assertEquals(2, order.getJSONArray("products").getJSONObject(0).getIntValue("num"));
    }

    @Test
    public void aScreenClosedBeforeWeChatAnswersHearsNothing() throws Exception {
        List<Object> weChat = weChatInstalled();
        ConfirmOrderActivityTest.addAddress(loginAs(newUser()).getId());
        ConfirmProductActivity activity = Robolectric.buildActivity(ConfirmProductActivity.class,
                new Intent().putExtra("ids", "3").putExtra("count", "1")).setup().get();
        await(() -> !activity.receive_id.isEmpty() && activity.addrTv.length() > 0);
        ConfirmOrderActivityTest.closedBeforeTheAnswer(activity, weChat);
    }
}
