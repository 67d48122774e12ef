/*
 * Connects ShoppingCartActivity's annotated fields to views in a source view tree and forwards
 * clicks on four of them to the activity's onClick, then undoes all of it in unbind. The
 * constructor looks up each required view by id, checks its type, stores it in the matching target
 * field, and keeps the four clickable views in its own fields so unbind can detach their
 * listeners. unbind nulls every bound field, clears those listeners and drops target, so a second
 * call throws IllegalStateException.
 */
package com.sydadex.xiashu.ui.activity.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.sydadex.xiashu.R;

public class ShoppingCartActivity_ViewBinding<T extends ShoppingCartActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Back view, kept only so unbind can remove its click listener.
   */
  private View view2131689628;

  /**
   * Edit view, kept only so unbind can remove its click listener.
   */
  private View view2131689633;

  /**
   * Pay view, kept only so unbind can remove its click listener.
   */
  private View view2131689641;

  /**
   * Delete-all view, kept only so unbind can remove its click listener.
   */
  private View view2131689643;

  @UiThread
  public ShoppingCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // Clickable views are fetched untyped first, so one reference can be cast into the field,
    // stored for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onClick'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    view2131689628 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one before
    // calling doClick, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopping = Utils.findRequiredViewAsType(source, R.id.shopping, "field 'shopping'", TextView.class);
    target.shopping_toal_data = Utils.findRequiredViewAsType(source, R.id.shopping_toal_data, "field 'shopping_toal_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopping_edit, "field 'shopping_edit' and method 'onClick'");
    target.shopping_edit = Utils.castView(view, R.id.shopping_edit, "field 'shopping_edit'", TextView.class);
    view2131689633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopHeadAction = Utils.findRequiredViewAsType(source, R.id.shop_head_action, "field 'shopHeadAction'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shopping_list_data, "field 'recyclerView'", EasyRecyclerView.class);
    target.shopContent = Utils.findRequiredViewAsType(source, R.id.shop_content, "field 'shopContent'", LinearLayout.class);
    target.shopTotal = Utils.findRequiredViewAsType(source, R.id.shop_total, "field 'shopTotal'", TextView.class);
    // The pay and delete-all views are wired to onClick in the same way as the back and edit
    // views.
    view = Utils.findRequiredView(source, R.id.shopping_pay, "field 'shoppingPay' and method 'onClick'");
    target.shoppingPay = Utils.castView(view, R.id.shopping_pay, "field 'shoppingPay'", LinearLayout.class);
    view2131689641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopping_calculate_layout = Utils.findRequiredViewAsType(source, R.id.shopping_calculate_layout, "field 'shopping_calculate_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shopping_delete_all_layout, "field 'shopping_delete_all_layout' and method 'onClick'");
    target.shopping_delete_all_layout = Utils.castView(view, R.id.shopping_delete_all_layout, "field 'shopping_delete_all_layout'", LinearLayout.class);
    view2131689643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are plain typed lookups with no listener attached.
    target.action_layout = Utils.findRequiredViewAsType(source, R.id.shop_end_action, "field 'action_layout'", LinearLayout.class);
    target.checkAll = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'checkAll'", CheckBox.class);
    target.shoppingSpend = Utils.findRequiredViewAsType(source, R.id.shopping_spend, "field 'shoppingSpend'", TextView.class);
    target.shoppingDataCountSum = Utils.findRequiredViewAsType(source, R.id.shopping_data_count_sum, "field 'shoppingDataCountSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleFinishIcon = null;
    target.tvTitleReturn = null;
    target.titleFinish = null;
    target.shopping = null;
    target.shopping_toal_data = null;
    target.shopping_edit = null;
    target.shopHeadAction = null;
    target.recyclerView = null;
    target.shopContent = null;
    target.shopTotal = null;
    target.shoppingPay = null;
    target.shopping_calculate_layout = null;
    target.shopping_delete_all_layout = null;
    target.action_layout = null;
    target.checkAll = null;
    target.shoppingSpend = null;
    target.shoppingDataCountSum = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // inner listener classes, which capture target.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689633.setOnClickListener(null);
    view2131689633 = null;
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689643.setOnClickListener(null);
    view2131689643 = null;

    // Clearing target marks the bindings as released for the guard above.
    this.target = null;
  }
}
