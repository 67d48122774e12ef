/*
 * Connects the views of a loaded layout to fields of a ConfirmProductActivity and sends clicks on
 * ten of those views to the activity's single onViewClicked method. The constructor looks up each
 * view by id under the given source view, checks and casts it to the expected widget class, and
 * stores it in the matching target field. For clickable views it also installs a listener and
 * keeps the view in a private field. unbind undoes all of this in a fixed order: it clears the
 * target's fields, detaches and drops the listeners, and finally forgets the target, so a second
 * unbind call fails.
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
 * Generic over T so the same binding also serves any subclass of ConfirmProductActivity; the bound
 * instance is held until unbind.
 */
public class ConfirmProductActivity_ViewBinding<T extends ConfirmProductActivity> implements Unbinder {
  /**
   * Set once in the constructor and nulled at the end of unbind; a null value here is how unbind
   * detects that bindings were already cleared.
   */
  protected T target;

  /**
   * Holds the title_finish view so unbind can remove its click listener; each of the other nine
   * view fields below does the same for one clickable view.
   */
  private View view2131689628;

  private View view2131689674;

  private View view2131689689;

  private View view2131689694;

  private View view2131689643;

  private View view2131689682;

  private View view2131689696;

  private View view2131689701;

  private View view2131689702;

  private View view2131689698;

  @UiThread
  public ConfirmProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Finds and casts in one call; the quoted text names the field so the exception message points
    // to the right binding when the view is missing or has the wrong type.
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // Clickable views are fetched as a plain View first because the same object is both cast into
    // a field and given a listener; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    // Kept in a private field before the listener is set, because unbind needs this exact view to
    // detach the listener later.
    view2131689628 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicking, so
    // a fast double tap produces a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls this same handler with itself as the
        // argument, so onViewClicked must tell the sources apart by the view's id.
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
    // Same pattern as title_finish: one lookup serves both the locationRl field and a click route
    // into onViewClicked.
    view = Utils.findRequiredView(source, R.id.location_rl, "field 'locationRl' and method 'onViewClicked'");
    target.locationRl = Utils.castView(view, R.id.location_rl, "field 'locationRl'", RelativeLayout.class);
    view2131689674 = view;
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
    // The view declared in the layout under this id must be a MyListView or a subclass, otherwise
    // the cast check throws.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.yeTv = Utils.findRequiredViewAsType(source, R.id.ye_tv, "field 'yeTv'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // balanceCheck and wxCheck below get the same routing; both are passed to onViewClicked and
    // are distinguished only by id.
    view = Utils.findRequiredView(source, R.id.balance_check, "field 'balanceCheck' and method 'onViewClicked'");
    target.balanceCheck = Utils.castView(view, R.id.balance_check, "field 'balanceCheck'", RelativeLayout.class);
    view2131689689 = view;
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
    view2131689694 = view;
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
    // This view is both a target field and a click source, even though its field sits among the
    // summary views that only receive values.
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
    target.balanceIv = Utils.findRequiredViewAsType(source, R.id.balance_iv, "field 'balanceIv'", ImageView.class);
    target.wxIv = Utils.findRequiredViewAsType(source, R.id.wx_iv, "field 'wxIv'", ImageView.class);
    // changeAddress is distinct from the locationRl, addressRl and addrRl views; only locationRl,
    // changeAddress and addrRl have listeners.
    view = Utils.findRequiredView(source, R.id.change_address, "field 'changeAddress' and method 'onViewClicked'");
    target.changeAddress = Utils.castView(view, R.id.change_address, "field 'changeAddress'", RelativeLayout.class);
    view2131689682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_rl, "field 'couponRl' and method 'onViewClicked'");
    target.couponRl = Utils.castView(view, R.id.coupon_rl, "field 'couponRl'", RelativeLayout.class);
    view2131689696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // zt and kd are bound as TextView, so the layout must declare TextView or a subclass under
    // these ids for the cast to pass.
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
    target.addressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    target.addrTv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addrTv'", TextView.class);
    // addrRl is clickable, while the addressRl lookup just above only fills a field.
    view = Utils.findRequiredView(source, R.id.addr_rl, "field 'addrRl' and method 'onViewClicked'");
    target.addrRl = Utils.castView(view, R.id.addr_rl, "field 'addrRl'", RelativeLayout.class);
    view2131689698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookups. If any lookup throws earlier, fields and listeners set before it stay in
    // place, because the constructor has no rollback.
    target.fare = Utils.findRequiredViewAsType(source, R.id.fare, "field 'fare'", TextView.class);
    target.fareTv = Utils.findRequiredViewAsType(source, R.id.fare_tv, "field 'fareTv'", TextView.class);
    target.fareRl = Utils.findRequiredViewAsType(source, R.id.fare_rl, "field 'fareRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the null check and every field write use one reference, even though
    // this.target is cleared at the end.
    T target = this.target;
    // A second call arrives here with a null target and fails fast instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields drops the activity's references to the views. Any later code in
    // the activity that reads these fields sees null.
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
    target.zt = null;
    target.kd = null;
    target.addressRl = null;
    target.addr = null;
    target.addrTv = null;
    target.addrRl = null;
    target.fare = null;
    target.fareTv = null;
    target.fareRl = null;

    // Each listener captures target, so detaching it stops the view from keeping the activity
    // reachable. The field is then nulled so this binding releases the view too.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689674.setOnClickListener(null);
    view2131689674 = null;
    view2131689689.setOnClickListener(null);
    view2131689689 = null;
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131689643.setOnClickListener(null);
    view2131689643 = null;
    view2131689682.setOnClickListener(null);
    view2131689682 = null;
    view2131689696.setOnClickListener(null);
    view2131689696 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689698.setOnClickListener(null);
    view2131689698 = null;

    // Done last so that a failure in any earlier step leaves target set. Once null, it marks the
    // binding as cleared for the check above.
    this.target = null;
  }
}
