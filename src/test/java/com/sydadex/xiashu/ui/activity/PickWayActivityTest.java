/*
 * Checks that each of the two delivery buttons, courier and pickup, opens its own confirm screen.
 * The cart ids and the money are passed on unchanged, and the chooser closes.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PickWayActivityTest extends AppTest {

    @Test
    public void courierAndPickupOpenTheirConfirmScreensWithTheCartRowsAndMoney() {
        int[] ways = {R.id.expressage, R.id.pickup};
        Class<?>[] screens = {ConfirmOrderActivity.class, ConfirmOrderPickActivity.class};
        // A new screen is built each round, because the tap finishes the one before.
        for (int i = 0; i < ways.length; i++) {
            PickWayActivity activity = Robolectric.buildActivity(PickWayActivity.class,
                    new Intent().putExtra("card_ids", "4,9").putExtra("money", 57.5f)).setup().get();
            assertEquals("配送方式", activity.tvTitleLogo.getText().toString());
            click(activity.getWindow().getDecorView(), ways[i]);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("4,9", next.getStringExtra("card_ids"));
            // The float extra is compared exactly, since it is passed through and not computed.
            assertEquals(57.5f, next.getFloatExtra("money", 0), 0);
            assertTrue(activity.isFinishing());
        }
    }
}
