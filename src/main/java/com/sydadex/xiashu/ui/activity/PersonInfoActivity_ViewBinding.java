/*
 * Wires the person-info screen's views into its activity and detaches them again. The constructor
 * looks up each view by resource id in the given root and stores it in the matching target field.
 * For the five clickable rows (title_finish, name_change, password_change, phone_change,
 * head_change) it also keeps its own reference and installs a debouncing listener that forwards to
 * the target's onClick. unbind() nulls every target field, removes those five listeners and drops
 * the target, so a second call throws.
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

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, which is also how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are held here as well as in the target so unbind() can still remove their
   * listeners after the target's fields are cleared.
   */
  private View titleFinishView;

  private View nameChangeView;

  private View passwordChangeView;

  private View phoneChangeView;

  private View headChangeView;

  /**
   * Must run on the UI thread with a source whose hierarchy holds every id below;
   * Utils.findRequiredView throws IllegalStateException naming the field when an id is absent, and
   * the typed lookups and casts throw when the view is of another class.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
    target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
    // Clickable views are fetched untyped first so the same View object can be cast into the
    // field, remembered for unbind() and given the listener; the description names both the field
    // and the method for the error message.
    View view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onClick'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
    titleFinishView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // reaches onClick once; all five rows call the same target method, which has to tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    target.imageTitleLogo = Utils.findRequiredViewAsType(source, R.id.image_title_logo, "field 'imageTitleLogo'", ImageView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", LinearLayout.class);
    target.rlFirstTop = Utils.findRequiredViewAsType(source, R.id.rl_first_top, "field 'rlFirstTop'", RelativeLayout.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", ImageView.class);
    // Bound as a TextView, so the view with this id in the layout must be a TextView or the lookup
    // throws.
    target.myQrIv = Utils.findRequiredViewAsType(source, R.id.my_qr_iv, "field 'myQrIv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name_change, "field 'nameChange' and method 'onClick'");
    target.nameChange = Utils.castView(view, R.id.name_change, "field 'nameChange'", LinearLayout.class);
    nameChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myRlQr = Utils.findRequiredViewAsType(source, R.id.my_rl_qr, "field 'myRlQr'", RelativeLayout.class);
    target.passwordQrIv = Utils.findRequiredViewAsType(source, R.id.password_qr_iv, "field 'passwordQrIv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.password_change, "field 'passwordChange' and method 'onClick'");
    target.passwordChange = Utils.castView(view, R.id.password_change, "field 'passwordChange'", LinearLayout.class);
    passwordChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordRlQr = Utils.findRequiredViewAsType(source, R.id.password_rl_qr, "field 'passwordRlQr'", RelativeLayout.class);
    target.phoneQrIv = Utils.findRequiredViewAsType(source, R.id.phone_qr_iv, "field 'phoneQrIv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_change, "field 'phoneChange' and method 'onClick'");
    target.phoneChange = Utils.castView(view, R.id.phone_change, "field 'phoneChange'", LinearLayout.class);
    phoneChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneRlQr = Utils.findRequiredViewAsType(source, R.id.phone_rl_qr, "field 'phoneRlQr'", RelativeLayout.class);
    target.headQrIv = Utils.findRequiredViewAsType(source, R.id.head_qr_iv, "field 'headQrIv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_change, "field 'headChange' and method 'onClick'");
    target.headChange = Utils.castView(view, R.id.head_change, "field 'headChange'", LinearLayout.class);
    headChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headRlQr = Utils.findRequiredViewAsType(source, R.id.head_rl_qr, "field 'headRlQr'", RelativeLayout.class);
    // head is bound as a Fresco SimpleDraweeView, while headPic above is a plain ImageView.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  /**
   * Fields are cleared first, then the listeners are removed through the saved views; the
   * anonymous listeners capture target, so leaving them on the views would keep the activity
   * reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is read into a local and checked once, so a second unbind() fails here instead of
    // touching views that were already cleared.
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
    target.headPic = null;
    target.myQrIv = null;
    target.nameChange = null;
    target.myRlQr = null;
    target.passwordQrIv = null;
    target.passwordChange = null;
    target.passwordRlQr = null;
    target.phoneQrIv = null;
    target.phoneChange = null;
    target.phoneRlQr = null;
    target.headQrIv = null;
    target.headChange = null;
    target.headRlQr = null;
    target.head = null;
    target.nickname = null;
    target.phone = null;

    // Each removal uses the reference kept by the constructor, which is why those fields are
    // nulled only after their listener is removed.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    nameChangeView.setOnClickListener(null);
    nameChangeView = null;
    passwordChangeView.setOnClickListener(null);
    passwordChangeView = null;
    phoneChangeView.setOnClickListener(null);
    phoneChangeView = null;
    headChangeView.setOnClickListener(null);
    headChangeView = null;

    // Marks the binding as spent for the check at the top.
    this.target = null;
  }
}
