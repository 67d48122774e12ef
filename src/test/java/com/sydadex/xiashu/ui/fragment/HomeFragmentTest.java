/*
 * Runs MainActivity on its home tab against the store behind server(), checking what the tab shows
 * and starts when logged out, after loginAs, and after points are set in that store. Values that
 * come from server answers are awaited, while screens started by taps are read at once from the
 * shadow's queue of started intents. The last test detaches and reattaches HomeFragment so that
 * answers arrive after its view is gone.
 */
package com.sydadex.xiashu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.MainLooper;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.ui.MainActivity;
import com.sydadex.xiashu.ui.activity.FreshActivity;
import com.sydadex.xiashu.ui.activity.LotteryActivity;
import com.sydadex.xiashu.ui.activity.ShopMailActivity;
import com.sydadex.xiashu.ui.activity.SignActivity;
import com.sydadex.xiashu.ui.activity.login.LoginActivity;
import com.sydadex.xiashu.utils.BaseUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The home tab: the user's panel or login, the tiles, the new user's gift, the daily sign-in. */
public class HomeFragmentTest extends AppTest {
    /**
     * The points line is the number followed by 米元, so 35 points reads "35米元".
     */
    private static String points(MainActivity app) {
        return ((TextView) app.findViewById(R.id.cache)).getText().toString();
    }

    @Test
    public void loggedOutTheTilesAskToLogInLoggedInThePanelShowsThePoints() {
        MainActivity app = startApp(R.id.home);
        View root = app.getWindow().getDecorView();
        assertEquals(View.VISIBLE, app.findViewById(R.id.login_iv).getVisibility());
        assertEquals(View.GONE, app.findViewById(R.id.login_info).getVisibility());
        click(root, R.id.xk_rl);
        assertEquals("尚未登录，请登录", toast());
        assertEquals(LoginActivity.class.getName(), started(app));

        String phone = newUser();
        server().store.userByPhone(phone).put("integral", 35);
        loginAs(phone);
        app = startApp(R.id.home);
        // app is assigned twice in this method, so the lambda below needs this effectively final
        // copy.
        MainActivity shown = app;
        await(() -> "35米元".equals(points(shown)));
        assertEquals(View.VISIBLE, app.findViewById(R.id.login_info).getVisibility());
        // The name is 用户 followed by the phone number from its eighth character on, which is the
        // last four digits of an 11-digit number.
        assertEquals("用户" + phone.substring(7), ((TextView) app.findViewById(R.id.name)).getText().toString());
        click(app.getWindow().getDecorView(), R.id.sweet);
        // getNextStartedActivity removes the intent it returns, so each tap's start is read only
        // once.
        Intent fresh = shadowOf(app).getNextStartedActivity();
        assertEquals(FreshActivity.class.getName(), fresh.getComponent().getClassName());
        assertEquals("2", fresh.getStringExtra("type"));
        click(app.getWindow().getDecorView(), R.id.login_info);
        assertEquals(ShopMailActivity.class.getName(), started(app));
        click(app.getWindow().getDecorView(), R.id.xmyy);
        assertEquals("1", shadowOf(app).getNextStartedActivity().getStringExtra("type"));
        assertEquals(View.GONE, app.findViewById(R.id.xmRl).getVisibility());
    }

    @Test
    public void theNewUsersGiftIsGivenOnce() {
        loginAs(newUser());
        MainActivity app = startApp(R.id.home);
        click(app.getWindow().getDecorView(), R.id.llqq);
        // The dialog and the points both wait on the answer to the gift request; a new user has 0,
        // so the gift of 10 shows "10米元".
        await(() -> ShadowDialog.getLatestDialog() != null && "10米元".equals(points(app)));
        assertEquals("恭喜您，成功领取10米元",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_Yes_info)).getText().toString());
        click(app.getWindow().getDecorView(), R.id.llqq);
        awaitToast("您已领取过新人礼包");
    }

    @Test
    public void oneSignInADayAddsPointsAndLeadsToTheLottery() {
        String phone = newUser();
        loginAs(phone);
        MainActivity app = startApp(R.id.home);
        click(app.getWindow().getDecorView(), R.id.rl_mstj);
        // A one-element array lets the lambda keep the intent it polls for, since captured locals
        // must be effectively final.
        Intent[] sign = new Intent[1];
        await(() -> (sign[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SignActivity.class.getName(), sign[0].getComponent().getClassName());
        assertEquals("1", sign[0].getStringExtra("num"));
        // The day's first sign-in raises the stored points from 0 to 5.
        assertEquals(5, server().store.userByPhone(phone).getIntValue("integral"));

        click(app.getWindow().getDecorView(), R.id.rl_mstj);
        awaitToast("今天已经签到过了");

        // SignActivity is built from the intent the tab sent, so its lottery button must show that
        // intent's word extra.
        SignActivity popup = Robolectric.buildActivity(SignActivity.class, sign[0]).setup().get();
        assertEquals(sign[0].getStringExtra("word"), ((TextView) popup.findViewById(R.id.lottery)).getText().toString());
        click(popup.getWindow().getDecorView(), R.id.lottery);
        assertEquals(LotteryActivity.class.getName(), started(popup));
    }

    @Test
    public void answersThatComeAfterTheViewIsGoneStillKeepTheUsersPoints() {
        String phone = newUser();
        loginAs(phone);
        MainActivity app = startApp(R.id.home);
        HomeFragment home = tab(app, HomeFragment.class);
        // The points are set after the tab has started, so the awaited 35 can only come from an
        // answer given after this line.
        server().store.userByPhone(phone).put("integral", 35);
        // the view made again, its requests sent, and gone before their answers
        app.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        app.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        app.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        await(() -> "35".equals(BaseUtil.getLoginCached(app).getIntegral()));
        // Half a second more of main-looper time lets late callbacks run before the log is
        // searched.
        MainLooper.idleFor(500);
        assertTrue(ShadowLog.getLogsForTag("Xutils").stream().noneMatch(log -> log.throwable instanceof NullPointerException));
    }
}
