/*
 * Connects a ChangeAddressActivity to its inflated layout. The constructor looks up each view in
 * source by id, checks its type and stores it in the matching package-visible field of target.
 * Nine clickable views are also kept in private fields so unbind can detach their listeners later.
 * unbind reverses this by nulling the target's fields, clearing those listeners and finally
 * dropping target, which makes the binding single-use. Both methods run on the UI thread and
 * expect the layout to contain every id listed here.
 */
package com.sydadex.xiashu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;

/**
 * Binds ChangeAddressActivity's views. Every tappable view routes to onViewClicked(View), which
 * switches on the view id.
 */
public class ChangeAddressActivity_ViewBinding<T extends ChangeAddressActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. A null here is what marks the binding
   * as already cleared.
   */
  protected T target;

  /**
   * This and the eight View fields below are kept only so unbind can remove the click listeners it
   * installed.
   */
  private View titleFinishView;

  private View btnLoginNewView;

  private View titleRightView;

  private View addListView;

  private View homeView;

  private View companyView;

  private View shopView;

  private View manView;

  private View ladyView;

  @UiThread
  public ChangeAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, because such a view is both cast into a target
    // field and remembered in a private field.
    View view;
    // findRequiredViewAsType throws IllegalStateException, carrying the quoted description, if the
    // id is absent or the view has another type. Layout and fields must therefore agree. A throw
    // part-way leaves earlier fields already assigned.
    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // For clickable views, lookup and cast are split so that the same uncast View can also be kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    titleFinishView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a posted
    // re-enable has run on the main thread. A fast double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself; target tells the views apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneChange = Utils.findRequiredViewAsType(source, R.id.phone_change, "field 'phoneChange'", EditText.class);
    target.addChange = Utils.findRequiredViewAsType(source, R.id.add_change, "field 'addChange'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_new, "field 'btnLoginNew' and method 'onViewClicked'");
    target.btnLoginNew = Utils.castView(view, R.id.btn_login_new, "field 'btnLoginNew'", Button.class);
    btnLoginNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toggle gets no listener from this binding, only the field assignment.
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggleBtn'", ToggleButton.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneList = Utils.findRequiredViewAsType(source, R.id.phone_list, "field 'phoneList'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_list, "field 'addList' and method 'onViewClicked'");
    target.addList = Utils.castView(view, R.id.add_list, "field 'addList'", LinearLayout.class);
    addListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    target.flowRlQr = Utils.findRequiredViewAsType(source, R.id.flow_rl_qr, "field 'flowRlQr'", RelativeLayout.class);
    // home, company and shop share the one handler with the other clickable views, so a new case
    // in onViewClicked is needed to give any of them behaviour.
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", ImageView.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company, "field 'company' and method 'onViewClicked'");
    target.company = Utils.castView(view, R.id.company, "field 'company'", ImageView.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop, "field 'shop' and method 'onViewClicked'");
    target.shop = Utils.castView(view, R.id.shop, "field 'shop'", ImageView.class);
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // man and lady are wired the same way; their ids are what separate them inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.man, "field 'man' and method 'onViewClicked'");
    target.man = Utils.castView(view, R.id.man, "field 'man'", ImageView.class);
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lady, "field 'lady' and method 'onViewClicked'");
    target.lady = Utils.castView(view, R.id.lady, "field 'lady'", ImageView.class);
    ladyView = view;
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
    // Makes unbind one-shot. A second call fails here with a clear message, not with a
    // NullPointerException on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references into the view hierarchy, so the
    // views can be collected independently of the activity.
    target.titleFinishIcon = null;
    target.tvTitleReturn = null;
    target.titleFinish = null;
    target.tvTitleLogo = null;
    target.nameEt = null;
    target.phoneChange = null;
    target.addChange = null;
    target.address = null;
    target.btnLoginNew = null;
    target.toggleBtn = null;
    target.titleAdd = null;
    target.titleRightIcon = null;
    target.titleRight = null;
    target.phone = null;
    target.phoneList = null;
    target.add = null;
    target.addList = null;
    target.imageTitleLogo = null;
    target.rlFirstTop = null;
    target.flowRlQr = null;
    target.home = null;
    target.company = null;
    target.shop = null;
    target.man = null;
    target.lady = null;

    // Each anonymous listener captures target, so clearing it stops the views from keeping the
    // activity reachable. The field is then nulled so this binding drops the view as well.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    btnLoginNewView.setOnClickListener(null);
    btnLoginNewView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    addListView.setOnClickListener(null);
    addListView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    manView.setOnClickListener(null);
    manView = null;
    ladyView.setOnClickListener(null);
    ladyView = null;

    // Done last so that the guard above trips on any later call.
    this.target = null;
  }
}
