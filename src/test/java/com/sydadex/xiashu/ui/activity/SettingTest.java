/*
 * Exercises the settings screen: a toggle kept in preferences, a cache-size row that is cleared
 * after a confirm dialog, and a logout row that shows only for a logged-in user. Most checks open
 * a new SettingActivity, because the values it shows are read when the screen is built.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.ui.activity.login.LoginActivity;
import com.sydadex.xiashu.utils.BaseUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingTest extends AppTest {

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Taps the right-hand button ("确定") of the dialog on top. */
    private static void confirm() {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_YesOrNo_right);
    }

    @Test
    public void toggleIsKept() {
        SettingActivity activity = open();
        click(activity.getWindow().getDecorView(), R.id.toggle_btn);
        assertTrue(BaseUtil.getBoolean(activity, "isChecked", false));
        // A screen opened afresh still shows the toggle on, so the screen reads the stored flag.
        assertTrue(((ToggleButton) view(open(), R.id.toggle_btn)).isChecked());
    }

    @Test
    public void cacheIsMeasuredAndClearedButTheLoginStays() throws Exception {
        loginAs(newUser());
        SettingActivity activity = open();
        // Writes 3 × 1024 bytes under the cache directory. The screen is opened again because the
        // size is measured when it starts, which gives "3.00KB".
        File cached = new File(activity.getCacheDir(), "images/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        activity = open();
        TextView size = view(activity, R.id.cache);
        assertEquals("3.00KB", size.getText().toString());

        click(activity.getWindow().getDecorView(), R.id.cache_rl_qr);
        confirm();
        // Clearing finishes only after main-looper time passes, so the looper is run on by two
        // seconds before the size reads "0k"; the cached login survives the clear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0k", size.getText().toString());
        assertFalse(cached.exists());
        assertNotNull(BaseUtil.getLoginCached(activity));
    }

    @Test
    public void logoutClearsTheLoginAndOpensTheLoginScreen() {
        // With no login the logout row is hidden.
        assertEquals(View.GONE, view(open(), R.id.logout_rl_qr).getVisibility());
        loginAs(newUser());
        SettingActivity activity = open();
        click(activity.getWindow().getDecorView(), R.id.logout_rl_qr);
        confirm();
        assertEquals("已退出登录", toast());
        // Logout removes the cached login, starts the login screen and finishes this one.
        assertNull(BaseUtil.getLoginCached(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
