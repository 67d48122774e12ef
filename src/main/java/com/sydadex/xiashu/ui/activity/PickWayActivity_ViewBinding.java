/*
 * Connects PickWayActivity's annotated fields and its onViewClicked handler to the inflated
 * layout, and undoes that in unbind(). The constructor fills each field from source by id. For the
 * three clickable views (title_finish, expressage, pickup) it also keeps a private reference and
 * sets a debouncing listener that calls onViewClicked with the clicked view. unbind() clears the
 * fields, removes the three listeners and nulls the target; calling it a second time throws
 * IllegalStateException.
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

import com.sydadex.xiashu.R;

public class PickWayActivity_ViewBinding<T extends PickWayActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks a binding that is already undone.
   */
  protected T target;

  /**
   * Saved apart from the target's field so the listener can still be detached in unbind() after
   * the fields are nulled.
   */
  private View titleFinishView;

  private View expressageView;

  private View pickupView;

  /**
   * Needs every listed id present in source with the expected widget class, or the Utils lookups
   * throw IllegalStateException naming the field.
   */
  @UiThread
  public PickWayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // This view serves both a field and the click method, so it is looked up once, then cast into
    // titleFinish and also given the listener.
    View view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    titleFinishView = view;
    // The listener captures target; clicks on all three views reach the same onViewClicked, whose
    // switch on getId picks the action, and quick repeat clicks are dropped by the debouncing base
    // class.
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
    view = Utils.findRequiredView(source, R.id.expressage, "field 'expressage' and method 'onViewClicked'");
    target.expressage = Utils.castView(view, R.id.expressage, "field 'expressage'", RelativeLayout.class);
    expressageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pickup, "field 'pickup' and method 'onViewClicked'");
    target.pickup = Utils.castView(view, R.id.pickup, "field 'pickup'", RelativeLayout.class);
    pickupView = view;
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
    // Throws instead of touching cleared views when unbind() is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleFinishIcon = null;
    target.tvTitleReturn = null;
    target.titleFinish = null;
    target.tvTitleLogo = null;
    target.imageTitleLogo = null;
    target.titleAdd = null;
    target.titleRightIcon = null;
    target.titleRight = null;
    target.rlFirstTop = null;
    target.expressage = null;
    target.pickup = null;

    // Listeners are removed through the saved views so the views no longer hold the activity
    // through the captured target.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    expressageView.setOnClickListener(null);
    expressageView = null;
    pickupView.setOnClickListener(null);
    pickupView = null;

    this.target = null;
  }
}
