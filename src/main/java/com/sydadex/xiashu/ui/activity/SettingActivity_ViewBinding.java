/*
 * Wires a SettingActivity to its views. The constructor looks up each field's view by id inside a
 * source view and assigns it to the target. For title_finish, cache_rl_qr and logout_rl_qr it also
 * keeps the view and installs a debouncing click listener that forwards to target.onClick. unbind
 * undoes all of this: it nulls each field, removes the three listeners and drops the target. A
 * second unbind therefore throws IllegalStateException.
 */
package com.sydadex.xiashu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;

/**
 * Generic over SettingActivity subtypes, so a subclass's fields are bound through the same code.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null marks the binding as cleared.
   */
  protected T target;

  /**
   * view2131689628, view2131689849 and view2131689853 hold the title_finish, cache_rl_qr and
   * logout_rl_qr views so unbind can detach their listeners.
   */
  private View view2131689628;

  private View view2131689853;

  private View view2131689849;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or its view is not the
    // requested class. The quoted text names the field in that error.
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // For clickable ids the view is fetched once, then cast into the field, stored and given a
    // listener, so all three refer to the same instance.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onClick'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    view2131689628 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so onClick runs once per burst rather
    // than once per tap.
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
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    target.messageRlQr = Utils.findRequiredViewAsType(source, R.id.message_rl_qr, "field 'messageRlQr'", RelativeLayout.class);
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggleBtn'", ToggleButton.class);
    target.flowRlQr = Utils.findRequiredViewAsType(source, R.id.flow_rl_qr, "field 'flowRlQr'", RelativeLayout.class);
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cache_rl_qr, "field 'cacheRlQr' and method 'onClick'");
    target.cacheRlQr = Utils.castView(view, R.id.cache_rl_qr, "field 'cacheRlQr'", RelativeLayout.class);
    view2131689849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.suggestRlQr = Utils.findRequiredViewAsType(source, R.id.suggest_rl_qr, "field 'suggestRlQr'", RelativeLayout.class);
    target.aboutRlQr = Utils.findRequiredViewAsType(source, R.id.about_rl_qr, "field 'aboutRlQr'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.logout_rl_qr, "field 'logoutRlQr' and method 'onClick'");
    target.logoutRlQr = Utils.castView(view, R.id.logout_rl_qr, "field 'logoutRlQr'", RelativeLayout.class);
    view2131689853 = view;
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
    // A second call finds target null and throws instead of dereferencing the already-nulled view
    // fields.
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
    target.messageRlQr = null;
    target.toggleBtn = null;
    target.flowRlQr = null;
    target.cache = null;
    target.cacheRlQr = null;
    target.suggestRlQr = null;
    target.aboutRlQr = null;
    target.logoutRlQr = null;

    // Removing the listeners drops the views' references back to the activity through target.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689849.setOnClickListener(null);
    view2131689849 = null;
    view2131689853.setOnClickListener(null);
    view2131689853 = null;

    // Clearing target last makes any later unbind fail at the guard above.
    this.target = null;
  }
}
