/*
 * Binds the views of the prize layout to fields of a PrizeActivity and sends clicks on seven of
 * those views to its onViewClicked method. The constructor looks up each view by resource id in
 * the source view, casts it to the field's type and stores it on the target. It also keeps the
 * seven clickable views in private fields so unbind can detach their listeners later. Call unbind
 * once, after construction: it clears every bound field, removes the listeners and drops the
 * target, and a second call throws.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;

/**
 * The type parameter lets this binder accept PrizeActivity or any subclass while target stays
 * typed as that class for direct field access.
 */
public class PrizeActivity_ViewBinding<T extends PrizeActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is how unbind detects
   * that bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these private views is one that received a click listener; they exist only so unbind
   * can call setOnClickListener(null) on exactly those views and then release them.
   */
  private View view2131689628;

  private View view2131689701;

  private View view2131689702;

  private View view2131689698;

  private View view2131689682;

  private View view2131689643;

  private View view2131689704;

  /**
   * Every lookup is required: ButterKnife's Utils throws if the id is absent from source or the
   * view is not of the requested class, and the quoted text names the field (and method) in that
   * error so a layout mismatch is easy to trace.
   */
  @UiThread
  public PrizeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable for views that need both a typed field and a listener, so the same
    // instance is cast, stored and wired without a second lookup.
    View view;
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // Pattern for clickable views: find as a plain View, cast for the field, keep it for unbind,
    // then attach the listener; all seven clickable views follow these same four steps.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    view2131689628 = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, then forwards the clicked view so onViewClicked can tell the sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    // zt and kd both forward to the same onViewClicked as the title button, so the handler must
    // switch on the view's id rather than on which listener fired.
    view = Utils.findRequiredView(source, R.id.zt, "field 'zt' and method 'onViewClicked'");
    target.zt = Utils.castView(view, R.id.zt, "field 'zt'", TextView.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kd, "field 'kd' and method 'onViewClicked'");
    target.kd = Utils.castView(view, R.id.kd, "field 'kd'", TextView.class);
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    target.addrTv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addrTv'", TextView.class);
    // addrRl is bound as a RelativeLayout and made clickable, while addr and addrTv just above are
    // plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.addr_rl, "field 'addrRl' and method 'onViewClicked'");
    target.addrRl = Utils.castView(view, R.id.addr_rl, "field 'addrRl'", RelativeLayout.class);
    view2131689698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here down, views without a listener are only found and cast; they get no private field
    // because unbind has nothing to detach from them.
    target.fare = Utils.findRequiredViewAsType(source, R.id.fare, "field 'fare'", TextView.class);
    target.fareTv = Utils.findRequiredViewAsType(source, R.id.fare_tv, "field 'fareTv'", TextView.class);
    target.fareRl = Utils.findRequiredViewAsType(source, R.id.fare_rl, "field 'fareRl'", RelativeLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.locationRl = Utils.findRequiredViewAsType(source, R.id.location_rl, "field 'locationRl'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.consigneeTv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consigneeTv'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // changeAddress is clickable and shares the single onViewClicked handler with the other six
    // listener views.
    view = Utils.findRequiredView(source, R.id.change_address, "field 'changeAddress' and method 'onViewClicked'");
    target.changeAddress = Utils.castView(view, R.id.change_address, "field 'changeAddress'", RelativeLayout.class);
    view2131689682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consigneeInfo = Utils.findRequiredViewAsType(source, R.id.consignee_info, "field 'consigneeInfo'", RelativeLayout.class);
    // goodImg must be a Fresco SimpleDraweeView in the layout, otherwise the type check in
    // findRequiredViewAsType fails when binding.
    target.goodImg = Utils.findRequiredViewAsType(source, R.id.good_img, "field 'goodImg'", SimpleDraweeView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.yeTv = Utils.findRequiredViewAsType(source, R.id.ye_tv, "field 'yeTv'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.balanceIv = Utils.findRequiredViewAsType(source, R.id.balance_iv, "field 'balanceIv'", ImageView.class);
    target.balanceCheck = Utils.findRequiredViewAsType(source, R.id.balance_check, "field 'balanceCheck'", RelativeLayout.class);
    target.hxTv = Utils.findRequiredViewAsType(source, R.id.hx_tv, "field 'hxTv'", TextView.class);
    target.need = Utils.findRequiredViewAsType(source, R.id.need, "field 'need'", TextView.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", ImageView.class);
    target.wxIv = Utils.findRequiredViewAsType(source, R.id.wx_iv, "field 'wxIv'", ImageView.class);
    target.wxCheck = Utils.findRequiredViewAsType(source, R.id.wx_check, "field 'wxCheck'", RelativeLayout.class);
    target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
    // This id is written in camelCase, unlike the other ids bound here, so a rename in the layout
    // must keep R.id.scrollView matching.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.shopTotal = Utils.findRequiredViewAsType(source, R.id.shop_total, "field 'shopTotal'", TextView.class);
    target.shoppingSpend = Utils.findRequiredViewAsType(source, R.id.shopping_spend, "field 'shoppingSpend'", TextView.class);
    target.shopRl = Utils.findRequiredViewAsType(source, R.id.shop_rl, "field 'shopRl'", RelativeLayout.class);
    target.shoppingDataCountSum = Utils.findRequiredViewAsType(source, R.id.shopping_data_count_sum, "field 'shoppingDataCountSum'", TextView.class);
    target.shoppingCalculateLayout = Utils.findRequiredViewAsType(source, R.id.shopping_calculate_layout, "field 'shoppingCalculateLayout'", LinearLayout.class);
    // shoppingDeleteAllLayout shares the single onViewClicked handler; the view is cast to
    // LinearLayout for its field.
    view = Utils.findRequiredView(source, R.id.shopping_delete_all_layout, "field 'shoppingDeleteAllLayout' and method 'onViewClicked'");
    target.shoppingDeleteAllLayout = Utils.castView(view, R.id.shopping_delete_all_layout, "field 'shoppingDeleteAllLayout'", LinearLayout.class);
    view2131689643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopEndAction = Utils.findRequiredViewAsType(source, R.id.shop_end_action, "field 'shopEndAction'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // timeRl is the seventh and last clickable view; its stored reference is the final one
    // released in unbind.
    view = Utils.findRequiredView(source, R.id.time_rl, "field 'timeRl' and method 'onViewClicked'");
    target.timeRl = Utils.castView(view, R.id.time_rl, "field 'timeRl'", RelativeLayout.class);
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any override to call this implementation so the field clearing and listener
   * removal still happen.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the null check and all clears use one reference; this.target
    // is only nulled after every step below succeeds.
    T target = this.target;
    // A second unbind lands here, because the last step of a successful unbind sets this.target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each bound field stops the activity from holding views after unbind; the list
    // mirrors every assignment made in the constructor.
    target.titleFinishIcon = null;
    target.tvTitleReturn = null;
    target.titleFinish = null;
    target.tvTitleLogo = null;
    target.imageTitleLogo = null;
    target.titleAdd = null;
    target.titleRightIcon = null;
    target.titleRight = null;
    target.rlFirstTop = null;
    target.zt = null;
    target.kd = null;
    target.addr = null;
    target.addrTv = null;
    target.addrRl = null;
    target.fare = null;
    target.fareTv = null;
    target.fareRl = null;
    target.location = null;
    target.locationRl = null;
    target.tv = null;
    target.consigneeTv = null;
    target.consignee = null;
    target.addressTv = null;
    target.address = null;
    target.addressRl = null;
    target.phoneTv = null;
    target.phone = null;
    target.changeAddress = null;
    target.consigneeInfo = null;
    target.goodImg = null;
    target.rl1 = null;
    target.goodName = null;
    target.price = null;
    target.oldPrice = null;
    target.rl2 = null;
    target.yeTv = null;
    target.balance = null;
    target.balanceIv = null;
    target.balanceCheck = null;
    target.hxTv = null;
    target.need = null;
    target.wx = null;
    target.wxIv = null;
    target.wxCheck = null;
    target.payLl = null;
    target.scrollView = null;
    target.shopTotal = null;
    target.shoppingSpend = null;
    target.shopRl = null;
    target.shoppingDataCountSum = null;
    target.shoppingCalculateLayout = null;
    target.shoppingDeleteAllLayout = null;
    target.shopEndAction = null;
    target.time = null;
    target.timeTv = null;
    target.timeRl = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable; each stored view is then nulled.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689698.setOnClickListener(null);
    view2131689698 = null;
    view2131689682.setOnClickListener(null);
    view2131689682 = null;
    view2131689643.setOnClickListener(null);
    view2131689643 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;

    // Done last so an exception in the clearing above leaves the binder still marked as bound.
    this.target = null;
  }
}
