/*
 * Drives the address list and the add and edit screen under Robolectric against the server that
 * AppTest's call reaches. Each test makes a fresh logged-in user and seeds addresses through post.
 * It then opens AddressActivity through list, which waits until the static AddressActivity.adapter
 * has rows. row, edit and confirm act on the shown views, and the edit screen is built from the
 * intent the list started. Outcomes are checked on screen and again by asking the server, so a
 * test fails if the screen and the stored data disagree.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.AddressBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AddressTest extends AppTest {

    /** Calls the server's User/{action} as the app would; the reply. */
    private static JSONObject post(String action, String... pairs) throws Exception {
        // Every action here is under the User/ path; pairs alternate name and value, as call takes
        // them.
        return call("User/" + action, pairs);
    }

    /** A new user, logged in, with an address in 杭州 西湖区 per name; the names' list, in order. */
    private static String withAddresses(String... names) throws Exception {
        // Each call makes a new account, so no two tests share addresses on the server.
        String userId = loginAs(newUser()).getId();
        for (String name : names) {
            // Every address is sent with is_default 0, yet pickModeHandsBackTheTappedAddress
            // expects row 0 to show the default badge, so the default is not set by this request.
            post("add_receive", "user_id", userId, "realname", name, "phone", "13912345678", "address", name + "家",
                    "province_id", "330000", "city_id", "330100", "area_id", "330106", "is_default", "0");
        }
        // Returns the user's id, not the names, for later calls such as get_default_receive and
        // receive_list.
        return userId;
    }

    private static ActivityController<AddressActivity> list(String from) {
        // from is "0" for pick mode, where a tapped row is handed back, and "1" for manage mode,
        // where a tap picks nothing.
        Intent intent = new Intent().putExtra("from", from);
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class, intent).setup();
        // The adapter is a static field, so this reads whichever list was built last; a user with
        // no addresses never satisfies this wait.
        await(() -> AddressActivity.adapter.getCount() > 0);
        return list;
    }

    /** The shown row of the list at this position. */
    private static View row(Activity activity, int position) {
        RecyclerView recycler = recycler(activity.findViewById(R.id.easy_recyclerview));
        // The view holder exists only once the RecyclerView has laid the row out, which happens
        // after the data arrives.
        await(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the shown view with this text (the region picker's items). */
    private static void tapText(View view, String text) {
        View found = withText(view, text);
        // The message names the missing label, since the picker's items are found only by their
        // text.
        assertTrue("no " + text, found != null);
        found.performClick();
    }

    /** The edit screen that the row's edit icon opens. */
    private static ChangeAddressActivity edit(AddressActivity activity, int position) {
        click(row(activity, position), R.id.address_change);
        // Robolectric records the started intent without opening the screen, so the intent is
        // replayed to build the edit screen with the same extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(ChangeAddressActivity.class, started).setup().get();
    }

    private static void confirm(boolean yes) {
        // Reads the most recent dialog, so this must run right after the tap that opens the
        // yes-or-no dialog.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The right button confirms and the left one cancels.
        click(dialog, yes ? R.id.tv_YesOrNo_right : R.id.tv_YesOrNo_left);
    }

    @Test
    public void pickModeHandsBackTheTappedAddress() throws Exception {
        withAddresses("甲", "乙");
        AddressActivity activity = list("0").get();
        View second = row(activity, 1);
        // Row 1 is 乙 because the rows keep the order in which the addresses were added.
        assertEquals("乙", text(second, R.id.name_tv));
        assertEquals("浙江省杭州市西湖区乙家", text(second, R.id.address_tv));
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.isdefault).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.isdefault).getVisibility());

        // In pick mode the tap finishes the screen with RESULT_OK and the AddressBean under the
        // key data.
        second.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AddressBean picked = (AddressBean) shadowOf(activity).getResultIntent().getExtras().getSerializable("data");
        assertEquals("乙", picked.getRealname());
    }

    @Test
    public void manageModeTapPicksNothingAndTheAddIconOpensANewForm() throws Exception {
        withAddresses("甲");
        AddressActivity activity = list("1").get();
        row(activity, 0).performClick();
        assertFalse(activity.isFinishing());
        click(activity.getWindow().getDecorView(), R.id.title_right);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeAddressActivity.class.getName(), started.getComponent().getClassName());
        // type 1 opens the form empty, titled 新增地址, as
        // newAddressIsCheckedInOrderAndSavedWithItsRegionAsTheDefault shows.
        assertEquals(1, started.getIntExtra("type", 0));
    }

    @Test
    public void listPagesOnAndARefreshKeepsEveryPage() throws Exception {
        // Twelve addresses give a full first page of 10 and a second page of 2.
        withAddresses("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12");
        AddressActivity activity = list("1").get();
        await(() -> AddressActivity.adapter.getCount() == 10);
        RecyclerView recycler = recycler(activity.findViewById(R.id.easy_recyclerview));
        // Scrolling to the row past the first page makes the list fetch the next page.
        recycler.scrollToPosition(10);
        await(() -> AddressActivity.adapter.getCount() == 12);
        assertEquals("12", AddressActivity.adapter.getItem(11).getRealname());

        // A refresh drops back to the first page only, so the count returns to 10 and paging has
        // to work again from there.
        activity.onRefresh();
        await(() -> AddressActivity.adapter.getCount() == 10);
        recycler.scrollToPosition(10);
        await(() -> AddressActivity.adapter.getCount() == 12);
    }

    @Test
    public void pullToRefreshShowsTheServersList() throws Exception {
        withAddresses("甲", "乙");
        AddressActivity activity = list("1").get();
        // The deletion goes straight to the server, so only the refresh can make the list shrink.
        post("delete_receive", "id", AddressActivity.adapter.getItem(0).getId());
        activity.onRefresh();
        await(() -> AddressActivity.adapter.getCount() == 1);
    }

    @Test
    public void newAddressIsCheckedInOrderAndSavedWithItsRegionAsTheDefault() throws Exception {
        String userId = withAddresses("甲");
        ChangeAddressActivity activity = Robolectric.buildActivity(ChangeAddressActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("新增地址", text(root, R.id.tv_title_logo));
        // Each save attempt reports the first empty field, in the order name, phone, region and
        // detail address.
        click(root, R.id.btn_login_new);
        assertEquals("请输入收货人姓名!", toast());
        type(root, R.id.name_et, "丙");
        click(root, R.id.btn_login_new);
        assertEquals("请输入手机号!", toast());
        // A seven-digit number passes the empty-field check; it is refused only after every field
        // is filled.
        type(root, R.id.phone_change, "1391234");
        click(root, R.id.btn_login_new);
        assertEquals("请选择省市区!", toast());

        // add_list opens the region picker; tapping 宁波, then 江北区, then the positive button fills
        // the region field and closes the picker titled 城市选择.
        click(root, R.id.add_list);
        tapText(root, "宁波");
        tapText(root, "江北区");
        click(root, android.R.id.button1);
        assertEquals("浙江省 宁波市 江北区", text(root, R.id.add_change));
        assertNull(withText(root, "城市选择"));
        click(root, R.id.btn_login_new);
        assertEquals("请输入详细地址!", toast());
        type(root, R.id.address, "丙家");
        // Turning the toggle on makes the new address the default, which get_default_receive
        // confirms at the end.
        click(root, R.id.toggle_btn);
        click(root, R.id.btn_login_new);
        // awaitToast is used because this error arrives after the field checks; the form stays
        // open.
        awaitToast("手机号格式错误");
        assertFalse(activity.isFinishing());

        type(root, R.id.phone_change, "13912345678");
        click(root, R.id.btn_login_new);
        awaitToast("新增成功!");
        assertTrue(activity.isFinishing());
        JSONObject theDefault = post("get_default_receive", "user_id", userId).getJSONObject("default");
        assertEquals("丙", theDefault.getString("realname"));
        assertEquals("宁波江北区", theDefault.getString("city") + theDefault.getString("area"));
    }

    @Test
    public void editShowsTheAddressAndSavesTheChangeKeepingItsRegion() throws Exception {
        String userId = withAddresses("甲", "乙");
        // Row 1 is 乙, the second address, so its toggle is expected to start unchecked.
        ChangeAddressActivity activity = edit(list("1").get(), 1);
        View root = activity.getWindow().getDecorView();
        assertEquals("修改地址", text(root, R.id.tv_title_logo));
        assertEquals("乙", text(root, R.id.name_et));
        assertEquals("13912345678", text(root, R.id.phone_change));
        assertEquals("浙江省 杭州市 西湖区", text(root, R.id.add_change));
        assertEquals("乙家", text(root, R.id.address));
        assertFalse(((ToggleButton) root.findViewById(R.id.toggle_btn)).isChecked());

        // Only the detail address changes, and the saved row must still carry 西湖区 as its area.
        type(root, R.id.address, "乙的新家");
        click(root, R.id.btn_login_new);
        awaitToast("修改成功!");
        assertTrue(activity.isFinishing());
        // Index 1 of page 0 is 乙's row, since it was added second.
        JSONObject saved = post("receive_list", "user_id", userId, "page", "0").getJSONArray("user_receives").getJSONObject(1);
        assertEquals("乙的新家", saved.getString("address"));
        assertEquals("西湖区", saved.getString("area"));
    }

    @Test
    public void editScreenDeletesItsAddressOnceConfirmed() throws Exception {
        String userId = withAddresses("甲", "乙");
        ChangeAddressActivity activity = edit(list("1").get(), 0);
        View root = activity.getWindow().getDecorView();
        // title_right is delete on this screen; the first attempt is cancelled to show that
        // cancelling keeps both the screen and the address.
        click(root, R.id.title_right);
        confirm(false);
        assertFalse(activity.isFinishing());
        click(root, R.id.title_right);
        confirm(true);
        awaitToast("删除成功!");
        assertTrue(activity.isFinishing());
        // the one left becomes the default
        assertEquals("乙", post("get_default_receive", "user_id", userId).getJSONObject("default").getString("realname"));
    }

    @Test
    public void rowDeleteRemovesTheAddressOnceConfirmedAndTheListFollowsTheServer() throws Exception {
        String userId = withAddresses("甲", "乙");
        ActivityController<AddressActivity> controller = list("1");
        AddressActivity activity = controller.get();
        click(row(activity, 1), R.id.address_delete);
        confirm(false);
        // Cancelling leaves both rows in the list.
        assertEquals(2, AddressActivity.adapter.getCount());
        click(row(activity, 1), R.id.address_delete);
        confirm(true);
        awaitToast("删除成功!");
        assertEquals(1, AddressActivity.adapter.getCount());
        // The server's own list must agree with the screen.
        assertEquals(1, post("receive_list", "user_id", userId, "page", "0").getJSONArray("user_receives").size());

        // the last one deleted elsewhere: back on the list, it is gone too
        post("delete_receive", "id", AddressActivity.adapter.getItem(0).getId());
        // Pausing and resuming makes the list reload, which is the only way it learns of a
        // deletion made on the server.
        controller.pause().resume();
        await(() -> AddressActivity.adapter.getCount() == 0);
    }
}
