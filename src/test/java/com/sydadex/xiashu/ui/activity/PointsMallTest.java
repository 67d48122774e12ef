/*
 * Runs the points mall for a user given 120 points. One coupon is bought, a coupon dearer than the
 * points left is refused, and a goods tile opens its detail page. A second test checks that page
 * for name, price and points.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PointsMallTest extends AppTest {

    @Test
    public void pointsBuyCouponsUntilTooFewAreLeftAndAGoodOpensItsPage() {
        String phone = newUser();
        JSONObject user = server().store.userByPhone(phone);
        // Points are set on the server's user record under the store's lock before login, so the
        // mall loads 120.
        synchronized (server().store) {
            user.put("integral", 120);
        }
        loginAs(phone);
        ShopMailActivity mall = Robolectric.buildActivity(ShopMailActivity.class).setup().get();
        await(() -> "120米元".equals(mall.phoneQrIv.getText().toString()) && mall.dyqGrid.getAdapter() != null
                && mall.proGrid.getAdapter() != null);
        // Tile 1 is the 15 yuan coupon priced at 100 points; its name4 view is the button that
        // buys it.
        View coupon = mall.dyqGrid.getAdapter().getView(1, null, mall.dyqGrid);
        assertEquals("15元", ((TextView) coupon.findViewById(R.id.price)).getText().toString());
        assertEquals("100米元", ((TextView) coupon.findViewById(R.id.name3)).getText().toString());
        coupon.findViewById(R.id.name4).performClick();
        awaitToast("兑换成功");
        // The 100-point coupon leaves 120 − 100 = 20, and the user now holds one coupon on the
        // server.
        assertEquals(20, user.getIntValue("integral"));
        assertEquals(1, server().store.userCoupons.get(user.getIntValue("id")).size());

        // 50 points for the first coupon, with 20 left: refused
        mall.dyqGrid.getAdapter().getView(0, null, mall.dyqGrid).findViewById(R.id.name4).performClick();
        awaitToast("米元不足");

        // The first goods tile is product 9, whose id is passed on as product_id.
        mall.proGrid.performItemClick(null, 0, 0);
        Intent started = shadowOf(mall).getNextStartedActivity();
        assertEquals(IntegralDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("9", started.getStringExtra("product_id"));
    }

    @Test
    public void aGoodsPageShowsItsPriceAndPoints() {
        IntegralDetailActivity detail = Robolectric.buildActivity(IntegralDetailActivity.class,
                new Intent().putExtra("product_id", "9")).setup().get();
        await(() -> detail.need.length() > 0);
        assertEquals("虾薯帆布米袋", detail.name.getText().toString());
        assertEquals("￥ 19.90", detail.price.getText().toString());
        assertEquals("兑换:300米元", detail.need.getText().toString());
    }
}
