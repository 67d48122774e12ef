/*
 * Tests the cart screens against the test server's cart. cart and cartOf fill a new user's cart
 * with Product/add_carts and open ShopActivity or ShopCartActivity. serverCart reads the cart back
 * with Cart/cart_list for the user in userId. The tests tick rows, change counts, swipe and leave,
 * then check the shown total, the checkout intent and the counts saved on the server.
 */
package com.sydadex.xiashu.ui.activity.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.ui.activity.PickWayActivity;
import com.sydadex.xiashu.utils.BaseUtil;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ShopActivityTest extends AppTest {
    private String userId;

    /** The cart screen of a new user whose cart holds these products (id, count, id, count, ...). */
    private ShopActivity cart(String... productsAndCounts) throws Exception {
        userId = loginAs(newUser()).getId();
        // Arguments come in id-count pairs, so an odd number of arguments fails on the missing
        // last count.
        for (int i = 0; i < productsAndCounts.length; i += 2) {
            call("Product/add_carts", "user_id", userId, "product_id", productsAndCounts[i], "count", productsAndCounts[i + 1]);
        }
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        // Waits until the list is loaded and there is one row view per pair; four arguments, for
        // example, give two rows.
        await(() -> activity.list != null && activity.listview.getChildCount() == productsAndCounts.length / 2);
        return activity;
    }

    private JSONArray serverCart() {
        try {
            return call("Cart/cart_list", "user_id", userId).getJSONArray("cart_list");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static View row(ShopActivity activity, int position) {
        return activity.listview.getChildAt(position);
    }

    @Test
    public void checkedRowsAreTotalledAndPaidThroughTheDeliveryChoice() throws Exception {
        ShopActivity activity = cart("1", "2", "4", "1");
        click(activity.shoppingPay, R.id.shopping_pay);
        assertEquals("没有选择商品!", toast());

        click(row(activity, 0), R.id.ck_rl);
        // Product 1 at count 2 totals 99.8, so one costs 49.9. After the plus the row counts 3
        // (149.7), and ticking product 4 at count 1 brings the total to 174.7, so it costs 25.0.
        assertEquals(99.8f, amount(activity.shoppingSpend), 0.001f);
        click(row(activity, 0), R.id.btn_jia);
        click(row(activity, 1), R.id.ck_rl);
        assertEquals(174.7f, amount(activity.shoppingSpend), 0.001f);
        click(row(activity, 1), R.id.btn_jian);
        assertEquals("不能再减了", toast());
        assertEquals("1", ((EditText) row(activity, 1).findViewById(R.id.et_num)).getText().toString());

        click(activity.shoppingPay, R.id.shopping_pay);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickWayActivity.class.getName(), next.getComponent().getClassName());
        JSONArray rows = serverCart();
        // card_ids joins the server ids of both rows with a comma, in the server's cart order, and
        // money carries the shown total.
        assertEquals(rows.getJSONObject(0).getString("id") + "," + rows.getJSONObject(1).getString("id"),
                next.getStringExtra("card_ids"));
        assertEquals(174.7f, next.getFloatExtra("money", 0), 0.001f);
        // The raised count of the first row is saved on the server after paying, so the test waits
        // for 3.
        await(() -> "3".equals(serverCart().getJSONObject(0).getString("num")));
    }

    @Test
    public void checkAllChecksEveryRowThenNone() throws Exception {
        ShopActivity activity = cart("2", "1", "5", "2");
        click(activity.checkRl, R.id.check_rl);
        // With flags of 0 or 1, the bitwise AND is 1 only when both are 1, and the OR below is 0
        // only when both are 0; product 2 at 1 plus product 5 at 2 totals 148.0.
        assertEquals(1, activity.list.get(0).getIscheck() & activity.list.get(1).getIscheck());
        assertEquals(148.0f, amount(activity.shoppingSpend), 0.001f);
        click(activity.checkRl, R.id.check_rl);
        assertEquals(0, activity.list.get(0).getIscheck() | activity.list.get(1).getIscheck());
        assertEquals(0.0f, amount(activity.shoppingSpend), 0.001f);
    }

    @Test
    public void aRowSwipedOpenIsDeletedHereAndOnTheServer() throws Exception {
        ShopActivity activity = cart("1", "1", "2", "1");
        View first = row(activity, 0);
        float y = first.getTop() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Eleven events 20 ms apart at the first row's middle height: DOWN one pixel inside the
        // right edge, nine MOVEs left by a tenth of the width each, and UP at x = -1.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.listview.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, action,
                    activity.listview.getWidth() * (1 - i / 10f) - 1, y, 0));
        }
        // Tapping the row's button1 view after the swipe removes the row from the local list and,
        // later, from the server, which leaves only product 2.
        click(first, android.R.id.button1);
        assertEquals(1, activity.list.size());
        await(() -> serverCart().size() == 1 && "2".equals(serverCart().getJSONObject(0).getString("product_id")));
    }

    @Test
    public void leavingSavesTheQuantities() throws Exception {
        ShopActivity activity = cart("4", "1");
        click(row(activity, 0), R.id.btn_jia);
        click(activity.titleFinish, R.id.title_finish);
        assertTrue(activity.isFinishing());
        // Closing the screen saves the raised count, so the server row reaches 2.
        await(() -> "2".equals(serverCart().getJSONObject(0).getString("num")));
    }

    @Test
    public void aTypedQuantityIsTotalledAndSavedAndAnEmptyOneLeftToTheButtons() throws Exception {
        ShopActivity activity = cart("1", "1");
        click(row(activity, 0), R.id.ck_rl);
        // With the count field empty, the plus button still gives 2. A typed 4 then totals 4 ×
        // 49.9 = 199.6 and is saved when the screen closes.
        type(row(activity, 0), R.id.et_num, "");
        click(row(activity, 0), R.id.btn_jia);
        assertEquals("2", text(row(activity, 0), R.id.et_num));
        type(row(activity, 0), R.id.et_num, "4");
        assertEquals(4 * 49.9f, amount(activity.shoppingSpend), 0.001f);
        click(activity.titleFinish, R.id.title_finish);
        await(() -> "4".equals(serverCart().getJSONObject(0).getString("num")));
    }

    @Test
    public void checkAllDoesNothingWhenTheCartDidNotCome() throws Exception {
        // cartOf leaves a cart on the server under another user. The cached login is then given id
        // "0", which the server answers as an unknown user, so neither screen loads rows and
        // check-all leaves them empty.
        cartOf("1");
        LoginCache stranger = loginAs(newUser());
        stranger.setId("0");
        BaseUtil.cacheLoginCache(RuntimeEnvironment.getApplication(), stranger);
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        awaitToast("用户不存在");
        click(activity.checkRl, R.id.check_rl);
        assertEquals(0, activity.listview.getChildCount());

        ShopCartActivity other = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        awaitToast("用户不存在");
        click(other.getWindow().getDecorView(), R.id.check_all);
        assertEquals("0", text(other.getWindow().getDecorView(), R.id.shopping_data_count_sum));
    }

    /** The other cart screen of a new user whose cart holds one of each of these products. */
    private ShopCartActivity cartOf(String... products) throws Exception {
        userId = loginAs(newUser()).getId();
        for (String product : products) {
            call("Product/add_carts", "user_id", userId, "product_id", product, "count", "1");
        }
        ShopCartActivity activity = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        await(() -> activity.shopDataList.getAdapter().getItemCount() == products.length);
        return activity;
    }

    @Test
    public void aRecycledCartRowLeavesTheCheckOfTheRowItShowedBefore() throws Exception {
        // After scrolling 20 steps of 100 px, the total of 59.9 from ticking the first row must
        // stay the same once row views are reused.
        ShopCartActivity activity = cartOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10");
        click(activity.shopDataList.getChildAt(0), R.id.checkbox);
        assertEquals(59.9f, ShopCartActivity.countAllPrice(), 0.001f);
        for (int i = 0; i < 20; i++) {
            activity.shopDataList.scrollBy(0, 100);
        }
        assertEquals(59.9f, ShopCartActivity.countAllPrice(), 0.001f);
    }

    @Test
    public void theDemoCartEmptiedStaysEmpty() {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        click(activity.shopping_edit, R.id.shopping_edit);
        RecyclerView rows = recycler(activity.recyclerView);
        // The demo cart is put in edit mode and its first row deleted four times, which must empty
        // it and show a count of (0).
        for (int i = 0; i < 4; i++) {
            click(rows.getChildAt(0), R.id.shopping_delete_layout);
        }
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals("(0)", activity.shopping_toal_data.getText().toString());
    }
}
