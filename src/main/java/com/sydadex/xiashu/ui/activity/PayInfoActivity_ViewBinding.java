/*
 * Binds the views of a PayInfoActivity. The constructor looks up each required view under source
 * by id and assigns it, with the matching type, to the target field. It also attaches a debounced
 * click listener to title_finish that calls target.onClick. unbind nulls those fields, detaches
 * that listener and clears target, so it can run only once per binding.
 */
package com.sydadex.xiashu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.widget.MyListView;

public class PayInfoActivity_ViewBinding<T extends PayInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the title_finish view so unbind can remove the listener it was given.
   */
  private View view2131689628;

  @UiThread
  public PayInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If title_finish is missing, IllegalStateException is thrown with a message naming both the
    // field and onClick, since both depend on this view.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onClick'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    view2131689628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.stateTime = Utils.findRequiredViewAsType(source, R.id.state_time, "field 'stateTime'", TextView.class);
    target.moneyTime = Utils.findRequiredViewAsType(source, R.id.money_time, "field 'moneyTime'", TextView.class);
    target.btnLoginNew = Utils.findRequiredViewAsType(source, R.id.btn_login_new, "field 'btnLoginNew'", Button.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleFinish = null;
    target.tvTitleLogo = null;
    target.titleRight = null;
    target.orderNum = null;
    target.orderPrice = null;
    target.orderTime = null;
    target.stateTime = null;
    target.moneyTime = null;
    target.btnLoginNew = null;
    target.listview = null;

    // The listener holds target, so it is removed before the reference to the view is dropped.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;

    this.target = null;
  }
}
