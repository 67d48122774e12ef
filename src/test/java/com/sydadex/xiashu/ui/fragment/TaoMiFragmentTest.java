/*
 * Runs MainActivity on its shop tab, whose pager holds one product per page, with a menu strip in
 * tools and a dialog for cart and buy. In this data page i shows product i + 1, so the id that
 * cart or buy sends follows the pager's current item. That item can change by setCurrentItem or by
 * a menu tap. Other tests cover the nested tabs, taps made before the products arrive, a view made
 * again, a broadcast after removal, and a late detail answer.
 */
package com.sydadex.xiashu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.MainLooper;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.ui.MainActivity;
import com.sydadex.xiashu.ui.activity.ConfirmProductActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class TaoMiFragmentTest extends AppTest {
    private MainActivity app;
    private TaoMiFragment taomi;

    /** The app on its shop tab, the menu and pages built. */
    private View open() {
        app = startApp(R.id.tao);
        taomi = tab(app, TaoMiFragment.class);
        // The pages are built from a server answer, so the adapter is polled for.
        await(() -> taomi.viewPager.getAdapter() != null);
        return taomi.getView();
    }

    @Test
    public void cartAndBuyTakeTheProductShownWhetherSwipedOrTapped() throws Exception {
        String userId = loginAs(newUser()).getId();
        View root = open();
        taomi.viewPager.setCurrentItem(1); // where a swipe ends: the page changes alone
        // The selected menu entry turns white, so entry 1 is selected even though the menu was not
        // tapped.
        assertEquals(Color.WHITE, ((TextView) taomi.tools.getChildAt(1).findViewById(R.id.textView)).getCurrentTextColor());

        click(root, R.id.cart);
        assertEquals("土鸡蛋 30枚", taomi.name.getText().toString());
        click(root, R.id.btn_jian);
        assertEquals("不能再减了", toast());
        assertEquals("1", taomi.etNum.getText().toString());
        type(root, R.id.et_num, ""); // cleared: counts as 0, and minus stops at 1
        click(root, R.id.btn_jian);
        assertEquals("1", taomi.etNum.getText().toString());
        // Plus from 1 gives 2, the num that the cart must hold below.
        click(root, R.id.btn_jia);
        click(root, R.id.sure);
        awaitToast("加入购物车成功");
        assertEquals(View.GONE, taomi.dialog.getVisibility());
        // The cart is read back from the server with the id that loginAs returned.
        JSONArray cart = call("Cart/cart_list", "user_id", userId).getJSONArray("cart_list");
        assertEquals("2", cart.getJSONObject(0).getString("product_id"));
        assertEquals("2", cart.getJSONObject(0).getString("num"));

        taomi.tools.getChildAt(2).performClick(); // a menu tap: the pager follows
        // Idling the main looper runs any work the tap posted before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, taomi.viewPager.getCurrentItem());
        click(root, R.id.buy);
        click(root, R.id.sure);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ConfirmProductActivity.class.getName(), started.getComponent().getClassName());
        // Page 2 holds product 3, and the count is 1 rather than the 2 chosen for the cart.
        assertEquals("3", started.getStringExtra("ids"));
        assertEquals("1", started.getStringExtra("count"));
    }

    @Test
    public void aProductPageTabsItsDetailAndSpecification() {
        open();
        Fragment first = taomi.getChildFragmentManager().getFragments().get(0);
        // The first product page gets index "1", the same 1-based numbering as the product ids.
        assertEquals("1", first.getArguments().getString("index"));
        ViewGroup tabs = first.getView().findViewById(R.id.psts_tabs);
        ViewPager content = first.getView().findViewById(R.id.vp_content);
        assertEquals("评价", ((TextView) tabs.getChildAt(2)).getText().toString());
        View detail = first.getChildFragmentManager().getFragments().get(0).getView();
        await(() -> "东北大米 5kg".equals(text(detail, R.id.name)));
        assertEquals("￥ 59.90", text(detail, R.id.price));
        // The banner's first child is a ViewPager with one page per image, two for this product.
        assertEquals(2, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());

        tabs.getChildAt(1).performClick();
        assertEquals(1, content.getCurrentItem());
        assertEquals("2.5kg", text(first.getChildFragmentManager().getFragments().get(1).getView(), R.id.tv21));
    }

    @Test
    public void buyAndCartWaitForTheProducts() {
        // With the server address pointed at port 1, neither tap finds products, so the dialog
        // stays hidden.
        System.setProperty("api.server", "http://127.0.0.1:1"); // no server: the list never comes
        app = startApp(R.id.tao);
        taomi = tab(app, TaoMiFragment.class);
        click(taomi.getView(), R.id.buy);
        click(taomi.getView(), R.id.cart);
        assertEquals(View.GONE, taomi.dialog.getVisibility());
    }

    @Test
    public void aViewMadeAgainKeepsItsMenuAndAGoneTabNoLongerFollowsTheAds() {
        open();
        int products = taomi.tools.getChildCount();
        FragmentManager fragments = app.getSupportFragmentManager();
        fragments.beginTransaction().detach(taomi).commitNow();
        fragments.beginTransaction().attach(taomi).commitNow();
        // This waits up to 2000 ms for the menu to grow; the assertion then requires that it never
        // did, so the view made again adds no products twice.
        MainLooper.idleUntil(() -> taomi.tools.getChildCount() > products, 2000);
        assertEquals(products, taomi.tools.getChildCount());

        fragments.beginTransaction().remove(taomi).commitNow();
        // The removed tab's pager must stay at page 0 after a MAIN_CHECK naming product 2, which
        // sits on page 1.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("MAIN_CHECK").putExtra("product_id", "2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, taomi.viewPager.getCurrentItem());
    }

    @Test
    public void aProductDetailLeftBeforeItsAnswerIsLeftAlone() {
        open();
        FragmentManager fragments = taomi.getChildFragmentManager().getFragments().get(0).getChildFragmentManager();
        Fragment detail = fragments.getFragments().get(0);
        fragments.beginTransaction().detach(detail).commitNow();
        fragments.beginTransaction().attach(detail).commitNow(); // asks for the product again
        // The detail is detached again before the answer to that request arrives.
        fragments.beginTransaction().detach(detail).commitNow();
        MainLooper.idleFor(500);
        // No NullPointerException may be logged under the tag Xutils once the late answer has run.
        assertTrue(ShadowLog.getLogsForTag("Xutils").stream().noneMatch(log -> log.throwable instanceof NullPointerException));
    }
}
