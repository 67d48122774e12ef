/*
 * Connects RegisterActivity's fields and click handler to the inflated layout. The constructor
 * looks up each id under source and casts it to the field's type. It also puts debounced click
 * listeners on title_finish, yzm_tv and btn_login, and all three forward the clicked view to
 * onViewClicked. unbind undoes this: it nulls every field, removes the three listeners through the
 * views saved here, and clears target. The cleared target is how a second unbind call is detected.
 */
package com.sydadex.xiashu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Keeps the title_finish view so unbind can still remove its listener after the activity's field
   * has been nulled.
   */
  private View view2131689628;

  /**
   * Keeps the yzm_tv view for the same listener removal in unbind.
   */
  private View view2131689838;

  /**
   * Keeps the btn_login view for the same listener removal in unbind.
   */
  private View view2131689840;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // Clickable views are first found as plain Views, so one reference serves for the cast, the
    // saved field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    view2131689628 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", ClearEditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.password2Et = Utils.findRequiredViewAsType(source, R.id.password2_et, "field 'password2Et'", EditText.class);
    target.yzmEt = Utils.findRequiredViewAsType(source, R.id.yzm_et, "field 'yzmEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.yzm_tv, "field 'yzmTv' and method 'onViewClicked'");
    target.yzmTv = Utils.castView(view, R.id.yzm_tv, "field 'yzmTv'", TextView.class);
    view2131689838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eyeIv = Utils.findRequiredViewAsType(source, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131689840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvL = Utils.findRequiredViewAsType(source, R.id.tv_l, "field 'tvL'", TextView.class);
    target.rlL = Utils.findRequiredViewAsType(source, R.id.rl_l, "field 'rlL'", RelativeLayout.class);
    target.qqIv = Utils.findRequiredViewAsType(source, R.id.qq_iv, "field 'qqIv'", ImageView.class);
    target.wbIv = Utils.findRequiredViewAsType(source, R.id.wb_iv, "field 'wbIv'", ImageView.class);
    target.wxIv = Utils.findRequiredViewAsType(source, R.id.wx_iv, "field 'wxIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails immediately instead of running against fields that were already cleared.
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
    target.phoneEt = null;
    target.passwordEt = null;
    target.password2Et = null;
    target.yzmEt = null;
    target.yzmTv = null;
    target.eyeIv = null;
    target.btnLogin = null;
    target.tvL = null;
    target.rlL = null;
    target.qqIv = null;
    target.wbIv = null;
    target.wxIv = null;

    // Listeners are removed through the saved views because the activity's own fields are null by
    // this point.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689838.setOnClickListener(null);
    view2131689838 = null;
    view2131689840.setOnClickListener(null);
    view2131689840 = null;

    // Marks the bindings as cleared for the check at the top of this method.
    this.target = null;
  }
}
