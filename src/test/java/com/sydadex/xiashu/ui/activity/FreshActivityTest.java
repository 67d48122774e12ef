/*
 * Opens the fresh-product screen for a product type and waits until it either has pages or shows
 * its empty state. The tests book the swiped-to product through the quantity panel and check which
 * confirm screen starts. They also check that a destroyed screen ignores a later product-choice
 * broadcast, and that a type with no products shows the empty state.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class FreshActivityTest extends AppTest {
    private FreshActivity open(String type) {
        FreshActivity fresh = Robolectric.buildActivity(FreshActivity.class, new Intent().putExtra("type", type)).setup().get();
        // Either condition ends the wait, so the same helper serves a type with products and a
        // type without any.
        await(() -> fresh.viewPager.getAdapter() != null || fresh.nodata.getVisibility() == View.VISIBLE);
        return fresh;
    }

    @Test
    public void theReservationSwipedToIsTheOneBooked() {
        loginAs(newUser());
        FreshActivity fresh = open("1");
        assertEquals("新米预约", fresh.tvTitleLogo.getText().toString());
        assertEquals(2, fresh.tools.getChildCount());
        fresh.viewPager.setCurrentItem(1); // where a swipe ends
        click(fresh.buy, R.id.buy);
        assertEquals("新米预约 长粒香 5kg", fresh.name.getText().toString());
        fresh.etNum.setText(""); // a cleared quantity counts as 0, and minus stops at 1
        click(fresh.btnJian, R.id.btn_jian);
        assertEquals("1", fresh.etNum.getText().toString());
        fresh.etNum.setText("");
        // From an empty box, two taps of plus give 0 + 1 + 1 = 2, the count passed on to the
        // confirm screen.
        click(fresh.btnJia, R.id.btn_jia);
        click(fresh.btnJia, R.id.btn_jia);
        click(fresh.sure, R.id.sure);
        Intent started = shadowOf(fresh).getNextStartedActivity();
        assertEquals(ConfirmSweetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("ids"));
        assertEquals("2", started.getStringExtra("count"));
    }

    @Test
    public void aClosedScreenTakesNoLaterProductChoice() {
        ActivityController<FreshActivity> closed = Robolectric.buildActivity(FreshActivity.class,
                new Intent().putExtra("type", "1")).setup();
        await(() -> closed.get().viewPager.getAdapter() != null);
        // The broadcast is sent only after destroy, and idling the main looper delivers it to
        // anything still registered, so a pager still at page 0 shows the closed screen took no
        // part.
        closed.pause().stop().destroy();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("MAIN_CHECK").putExtra("product_id", "7"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, closed.get().viewPager.getCurrentItem());
    }

    @Test
    public void noProductsOfTheTypeShowTheEmptyState() {
        FreshActivity fresh = open("3");
        assertEquals("喜米预约", fresh.tvTitleLogo.getText().toString());
        // Type 3 has no products on the test server, so the layout that would hold the pages is
        // hidden.
        assertEquals(View.GONE, fresh.layRl.getVisibility());
    }
}
