/*
 * Links the ShopActivity layout to that activity's fields and click handling. The constructor
 * looks up each view by id in the source view, stores it in the matching target field, and
 * attaches a listener to the three clickable views. That listener forwards every click to the
 * target's onViewClicked. unbind undoes all of this in a single call: it nulls the target fields,
 * detaches the listeners and drops the target.
 */
package com.sydadex.xiashu.ui.activity.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.sydadex.xiashu.R;

public class ShopActivity_ViewBinding<T extends ShopActivity> implements Unbinder {
  /**
   * Holds the target from construction until unbind sets it to null; unbind uses that null to
   * detect a second call.
   */
  protected T target;

  /**
   * Each clickable view also gets a field of its own, separate from the target's fields, so unbind
   * can still reach it and detach its listener after the target fields are cleared.
   */
  private View view2131689628;

  private View view2131689641;

  private View view2131689854;

  @UiThread
  public ShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // findRequiredView followed by castView keeps the untyped View for the listener below and
    // still gives the target a LinearLayout.
    view2131689628 = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view2131689628, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    // The debouncing listener ignores clicks that arrive in quick succession and passes the others
    // on. title_finish, shopping_pay and check_rl all call the same onViewClicked, so that method
    // must tell them apart by the clicked view's id.
    view2131689628.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopping = Utils.findRequiredViewAsType(source, R.id.shopping, "field 'shopping'", TextView.class);
    target.shoppingEdit = Utils.findRequiredViewAsType(source, R.id.shopping_edit, "field 'shoppingEdit'", TextView.class);
    target.shopHeadAction = Utils.findRequiredViewAsType(source, R.id.shop_head_action, "field 'shopHeadAction'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeMenuListView.class);
    target.shopContent = Utils.findRequiredViewAsType(source, R.id.shop_content, "field 'shopContent'", LinearLayout.class);
    target.cbQuanxuan = Utils.findRequiredViewAsType(source, R.id.cb_quanxuan, "field 'cbQuanxuan'", TextView.class);
    target.shopTotal = Utils.findRequiredViewAsType(source, R.id.shop_total, "field 'shopTotal'", TextView.class);
    target.shoppingSpend = Utils.findRequiredViewAsType(source, R.id.shopping_spend, "field 'shoppingSpend'", TextView.class);
    view2131689641 = Utils.findRequiredView(source, R.id.shopping_pay, "field 'shoppingPay' and method 'onViewClicked'");
    target.shoppingPay = Utils.castView(view2131689641, R.id.shopping_pay, "field 'shoppingPay'", LinearLayout.class);
    view2131689641.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingCalculateLayout = Utils.findRequiredViewAsType(source, R.id.shopping_calculate_layout, "field 'shoppingCalculateLayout'", LinearLayout.class);
    target.shoppingDeleteAllLayout = Utils.findRequiredViewAsType(source, R.id.shopping_delete_all_layout, "field 'shoppingDeleteAllLayout'", LinearLayout.class);
    target.shopEndAction = Utils.findRequiredViewAsType(source, R.id.shop_end_action, "field 'shopEndAction'", LinearLayout.class);
    view2131689854 = Utils.findRequiredView(source, R.id.check_rl, "field 'checkRl' and method 'onViewClicked'");
    target.checkRl = Utils.castView(view2131689854, R.id.check_rl, "field 'checkRl'", RelativeLayout.class);
    view2131689854.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckIs = Utils.findRequiredViewAsType(source, R.id.ck_is, "field 'ckIs'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleFinishIcon = null;
    target.tvTitleReturn = null;
    target.titleFinish = null;
    target.shopping = null;
    target.shoppingEdit = null;
    target.shopHeadAction = null;
    target.listview = null;
    target.shopContent = null;
    target.cbQuanxuan = null;
    target.shopTotal = null;
    target.shoppingSpend = null;
    target.shoppingPay = null;
    target.shoppingCalculateLayout = null;
    target.shoppingDeleteAllLayout = null;
    target.shopEndAction = null;
    target.checkRl = null;
    target.ckIs = null;

    // Detaching the listeners stops these views from keeping the anonymous listeners, which
    // capture target, alive.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689854.setOnClickListener(null);
    view2131689854 = null;

    this.target = null;
  }
}
