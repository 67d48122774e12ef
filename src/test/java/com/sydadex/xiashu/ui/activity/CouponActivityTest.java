/*
 * Feeds the coupon picker the coupons the test server offers for product 1 at a total of 120. It
 * taps the second of the two rows and checks that the screen finishes with RESULT_OK and hands
 * that coupon back as the serializable data extra.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.Coupon;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CouponActivityTest extends AppTest {

    @Test
    public void theTappedCouponIsHandedBack() throws Exception {
        // The coupons travel through the extra as an ArrayList because putExtra needs a
        // Serializable list.
        ArrayList<Coupon> coupons = new ArrayList<>(JSONArray.parseArray(
                call("Product/user_cart_coupons", "product_id", "1", "total_price", "120.0").getString("coupons"), Coupon.class));
        Activity activity = Robolectric.buildActivity(CouponActivity.class, new Intent().putExtra("lists", coupons)).setup().get();
        ListView list = view(activity, R.id.listview);
        assertEquals(2, list.getCount());
        assertTrue(withText(activity.getWindow().getDecorView(), "满100减15") != null);
        // Position 1 is the second row, so the coupon handed back is the 5 off one rather than the
        // 15 off one also listed.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Coupon chosen = (Coupon) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals("满50减5", chosen.getCoupon_name());
        assertEquals("5.00", chosen.getMoney());
    }
}
