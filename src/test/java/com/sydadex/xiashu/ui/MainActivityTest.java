/*
 * Each test builds MainActivity under Robolectric against AppTest's shop server and checks what
 * the user would see: which tab is marked, toasts, the screen started next, and dialogs. The
 * server and its store are shared by all tests. So any test that raises the version record puts it
 * back to 1 / 1.0 in a finally block.
 */
package com.sydadex.xiashu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.MainLooper;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.ui.activity.login.LoginActivity;
import com.sydadex.xiashu.ui.activity.shopcart.ShopActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The start: the tabs, an ad's product, back, the storage permission and the update check. */
public class MainActivityTest extends AppTest {
    @Test
    public void tabsSwitchAndMarkTheChosenOneCartNeedsALogin() {
        MainActivity app = startApp(R.id.news);
        View root = app.getWindow().getDecorView();
        // A chosen tab marks both its text and its icon as selected, and shows its fragment while
        // home's stays hidden.
        assertTrue(app.findViewById(R.id.news_textview).isSelected() && app.findViewById(R.id.news_imgv).isSelected());
        assertFalse(app.findViewById(R.id.home_textview).isSelected());
        assertTrue(app.fg_main.isHidden() && app.fg_news.isVisible());
        click(root, R.id.person);
        assertTrue(app.findViewById(R.id.person_imgv).isSelected() && app.fg_news.isHidden() && app.fg_person.isVisible());

        // Without a cached login, the cart button does not switch tabs: it toasts and opens
        // LoginActivity.
        click(root, R.id.cart);
        assertEquals("尚未登录，请登录", toast());
        assertEquals(LoginActivity.class.getName(), started(app));
        assertTrue("the tab stays", app.findViewById(R.id.person_textview).isSelected());
        // Caches a login as the login screen would, so the same tap now opens ShopActivity.
        loginAs(newUser());
        click(root, R.id.cart);
        assertEquals(ShopActivity.class.getName(), started(app));

        // A first back press only warns; the activity keeps running.
        app.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(app.isFinishing());
    }

    @Test
    public void aClosedAppTakesNoLaterTabBroadcast() {
        // An instance taken through its whole lifecycle before the live app starts.
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        MainActivity app = startApp(R.id.home);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("MAIN_CHECK"));
        // Local broadcasts are delivered through the main looper, so it must be idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.findViewById(R.id.tao_textview).isSelected());
        // The destroyed instance never built the tao tab, so the broadcast did not reach it.
        assertNull(closed.fg_tao);
    }

    @Test
    public void anAdOpensTheTaomiTabOnItsProduct() {
        MainActivity app = startApp(R.id.home);
        // The tap counts only after the ad image has a click listener, which it gets some time
        // after start.
        await(() -> app.findViewById(R.id.imageView2).hasOnClickListeners());
        click(app.getWindow().getDecorView(), R.id.imageView2);
        // Waits for the tao tab to exist and for its goods pager to have an adapter before reading
        // the current page.
        await(() -> app.fg_tao != null && app.fg_tao.getView() != null
                && ((ViewPager) app.fg_tao.getView().findViewById(R.id.goods)).getAdapter() != null);
        assertTrue(app.findViewById(R.id.tao_textview).isSelected());
        assertEquals("the second ad's product, 土鸡蛋 30枚", 1,
                ((ViewPager) app.fg_tao.getView().findViewById(R.id.goods)).getCurrentItem());
    }

    @Test
    public void refusedPermissionIsToldAndNoVersionIsAsked() {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(app).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // With the version raised first, a version check would show a dialog, so no dialog shows
        // that no check was made.
        server().store.data.getJSONObject("version").put("versionCode", 2);
        server().store.data.getJSONObject("version").put("versionName", "2.0");
        try {
            app.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            awaitToast("未授权");
            MainLooper.idleFor(1000);
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            server().store.data.getJSONObject("version").put("versionCode", 1);
            server().store.data.getJSONObject("version").put("versionName", "1.0");
        }
    }

    @Test
    public void noUpdateIsOfferedWhileTheServersVersionIsNotNewer() {
        // Only the name changes while versionCode stays 1, and no dialog is expected from that.
        server().store.data.getJSONObject("version").put("versionName", "1.1"); // the server would offer it
        try {
            startApp(R.id.home);
            MainLooper.idleFor(2000);
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            server().store.data.getJSONObject("version").put("versionName", "1.0");
        }
    }

    @Test
    public void aNewerVersionIsOfferedAndItsApkDownloaded() throws Exception {
        server().store.data.getJSONObject("version").put("versionCode", 2);
        server().store.data.getJSONObject("version").put("versionName", "2.0");
        try {
            MainActivity app = startApp(R.id.home);
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("是否升级到2.0版本？", shadowOf(offer).getTitle().toString());
            // Accepting the offer downloads the APK and then starts the installer.
            offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // A one-element array, so the lambda can store the intent it found.
            Intent[] install = new Intent[1];
            await(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The file is named after the version name and holds the body the server sent.
            File apk = new File(app.getExternalCacheDir(), "xiashu_2.0.apk");
            assertEquals("xiashu 2.0", new String(Files.readAllBytes(apk.toPath())));
        } finally {
            server().store.data.getJSONObject("version").put("versionCode", 1);
            server().store.data.getJSONObject("version").put("versionName", "1.0");
        }
    }
}
