/*
 * Binds AddressActivity's view fields to the inflated layout and routes taps on the title_finish
 * and title_right containers to its onClick(View). The constructor looks up each required view by
 * id, checks its type, and keeps the two clickable views so unbind can later detach their
 * listeners. unbind may run only once: it clears the activity's fields, removes both click
 * listeners and drops the target, and a second call throws.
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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.sydadex.xiashu.R;

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the title_finish container.
   */
  private View view2131689628;

  /**
   * Kept only so unbind can remove the click listener from the title_right container.
   */
  private View view2131689766;

  @UiThread
  public AddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // Looked up as a plain View first so the same reference serves both the field cast and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onClick'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    view2131689628 = view;
    // The debouncing wrapper drops taps that arrive in quick succession, then forwards the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    view2131689766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    target.easyRecyclerview = Utils.findRequiredViewAsType(source, R.id.easy_recyclerview, "field 'easyRecyclerview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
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
    target.easyRecyclerview = null;

    // Detaching the listeners means the views no longer hold a reference back to the activity
    // through them.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689766.setOnClickListener(null);
    view2131689766 = null;

    this.target = null;
  }
}
