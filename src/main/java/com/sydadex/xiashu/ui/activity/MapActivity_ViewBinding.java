/*
 * ButterKnife binder for MapActivity. It looks up the title_finish and title_right containers by
 * id and stores them on the activity; unbind nulls both fields and the target. No click listeners
 * are attached.
 */
package com.sydadex.xiashu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleFinish = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleFinish = null;
    target.titleRight = null;

    this.target = null;
  }
}
