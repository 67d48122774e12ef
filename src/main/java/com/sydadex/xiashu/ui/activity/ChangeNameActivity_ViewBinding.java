/*
 * Binds the nickname screen: the constructor finds each required view in the layout, stores it
 * into the activity's fields, and wires both the back area and the right title area to the
 * activity's onClick with the clicked view. Both clickable views are also kept in their own
 * fields, so unbind can detach the listeners after nulling the activity's fields. unbind then
 * drops the target and throws if it is called again.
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

public class ChangeNameActivity_ViewBinding<T extends ChangeNameActivity> implements Unbinder {
  protected T target;

  private View titleFinishView;

  /**
   * Second kept clickable view; its click runs the submit path in ChangeNameActivity.
   */
  private View titleRightView;

  @UiThread
  public ChangeNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onClick'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onClick can switch on its id.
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
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // does not post the nickname twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    target.oldName = Utils.findRequiredViewAsType(source, R.id.old_name, "field 'oldName'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since target was cleared on the first call.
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
    target.oldName = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;

    this.target = null;
  }
}
