/*
 * Binds AllOrderActivity's view fields to its layout, including three tappable text views, three
 * line views and a ViewPager, and routes four kinds of click into the activity. Taps on
 * title_finish go to the no-argument onClick(), while taps on tjid, flid and phid go to
 * onClick(View), so the activity must provide both overloads. Each clickable view is kept in its
 * own field so unbind can remove its listener. unbind clears every bound field, detaches all four
 * listeners and then drops the target, throwing if it is called a second time.
 */
package com.sydadex.xiashu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;

public class AllOrderActivity_ViewBinding<T extends AllOrderActivity> implements Unbinder {
  /**
   * Null after unbind, and that null check is what makes a second unbind throw.
   */
  protected T target;

  /**
   * The title_finish container, kept so unbind can remove its listener.
   */
  private View view2131689628;

  /**
   * The tjid view, kept so unbind can remove its listener.
   */
  private View view2131689620;

  /**
   * The flid view, kept so unbind can remove its listener.
   */
  private View view2131689621;

  /**
   * The phid view, kept so unbind can remove its listener.
   */
  private View view2131689622;

  @UiThread
  public AllOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onClick'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    view2131689628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three clickable views, this one calls the parameterless onClick, so the
        // tapped view is not passed on.
        target.onClick();
      }
    });
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    // findRequiredView fails at bind time if the layout lacks this id, and castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tjid, "field 'tjTv' and method 'onClick'");
    target.tjTv = Utils.castView(view, R.id.tjid, "field 'tjTv'", TextView.class);
    view2131689620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flid, "field 'flTv' and method 'onClick'");
    target.flTv = Utils.castView(view, R.id.flid, "field 'flTv'", TextView.class);
    view2131689621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phid, "field 'phTv' and method 'onClick'");
    target.phTv = Utils.castView(view, R.id.phid, "field 'phTv'", TextView.class);
    view2131689622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line1Tv = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1Tv'", TextView.class);
    target.line2Tv = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2Tv'", TextView.class);
    target.line3Tv = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3Tv'", TextView.class);
    // Bound without a click listener, so unbind only nulls this field.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.appviewpage1, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleFinish = null;
    target.tvTitleLogo = null;
    target.titleRight = null;
    target.rlFirstTop = null;
    target.titleFinishIcon = null;
    target.tvTitleReturn = null;
    target.imageTitleLogo = null;
    target.titleAdd = null;
    target.titleRightIcon = null;
    target.tjTv = null;
    target.flTv = null;
    target.phTv = null;
    target.line1Tv = null;
    target.line2Tv = null;
    target.line3Tv = null;
    target.mPager = null;

    // Each stored view loses its listener before its reference is cleared, in the same order the
    // constructor registered them.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689620.setOnClickListener(null);
    view2131689620 = null;
    view2131689621.setOnClickListener(null);
    view2131689621 = null;
    view2131689622.setOnClickListener(null);
    view2131689622 = null;

    this.target = null;
  }
}
