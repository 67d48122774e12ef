/*
 * Connects a ChangePasswordActivity to the views under a source view. The constructor looks up
 * each annotated view by id, casts it to the field's type and stores it on target. It also
 * attaches debouncing click listeners that forward to target.onClick for title_finish, title_right
 * and send_msg. unbind undoes all of this and may be called only once per binding.
 */
package com.sydadex.xiashu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.widget.ClearEditText;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Views that received click listeners, kept so unbind can detach those listeners after the
   * target's own fields are nulled.
   */
  private View view2131689628;

  private View view2131689766;

  private View view2131689665;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // naming the field in the message, so a layout mismatch fails at bind time rather than later.
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // Found as a plain View first so one reference serves the cast field, the stored copy and the
    // listener.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onClick'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    view2131689628 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not run onClick twice.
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
    target.oldPass = Utils.findRequiredViewAsType(source, R.id.old_pass, "field 'oldPass'", EditText.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'newPass'", EditText.class);
    target.newAgain = Utils.findRequiredViewAsType(source, R.id.new_again, "field 'newAgain'", EditText.class);
    target.tvYzmOld = Utils.findRequiredViewAsType(source, R.id.tv_yzm_old, "field 'tvYzmOld'", TextView.class);
    target.yzmEt = Utils.findRequiredViewAsType(source, R.id.yzm_et, "field 'yzmEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.send_msg, "field 'sendMsg' and method 'onClick'");
    target.sendMsg = Utils.castView(view, R.id.send_msg, "field 'sendMsg'", TextView.class);
    view2131689665 = view;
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
    // A second call throws, since the first call already cleared target.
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
    target.oldPass = null;
    target.tvNotice = null;
    target.newPass = null;
    target.newAgain = null;
    target.tvYzmOld = null;
    target.yzmEt = null;
    target.sendMsg = null;

    // Listeners are removed from the stored views because each listener captures target; leaving
    // them attached would keep the activity reachable through these views.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689766.setOnClickListener(null);
    view2131689766 = null;
    view2131689665.setOnClickListener(null);
    view2131689665 = null;

    this.target = null;
  }
}
