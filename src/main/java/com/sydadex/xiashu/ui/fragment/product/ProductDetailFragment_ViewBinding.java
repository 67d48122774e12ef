/*
 * Looks up four views of a ProductDetailFragment's layout, stores them in the fragment's fields
 * and nulls them on unbind. No view gets a listener, so no private view references are kept.
 */
package com.sydadex.xiashu.ui.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;
import com.youth.banner.Banner;

/**
 * Binds the views of a ProductDetailFragment, or any subclass of it, to its fields, in the form
 * ButterKnife generates.
 */
public class ProductDetailFragment_ViewBinding<T extends ProductDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The view with this id must be an android.webkit.WebView. A missing id or a different type
    // throws IllegalStateException naming the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first unbind clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.name = null;
    target.price = null;
    target.webView = null;

    this.target = null;
  }
}
