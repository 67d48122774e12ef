/*
 * Looks up the award screen's views in the inflated layout and stores them into the activity's
 * fields, then attaches a click listener to the title-bar back area that calls the activity's
 * no-argument onViewClicked. The constructor does all binding at once and fails fast if any
 * required id is missing or is of the wrong view type. unbind reverses this by nulling each field,
 * detaching the listener and dropping the target, and may be called only once.
 */
package com.sydadex.xiashu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;

public class AwardActivity_ViewBinding<T extends AwardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the click listener after the activity's titleFinish field has
   * been nulled.
   */
  private View titleFinishView;

  @UiThread
  public AwardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // Fetched untyped here and cast on the next line, because the same instance also gets the
    // listener and is kept in titleFinishView.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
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
    target.listview = null;
    target.nodata = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;

    this.target = null;
  }
}
