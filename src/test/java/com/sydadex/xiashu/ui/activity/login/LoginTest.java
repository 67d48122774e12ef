/*
 * Tests the login screen's three ways in: a WeChat answer handed to WXEntryActivity.onResp, a
 * phone and password on the first view, and a phone and SMS code on the second. It also registers
 * a phone and then logs in with that phone's password. Local input checks are read at once from
 * the toast and server answers are waited for. Success shows as the login screen finishing with
 * the user cached by BaseUtil.
 */
package com.sydadex.xiashu.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.MainLooper;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.ui.activity.RegisterActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTest {

    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The password view (0) or the SMS-code view (1) on the login screen. */
    private static View loginView(LoginActivity activity, int which) {
        // The container holds the two login forms as children, so the index picks which form the
        // fields are typed into.
        return ((ViewGroup) activity.findViewById(R.id.login_views)).getChildAt(which);
    }

    @Test
    public void weChatAnswerLogsInTheWeChatUser() {
        LoginActivity activity = login();
        click(activity.getWindow().getDecorView(), R.id.wx_login);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        SendAuth.Resp resp = new SendAuth.Resp();
        // A fresh phone makes the code unique for each run.
        resp.code = "wx-" + newPhone();
        // The answer is handed to a separate WXEntryActivity and must still reach the open login
        // screen.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);

        await(activity::isFinishing);
        assertEquals("微信用户", BaseUtil.getLoginCached(activity).getNickname());
    }

    @Test
    public void aCancelledWeChatLoginEndsTheWaitAndCanBeTriedAgain() {
        // sent records what each tap sends; after a cancel, a second tap must send again, which
        // makes two.
        List<Object> sent = weChatInstalled();
        LoginActivity activity = login();
        click(activity.getWindow().getDecorView(), R.id.wx_login);
        Dialog wait = ShadowDialog.getLatestDialog();
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = SendAuth.Resp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(cancelled);
        // The cancel is handled through the main looper, which is idled before the wait dialog is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wait.isShowing());
        click(activity.getWindow().getDecorView(), R.id.wx_login);
        assertEquals(2, sent.size());
    }

    @Test
    public void aClosedLoginScreenTakesNoLaterWeChatAnswer() {
        // The screen is taken through pause, stop and destroy before any answer arrives, and the
        // later answer must not log anyone in.
        LoginActivity closed = Robolectric.buildActivity(LoginActivity.class).setup().pause().stop().destroy().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-" + newPhone();
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        MainLooper.idleFor(1500);
        assertNull(BaseUtil.getLoginCached(closed));
    }

    @Test
    public void passwordLoginChecksItsFieldsAndTheServerAnswer() {
        String phone = newUser();
        LoginActivity activity = login();
        View view = loginView(activity, 0);
        // "1380000" is too short for a phone and is refused on the device. A 5-character password
        // fails the 6 to 20 length check, and a 7-character wrong one reaches the server and is
        // refused.
        type(view, R.id.phone_et, "1380000");
        click(view, R.id.btn_login);
        assertEquals("请输入正确的手机号!", toast());
        type(view, R.id.phone_et, phone);
        type(view, R.id.yzm_et, "12345");
        click(view, R.id.btn_login);
        assertEquals("请输入6-20位密码!", toast());
        type(view, R.id.yzm_et, "1234567");
        click(view, R.id.btn_login);
        awaitToast("手机号或密码错误");
        assertFalse(activity.isFinishing());

        // A new user logs in with 123456.
        type(view, R.id.yzm_et, "123456");
        click(view, R.id.btn_login);
        await(activity::isFinishing);
        assertEquals(phone, BaseUtil.getLoginCached(activity).getPhone());
    }

    @Test
    public void smsLoginNeedsTheCodeSentToThePhone() {
        String phone = newUser();
        LoginActivity activity = login();
        View view = loginView(activity, 1);
        type(view, R.id.phone_et, phone);
        click(view, R.id.yzm_tv);
        awaitToast("验证码已发送");
        String code = server().store.lastCode(phone);
        // A 5-character code is refused on the device, while a well-formed wrong one is refused by
        // the server and nothing is cached.
        type(view, R.id.yzm_et, "12345");
        click(view, R.id.btn_login);
        assertEquals("请输入正确的验证码", toast());
        type(view, R.id.yzm_et, wrongCode(code));
        click(view, R.id.btn_login);
        awaitToast("验证码错误");
        assertNull(BaseUtil.getLoginCached(activity));

        type(view, R.id.yzm_et, code);
        click(view, R.id.btn_login);
        await(activity::isFinishing);
        assertEquals(phone, BaseUtil.getLoginCached(activity).getPhone());
    }

    @Test
    public void registeredAccountLogsInWithItsPassword() {
        String phone = newPhone();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View root = register.getWindow().getDecorView();
        type(root, R.id.phone_et, phone);
        click(root, R.id.yzm_tv);
        awaitToast("验证码已发送");
        type(root, R.id.yzm_et, server().store.lastCode(phone));
        type(root, R.id.password_et, "abcdef");
        // Mismatched passwords are refused on the device with a toast that is read at once.
        type(root, R.id.password2_et, "abcdeg");
        click(root, R.id.btn_login);
        assertEquals("两次输入的密码不一致!", toast());
        type(root, R.id.password2_et, "abcdef");
        click(root, R.id.btn_login);
        await(register::isFinishing);
        assertEquals("注册成功", toast());

        // The password set at registration then logs the phone in on the password view.
        LoginActivity activity = login();
        View view = loginView(activity, 0);
        type(view, R.id.phone_et, phone);
        type(view, R.id.yzm_et, "abcdef");
        click(view, R.id.btn_login);
        await(activity::isFinishing);
        assertEquals(phone, BaseUtil.getLoginCached(activity).getPhone());
    }
}
