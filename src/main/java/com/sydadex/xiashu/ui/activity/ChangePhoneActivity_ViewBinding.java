/*
 * Binds a ChangePhoneActivity's views to its fields and routes four clickable views to its
 * onClick, then undoes this in unbind. The constructor looks up each required view in the given
 * source view by resource id and casts it to the field's widget type before assigning it. The four
 * clickable views are also kept in this object's own fields so unbind can remove their listeners.
 * unbind may run only once per binding, because it clears target at the end and a second call
 * finds it null and throws.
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
import com.sydadex.xiashu.widget.ClearEditText;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in by the constructor; null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Same view as target.titleFinish, kept here only so unbind can detach its click listener after
   * the target field is cleared.
   */
  private View titleFinishView;

  private View titleRightView;

  private View oldYzmView;

  private View newYzmView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is not found in source or the view is not of the requested
    // type, and the quoted description goes into that error message.
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // Clickable views are found as plain View first, so one reference can be both cast into the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onClick'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    titleFinishView = view;
    // The debouncing listener drops a second click that arrives before the first one's frame has
    // finished, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same target.onClick, so the activity must tell them
        // apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    target.oldPhone = Utils.findRequiredViewAsType(source, R.id.old_phone, "field 'oldPhone'", TextView.class);
    target.tvYzmOld = Utils.findRequiredViewAsType(source, R.id.tv_yzm_old, "field 'tvYzmOld'", TextView.class);
    target.yzmOld = Utils.findRequiredViewAsType(source, R.id.yzm_old, "field 'yzmOld'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.old_yzm_tv, "field 'oldYzmTv' and method 'onClick'");
    target.oldYzmTv = Utils.castView(view, R.id.old_yzm_tv, "field 'oldYzmTv'", TextView.class);
    oldYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'newPhone'", ClearEditText.class);
    target.tvYzmNew = Utils.findRequiredViewAsType(source, R.id.tv_yzm_new, "field 'tvYzmNew'", TextView.class);
    target.newYzm = Utils.findRequiredViewAsType(source, R.id.new_yzm, "field 'newYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.new_yzm_tv, "field 'newYzmTv' and method 'onClick'");
    target.newYzmTv = Utils.castView(view, R.id.new_yzm_tv, "field 'newYzmTv'", TextView.class);
    newYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from holding views past unbind.
    target.titleFinishIcon = null;
    target.tvTitleReturn = null;
    target.titleFinish = null;
    target.tvTitleLogo = null;
    target.imageTitleLogo = null;
    target.titleAdd = null;
    target.titleRightIcon = null;
    target.titleRight = null;
    target.rlFirstTop = null;
    target.oldPhone = null;
    target.tvYzmOld = null;
    target.yzmOld = null;
    target.oldYzmTv = null;
    target.newPhone = null;
    target.tvYzmNew = null;
    target.newYzm = null;
    target.newYzmTv = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // back into the old target.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    oldYzmView.setOnClickListener(null);
    oldYzmView = null;
    newYzmView.setOnClickListener(null);
    newYzmView = null;

    // Cleared last, after all fields and listeners, so a later unbind call throws instead of
    // touching freed views.
    this.target = null;
  }
}
