/*
 * Checks the voucher list against coupons placed in the test server's store, the refusal shown for
 * a user id the server does not know, and the texts of the two rules screens.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.utils.BaseUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My vouchers, and the two rules screens. */
public class VoucherTest extends AppTest {

    @Test
    public void vouchersListTheCouponsTheUserHolds() {
        LoginCache user = loginAs(newUser());
        server().store.giveCoupon(Integer.parseInt(user.getId()), 3);
        VoucherActivity activity = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        ListView list = view(activity, R.id.listview);
        // The list is filled from a server answer, so the test waits for an adapter before reading
        // it.
        await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // A row is built straight from the adapter with a throwaway parent, so its texts can be
        // read without the list laying it out.
        View row = list.getAdapter().getView(0, null, new FrameLayout(activity));
        assertEquals("满200减40", text(row, R.id.name));
        assertEquals("40.00", text(row, R.id.price));
        assertEquals("满200元使用(优惠后价格)", text(row, R.id.time));
    }

    @Test
    public void vouchersOfAnUnknownUserAreRefused() {
        // A cached login with id "0" and every other field empty makes the server answer that the
        // user does not exist.
        BaseUtil.cacheLoginCache(RuntimeEnvironment.getApplication(), new LoginCache("0", "", "", "", "", "", "", "", "", ""));
        Robolectric.buildActivity(VoucherActivity.class).setup();
        awaitToast("用户不存在");
    }

    @Test
    public void rulesScreensShowTheirRules() {
        RulesActivity rules = Robolectric.buildActivity(RulesActivity.class).setup().get();
        // Only the first line of the rule text is compared.
        assertEquals("一、通过推荐好友，好友注册成功后奖励5米元", text(rules.getWindow().getDecorView(), R.id.rule).split("\n")[0]);
        RuleActivity rule = Robolectric.buildActivity(RuleActivity.class).setup().get();
        assertEquals("活动规则", text(rule.getWindow().getDecorView(), R.id.tv_title_logo));
        assertNotNull(((ImageView) view(rule, R.id.imageView4)).getDrawable());
    }
}
