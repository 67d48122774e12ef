/*
 * Looks up the home screen's views under a root view, stores them in the fragment's fields and
 * sends taps on thirteen of them to one handler, then undoes all of it on unbind. The constructor
 * does every lookup at once and throws on the first missing or mistyped view. Each clickable view
 * is also kept in a private field here, because unbind nulls the fragment's fields before it
 * detaches the listeners. A binding instance is used once: unbind clears target, and a second
 * unbind throws.
 */
package com.sydadex.xiashu.ui.fragment;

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
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.sydadex.xiashu.R;
import com.youth.banner.Banner;

/**
 * Binds the views of a HomeFragment, or any subclass of it, to its fields and routes clicks to its
 * onViewClicked, in the form ButterKnife generates.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * The bound fragment. It is null only after unbind, which is how a repeated unbind is caught.
   */
  protected T target;

  /**
   * Holds the same view as target.close, as do the other private View fields for their clickable
   * views, so unbind can still reach them after it has nulled the fragment's fields.
   */
  private View viewClose;

  private View viewXmyy;

  private View viewXmRl;

  private View viewRlMstj;

  private View viewRlTj;

  private View viewQdRl;

  private View viewJfRl;

  private View viewXkRl;

  private View viewKqRl;

  private View viewSweet;

  private View viewLoginIv;

  private View viewLlqq;

  private View viewLoginInfo;

  /**
   * Must run on the UI thread once source holds the inflated layout. target is final so the
   * anonymous listeners can capture it, and they call the parameter rather than this.target.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view to carry the found view through the cast, the private field
    // and the listener.
    View view;
    // findRequiredView throws IllegalStateException, naming the field and onViewClicked, if the id
    // is absent from source. A layout without this id fails here rather than later through a null
    // field.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    // castView checks the type. If R.id.close is not an ImageView, it throws with the field name
    // in the message.
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    viewClose = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A second tap on
    // any of these views before the main thread resets that flag is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so onViewClicked must tell the views apart itself; every
        // listener here calls this same method.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener go through findRequiredViewAsType, which does the lookup and the
    // type check in one call and keeps no copy here.
    target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arcProgress'", ArcProgress.class);
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xmyy, "field 'xmyy' and method 'onViewClicked'");
    target.xmyy = Utils.castView(view, R.id.xmyy, "field 'xmyy'", ImageView.class);
    viewXmyy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xmRl, "field 'xmRl' and method 'onViewClicked'");
    target.xmRl = Utils.castView(view, R.id.xmRl, "field 'xmRl'", RelativeLayout.class);
    viewXmRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headIcon, imageView1 and imageView2 must be SimpleDraweeViews in the layout, and banner a
    // Banner; any other type fails binding.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", SimpleDraweeView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mstj = Utils.findRequiredViewAsType(source, R.id.mstj, "field 'mstj'", ImageView.class);
    // Stored as a plain View with no cast, so any view type with this id passes.
    target.centerView = Utils.findRequiredView(source, R.id.center_view, "field 'centerView'");
    target.mstjTv = Utils.findRequiredViewAsType(source, R.id.mstj_tv, "field 'mstjTv'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", SimpleDraweeView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.rl_mstj, "field 'rlMstj' and method 'onViewClicked'");
    target.rlMstj = Utils.castView(view, R.id.rl_mstj, "field 'rlMstj'", RelativeLayout.class);
    viewRlMstj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tj, "field 'rlTj' and method 'onViewClicked'");
    target.rlTj = Utils.castView(view, R.id.rl_tj, "field 'rlTj'", RelativeLayout.class);
    viewRlTj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qd_rl, "field 'qdRl' and method 'onViewClicked'");
    target.qdRl = Utils.castView(view, R.id.qd_rl, "field 'qdRl'", RelativeLayout.class);
    viewQdRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_rl, "field 'jfRl' and method 'onViewClicked'");
    target.jfRl = Utils.castView(view, R.id.jf_rl, "field 'jfRl'", RelativeLayout.class);
    viewJfRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xk_rl, "field 'xkRl' and method 'onViewClicked'");
    target.xkRl = Utils.castView(view, R.id.xk_rl, "field 'xkRl'", RelativeLayout.class);
    viewXkRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kq_rl, "field 'kqRl' and method 'onViewClicked'");
    target.kqRl = Utils.castView(view, R.id.kq_rl, "field 'kqRl'", RelativeLayout.class);
    viewKqRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sweet, "field 'sweet' and method 'onViewClicked'");
    target.sweet = Utils.castView(view, R.id.sweet, "field 'sweet'", RelativeLayout.class);
    viewSweet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loginIv, llqq and loginInfo are three different widget types (ImageView, TextView,
    // LinearLayout), yet their taps reach the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_iv, "field 'loginIv' and method 'onViewClicked'");
    target.loginIv = Utils.castView(view, R.id.login_iv, "field 'loginIv'", ImageView.class);
    viewLoginIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llqq, "field 'llqq' and method 'onViewClicked'");
    target.llqq = Utils.castView(view, R.id.llqq, "field 'llqq'", TextView.class);
    viewLlqq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_info, "field 'loginInfo' and method 'onViewClicked'");
    target.loginInfo = Utils.castView(view, R.id.login_info, "field 'loginInfo'", LinearLayout.class);
    viewLoginInfo = view;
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
    // A second call throws instead of doing nothing, since target is cleared only at the end of a
    // completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the fragment's references to the views. The fragment must not use these fields again
    // until a new binding runs.
    target.close = null;
    target.arcProgress = null;
    target.cache = null;
    target.xmyy = null;
    target.xmRl = null;
    target.headIcon = null;
    target.banner = null;
    target.name = null;
    target.mstj = null;
    target.centerView = null;
    target.mstjTv = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.rlMstj = null;
    target.rlTj = null;
    target.qdRl = null;
    target.jfRl = null;
    target.xkRl = null;
    target.kqRl = null;
    target.sweet = null;
    target.loginIv = null;
    target.llqq = null;
    target.loginInfo = null;

    // Listeners are removed through the private copies because the target fields are already null.
    // Removing them also drops each listener's captured reference to the fragment.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewXmyy.setOnClickListener(null);
    viewXmyy = null;
    viewXmRl.setOnClickListener(null);
    viewXmRl = null;
    viewRlMstj.setOnClickListener(null);
    viewRlMstj = null;
    viewRlTj.setOnClickListener(null);
    viewRlTj = null;
    viewQdRl.setOnClickListener(null);
    viewQdRl = null;
    viewJfRl.setOnClickListener(null);
    viewJfRl = null;
    viewXkRl.setOnClickListener(null);
    viewXkRl = null;
    viewKqRl.setOnClickListener(null);
    viewKqRl = null;
    viewSweet.setOnClickListener(null);
    viewSweet = null;
    viewLoginIv.setOnClickListener(null);
    viewLoginIv = null;
    viewLlqq.setOnClickListener(null);
    viewLlqq = null;
    viewLoginInfo.setOnClickListener(null);
    viewLoginInfo = null;

    // Cleared last; from here on, any call to unbind throws at the guard above.
    this.target = null;
  }
}
