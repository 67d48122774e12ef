/*
 * Binds the views of SignActivity's layout into its fields and sends taps on the close icon and
 * the lottery text to onViewClicked, which switches on the view's id. Each lookup throws if the id
 * is missing from source or the view has another type. The two clickable views are kept so unbind
 * can detach their listeners. unbind clears all six fields and then the target, and a second call
 * throws.
 */
package com.sydadex.xiashu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131689869;

  private View view2131689868;

  @UiThread
  public SignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.qdTwo = Utils.findRequiredViewAsType(source, R.id.qd_two, "field 'qdTwo'", RelativeLayout.class);
    target.qdOne = Utils.findRequiredViewAsType(source, R.id.qd_one, "field 'qdOne'", RelativeLayout.class);
    target.qdThree = Utils.findRequiredViewAsType(source, R.id.qd_three, "field 'qdThree'", RelativeLayout.class);
    target.qdRl = Utils.findRequiredViewAsType(source, R.id.qd_rl, "field 'qdRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_qd, "field 'closeQd' and method 'onViewClicked'");
    target.closeQd = Utils.castView(view, R.id.close_qd, "field 'closeQd'", ImageView.class);
    view2131689869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lottery, "field 'lottery' and method 'onViewClicked'");
    target.lottery = Utils.castView(view, R.id.lottery, "field 'lottery'", TextView.class);
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.qdTwo = null;
    target.qdOne = null;
    target.qdThree = null;
    target.qdRl = null;
    target.closeQd = null;
    target.lottery = null;

    // Detaching the listeners before dropping the references stops the views from keeping the
    // activity reachable through them.
    view2131689869.setOnClickListener(null);
    view2131689869 = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;

    this.target = null;
  }
}
