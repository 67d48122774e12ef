/*
 * Looks up twenty-seven views of a TaoMiFragment's layout, stores each in the fragment's field and
 * routes taps on seven of them to the fragment's single onViewClicked. Those seven are also held
 * in private fields so unbind can remove their listeners after it has nulled the fragment's
 * fields. The constructor binds everything on the UI thread and throws on the first missing or
 * mistyped view. unbind reverses this once and throws if it is called again.
 */
package com.sydadex.xiashu.ui.fragment;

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
 * Binds the views of a TaoMiFragment, or any subclass of it, to its fields and routes clicks to its
 * onViewClicked, in the form ButterKnife generates.
 */
public class TaoMiFragment_ViewBinding<T extends TaoMiFragment> implements Unbinder {
  /**
   * The bound fragment, set in the constructor and cleared at the end of unbind. A null value
   * marks a binding that was already released.
   */
  protected T target;

  /**
   * Duplicates target.btnJian, as each private View field below does for its clickable view, so
   * listeners can be detached after the target fields are nulled.
   */
  private View viewBtnJian;

  private View viewBtnJia;

  private View viewSure;

  private View viewClose;

  private View viewBuy;

  private View viewCart;

  private View viewDismissRl;

  /**
   * Must run on the UI thread after the layout is inflated into source. target is final because
   * the click listeners capture it.
   */
  @UiThread
  public TaoMiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title-bar views and the other views bound before btnJian get no listener; each lookup
    // still throws IllegalStateException, naming the field, if the id is missing or the type
    // differs.
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.titleFinish = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    target.tools = Utils.findRequiredViewAsType(source, R.id.tools, "field 'tools'", LinearLayout.class);
    // The field is named viewPager but looked up by R.id.goods. The error message names the field,
    // not the id, so a failure here reads as 'viewPager'.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.goods, "field 'viewPager'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tools_scrollView = Utils.findRequiredViewAsType(source, R.id.tools_scrollView, "field 'tools_scrollView'", ScrollView.class);
    target.productview = Utils.findRequiredViewAsType(source, R.id.productview, "field 'productview'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // etNum is bound only as an EditText. Nothing here listens to its text, so any reading of the
    // count happens in the fragment.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    // btnJian through dismissRl follow one pattern: lookup, cast, private copy, then a debounced
    // listener that calls onViewClicked with the tapped view.
    view = Utils.findRequiredView(source, R.id.btn_jian, "field 'btnJian' and method 'onViewClicked'");
    target.btnJian = Utils.castView(view, R.id.btn_jian, "field 'btnJian'", Button.class);
    viewBtnJian = view;
    // The debounced listener drops a tap made while any debounced click is still pending. Rapid
    // taps on btnJian and btnJia therefore do not all reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jia, "field 'btnJia' and method 'onViewClicked'");
    target.btnJia = Utils.castView(view, R.id.btn_jia, "field 'btnJia'", Button.class);
    viewBtnJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sureRl sits between clickable views but is only looked up, so taps on it are not routed
    // here.
    target.sureRl = Utils.findRequiredViewAsType(source, R.id.sure_rl, "field 'sureRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'onViewClicked'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", TextView.class);
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", LinearLayout.class);
    target.addCart = Utils.findRequiredViewAsType(source, R.id.add_cart, "field 'addCart'", RelativeLayout.class);
    // dismissRl is a RelativeLayout made clickable by the listener below; its taps reach
    // onViewClicked like those on the buttons.
    view = Utils.findRequiredView(source, R.id.dismissRl, "field 'dismissRl' and method 'onViewClicked'");
    target.dismissRl = Utils.castView(view, R.id.dismissRl, "field 'dismissRl'", RelativeLayout.class);
    viewDismissRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than passing silently, since target is null only after a
    // completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, in the same order, so the fragment drops its
    // references to the views.
    target.tvTitleReturn = null;
    target.titleRightIcon = null;
    target.imageTitleLogo = null;
    target.tvTitleLogo = null;
    target.titleAdd = null;
    target.titleRight = null;
    target.titleFinishIcon = null;
    target.titleFinish = null;
    target.rlFirstTop = null;
    target.tools = null;
    target.viewPager = null;
    target.ll = null;
    target.tools_scrollView = null;
    target.productview = null;
    target.name = null;
    target.price = null;
    target.etNum = null;
    target.btnJian = null;
    target.btnJia = null;
    target.sure = null;
    target.close = null;
    target.sureRl = null;
    target.buy = null;
    target.cart = null;
    target.dialog = null;
    target.addCart = null;
    target.dismissRl = null;

    // Done after the fields are nulled, so it uses the private copies. This removes the listeners
    // that hold the captured fragment.
    viewBtnJian.setOnClickListener(null);
    viewBtnJian = null;
    viewBtnJia.setOnClickListener(null);
    viewBtnJia = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewDismissRl.setOnClickListener(null);
    viewDismissRl = null;

    // From here on, the guard above makes any later unbind throw.
    this.target = null;
  }
}
