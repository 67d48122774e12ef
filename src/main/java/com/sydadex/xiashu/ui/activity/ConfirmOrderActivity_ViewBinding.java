/*
 * Wires the views of a confirm-order screen to the fields of its activity. The constructor looks
 * up each view by resource ID inside the given root, casts it to the field's type and stores it on
 * the target. For seven clickable views it also keeps a private reference and installs a listener
 * that forwards to the target's onViewClicked. unbind reverses all of this: it nulls every target
 * field, detaches those seven listeners and drops the target, and a second call finds target null
 * and throws.
 */
package com.sydadex.xiashu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.widget.MyListView;

/**
 * T is bounded by ConfirmOrderActivity so the fields and onViewClicked referenced below resolve on
 * the target, and a subclass of that activity can be bound by this same class.
 */
public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
    /**
     * Set once in the constructor and held until unbind, where null then marks that the bindings
     * were already cleared.
     */
    protected T target;

    /**
     * Private copies of the seven clickable views, kept only so unbind can still reach them to
     * detach listeners after the target's own fields are nulled.
     */
    private View titleFinishView;
    private View locationRlView;
    private View balanceCheckView;
    private View wxCheckView;
    private View shoppingDeleteAllLayoutView;
    private View changeAddressView;
    private View couponRlView;

    /**
     * Reads and mutates views, so it must run on the main thread; source must contain every ID
     * listed below.
     */
    @UiThread
    public ConfirmOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused temporary for each clickable view, which is needed both as a target field and as
        // the listener host remembered for unbind.
        View view;
        // findRequiredViewAsType throws with the quoted field name when the ID is absent from
        // source or the view has another class, so removing or retyping any of these IDs in the
        // layout fails as soon as the screen binds.
        target.titleFinishIcon = Utils.findRequiredViewAsType(source, R.id.title_finish_icon, "field 'titleFinishIcon'", ImageView.class);
        target.tvTitleReturn = Utils.findRequiredViewAsType(source, R.id.tv_title_return, "field 'tvTitleReturn'", TextView.class);
        // Clickable views are first found untyped so the same View can be kept for unbind, then
        // cast separately; the description also names the method, so a missing ID reports that the
        // click handler is affected too.
        view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
        target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", LinearLayout.class);
        titleFinishView = view;
        // The debouncing listener ignores a further click that arrives before its reset runs, so a
        // fast double tap reaches onViewClicked once; p0 is the clicked view, which is how one
        // shared handler tells the seven sources apart.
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
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
        // Same find, cast, remember and attach sequence as the title button.
        view = Utils.findRequiredView(source, R.id.location_rl, "field 'locationRl' and method 'onViewClicked'");
        target.locationRl = Utils.castView(view, R.id.location_rl, "field 'locationRl'", RelativeLayout.class);
        locationRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.consigneeTv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consigneeTv'", TextView.class);
        target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.consigneeInfo = Utils.findRequiredViewAsType(source, R.id.consignee_info, "field 'consigneeInfo'", RelativeLayout.class);
        // The view at this ID must be the MyListView widget, since the type check rejects any view
        // that is not a MyListView.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
        target.yeTv = Utils.findRequiredViewAsType(source, R.id.ye_tv, "field 'yeTv'", TextView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        // The balance and wx check areas both funnel into onViewClicked, so any choice between
        // these two payment rows is made there, not here.
        view = Utils.findRequiredView(source, R.id.balance_check, "field 'balanceCheck' and method 'onViewClicked'");
        target.balanceCheck = Utils.castView(view, R.id.balance_check, "field 'balanceCheck'", RelativeLayout.class);
        balanceCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hxTv = Utils.findRequiredViewAsType(source, R.id.hx_tv, "field 'hxTv'", TextView.class);
        target.need = Utils.findRequiredViewAsType(source, R.id.need, "field 'need'", TextView.class);
        target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.wx_check, "field 'wxCheck' and method 'onViewClicked'");
        target.wxCheck = Utils.castView(view, R.id.wx_check, "field 'wxCheck'", RelativeLayout.class);
        wxCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopTotal = Utils.findRequiredViewAsType(source, R.id.shop_total, "field 'shopTotal'", TextView.class);
        target.shoppingSpend = Utils.findRequiredViewAsType(source, R.id.shopping_spend, "field 'shoppingSpend'", TextView.class);
        target.shoppingDataCountSum = Utils.findRequiredViewAsType(source, R.id.shopping_data_count_sum, "field 'shoppingDataCountSum'", TextView.class);
        target.shoppingCalculateLayout = Utils.findRequiredViewAsType(source, R.id.shopping_calculate_layout, "field 'shoppingCalculateLayout'", LinearLayout.class);
        // This is the only view in the order summary group that receives a click listener; the
        // totals and calculate layout around it are plain lookups.
        view = Utils.findRequiredView(source, R.id.shopping_delete_all_layout, "field 'shoppingDeleteAllLayout' and method 'onViewClicked'");
        target.shoppingDeleteAllLayout = Utils.castView(view, R.id.shopping_delete_all_layout, "field 'shoppingDeleteAllLayout'", LinearLayout.class);
        shoppingDeleteAllLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopEndAction = Utils.findRequiredViewAsType(source, R.id.shop_end_action, "field 'shopEndAction'", LinearLayout.class);
        target.balanceIv = Utils.findRequiredViewAsType(source, R.id.balance_iv, "field 'balanceIv'", ImageView.class);
        target.wxIv = Utils.findRequiredViewAsType(source, R.id.wx_iv, "field 'wxIv'", ImageView.class);
        // The change-address and coupon rows follow the same clickable pattern, making seven
        // listener views in all.
        view = Utils.findRequiredView(source, R.id.change_address, "field 'changeAddress' and method 'onViewClicked'");
        target.changeAddress = Utils.castView(view, R.id.change_address, "field 'changeAddress'", RelativeLayout.class);
        changeAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coupon_rl, "field 'couponRl' and method 'onViewClicked'");
        target.couponRl = Utils.castView(view, R.id.coupon_rl, "field 'couponRl'", RelativeLayout.class);
        couponRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views get no listener, so they need no private copy and are only nulled in
        // unbind.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.fare = Utils.findRequiredViewAsType(source, R.id.fare, "field 'fare'", TextView.class);
        target.fareTv = Utils.findRequiredViewAsType(source, R.id.fare_tv, "field 'fareTv'", TextView.class);
        target.fareRl = Utils.findRequiredViewAsType(source, R.id.fare_rl, "field 'fareRl'", RelativeLayout.class);
    }

    /**
     * An override of unbind must call this implementation, or the listeners below stay attached
     * and keep the target reachable from its views.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; throwing here makes a double unbind visible
        // instead of failing on the already-nulled view copies below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing every bound field means the target no longer holds references into the view
        // hierarchy.
        target.titleFinishIcon = null;
        target.tvTitleReturn = null;
        target.titleFinish = null;
        target.tvTitleLogo = null;
        target.imageTitleLogo = null;
        target.titleAdd = null;
        target.titleRightIcon = null;
        target.titleRight = null;
        target.rlFirstTop = null;
        target.location = null;
        target.locationRl = null;
        target.tv = null;
        target.consigneeTv = null;
        target.consignee = null;
        target.addressTv = null;
        target.address = null;
        target.phoneTv = null;
        target.phone = null;
        target.consigneeInfo = null;
        target.listview = null;
        target.yeTv = null;
        target.balance = null;
        target.balanceCheck = null;
        target.hxTv = null;
        target.need = null;
        target.wx = null;
        target.wxCheck = null;
        target.shopTotal = null;
        target.shoppingSpend = null;
        target.shoppingDataCountSum = null;
        target.shoppingCalculateLayout = null;
        target.shoppingDeleteAllLayout = null;
        target.shopEndAction = null;
        target.balanceIv = null;
        target.wxIv = null;
        target.changeAddress = null;
        target.coupon = null;
        target.couponRl = null;
        target.scrollView = null;
        target.fare = null;
        target.fareTv = null;
        target.fareRl = null;

        // Listeners are removed after the fields because only these private copies still point at
        // the clickable views, and each listener captures target, so leaving one attached would
        // keep the activity reachable through the view.
        titleFinishView.setOnClickListener(null);
        titleFinishView = null;
        locationRlView.setOnClickListener(null);
        locationRlView = null;
        balanceCheckView.setOnClickListener(null);
        balanceCheckView = null;
        wxCheckView.setOnClickListener(null);
        wxCheckView = null;
        shoppingDeleteAllLayoutView.setOnClickListener(null);
        shoppingDeleteAllLayoutView = null;
        changeAddressView.setOnClickListener(null);
        changeAddressView = null;
        couponRlView.setOnClickListener(null);
        couponRlView = null;

        // Cleared last so the guard at the top catches any repeated call.
        this.target = null;
    }
}
