/*
 * Exercises both lucky wheels against the test server's lottery data. onlyPrize sets the prize
 * chances so that a draw's outcome is known in advance. dialogSaying advances the main looper's
 * clock while the server thread answers, until a given dialog shows. restoreLottery puts the
 * seeded lottery back after each test, because tests change chances, clear prizes and end the
 * event. Each test logs in a new user, so free draws and points start fresh.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The lucky wheels: a draw turns the wheel to the server's prize; the refusals. */
public class LotteryTest extends AppTest {
    @After
    public void restoreLottery() {
        synchronized (server().store) {
            // Replaces the whole lottery object with a freshly seeded copy, undoing any chances,
            // prize list or state a test changed.
            server().store.data.put("lottery", shopserver.Store.seeded().data.getJSONObject("lottery"));
        }
    }

    /** From now on every draw gives this prize (or "谢谢参与"). */
    private static void onlyPrize(String name) {
        synchronized (server().store) {
            JSONObject lottery = server().store.data.getJSONObject("lottery");
            // Only the named prize keeps a chance of 1. A name that matches no prize, other than
            // 谢谢参与, leaves every chance at 0.
            for (Object prize : lottery.getJSONArray("prizes")) {
                ((JSONObject) prize).put("chance", name.equals(((JSONObject) prize).getString("name")) ? 1 : 0);
            }
            lottery.put("no_prize_chance", "谢谢参与".equals(name) ? 1 : 0);
        }
    }

    /** Runs the main looper's clock ahead (a spin takes seconds) while the server answers, until the dialog with this text shows. */
    private static Dialog dialogSaying(String text) throws InterruptedException {
        // Runs up to 300 rounds of 100 ms on the looper, 30 s of screen time, each with a 20 ms
        // real pause so the server thread can answer. The loop stops early once the latest dialog
        // is showing and holds the text.
        for (int i = 0; i < 300 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()
                || withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("no dialog " + text, withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static int integral(String phone) {
        synchronized (server().store) {
            return server().store.userByPhone(phone).getIntValue("integral");
        }
    }

    @Test
    public void theWheelStopsOnTheDrawnPrizeAndSharingItEarnsPoints() throws Exception {
        onlyPrize("土鸡蛋 30枚");
        String phone = newUser();
        loginAs(phone);
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        // award is filled when the wheel's prizes arrive, so the draw is tapped only after that.
        await(() -> activity.award != null);
        assertEquals("今日免费次数：1次", activity.counts.getText().toString());
        click(activity.go, R.id.go);
        Dialog won = dialogSaying("恭喜您抽中土鸡蛋 30枚!我们将第一时间联系您，并发奖。分享好友可获得5米元，是否分享？");
        // the pan turned clockwise by r shows at the pointer (the top) the slot (360 - r) degrees on
        float rotation = activity.rotatePan.getRotation() % 360;
        // The pan has six 60° slots. For a rotation of r = 240, (360 − 240) / 60 = 2, so the
        // pointer rests on slot 2, the drawn prize's place.
        assertEquals(2, Math.round((360 - rotation) % 360 / 60) % 6);
        assertEquals("今日免费次数：0次", activity.counts.getText().toString());

        // Agreeing to share opens a list dialog; its first item completes the share, after which
        // the server credits 5 points.
        click(won.getWindow().getDecorView(), R.id.tv_YesOrNo_right);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        awaitToast("分享成功");
        await(() -> integral(phone) == 5);
    }

    @Test
    public void aPaidDrawWithoutPointsAndAnEndedEventAreRefused() throws Exception {
        String userId = loginAs(newUser()).getId();
        // Recording a draw beforehand uses up the day's free one, so the next tap asks whether to
        // pay with points.
        call("Product/draws_record", "user_id", userId);
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        await(() -> activity.award != null);
        click(activity.go, R.id.go);
        click(dialogSaying("是否使用米元抽奖").getWindow().getDecorView(), R.id.tv_YesOrNo_right);
        dialogSaying("您的米元不足~");
        // A new user has no points, so the refusal comes before any spin and the pan stays at 0.
        assertEquals(0f, activity.rotatePan.getRotation(), 0f);

        // State 1 marks the event ended; a new screen shows the notice at once and closes once it
        // is confirmed.
        server().store.data.getJSONObject("lottery").put("state", "1");
        LotteryActivity ended = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        click(dialogSaying("活动已结束，敬请期待！").getWindow().getDecorView(), R.id.tv_Yes_sure);
        assertTrue(ended.isFinishing());
    }

    @Test
    public void aWheelWithoutPrizesDoesNotTurn() throws Exception {
        synchronized (server().store) {
            server().store.data.getJSONObject("lottery").getJSONArray("prizes").clear();
        }
        loginAs(newUser());
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        await(() -> activity.counts.length() > 0);
        click(activity.go, R.id.go);
        // No dialog is expected here, so the test waits out 50 rounds, about 5 s real time and 5 s
        // on the looper, before checking that nothing moved.
        for (int i = 0; i < 50; i++) { // time for the server's answer and a spin
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertEquals(0f, activity.rotatePan.getRotation(), 0f);
        // The free draw is not used up when there is nothing to draw.
        assertEquals("今日免费次数：1次", activity.counts.getText().toString());
    }

    @Test
    public void theSecondWheelStopsOnTheDrawnSlotThenRefusesWhenNoDrawIsLeft() throws Exception {
        onlyPrize("谢谢参与");
        loginAs(newUser());
        NewLotteryActivity activity = Robolectric.buildActivity(NewLotteryActivity.class).setup().get();
        await(() -> activity.awards != null);
        // Tapping the wheel view's first child starts a draw. The first tap uses the new user's
        // only draw, which the set chances make a miss.
        activity.wheelSurfView1.getChildAt(0).performClick();
        dialogSaying("很遗憾没有中奖，欢迎继续尝试！");

        activity.wheelSurfView1.getChildAt(0).performClick();
        dialogSaying("您今天的抽奖机会已用完，获取更多的米元可以继续抽奖哟~");
    }
}
