/*
 * Runs MainActivity on its me tab in three states: logged out, logged in through loginAs with
 * points set in the server's store, and logged out while the activity is stopped. Texts are read
 * from PersonFragment's own view. Taps are checked by the intents they start, and the service row
 * by the dial entry of the sheet it opens.
 */
package com.sydadex.xiashu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.ui.MainActivity;
import com.sydadex.xiashu.ui.activity.AddressActivity;
import com.sydadex.xiashu.ui.activity.AwardActivity;
import com.sydadex.xiashu.ui.activity.PersonInfoActivity;
import com.sydadex.xiashu.ui.activity.login.LoginActivity;
import com.sydadex.xiashu.utils.BaseUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The me tab: logged out and in, its rows, the customer service's number. */
public class PersonFragmentTest extends AppTest {
    private static String text(MainActivity app, int id) {
        return ((TextView) tab(app, PersonFragment.class).getView().findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutTheDefaultHeadShowsRowsAskToLogInTheServiceIsDialed() {
        MainActivity app = startApp(R.id.person);
        View root = app.getWindow().getDecorView();
        assertEquals("尚未登录", text(app, R.id.name));
        // The Fresco check below matches the image URI by this number, so it holds only while
        // head_default keeps this resource id.
        assertEquals("the avatar's id the code names", 2130903095, R.mipmap.head_default);
        assertTrue(String.valueOf(((SimpleDraweeView) app.findViewById(R.id.person_head))
                .getController()).contains("res:///2130903095"));
        click(root, R.id.award_rl_qr);
        assertEquals("尚未登录，请登录!", toast());
        assertEquals(LoginActivity.class.getName(), started(app));

        click(root, R.id.customer_rl_qr);
        // The sheet's dial entry is found by position: the content's first child, then that
        // child's first child's first child.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        TextView dial = (TextView) ((ViewGroup) sheet.getChildAt(0)).getChildAt(0);
        assertEquals("拨打电话：400-800-1234", dial.getText().toString());
        dial.performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        // The call goes to the number shown, as a tel: URI.
        assertEquals("tel:400-800-1234", call.getDataString());
    }

    @Test
    public void loggedInTheUserIsShownAndRowsOpenTheirScreens() {
        String phone = newUser();
        loginAs(phone);
        // The points are set after login, so only the awaited line reflects them, while the phone
        // and balance are read at once.
        server().store.userByPhone(phone).put("integral", 12);
        MainActivity app = startApp(R.id.person);
        View root = app.getWindow().getDecorView();
        assertEquals(phone, text(app, R.id.mobile_phone));
        assertEquals("余额:￥0.00", text(app, R.id.ye_tv));
        await(() -> "米元:12".equals(text(app, R.id.jf_tv)));
        click(root, R.id.award_rl_qr);
        assertEquals(AwardActivity.class.getName(), started(app));
        click(root, R.id.ad_rl_qr);
        Intent address = shadowOf(app).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), address.getComponent().getClassName());
        assertEquals("1", address.getStringExtra("from"));
        click(root, R.id.person_head);
        assertEquals(PersonInfoActivity.class.getName(), started(app));
    }

    @Test
    public void loggedOutElsewhereTheLastUsersNumbersAreGoneOnReturn() {
        String phone = newUser();
        loginAs(phone);
        // The activity is built through a controller so the test can stop and restart the same
        // activity instead of starting a new one.
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity app = shown.get();
        click(app.getWindow().getDecorView(), R.id.person);
        await(() -> "米元:0".equals(text(app, R.id.jf_tv)) && phone.equals(text(app, R.id.mobile_phone)));
        shown.pause().stop();
        // The cache is cleared while the activity is stopped, so only the restart and resume can
        // bring the tab up to date.
        BaseUtil.clearCache(app); // as the settings' log out leaves it
        shown.restart().resume();
        assertEquals("尚未登录", text(app, R.id.name));
        // Joined together, the three texts give "" only when each of them is empty.
        assertEquals("", text(app, R.id.mobile_phone) + text(app, R.id.ye_tv) + text(app, R.id.jf_tv));
    }
}
