package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FreshActivityTest extends AppTest {
    private FreshActivity open(String type) {
        FreshActivity fresh = Robolectric.buildActivity(FreshActivity.class, new Intent().putExtra("type", type)).setup().get();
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
        click(fresh.btnJia, R.id.btn_jia);
        click(fresh.sure, R.id.sure);
        Intent started = shadowOf(fresh).getNextStartedActivity();
        assertEquals(ConfirmSweetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("ids"));
        assertEquals("2", started.getStringExtra("count"));
    }

    @Test
    public void noProductsOfTheTypeShowTheEmptyState() {
        FreshActivity fresh = open("3");
        assertEquals("喜米预约", fresh.tvTitleLogo.getText().toString());
        assertEquals(View.GONE, fresh.layRl.getVisibility());
    }
}
