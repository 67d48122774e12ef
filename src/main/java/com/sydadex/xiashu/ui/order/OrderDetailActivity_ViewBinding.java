/*
 * Binds twenty-seven views of an OrderDetailActivity's layout into the activity's fields and
 * releases them on unbind. Only lookups are done here and no listener is set, so unbind just nulls
 * the fields and its own reference. The constructor must run on the UI thread once the layout is
 * in place under source. unbind may run only once.
 */
package com.sydadex.xiashu.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.widget.MyListView;

/**
 * Generic over subclasses of OrderDetailActivity, so the same binding fills the inherited fields
 * of any of them. target is the activity, and source is the view searched for each id.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * The bound activity. It is null only after unbind, which is what the guard in unbind checks.
   */
  protected T target;

  /**
   * A failed lookup throws out of the constructor, so no binding is returned for a layout that
   * lacks any of these ids.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing from source
    // or the view is not of the given type. A layout change therefore shows up at bind time.
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.titleFinish = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'orderAddress'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.moneyTime = Utils.findRequiredViewAsType(source, R.id.money_time, "field 'moneyTime'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.stateTime = Utils.findRequiredViewAsType(source, R.id.state_time, "field 'stateTime'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // pay is bound only as a Button. This binding routes none of its taps, so any click handling
    // must be set elsewhere.
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
    // The view must be a MyListView. A plain ListView with this id fails the type check.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    // rlFirstTop is the last lookup. If an earlier lookup throws, this field and the ones before
    // it in this list are not all set.
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each field the constructor set, in the same order, so the activity drops its
    // references to the views.
    target.imageTitleLogo = null;
    target.tvTitleLogo = null;
    target.tvTitleReturn = null;
    target.titleFinishIcon = null;
    target.titleFinish = null;
    target.titleRightIcon = null;
    target.titleAdd = null;
    target.titleRight = null;
    target.orderName = null;
    target.orderPhone = null;
    target.orderAddress = null;
    target.orderTime = null;
    target.orderNum = null;
    target.orderPrice = null;
    target.nameTv = null;
    target.timeTv = null;
    target.numTv = null;
    target.priceTv = null;
    target.moneyTv = null;
    target.moneyTime = null;
    target.stateTv = null;
    target.stateTime = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.pay = null;
    target.listview = null;
    target.rlFirstTop = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
