/*
 * Wires the shop mail screen's views into a ShopMailActivity and later releases them. The
 * constructor finds each required view under source, casts it to its field's type and stores it on
 * target. Three views (the title back area, the more-products area and the rules area) also get a
 * click listener that passes the clicked view to target.onViewClicked. Those three are kept in
 * fields so unbind can detach the listeners. unbind runs once, after the constructor, and clears
 * every bound field before dropping the target.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.widget.goods.MyGridView;

public class ShopMailActivity_ViewBinding<T extends ShopMailActivity> implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null and uses that null to detect a
   * second call.
   */
  protected T target;

  /**
   * These fields hold the views that carry click listeners, kept only so unbind can remove those
   * listeners; the other bound views need no such reference.
   */
  private View view2131689628;

  private View view2131689862;

  private View view2131689858;

  @UiThread
  public ShopMailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the untyped
    // view is also needed to attach the listener and to be stored for unbind.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    view2131689628 = view;
    // The debouncing listener drops further taps until the main thread has run again, so one
    // double tap calls onViewClicked once. All three clickable views call the same method, which
    // tells them apart by the view passed in.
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
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
    target.phoneQrIv = Utils.findRequiredViewAsType(source, R.id.phone_qr_iv, "field 'phoneQrIv'", TextView.class);
    target.phoneChange = Utils.findRequiredViewAsType(source, R.id.phone_change, "field 'phoneChange'", LinearLayout.class);
    target.phoneRlQr = Utils.findRequiredViewAsType(source, R.id.phone_rl_qr, "field 'phoneRlQr'", RelativeLayout.class);
    target.dyqGrid = Utils.findRequiredViewAsType(source, R.id.dyq_grid, "field 'dyqGrid'", MyGridView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pro_more, "field 'proMore' and method 'onViewClicked'");
    target.proMore = Utils.castView(view, R.id.pro_more, "field 'proMore'", LinearLayout.class);
    view2131689862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.proGrid = Utils.findRequiredViewAsType(source, R.id.pro_grid, "field 'proGrid'", MyGridView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.rules = Utils.findRequiredViewAsType(source, R.id.rules, "field 'rules'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rulesRl, "field 'rulesRl' and method 'onViewClicked'");
    target.rulesRl = Utils.castView(view, R.id.rulesRl, "field 'rulesRl'", RelativeLayout.class);
    view2131689858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The last line of unbind nulls target, so a second call throws here.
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
    target.head = null;
    target.phoneQrIv = null;
    target.phoneChange = null;
    target.phoneRlQr = null;
    target.dyqGrid = null;
    target.iv1 = null;
    target.proMore = null;
    target.proGrid = null;
    target.nickname = null;
    target.rules = null;
    target.rulesRl = null;
    target.ll = null;

    // Removing the listeners stops these views from holding the anonymous listeners that point
    // back to target.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689862.setOnClickListener(null);
    view2131689862 = null;
    view2131689858.setOnClickListener(null);
    view2131689858 = null;

    this.target = null;
  }
}
