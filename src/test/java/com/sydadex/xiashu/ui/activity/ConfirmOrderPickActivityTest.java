/*
 * Runs ConfirmOrderActivityTest's checkout helpers on the pickup screen, which orders for a chosen
 * pickup point instead of a courier address, so no carriage is charged. The point is chosen from a
 * dialog listing the points. The static ConfirmOrderActivityTest.userId names the user that
 * checkout made.
 */
package com.sydadex.xiashu.ui.activity;

import static com.sydadex.xiashu.ui.activity.ConfirmOrderActivityTest.checkout;
import static com.sydadex.xiashu.ui.activity.ConfirmOrderActivityTest.ordered;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;

import java.util.List;

import org.junit.Test;

public class ConfirmOrderPickActivityTest extends AppTest {

    @Test
    public void theCartsRowsAreOrderedForTheChosenPickupPointWithoutCarriage() throws Exception {
        ConfirmOrderPickActivity activity = checkout(ConfirmOrderPickActivity.class, true, "2", "2");
        // The first pickup point is filled in once the points load.
        await(() -> "天河自提点 体育西路88号".equals(activity.addrTv.getText().toString()));
        await(() -> "满50减5".equals(activity.coupon.getText().toString()));
        // Two of product 2 come to 64; less the 5 coupon and with no carriage, that is 59.
        assertEquals(59.0f, amount(activity.shoppingSpend), 0.001f);

        click(activity.addrRl, R.id.addr_rl);
        View root = activity.getWindow().getDecorView();
        // Tapping the second point and then the positive button replaces the shown point.
        withText(root, "越秀自提点 北京路12号").performClick();
        click(root, android.R.id.button1);
        assertEquals("越秀自提点 北京路12号", activity.addrTv.getText().toString());

        // The consignee's receive_id must have loaded too before paying.
        await(() -> !activity.receive_id.isEmpty());
        JSONObject order = ordered(activity, ConfirmOrderActivityTest.userId);
        assertEquals("2", order.getString("send_type"));
        assertEquals("越秀自提点 北京路12号", order.getString("location"));
        assertEquals("0.00", order.getString("carriage"));
        assertEquals("59.00", order.getString("total_price"));
    }

    @Test
    public void aScreenClosedBeforeWeChatAnswersHearsNothing() throws Exception {
        List<Object> weChat = weChatInstalled();
        ConfirmOrderPickActivity activity = checkout(ConfirmOrderPickActivity.class, true, "2", "1");
        await(() -> !activity.receive_id.isEmpty() && activity.addrTv.length() > 0);
        ConfirmOrderActivityTest.closedBeforeTheAnswer(activity, weChat);
    }
}
