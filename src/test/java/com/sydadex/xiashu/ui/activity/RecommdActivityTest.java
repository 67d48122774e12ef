/*
 * Checks the invite screen. Once the server answers, it shows the invite count and the reward
 * rule. Sharing through its dialog starts a chooser with a link that ends in the user's invite
 * code, and cancelling the dialog reports a cancel.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.LoginCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class RecommdActivityTest extends AppTest {

    @Test
    public void theRuleAndCountShowAndTheLinkCarriesTheInviteCode() {
        LoginCache user = loginAs(newUser());
        RecommdActivity invite = Robolectric.buildActivity(RecommdActivity.class).setup().get();
        await(() -> invite.count.length() > 0);
        assertEquals("已成功邀请0人", invite.count.getText().toString());
        assertTrue(invite.rule.getText().toString().contains("每次成功邀请1位好友加入,即可获得50米元"));

        click(invite.share, R.id.share);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
        // The started intent wraps the send intent under EXTRA_INTENT, so the shared text is read
        // from that inner intent.
        Intent send = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("invite?invite=" + user.getInvite_code()));
        assertEquals("分享成功", toast());

        click(invite.share, R.id.share);
        ShadowDialog.getLatestDialog().cancel();
        // The cancel is handled through the main looper, so the looper is idled before the toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享取消", toast());
    }
}
