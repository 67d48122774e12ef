/*
 * Tests the profile screen and the screens that change nickname, password and phone, each test
 * starting from a fresh user from newUser signed in with loginAs. Steps are driven by clicks and
 * typing on the real views. Checks that fail on the device are read at once with toast, while
 * those the test server answers are waited for with awaitToast or await. Results are checked both
 * in the login cached by BaseUtil and in the server's store.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.ui.activity.login.LoginActivity;
import com.sydadex.xiashu.utils.BaseUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The profile and the screens that change its nickname, password and phone. */
public class ProfileTest extends AppTest {

    /**
     * setup runs the activity through its start-up lifecycle, so its views exist before the first
     * click.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static JSONObject serverUser(String phone) {
        return server().store.userByPhone(phone);
    }

    @Test
    public void profileShowsTheUserAndEachRowOpensItsScreen() {
        String phone = newUser();
        loginAs(phone);
        PersonInfoActivity activity = open(PersonInfoActivity.class);
        // The default nickname ends with the phone from index 7 on, and the shown phone keeps the
        // first three digits, four stars, then that tail; for an 11-digit number the tail is its
        // last four digits.
        assertEquals("用户" + phone.substring(7), ((TextView) view(activity, R.id.nickname)).getText().toString());
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) view(activity, R.id.phone)).getText().toString());

        // Parallel arrays: tapping rows[i] must start screens[i], and getNextStartedActivity takes
        // each intent off the queue, so each pass sees only its own tap.
        int[] rows = {R.id.head_change, R.id.name_change, R.id.phone_change, R.id.password_change};
        Class<?>[] screens = {Mine2TXActivity.class, ChangeNameActivity.class, ChangePhoneActivity.class, ChangePasswordActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(root(activity), rows[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void emptyNicknameIsRefusedAndANewOneIsKept() {
        String phone = newUser();
        loginAs(phone);
        ChangeNameActivity activity = open(ChangeNameActivity.class);
        type(root(activity), R.id.old_name, "");
        click(root(activity), R.id.title_right);
        assertEquals("请输入新的用户名!", toast());
        assertFalse(activity.isFinishing());

        type(root(activity), R.id.old_name, "新名字");
        click(root(activity), R.id.title_right);
        // Saving goes through the server, so the test waits for the screen to finish before it
        // checks the toast, the cache and the server record.
        await(activity::isFinishing);
        assertEquals("修改成功!", toast());
        assertEquals("新名字", BaseUtil.getLoginCached(activity).getNickname());
        assertEquals("新名字", serverUser(phone).getString("nickname"));
    }

    @Test
    public void passwordChangeChecksItsFieldsAndTheNewOneLogsIn() {
        String phone = newUser();
        loginAs(phone);
        ChangePasswordActivity activity = open(ChangePasswordActivity.class);
        View root = root(activity);
        // The local checks come in a fixed order: new password, code, match, then 6 to 20
        // characters. So "abcde" passes the match check and fails only on its length.
        click(root, R.id.title_right);
        assertEquals("请输入新密码!", toast());
        type(root, R.id.new_pass, "abcde");
        click(root, R.id.title_right);
        assertEquals("请输入验证码!", toast());
        type(root, R.id.yzm_et, "000000");
        type(root, R.id.new_again, "abcdf");
        click(root, R.id.title_right);
        assertEquals("两次输入的密码不同!", toast());
        type(root, R.id.new_again, "abcde");
        click(root, R.id.title_right);
        assertEquals("请输入6-20位新密码!", toast());

        click(root, R.id.send_msg);
        awaitToast("验证码已发送");
        String code = server().store.lastCode(phone);
        type(root, R.id.new_pass, "abcdef");
        type(root, R.id.new_again, "abcdef");
        type(root, R.id.yzm_et, wrongCode(code));
        click(root, R.id.title_right);
        awaitToast("验证码错误");
        type(root, R.id.yzm_et, code);
        click(root, R.id.title_right);
        await(activity::isFinishing);
        assertEquals("密码修改成功", toast());

        // A new user's password is 123456 here, and it must now fail; the cached login from
        // loginAs is cleared before the new password is tried.
        assertFalse(passwordLogsIn(phone, "123456"));
        BaseUtil.clearCache(activity);
        assertTrue(passwordLogsIn(phone, "abcdef"));
    }

    /** Logs in on the login screen's password view; false when the server refuses. */
    private static boolean passwordLogsIn(String phone, String password) {
        // Resetting the toasts keeps an earlier refusal from ending the wait below at once.
        ShadowToast.reset();
        LoginActivity login = open(LoginActivity.class);
        View view = ((ViewGroup) login.findViewById(R.id.login_views)).getChildAt(0);
        type(view, R.id.phone_et, phone);
        type(view, R.id.yzm_et, password);
        click(view, R.id.btn_login);
        // Finishing means the server took the login; the refusal toast means it did not.
        await(() -> login.isFinishing() || "手机号或密码错误".equals(toast()));
        return login.isFinishing();
    }

    @Test
    public void phoneChangeNeedsBothCodesAndAFreePhoneThenCachesIt() {
        String phone = newUser();
        String taken = newUser();
        loginAs(phone);
        ChangePhoneActivity activity = open(ChangePhoneActivity.class);
        View root = root(activity);
        assertEquals(phone, ((TextView) view(activity, R.id.old_phone)).getText().toString());
        type(root, R.id.new_phone, phone);
        click(root, R.id.new_yzm_tv);
        assertEquals("新手机号不能与原手机号相同!", toast());
        type(root, R.id.new_phone, taken);
        click(root, R.id.new_yzm_tv);
        awaitToast("该手机号已注册");

        String free = newPhone();
        type(root, R.id.new_phone, free);
        // The submit checks the old-phone code before the new-phone code, so a wrong but present
        // old code only moves the prompt on.
        click(root, R.id.title_right);
        assertEquals("请输入原手机验证码!", toast());
        click(root, R.id.old_yzm_tv);
        awaitToast("验证码已发送");
        String oldCode = server().store.lastCode(phone);
        type(root, R.id.yzm_old, wrongCode(oldCode));
        click(root, R.id.title_right);
        assertEquals("请输入新手机验证码!", toast());
        click(root, R.id.new_yzm_tv);
        awaitToast("验证码已发送");
        // With a wrong old code the server refuses the change, which leaves the screen open and
        // the cached phone unchanged.
        type(root, R.id.new_yzm, server().store.lastCode(free));
        click(root, R.id.title_right);
        awaitToast("验证码错误");
        assertFalse(activity.isFinishing());
        assertEquals(phone, BaseUtil.getLoginCached(activity).getPhone());

        type(root, R.id.yzm_old, oldCode);
        click(root, R.id.title_right);
        await(activity::isFinishing);
        assertEquals("手机号修改成功", toast());
        assertEquals(free, BaseUtil.getLoginCached(activity).getPhone());
    }
}
