/*
 * Connects MainActivity's annotated view fields and its click handler to the views under a given
 * root, and undoes that on unbind. The constructor looks up each required view by id and casts it,
 * failing with a message naming the field if a view is missing or of the wrong type. The five tab
 * containers get a DebouncingOnClickListener that forwards to MainActivity.onClick, and they are
 * kept in fields so unbind can detach those listeners. unbind clears every field it set and then
 * clears target, so a second call throws IllegalStateException.
 */
package com.sydadex.xiashu.ui;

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

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Five click-view references, one per tab container in home, news, tao, cart, person order; held
   * only so unbind can reach them.
   */
  private View view2131689476;

  private View view2131689752;

  private View view2131689755;

  private View view2131689758;

  private View view2131689761;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view. It is found first as a plain View and then
    // cast, so the same instance both fills the field and gets the listener.
    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.homeImgv = Utils.findRequiredViewAsType(source, R.id.home_imgv, "field 'homeImgv'", ImageView.class);
    target.homeTextview = Utils.findRequiredViewAsType(source, R.id.home_textview, "field 'homeTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onClick'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", LinearLayout.class);
    view2131689476 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a burst of taps in one frame calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newsImgv = Utils.findRequiredViewAsType(source, R.id.news_imgv, "field 'newsImgv'", ImageView.class);
    target.newsTextview = Utils.findRequiredViewAsType(source, R.id.news_textview, "field 'newsTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'onClick'");
    target.news = Utils.castView(view, R.id.news, "field 'news'", LinearLayout.class);
    view2131689752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.taoImgv = Utils.findRequiredViewAsType(source, R.id.tao_imgv, "field 'taoImgv'", ImageView.class);
    target.taoTextview = Utils.findRequiredViewAsType(source, R.id.tao_textview, "field 'taoTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tao, "field 'tao' and method 'onClick'");
    target.tao = Utils.castView(view, R.id.tao, "field 'tao'", LinearLayout.class);
    view2131689755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cartImgv = Utils.findRequiredViewAsType(source, R.id.cart_imgv, "field 'cartImgv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'onClick'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", LinearLayout.class);
    view2131689758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personImgv = Utils.findRequiredViewAsType(source, R.id.person_imgv, "field 'personImgv'", ImageView.class);
    target.personTextview = Utils.findRequiredViewAsType(source, R.id.person_textview, "field 'personTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person, "field 'person' and method 'onClick'");
    target.person = Utils.castView(view, R.id.person, "field 'person'", LinearLayout.class);
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainBottomDaohang = Utils.findRequiredViewAsType(source, R.id.main_bottom_daohang, "field 'mainBottomDaohang'", LinearLayout.class);
    // No type is given, so mainLineDaohang stays a plain View with no cast check.
    target.mainLineDaohang = Utils.findRequiredView(source, R.id.main_line_daohang, "field 'mainLineDaohang'");
    target.cartTextview = Utils.findRequiredViewAsType(source, R.id.cart_textview, "field 'cartTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.homeImgv = null;
    target.homeTextview = null;
    target.home = null;
    target.newsImgv = null;
    target.newsTextview = null;
    target.news = null;
    target.taoImgv = null;
    target.taoTextview = null;
    target.tao = null;
    target.cartImgv = null;
    target.cart = null;
    target.personImgv = null;
    target.personTextview = null;
    target.person = null;
    target.mainBottomDaohang = null;
    target.mainLineDaohang = null;
    target.cartTextview = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131689476.setOnClickListener(null);
    view2131689476 = null;
    view2131689752.setOnClickListener(null);
    view2131689752 = null;
    view2131689755.setOnClickListener(null);
    view2131689755 = null;
    view2131689758.setOnClickListener(null);
    view2131689758 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;

    // Cleared last, after all fields and listeners, so the null check above can detect a repeated
    // unbind.
    this.target = null;
  }
}
