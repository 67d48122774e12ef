/*
 * Covers a user's draw prizes against the test server. award logs in a new user with a default
 * address and gives a prize through the server's lottery code, and give adds more prizes for that
 * user. open shows a screen for an award and waits for a given text; result checks that a screen
 * handed on to the award result, then opens that result. The tests cover the record list's states
 * and where each row leads, a pickup claim, a courier claim paid through WeChat, and a screen left
 * while paying. award sets userId, so give needs award to have run first.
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
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopserver.LotteryApi;

/** My draw records, redeeming a prize (pickup or courier) and its result. */
public class PrizeTest extends AppTest {
    private String userId;

    /** The award of this prize that the server gives a new logged-in user with a default address. */
    private JSONObject award(String name) throws Exception {
        userId = loginAs(newUser()).getId();
        ConfirmOrderActivityTest.addAddress(userId);
        return give(name);
    }

    /** One more award of this prize to the same user. */
    private JSONObject give(String name) {
        synchronized (server().store) {
            // Users are keyed by numeric id in the store, hence the parsing of userId; the lock is
            // held while the store is changed.
            return LotteryApi.addAward(server().store, server().store.users.get(Integer.parseInt(userId)), name);
        }
    }

    /** The screen of this class opened on the award, once its answers are in. */
    private static <T extends Activity> T open(Class<T> screen, JSONObject award, int filled) {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("id", award.getString("id"))).setup().get();
        // Screens fill in after the server answers, so a non-empty text view is taken as the sign
        // that the screen has loaded.
        await(() -> ((TextView) activity.findViewById(filled)).length() > 0);
        return activity;
    }

    /** The screen the activity started: the result of the award. */
    private static PrizeAwardActivity result(Activity activity, JSONObject award) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrizeAwardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The started screen is only recorded, not launched, so it is opened directly on the
        // award.
        return open(PrizeAwardActivity.class, award, R.id.type_tv);
    }

    @Test
    public void theRecordsShowEachStateAndOpenRedeemOrTheResult() throws Exception {
        JSONObject shipped = award("土鸡蛋 30枚");
        // The 已发货 row below belongs to this award, now set to status 6. The points prize shows as
        // given at once, and the rice award still waits.
        shipped.put("status", "6");
        give("10米元");
        JSONObject waiting = give("东北大米 5kg");
        AwardActivity activity = Robolectric.buildActivity(AwardActivity.class).setup().get();
        await(() -> activity.listview.getAdapter() != null);
        String[] labels = {"未发放", "已发放", "已发货"};
        // Rows come newest first: row 0 is the rice award, row 1 the points and row 2 the shipped
        // award. A waiting row opens the claim screen, a shipped row opens the result, and the
        // given row opens nothing.
        for (int i = 0; i < labels.length; i++) {
            View row = activity.listview.getAdapter().getView(i, null, activity.listview);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.price)).getText().toString());
            row.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(i == 0 ? PrizeActivity.class.getName() : i == 2 ? PrizeAwardActivity.class.getName() : null,
                    next == null ? null : next.getComponent().getClassName());
            assertEquals(i == 0 ? waiting.getString("id") : i == 2 ? shipped.getString("id") : null,
                    next == null ? null : next.getStringExtra("id"));
        }

        loginAs(newUser());
        AwardActivity none = Robolectric.buildActivity(AwardActivity.class).setup().get();
        await(() -> none.nodata.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pickupDaysEndWithTheAppsRangeAndAnAppliedPickupShowsItsPointAndDay() throws Exception {
        JSONObject award = award("东北大米 5kg");
        PrizeActivity activity = open(PrizeActivity.class, award, R.id.good_name);
        await(() -> !activity.receive_id.isEmpty() && !activity.address_id.isEmpty());
        click(activity.timeRl, R.id.time_rl);
        click(activity.getWindow().getDecorView(), R.id.tv_finish);
        // the app's picker ends on 2020-12-31, kept as given: the one day it offers is past
        assertEquals("2020-12-31", activity.timeTv.getText().toString());
        click(activity.shoppingDeleteAllLayout, R.id.shopping_delete_all_layout);
        // The only offered day is past, so the server refuses the claim.
        awaitToast("生成支付订单失败");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // The pickup is then applied by calling the server directly with today's date and the
        // pickup ids the claim screen loaded.
        call("Order/pay_award", "user_id", userId, "id", award.getString("id"), "send_type", "2",
                "receive_id", activity.receive_id, "location", activity.address_id, "t_time", today);
        PrizeAwardActivity shown = open(PrizeAwardActivity.class, award, R.id.type_tv);
        assertEquals("自提", shown.typeTv.getText().toString());
        assertEquals("已申请", shown.stateTime.getText().toString());
        assertEquals("天河自提点 体育西路88号", shown.locationTv.getText().toString());
        // The result shows the date sent, with a 00:00 time added.
        assertEquals(today + " 00:00", shown.timeTvs.getText().toString());
    }

    @Test
    public void aPrizeSentByCourierIsPaidThroughWeChatAndShownShipped() throws Exception {
        List<Object> weChat = weChatInstalled();
        JSONObject award = award("黑木耳 250g");
        PrizeActivity activity = open(PrizeActivity.class, award, R.id.good_name);
        await(() -> !activity.receive_id.isEmpty());
        // The claim screen shows the courier fare before courier is chosen.
        assertEquals("10.00元", activity.fareTv.getText().toString());
        click(activity.kd, R.id.kd);
        click(activity.shoppingDeleteAllLayout, R.id.shopping_delete_all_layout);
        // The WeChat list fills when the pay request goes out, so the answer is played after it.
        await(() -> !weChat.isEmpty());
        weChatAnswers(PayResp.ErrCode.ERR_OK);
        awaitToast("支付成功");

        // the shop sends it
        award.put("status", "6");
        award.put("express_name", "顺丰速运");
        award.put("express_num", "SF1");
        // The status and express fields were set on the award object the server holds, so the
        // result screen opened here reads them.
        PrizeAwardActivity shown = result(activity, award);
        assertEquals("物流", shown.typeTv.getText().toString());
        assertEquals("已发货", shown.stateTime.getText().toString());
        assertEquals("10.00元", shown.fareTv.getText().toString());
        assertEquals(View.VISIBLE, shown.numRl.getVisibility());
        assertEquals("SF1", shown.expressNumTv.getText().toString());
    }

    @Test
    public void aScreenLeftWhilePayingTakesNoLaterAnswer() throws Exception {
        List<Object> weChat = weChatInstalled();
        JSONObject award = award("黑木耳 250g");
        ActivityController<PrizeActivity> left = Robolectric.buildActivity(PrizeActivity.class,
                new Intent().putExtra("id", award.getString("id"))).setup();
        await(() -> !left.get().receive_id.isEmpty());
        click(left.get().kd, R.id.kd);
        click(left.get().shoppingDeleteAllLayout, R.id.shopping_delete_all_layout);
        await(() -> !weChat.isEmpty());
        // Leaving comes after the pay request and before its answer; after the looper is idled, no
        // started screen means the answer was ignored.
        left.pause().stop().destroy();
        weChatAnswers(PayResp.ErrCode.ERR_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
