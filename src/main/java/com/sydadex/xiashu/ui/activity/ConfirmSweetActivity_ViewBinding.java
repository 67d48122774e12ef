/*
 * Fills a ConfirmSweetActivity's view fields from its inflated layout and hooks eleven of those
 * views to its onViewClicked handler. The constructor walks the ids once: plain views are looked
 * up and type-checked in one step, while clickable views are looked up, cast, remembered in a
 * private field and given a debounced listener. unbind undoes all of it in three stages (target
 * fields, then listeners, then target itself), and it can run only once. Because the class is
 * generic over T, a binding for a subclass can extend it, and its unbind must call this one, as
 * @CallSuper requires.
 */
package com.sydadex.xiashu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.widget.MyListView;

/**
 * Binds the views of a ConfirmSweetActivity, or any subclass of it, to its fields and routes
 * clicks to its onViewClicked, in the form ButterKnife generates.
 */
public class ConfirmSweetActivity_ViewBinding<T extends ConfirmSweetActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind; unbind's guard treats null as already
   * cleared.
   */
  protected T target;

  /**
   * This and the ten View fields after it exist only so unbind can detach the listeners; they
   * mirror target's clickable fields one to one.
   */
  private View viewTitleFinish;

  private View viewShoppingDeleteAllLayout;

  private View viewLocationRl;

  private View viewChangeAddress;

  private View viewBalanceCheck;

  private View viewCouponRl;

  private View viewAddrRl;

  private View viewZt;

  private View viewKd;

  private View viewTimeRl;

  /**
   * Declared in a different order from the lookups in the constructor, which has no effect, since
   * each field is read by name only in unbind.
   */
  private View viewWxCheck;

  @UiThread
  public ConfirmSweetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder reused for each of the eleven clickable views.
    View view;
    // The description string is what appears in the exception if the view is missing or of another
    // type, so it names the field that failed.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", ImageView.class);
    target.wxIv = Utils.findRequiredViewAsType(source, R.id.wx_iv, "field 'wxIv'", ImageView.class);
    // The two-step find-then-cast is used so the raw View is available both for the listener and
    // for viewWxCheck.
    view = Utils.findRequiredView(source, R.id.wx_check, "field 'wxCheck' and method 'onViewClicked'");
    target.wxCheck = Utils.castView(view, R.id.wx_check, "field 'wxCheck'", RelativeLayout.class);
    viewWxCheck = view;
    // Debouncing is shared by all such listeners. After one click, others are ignored until the
    // main thread runs a posted re-enable, so rapid taps on two options yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the same way, so which action runs depends only on the id switch
        // inside the activity's onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // balance and balanceIv are display-only; only the enclosing balanceCheck row receives taps.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.balanceIv = Utils.findRequiredViewAsType(source, R.id.balance_iv, "field 'balanceIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.balance_check, "field 'balanceCheck' and method 'onViewClicked'");
    target.balanceCheck = Utils.castView(view, R.id.balance_check, "field 'balanceCheck'", RelativeLayout.class);
    viewBalanceCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These summary views get no listener and are cleared in unbind like the rest.
    target.need = Utils.findRequiredViewAsType(source, R.id.need, "field 'need'", TextView.class);
    target.shoppingSpend = Utils.findRequiredViewAsType(source, R.id.shopping_spend, "field 'shoppingSpend'", TextView.class);
    target.shoppingCalculateLayout = Utils.findRequiredViewAsType(source, R.id.shopping_calculate_layout, "field 'shoppingCalculateLayout'", LinearLayout.class);
    target.shoppingDataCountSum = Utils.findRequiredViewAsType(source, R.id.shopping_data_count_sum, "field 'shoppingDataCountSum'", TextView.class);
    // Tappable like the other clickable views. If it were bound with findRequiredViewAsType alone
    // it would have no listener, and unbind would have nothing to clear for it.
    view = Utils.findRequiredView(source, R.id.shopping_delete_all_layout, "field 'shoppingDeleteAllLayout' and method 'onViewClicked'");
    target.shoppingDeleteAllLayout = Utils.castView(view, R.id.shopping_delete_all_layout, "field 'shoppingDeleteAllLayout'", LinearLayout.class);
    viewShoppingDeleteAllLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title-bar views bound here are display-only apart from titleFinish, the one clickable
    // title view.
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    // titleFinish goes through the same onViewClicked, so closing the screen is handled by the
    // activity's switch like any other tap.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    viewTitleFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    // The tap target is the enclosing RelativeLayout, not the addr text or location icon inside
    // it, so the whole row responds.
    view = Utils.findRequiredView(source, R.id.location_rl, "field 'locationRl' and method 'onViewClicked'");
    target.locationRl = Utils.castView(view, R.id.location_rl, "field 'locationRl'", RelativeLayout.class);
    viewLocationRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // changeAddress is a clickable row, while consignee, address and phone above are plain text
    // fields.
    view = Utils.findRequiredView(source, R.id.change_address, "field 'changeAddress' and method 'onViewClicked'");
    target.changeAddress = Utils.castView(view, R.id.change_address, "field 'changeAddress'", RelativeLayout.class);
    viewChangeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // consigneeInfo, addressRl and the text views after it are bound without listeners.
    target.consigneeInfo = Utils.findRequiredViewAsType(source, R.id.consignee_info, "field 'consigneeInfo'", RelativeLayout.class);
    target.hxTv = Utils.findRequiredViewAsType(source, R.id.hx_tv, "field 'hxTv'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.addressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    target.consigneeTv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consigneeTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addrTv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addrTv'", TextView.class);
    // addrRl is a second clickable address row, distinct from changeAddress and locationRl. All
    // three reach onViewClicked with different ids.
    view = Utils.findRequiredView(source, R.id.addr_rl, "field 'addrRl' and method 'onViewClicked'");
    target.addrRl = Utils.castView(view, R.id.addr_rl, "field 'addrRl'", RelativeLayout.class);
    viewAddrRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    // The coupon row is tappable, while the coupon text view bound just before it is not.
    view = Utils.findRequiredView(source, R.id.coupon_rl, "field 'couponRl' and method 'onViewClicked'");
    target.couponRl = Utils.castView(view, R.id.coupon_rl, "field 'couponRl'", RelativeLayout.class);
    viewCouponRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The totals and fare views are display-only and only need to exist in the layout.
    target.shopTotal = Utils.findRequiredViewAsType(source, R.id.shop_total, "field 'shopTotal'", TextView.class);
    target.fare = Utils.findRequiredViewAsType(source, R.id.fare, "field 'fare'", TextView.class);
    target.fareRl = Utils.findRequiredViewAsType(source, R.id.fare_rl, "field 'fareRl'", RelativeLayout.class);
    target.shopEndAction = Utils.findRequiredViewAsType(source, R.id.shop_end_action, "field 'shopEndAction'", LinearLayout.class);
    // zt and kd are TextViews used as tap targets. Their ids, R.id.zt and R.id.kd, are what
    // onViewClicked distinguishes.
    view = Utils.findRequiredView(source, R.id.zt, "field 'zt' and method 'onViewClicked'");
    target.zt = Utils.castView(view, R.id.zt, "field 'zt'", TextView.class);
    viewZt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring as zt. Only the id differs, so both must keep distinct ids in the layout.
    view = Utils.findRequiredView(source, R.id.kd, "field 'kd' and method 'onViewClicked'");
    target.kd = Utils.castView(view, R.id.kd, "field 'kd'", TextView.class);
    viewKd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // timeRl is the last clickable view hooked up. It is also the last listener cleared in unbind
    // but one, since viewWxCheck follows.
    view = Utils.findRequiredView(source, R.id.time_rl, "field 'timeRl' and method 'onViewClicked'");
    target.timeRl = Utils.castView(view, R.id.time_rl, "field 'timeRl'", RelativeLayout.class);
    viewTimeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are display-only. If any of them fails, the clickable views above
    // already have listeners attached.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // Type-checked against the app's MyListView, so a plain ListView under this id in the layout
    // would fail the lookup.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.yeTv = Utils.findRequiredViewAsType(source, R.id.ye_tv, "field 'yeTv'", TextView.class);
    target.fareTv = Utils.findRequiredViewAsType(source, R.id.fare_tv, "field 'fareTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind stops here with IllegalStateException rather than failing on a cleared view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's hold on the view tree. The list must match the
    // constructor's assignments, or a view stays referenced.
    target.tv = null;
    target.wx = null;
    target.wxIv = null;
    target.wxCheck = null;
    target.balance = null;
    target.balanceIv = null;
    target.balanceCheck = null;
    target.need = null;
    target.shoppingSpend = null;
    target.shoppingCalculateLayout = null;
    target.shoppingDataCountSum = null;
    target.shoppingDeleteAllLayout = null;
    target.imageTitleLogo = null;
    target.tvTitleLogo = null;
    target.tvTitleReturn = null;
    target.titleRightIcon = null;
    target.titleAdd = null;
    target.titleRight = null;
    target.titleFinishIcon = null;
    target.titleFinish = null;
    target.rlFirstTop = null;
    target.addr = null;
    target.location = null;
    target.locationRl = null;
    target.consignee = null;
    target.address = null;
    target.phone = null;
    target.changeAddress = null;
    target.consigneeInfo = null;
    target.hxTv = null;
    target.notice = null;
    target.addressRl = null;
    target.consigneeTv = null;
    target.phoneTv = null;
    target.addrTv = null;
    target.addrRl = null;
    target.coupon = null;
    target.couponRl = null;
    target.shopTotal = null;
    target.fare = null;
    target.fareRl = null;
    target.shopEndAction = null;
    target.zt = null;
    target.kd = null;
    target.time = null;
    target.timeTv = null;
    target.timeRl = null;
    target.scrollView = null;
    target.addressTv = null;
    target.listview = null;
    target.yeTv = null;
    target.fareTv = null;

    // Removing each listener breaks the view's reference to the anonymous listener, which captures
    // target. Each field is nulled right after its use.
    viewTitleFinish.setOnClickListener(null);
    viewTitleFinish = null;
    viewShoppingDeleteAllLayout.setOnClickListener(null);
    viewShoppingDeleteAllLayout = null;
    viewLocationRl.setOnClickListener(null);
    viewLocationRl = null;
    viewChangeAddress.setOnClickListener(null);
    viewChangeAddress = null;
    viewBalanceCheck.setOnClickListener(null);
    viewBalanceCheck = null;
    viewCouponRl.setOnClickListener(null);
    viewCouponRl = null;
    viewAddrRl.setOnClickListener(null);
    viewAddrRl = null;
    viewZt.setOnClickListener(null);
    viewZt = null;
    viewKd.setOnClickListener(null);
    viewKd = null;
    viewTimeRl.setOnClickListener(null);
    viewTimeRl = null;
    // All eleven remembered views must be non-null here; that holds for any binding whose
    // constructor completed.
    viewWxCheck.setOnClickListener(null);
    viewWxCheck = null;

    // Cleared last so any repeated call trips the guard at the top.
    this.target = null;
  }
}
