/*
 * Connects FreshActivity's view fields to the views inside a source view, and undoes that later.
 * The constructor looks up each view by id and fails with the quoted field description if a view
 * is missing or of the wrong type. It gives six of these views (buy, close, sure, btn_jian,
 * btn_jia, title_finish) debouncing listeners that forward to target.onViewClicked. unbind nulls
 * the same fields, strips those listeners and drops the target, so it can succeed only once.
 */
package com.sydadex.xiashu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;

/**
 * T may be FreshActivity or a subclass. The fields are written directly, so they must stay visible
 * within this package.
 */
public class FreshActivity_ViewBinding<T extends FreshActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which unbind uses to detect a second call.
   */
  protected T target;

  /**
   * Each of these view fields keeps a view that was given a click listener, so unbind can remove
   * that listener; they are the only view references this class holds itself.
   */
  private View view2131689719;

  private View view2131689711;

  private View view2131689729;

  private View view2131689725;

  private View view2131689727;

  private View view2131689628;

  /**
   * Must run on the UI thread. Each lookup throws on a missing or mistyped view and names the
   * field from its description string, so a layout lacking any of these ids fails here rather than
   * on first use.
   */
  @UiThread
  public FreshActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addCart = Utils.findRequiredViewAsType(source, R.id.add_cart, "field 'addCart'", RelativeLayout.class);
    // The view is found untyped first so that the same View can both be cast into the field and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    view2131689719 = view;
    // Debouncing listeners drop a click that arrives right after another one, then pass the
    // clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131689711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131689729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sureRl = Utils.findRequiredViewAsType(source, R.id.sure_rl, "field 'sureRl'", RelativeLayout.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_jian, "field 'btnJian' and method 'onViewClicked'");
    target.btnJian = Utils.castView(view, R.id.btn_jian, "field 'btnJian'", Button.class);
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_jia, "field 'btnJia' and method 'onViewClicked'");
    target.btnJia = Utils.castView(view, R.id.btn_jia, "field 'btnJia'", Button.class);
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productLl = Utils.findRequiredViewAsType(source, R.id.productLl, "field 'productLl'", LinearLayout.class);
    target.layRl = Utils.findRequiredViewAsType(source, R.id.lay_rl, "field 'layRl'", RelativeLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    view2131689628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    // tools, tools_scrollView and goods back the menu column and the pager that FreshActivity
    // keeps in step.
    target.tools = Utils.findRequiredViewAsType(source, R.id.tools, "field 'tools'", LinearLayout.class);
    target.tools_scrollView = Utils.findRequiredViewAsType(source, R.id.tools_scrollView, "field 'tools_scrollView'", ScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.goods, "field 'viewPager'", ViewPager.class);
    target.productview = Utils.findRequiredViewAsType(source, R.id.productview, "field 'productview'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to its views; any later access to these fields sees null.
    target.addCart = null;
    target.buy = null;
    target.ll = null;
    target.close = null;
    target.name = null;
    target.price = null;
    target.sure = null;
    target.sureRl = null;
    target.dialog = null;
    target.btnJian = null;
    target.etNum = null;
    target.btnJia = null;
    target.productLl = null;
    target.layRl = null;
    target.nodata = null;
    target.titleFinishIcon = null;
    target.tvTitleReturn = null;
    target.titleFinish = null;
    target.tvTitleLogo = null;
    target.imageTitleLogo = null;
    target.titleAdd = null;
    target.titleRightIcon = null;
    target.titleRight = null;
    target.rlFirstTop = null;
    target.tools = null;
    target.tools_scrollView = null;
    target.viewPager = null;
    target.productview = null;

    // Listeners are removed before the saved views are dropped, so those views stop calling back
    // into the target.
    view2131689719.setOnClickListener(null);
    view2131689719 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689729.setOnClickListener(null);
    view2131689729 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
    view2131689628.setOnClickListener(null);
    view2131689628 = null;

    // Clearing target is what makes any further unbind throw.
    this.target = null;
  }
}
