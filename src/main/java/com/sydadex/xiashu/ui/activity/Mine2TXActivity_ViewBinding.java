/*
 * Connects Mine2TXActivity's annotated fields to views looked up in a source view, and sends
 * clicks on the title finish and title right areas to onViewClicked. The constructor fills each
 * field and sets two listeners. unbind clears them and the stored views, and works only once,
 * since a second call finds target null and throws.
 */
package com.sydadex.xiashu.ui.activity;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;

public class Mine2TXActivity_ViewBinding<T extends Mine2TXActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View titleFinishView;

  private View titleRightView;

  @UiThread
  public Mine2TXActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    // findRequiredView throws if the id is missing. The description names the field and method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    titleFinishView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", TextView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", RelativeLayout.class);
    target.ivMine2tx = Utils.findRequiredViewAsType(source, R.id.iv_mine2tx, "field 'ivMine2tx'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleFinishIcon = null;
    target.titleFinish = null;
    target.ivLogo = null;
    target.titleAdd = null;
    target.titleRight = null;
    target.topTab = null;
    target.ivMine2tx = null;

    // Listeners are removed before the views are dropped, so the views stop holding a reference
    // back to the activity.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;

    this.target = null;
  }
}
