/*
 * Connects a ConfirmOrderPickActivity's widget fields to views found under a root view, and sends
 * clicks on eight of those views to the activity's single onViewClicked handler. The constructor
 * looks up each id, casts it to the field's widget type and stores it on the target. For each
 * clickable view it also keeps the raw view in a private field and attaches a listener. unbind
 * reverses this: it nulls every target field, detaches the eight listeners and clears target, so
 * it works once per binding and a second call throws.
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
 * The bound type is generic so any ConfirmOrderPickActivity subtype can be passed as target and
 * still reach the fields and handler declared on the base class.
 */
public class ConfirmOrderPickActivity_ViewBinding<T extends ConfirmOrderPickActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes, and unbind uses a null value here to tell
   * that the bindings are already gone.
   */
  protected T target;

  /**
   * The eight private View fields hold only the views that got a click listener, so unbind can
   * detach each one without looking it up again.
   */
  private View titleFinishView;

  private View locationRlView;

  private View balanceCheckView;

  private View wxCheckView;

  private View shoppingDeleteAllLayoutView;

  private View changeAddressView;

  private View couponRlView;

  private View addrRlView;

  /**
   * Must run on the UI thread after the layout is inflated, because every id is required. A
   * missing id, or a view of the wrong class, makes Utils throw IllegalStateException naming the
   * field quoted in the description string, so the failure shows up here rather than as a later
   * null field.
   */
  @UiThread
  public ConfirmOrderPickActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable view, and it is reassigned just before each listener
    // is attached.
    View view;
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // A clickable view is fetched untyped and cast in a second step, so the same object can be
    // both stored in titleFinishView and given the listener. The description names the method too,
    // so a lookup error points at the click binding as well.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    titleFinishView = view;
    // With ButterKnife's DebouncingOnClickListener, a click is dropped until the main thread
    // re-enables clicks after the previous one. That flag is shared by all such listeners, so two
    // fast taps on different bound views give only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same method with the clicked view, so the activity has to
        // tell the eight sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.location_rl, "field 'locationRl' and method 'onViewClicked'");
    target.locationRl = Utils.castView(view, R.id.location_rl, "field 'locationRl'", RelativeLayout.class);
    locationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.consigneeTv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consigneeTv'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.consigneeInfo = Utils.findRequiredViewAsType(source, R.id.consignee_info, "field 'consigneeInfo'", RelativeLayout.class);
    // The list is cast to the app's MyListView widget, so the layout must declare that exact class
    // at this id or the cast fails.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.yeTv = Utils.findRequiredViewAsType(source, R.id.ye_tv, "field 'yeTv'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // The balance and WeChat rows follow the same pattern: a typed field for the activity and a
    // raw view for unbinding. Both send clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.balance_check, "field 'balanceCheck' and method 'onViewClicked'");
    target.balanceCheck = Utils.castView(view, R.id.balance_check, "field 'balanceCheck'", RelativeLayout.class);
    balanceCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hxTv = Utils.findRequiredViewAsType(source, R.id.hx_tv, "field 'hxTv'", TextView.class);
    target.need = Utils.findRequiredViewAsType(source, R.id.need, "field 'need'", TextView.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wx_check, "field 'wxCheck' and method 'onViewClicked'");
    target.wxCheck = Utils.castView(view, R.id.wx_check, "field 'wxCheck'", RelativeLayout.class);
    wxCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopTotal = Utils.findRequiredViewAsType(source, R.id.shop_total, "field 'shopTotal'", TextView.class);
    target.shoppingSpend = Utils.findRequiredViewAsType(source, R.id.shopping_spend, "field 'shoppingSpend'", TextView.class);
    target.shoppingDataCountSum = Utils.findRequiredViewAsType(source, R.id.shopping_data_count_sum, "field 'shoppingDataCountSum'", TextView.class);
    target.shoppingCalculateLayout = Utils.findRequiredViewAsType(source, R.id.shopping_calculate_layout, "field 'shoppingCalculateLayout'", LinearLayout.class);
    // The delete-all layout is bound as a LinearLayout, unlike the RelativeLayout rows around it.
    // Changing its layout type means changing this class argument too.
    view = Utils.findRequiredView(source, R.id.shopping_delete_all_layout, "field 'shoppingDeleteAllLayout' and method 'onViewClicked'");
    target.shoppingDeleteAllLayout = Utils.castView(view, R.id.shopping_delete_all_layout, "field 'shoppingDeleteAllLayout'", LinearLayout.class);
    shoppingDeleteAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopEndAction = Utils.findRequiredViewAsType(source, R.id.shop_end_action, "field 'shopEndAction'", LinearLayout.class);
    target.balanceIv = Utils.findRequiredViewAsType(source, R.id.balance_iv, "field 'balanceIv'", ImageView.class);
    target.wxIv = Utils.findRequiredViewAsType(source, R.id.wx_iv, "field 'wxIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.change_address, "field 'changeAddress' and method 'onViewClicked'");
    target.changeAddress = Utils.castView(view, R.id.change_address, "field 'changeAddress'", RelativeLayout.class);
    changeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_rl, "field 'couponRl' and method 'onViewClicked'");
    target.couponRl = Utils.castView(view, R.id.coupon_rl, "field 'couponRl'", RelativeLayout.class);
    couponRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id uses a camel-case name, scrollView, not the underscore style of the other ids, so it
    // must be matched as written in the layout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    target.addrTv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addrTv'", TextView.class);
    // The address row is the last clickable view. Its raw view goes into addrRlView, the eighth
    // field that unbind clears.
    view = Utils.findRequiredView(source, R.id.addr_rl, "field 'addrRl' and method 'onViewClicked'");
    target.addrRl = Utils.castView(view, R.id.addr_rl, "field 'addrRl'", RelativeLayout.class);
    addrRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this version, or the fields
   * and listeners set here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local so the checks and nulling below work on one reference while
    // this.target is cleared at the end.
    T target = this.target;
    // Calling unbind twice lands here, because the first call set this.target to null as its last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every widget field is nulled so the activity keeps no reference to its views after it is
    // unbound.
    target.titleFinishIcon = null;
    target.tvTitleReturn = null;
    target.titleFinish = null;
    target.tvTitleLogo = null;
    target.imageTitleLogo = null;
    target.titleAdd = null;
    target.titleRightIcon = null;
    target.titleRight = null;
    target.rlFirstTop = null;
    target.location = null;
    target.locationRl = null;
    target.tv = null;
    target.consigneeTv = null;
    target.consignee = null;
    target.addressTv = null;
    target.address = null;
    target.phoneTv = null;
    target.phone = null;
    target.consigneeInfo = null;
    target.listview = null;
    target.yeTv = null;
    target.balance = null;
    target.balanceCheck = null;
    target.hxTv = null;
    target.need = null;
    target.wx = null;
    target.wxCheck = null;
    target.shopTotal = null;
    target.shoppingSpend = null;
    target.shoppingDataCountSum = null;
    target.shoppingCalculateLayout = null;
    target.shoppingDeleteAllLayout = null;
    target.shopEndAction = null;
    target.balanceIv = null;
    target.wxIv = null;
    target.changeAddress = null;
    target.coupon = null;
    target.couponRl = null;
    target.scrollView = null;
    target.addr = null;
    target.addrTv = null;
    target.addrRl = null;

    // Each anonymous listener captures target. Removing it keeps a view that outlives the activity
    // from still reaching the activity through the listener.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    locationRlView.setOnClickListener(null);
    locationRlView = null;
    balanceCheckView.setOnClickListener(null);
    balanceCheckView = null;
    wxCheckView.setOnClickListener(null);
    wxCheckView = null;
    shoppingDeleteAllLayoutView.setOnClickListener(null);
    shoppingDeleteAllLayoutView = null;
    changeAddressView.setOnClickListener(null);
    changeAddressView = null;
    couponRlView.setOnClickListener(null);
    couponRlView = null;
    addrRlView.setOnClickListener(null);
    addrRlView = null;

    // Clearing target comes last, after all fields and listeners are released, so the guard above
    // blocks a second call.
    this.target = null;
  }
}
