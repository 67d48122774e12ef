/*
 * Connects a PersonFragment's views to its fields and its click handling, and undoes that wiring
 * on request. The constructor finds each view in source by id and stores it in a field of target,
 * throwing if a required view is missing or has the wrong type. Nine of these views also get a
 * debouncing click listener that passes the clicked view to target.onClick. Those nine views are
 * also kept in this object's own fields, because unbind needs them to remove the listeners after
 * target's fields have been cleared. unbind may be called only once; a second call throws.
 */
package com.sydadex.xiashu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;

public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null at the end, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Holds the same view as target.personHead, kept here so unbind can still remove its listener
   * after the fragment's field is nulled. The eight fields below do the same for the other
   * clickable views.
   */
  private View personHeadView;

  private View myRlQrView;

  private View adRlQrView;

  private View infoRlQrView;

  private View setRlQrView;

  private View customerRlQrView;

  private View dyqRlQrView;

  private View jfRlView;

  private View awardRlQrView;

  @UiThread
  public PersonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched as a plain View first. That one reference is then cast for
    // the field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.person_head, "field 'personHead' and method 'onClick'");
    target.personHead = Utils.castView(view, R.id.person_head, "field 'personHead'", SimpleDraweeView.class);
    personHeadView = view;
    // After a click, a DebouncingOnClickListener ignores further clicks on any debounced view
    // until a reset posted to the main thread runs, so a fast double tap reaches onClick once.
    // Every listener here calls the same target.onClick, which must tell the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener, so no reference to them is saved.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobilePhone = Utils.findRequiredViewAsType(source, R.id.mobile_phone, "field 'mobilePhone'", TextView.class);
    target.myQrIv = Utils.findRequiredViewAsType(source, R.id.my_qr_iv, "field 'myQrIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_rl_qr, "field 'myRlQr' and method 'onClick'");
    target.myRlQr = Utils.castView(view, R.id.my_rl_qr, "field 'myRlQr'", RelativeLayout.class);
    myRlQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adQrIv = Utils.findRequiredViewAsType(source, R.id.ad_qr_iv, "field 'adQrIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ad_rl_qr, "field 'adRlQr' and method 'onClick'");
    target.adRlQr = Utils.castView(view, R.id.ad_rl_qr, "field 'adRlQr'", RelativeLayout.class);
    adRlQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.infoQrIv = Utils.findRequiredViewAsType(source, R.id.info_qr_iv, "field 'infoQrIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.info_rl_qr, "field 'infoRlQr' and method 'onClick'");
    target.infoRlQr = Utils.castView(view, R.id.info_rl_qr, "field 'infoRlQr'", RelativeLayout.class);
    infoRlQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setQrIv = Utils.findRequiredViewAsType(source, R.id.set_qr_iv, "field 'setQrIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_rl_qr, "field 'setRlQr' and method 'onClick'");
    target.setRlQr = Utils.castView(view, R.id.set_rl_qr, "field 'setRlQr'", RelativeLayout.class);
    setRlQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customerQrIv = Utils.findRequiredViewAsType(source, R.id.customer_qr_iv, "field 'customerQrIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.customer_rl_qr, "field 'customerRlQr' and method 'onClick'");
    target.customerRlQr = Utils.castView(view, R.id.customer_rl_qr, "field 'customerRlQr'", RelativeLayout.class);
    customerRlQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.yeTv = Utils.findRequiredViewAsType(source, R.id.ye_tv, "field 'yeTv'", TextView.class);
    target.jfTv = Utils.findRequiredViewAsType(source, R.id.jf_tv, "field 'jfTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.dyqQrIv = Utils.findRequiredViewAsType(source, R.id.dyq_qr_iv, "field 'dyqQrIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dyq_rl_qr, "field 'dyqRlQr' and method 'onClick'");
    target.dyqRlQr = Utils.castView(view, R.id.dyq_rl_qr, "field 'dyqRlQr'", RelativeLayout.class);
    dyqRlQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_rl, "field 'jfRl' and method 'onClick'");
    target.jfRl = Utils.castView(view, R.id.jf_rl, "field 'jfRl'", RelativeLayout.class);
    jfRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.awardQrIv = Utils.findRequiredViewAsType(source, R.id.award_qr_iv, "field 'awardQrIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.award_rl_qr, "field 'awardRlQr' and method 'onClick'");
    target.awardRlQr = Utils.castView(view, R.id.award_rl_qr, "field 'awardRlQr'", RelativeLayout.class);
    awardRlQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied into a local so the null check and the field clearing use one reference.
    T target = this.target;
    // target is nulled only on the last line of this method, so any second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields lets these views be released while the fragment object stays
    // alive.
    target.personHead = null;
    target.name = null;
    target.mobilePhone = null;
    target.myQrIv = null;
    target.myRlQr = null;
    target.adQrIv = null;
    target.adRlQr = null;
    target.infoQrIv = null;
    target.infoRlQr = null;
    target.setQrIv = null;
    target.setRlQr = null;
    target.customerQrIv = null;
    target.customerRlQr = null;
    target.phoneNumber = null;
    target.yeTv = null;
    target.jfTv = null;
    target.titleView = null;
    target.dyqQrIv = null;
    target.dyqRlQr = null;
    target.jfRl = null;
    target.awardQrIv = null;
    target.awardRlQr = null;

    // The saved references are needed here because target's fields are already null. Removing each
    // listener also drops the listener's hold on target.
    personHeadView.setOnClickListener(null);
    personHeadView = null;
    myRlQrView.setOnClickListener(null);
    myRlQrView = null;
    adRlQrView.setOnClickListener(null);
    adRlQrView = null;
    infoRlQrView.setOnClickListener(null);
    infoRlQrView = null;
    setRlQrView.setOnClickListener(null);
    setRlQrView = null;
    customerRlQrView.setOnClickListener(null);
    customerRlQrView = null;
    dyqRlQrView.setOnClickListener(null);
    dyqRlQrView = null;
    jfRlView.setOnClickListener(null);
    jfRlView = null;
    awardRlQrView.setOnClickListener(null);
    awardRlQrView = null;

    this.target = null;
  }
}
