/*
 * Binds the views of an OrderInfoActivity. The constructor looks up each required view under
 * source by resource id, casts it to the type of the matching target field and stores it there. It
 * also connects the title_finish and pay views to target.onViewClicked through debouncing click
 * listeners, and keeps those two views in their own fields so unbind can remove the listeners.
 * unbind nulls every target field, detaches both listeners and clears the stored target, so a
 * binding is built once and unbound once.
 */
package com.sydadex.xiashu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.widget.MyListView;

public class OrderInfoActivity_ViewBinding<T extends OrderInfoActivity> implements Unbinder {
  /**
   * The activity whose fields this binding fills; it is set to null at the end of unbind, which is
   * how a second unbind is detected.
   */
  protected T target;

  /**
   * Holds the title_finish view after binding so unbind can clear its click listener without
   * another lookup.
   */
  private View view2131689628;

  /**
   * Holds the pay view after binding, for the same reason view2131689628 holds title_finish.
   */
  private View view2131689787;

  /**
   * Runs on the UI thread, and source must be a root that contains every id below. Fields are
   * assigned in order, so a lookup that fails part way leaves the earlier fields set.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source and casts the view to the given class. A
    // missing id or a wrong type throws IllegalStateException, and the message includes the quoted
    // field description.
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // Clickable views are fetched first as a plain View, so the same reference can be cast for the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    view2131689628 = view;
    // DebouncingOnClickListener forwards to doClick only while clicks are enabled, so a fast
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClicked can tell title_finish from pay by id. Both
        // listeners call the same method.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.stateTime = Utils.findRequiredViewAsType(source, R.id.state_time, "field 'stateTime'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    // The second clickable view; it is fetched, stored and wired the same way as title_finish.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    view2131689787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // MyListView is looked up like any other view; only the class given for the cast differs.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", TextView.class);
    target.periodTv = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'periodTv'", TextView.class);
    target.periodRl = Utils.findRequiredViewAsType(source, R.id.period_rl, "field 'periodRl'", RelativeLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.locationRl = Utils.findRequiredViewAsType(source, R.id.location_rl, "field 'locationRl'", RelativeLayout.class);
    target.fare = Utils.findRequiredViewAsType(source, R.id.fare, "field 'fare'", TextView.class);
    target.fareTv = Utils.findRequiredViewAsType(source, R.id.fare_tv, "field 'fareTv'", TextView.class);
    target.fareRl = Utils.findRequiredViewAsType(source, R.id.fare_rl, "field 'fareRl'", RelativeLayout.class);
    target.expressName = Utils.findRequiredViewAsType(source, R.id.express_name, "field 'expressName'", TextView.class);
    target.expressNameTv = Utils.findRequiredViewAsType(source, R.id.express_name_tv, "field 'expressNameTv'", TextView.class);
    target.expressNameRl = Utils.findRequiredViewAsType(source, R.id.express_name_rl, "field 'expressNameRl'", RelativeLayout.class);
    target.expressNum = Utils.findRequiredViewAsType(source, R.id.express_num, "field 'expressNum'", TextView.class);
    target.expressNumTv = Utils.findRequiredViewAsType(source, R.id.express_num_tv, "field 'expressNumTv'", TextView.class);
    target.expressNumRl = Utils.findRequiredViewAsType(source, R.id.express_num_rl, "field 'expressNumRl'", RelativeLayout.class);
    target.adminMemo = Utils.findRequiredViewAsType(source, R.id.admin_memo, "field 'adminMemo'", TextView.class);
    target.adminMemoTv = Utils.findRequiredViewAsType(source, R.id.admin_memo_tv, "field 'adminMemoTv'", TextView.class);
    target.adminMemoRl = Utils.findRequiredViewAsType(source, R.id.admin_memo_rl, "field 'adminMemoRl'", RelativeLayout.class);
  }

  /**
   * A subclass that overrides unbind must call super, or these fields and listeners are never
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call throws here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views of its layout.
    target.titleFinishIcon = null;
    target.tvTitleReturn = null;
    target.titleFinish = null;
    target.tvTitleLogo = null;
    target.imageTitleLogo = null;
    target.titleAdd = null;
    target.titleRightIcon = null;
    target.titleRight = null;
    target.rlFirstTop = null;
    target.numTv = null;
    target.orderNum = null;
    target.stateTv = null;
    target.stateTime = null;
    target.timeTv = null;
    target.orderTime = null;
    target.priceTv = null;
    target.orderPrice = null;
    target.pay = null;
    target.nameTv = null;
    target.orderName = null;
    target.phoneTv = null;
    target.orderPhone = null;
    target.addressTv = null;
    target.phone = null;
    target.listview = null;
    target.type = null;
    target.typeTv = null;
    target.period = null;
    target.periodTv = null;
    target.periodRl = null;
    target.location = null;
    target.locationTv = null;
    target.locationRl = null;
    target.fare = null;
    target.fareTv = null;
    target.fareRl = null;
    target.expressName = null;
    target.expressNameTv = null;
    target.expressNameRl = null;
    target.expressNum = null;
    target.expressNumTv = null;
    target.expressNumRl = null;
    target.adminMemo = null;
    target.adminMemoTv = null;
    target.adminMemoRl = null;

    // Each listener captures target, so it is removed before the stored view is dropped. Otherwise
    // the view would keep the activity reachable.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689787.setOnClickListener(null);
    view2131689787 = null;

    // Marks the binding as cleared for the null check at the top.
    this.target = null;
  }
}
