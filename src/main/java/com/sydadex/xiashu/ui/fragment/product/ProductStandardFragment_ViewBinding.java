/*
 * Binds the TextView fields of a ProductStandardFragment to views found by id in its inflated
 * layout, and later clears them. The constructor looks up each of the 24 ids in the source view
 * and stores the result straight into the fragment's package-visible fields, so the fragment can
 * use them as soon as construction returns. unbind nulls those same 24 fields and then drops its
 * target reference, which marks the binding as cleared so any later unbind call throws.
 */
package com.sydadex.xiashu.ui.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydadex.xiashu.R;

public class ProductStandardFragment_ViewBinding<T extends ProductStandardFragment>
        implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the marker for bindings already cleared.
     */
    protected T target;

    @UiThread
    public ProductStandardFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not a TextView; the quoted
        // field name goes into that error message.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv21, "field 'tv21'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
        target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv23, "field 'tv23'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv24 = Utils.findRequiredViewAsType(source, R.id.tv24, "field 'tv24'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv25 = Utils.findRequiredViewAsType(source, R.id.tv25, "field 'tv25'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.tv26 = Utils.findRequiredViewAsType(source, R.id.tv26, "field 'tv26'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
        target.tv27 = Utils.findRequiredViewAsType(source, R.id.tv27, "field 'tv27'", TextView.class);
        target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
        target.tv28 = Utils.findRequiredViewAsType(source, R.id.tv28, "field 'tv28'", TextView.class);
        target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
        target.tv29 = Utils.findRequiredViewAsType(source, R.id.tv29, "field 'tv29'", TextView.class);
        target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
        target.tv30 = Utils.findRequiredViewAsType(source, R.id.tv30, "field 'tv30'", TextView.class);
        target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
        target.tv31 = Utils.findRequiredViewAsType(source, R.id.tv31, "field 'tv31'", TextView.class);
        target.tv32 = Utils.findRequiredViewAsType(source, R.id.tv32, "field 'tv32'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this one so the fields still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here rather than silently doing
        // nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the fragment stop holding views from the destroyed layout.
        target.tv1 = null;
        target.tv21 = null;
        target.tv7 = null;
        target.tv22 = null;
        target.tv2 = null;
        target.tv23 = null;
        target.tv3 = null;
        target.tv24 = null;
        target.tv4 = null;
        target.tv25 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv26 = null;
        target.tv8 = null;
        target.tv27 = null;
        target.tv9 = null;
        target.tv28 = null;
        target.tv10 = null;
        target.tv29 = null;
        target.tv11 = null;
        target.tv30 = null;
        target.tv12 = null;
        target.tv31 = null;
        target.tv32 = null;

        // Cleared last, after all fields, so the guard above trips on any further call.
        this.target = null;
    }
}
