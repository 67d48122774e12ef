/*
 * Connects an IntegralDetailActivity's view fields to the views in a root view and routes taps on
 * the title_finish area to the activity's onViewClicked. The constructor finds each id and checks
 * its type, failing if a view is missing or has the wrong class. unbind reverses this by clearing
 * every field, detaching the click listener and dropping the target, and it may be called only
 * once.
 */
package com.sydadex.xiashu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.widget.CategorizeScrollview;
import com.youth.banner.Banner;

/**
 * The type parameter lets the binding serve IntegralDetailActivity or any subclass of it.
 */
public class IntegralDetailActivity_ViewBinding<T extends IntegralDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  protected T target;

  /**
   * Holds the title_finish view so that unbind can remove its click listener later.
   */
  private View view2131689628;

  @UiThread
  public IntegralDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // Found as a plain View first because this one view is needed both for the field and for the
    // listener; the message names both for error reports.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    view2131689628 = view;
    // The debouncing listener ignores rapid repeated taps before it calls onViewClicked on the
    // target.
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
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.detailLl = Utils.findRequiredViewAsType(source, R.id.detail_ll, "field 'detailLl'", LinearLayout.class);
    target.appraiseLl = Utils.findRequiredViewAsType(source, R.id.appraise_ll, "field 'appraiseLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CategorizeScrollview.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.standardTv = Utils.findRequiredViewAsType(source, R.id.standard_tv, "field 'standardTv'", TextView.class);
    target.appraiseTv = Utils.findRequiredViewAsType(source, R.id.appraise_tv, "field 'appraiseTv'", TextView.class);
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", LinearLayout.class);
    target.need = Utils.findRequiredViewAsType(source, R.id.need, "field 'need'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the activity from holding its views after unbinding.
    target.titleFinishIcon = null;
    target.tvTitleReturn = null;
    target.titleFinish = null;
    target.tvTitleLogo = null;
    target.imageTitleLogo = null;
    target.titleAdd = null;
    target.titleRightIcon = null;
    target.titleRight = null;
    target.rlFirstTop = null;
    target.banner = null;
    target.name = null;
    target.price = null;
    target.webView = null;
    target.detailLl = null;
    target.appraiseLl = null;
    target.scrollView = null;
    target.detailTv = null;
    target.standardTv = null;
    target.appraiseTv = null;
    target.topTab = null;
    target.need = null;

    // The listener is removed before the reference is cleared, so the view no longer calls into
    // the activity.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;

    // Marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
