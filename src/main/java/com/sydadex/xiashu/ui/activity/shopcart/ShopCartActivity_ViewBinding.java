/*
 * Links the ShopCartActivity layout to the activity's annotated fields and to its onClick handler.
 * It is created when ShopCartActivity.onCreate calls ButterKnife.bind(this). Each id is looked up
 * in the source view and the result is stored in the target. The four clickable views get
 * debouncing listeners that all call onClick, and unbind reverses everything exactly once.
 */
package com.sydadex.xiashu.ui.activity.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.widget.ItemRemoveRecyclerView;

public class ShopCartActivity_ViewBinding<T extends ShopCartActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind relies on that null to throw.
   */
  protected T target;

  /**
   * The four clickable views are kept here as plain Views so unbind can detach their listeners
   * after the target's fields are nulled.
   */
  private View view2131689628;

  private View view2131689633;

  private View view2131689641;

  private View view2131689643;

  @UiThread
  public ShopCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // findRequiredView is paired with castView so the same lookup feeds both the typed target
    // field and the listener.
    view2131689628 = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onClick'");
    target.titleFinish = Utils.castView(view2131689628, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    // Rapid repeat clicks are dropped. title_finish, shopping_edit, shopping_pay and
    // shopping_delete_all_layout all call onClick, whose switch on the view id chooses the action.
    view2131689628.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopping = Utils.findRequiredViewAsType(source, R.id.shopping, "field 'shopping'", TextView.class);
    target.shoppingToalData = Utils.findRequiredViewAsType(source, R.id.shopping_toal_data, "field 'shoppingToalData'", TextView.class);
    view2131689633 = Utils.findRequiredView(source, R.id.shopping_edit, "field 'shoppingEdit' and method 'onClick'");
    target.shoppingEdit = Utils.castView(view2131689633, R.id.shopping_edit, "field 'shoppingEdit'", TextView.class);
    view2131689633.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopHeadAction = Utils.findRequiredViewAsType(source, R.id.shop_head_action, "field 'shopHeadAction'", LinearLayout.class);
    target.shopDataList = Utils.findRequiredViewAsType(source, R.id.shop_data_list, "field 'shopDataList'", ItemRemoveRecyclerView.class);
    target.shopContent = Utils.findRequiredViewAsType(source, R.id.shop_content, "field 'shopContent'", LinearLayout.class);
    target.shopTotal = Utils.findRequiredViewAsType(source, R.id.shop_total, "field 'shopTotal'", TextView.class);
    view2131689641 = Utils.findRequiredView(source, R.id.shopping_pay, "field 'shoppingPay' and method 'onClick'");
    target.shoppingPay = Utils.castView(view2131689641, R.id.shopping_pay, "field 'shoppingPay'", LinearLayout.class);
    view2131689641.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shoppingCalculateLayout = Utils.findRequiredViewAsType(source, R.id.shopping_calculate_layout, "field 'shoppingCalculateLayout'", LinearLayout.class);
    view2131689643 = Utils.findRequiredView(source, R.id.shopping_delete_all_layout, "field 'shoppingDeleteAllLayout' and method 'onClick'");
    target.shoppingDeleteAllLayout = Utils.castView(view2131689643, R.id.shopping_delete_all_layout, "field 'shoppingDeleteAllLayout'", LinearLayout.class);
    view2131689643.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopEndAction = Utils.findRequiredViewAsType(source, R.id.shop_end_action, "field 'shopEndAction'", LinearLayout.class);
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
    target.shoppingToalData = null;
    target.shoppingEdit = null;
    target.shopHeadAction = null;
    target.shopDataList = null;
    target.shopContent = null;
    target.shopTotal = null;
    target.shoppingPay = null;
    target.shoppingCalculateLayout = null;
    target.shoppingDeleteAllLayout = null;
    target.shopEndAction = null;

    // Setting each listener to null releases the listener objects that capture target before the
    // views' own fields are cleared.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689633.setOnClickListener(null);
    view2131689633 = null;
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689643.setOnClickListener(null);
    view2131689643 = null;

    this.target = null;
  }
}
