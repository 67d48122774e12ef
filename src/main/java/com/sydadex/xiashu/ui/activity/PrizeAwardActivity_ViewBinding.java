/*
 * Looks up the order, prize, address and delivery views of a PrizeAwardActivity layout and stores
 * them in the activity's fields, and makes the title_finish view call the activity's
 * onViewClicked(). The constructor does all the binding in one pass over the source view, and
 * unbind() undoes it. The class keeps two pieces of state, the target and the one clickable view,
 * and these tie the two calls together. Call unbind() once per construction: a second call finds
 * target already null and throws.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;

/**
 * T lets the same binder fill a PrizeAwardActivity or any subclass of it.
 */
public class PrizeAwardActivity_ViewBinding<T extends PrizeAwardActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind(), and unbind() uses it to tell whether the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * The only view given a click listener here; unbind() uses this reference to remove that
   * listener.
   */
  private View view2131689628;

  /**
   * Every lookup is required: findRequiredViewAsType throws if the id is not in source or the view
   * is not of the given class, and its message names the field. Fields assigned before a failing
   * lookup stay set.
   */
  @UiThread
  public PrizeAwardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // The clickable view is looked up as a plain View first and cast afterwards, so the same
    // reference can be both stored for unbind() and given the listener. The message names both the
    // field and the method, because either one needs this view.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    view2131689628 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onViewClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked(), so the activity is not told which view was
        // clicked; only title_finish is wired to it.
        target.onViewClicked();
      }
    });
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    // The remaining lookups only assign fields and attach no listeners, so these views need no
    // cleanup beyond nulling in unbind().
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.stateTime = Utils.findRequiredViewAsType(source, R.id.state_time, "field 'stateTime'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.fare = Utils.findRequiredViewAsType(source, R.id.fare, "field 'fare'", TextView.class);
    target.fareTv = Utils.findRequiredViewAsType(source, R.id.fare_tv, "field 'fareTv'", TextView.class);
    target.fareRl = Utils.findRequiredViewAsType(source, R.id.fare_rl, "field 'fareRl'", RelativeLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.locationRl = Utils.findRequiredViewAsType(source, R.id.location_rl, "field 'locationRl'", RelativeLayout.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", TextView.class);
    target.periodTv = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'periodTv'", TextView.class);
    target.periodRl = Utils.findRequiredViewAsType(source, R.id.period_rl, "field 'periodRl'", RelativeLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // This field is bound as a Fresco SimpleDraweeView rather than a plain ImageView, so the
    // layout must declare that class for the cast to pass.
    target.goodImg = Utils.findRequiredViewAsType(source, R.id.good_img, "field 'goodImg'", SimpleDraweeView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.numRl = Utils.findRequiredViewAsType(source, R.id.numRl, "field 'numRl'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeTvs = Utils.findRequiredViewAsType(source, R.id.time_tvs, "field 'timeTvs'", TextView.class);
    target.timeRl = Utils.findRequiredViewAsType(source, R.id.time_rl, "field 'timeRl'", RelativeLayout.class);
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(): after the first one, this.target is null and the call
    // fails here instead of touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field means the activity no longer holds views from a layout it has
    // finished with. The list matches the constructor's assignments one for one.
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
    target.type = null;
    target.typeTv = null;
    target.fare = null;
    target.fareTv = null;
    target.fareRl = null;
    target.location = null;
    target.locationTv = null;
    target.locationRl = null;
    target.period = null;
    target.periodTv = null;
    target.periodRl = null;
    target.priceTv = null;
    target.orderPrice = null;
    target.pay = null;
    target.nameTv = null;
    target.orderName = null;
    target.phoneTv = null;
    target.orderPhone = null;
    target.addressTv = null;
    target.phone = null;
    target.goodImg = null;
    target.rl1 = null;
    target.goodName = null;
    target.price = null;
    target.oldPrice = null;
    target.rl2 = null;
    target.numRl = null;
    target.time = null;
    target.timeTvs = null;
    target.timeRl = null;
    target.expressName = null;
    target.expressNameTv = null;
    target.expressNameRl = null;
    target.expressNum = null;
    target.expressNumTv = null;
    target.expressNumRl = null;
    target.adminMemo = null;
    target.adminMemoTv = null;
    target.adminMemoRl = null;

    // The anonymous listener holds the final target captured in the constructor. Clearing it
    // removes that reference from the view before the view reference itself is dropped.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;

    // Set last, so that a later unbind() hits the guard above.
    this.target = null;
  }
}
