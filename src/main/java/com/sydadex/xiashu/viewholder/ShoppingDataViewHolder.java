/*
 * Binds one demo-cart row and routes its taps into static state shared with ShoppingDataAdapter
 * and ShoppingCartActivity. The listeners are wired once in the constructor and read the row bound
 * by the last setData. setData therefore has to run before any tap is handled.
 */
package com.sydadex.xiashu.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.ShoppingDataAdapter;
import com.sydadex.xiashu.model.bean.ListProductContentModel;
import com.sydadex.xiashu.ui.activity.shopcart.ShoppingCartActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * A row of the demo cart: its check box ticks the row in ShoppingDataAdapter's check map and
 * refreshes the totals; in edit mode, + and - change the quantity (kept per pid) and delete removes
 * the row.
 */
public class ShoppingDataViewHolder extends BaseViewHolder<ListProductContentModel> {
    /**
     * Holds quantities keyed by pid. It is static, so every holder shares it and it survives
     * rebinding. Only setSum writes it, and getHashMap exposes it.
     */
    private static Map<Integer, Integer> hashMap = new HashMap<>();
    private ListProductContentModel data;
    private final TextView title, price, sum, productSum;
    private final CheckBox checkbox;

    public ShoppingDataViewHolder(ViewGroup parent) {
        super(parent, R.layout.itemview_shopping_data);
        title = $(R.id.shopping_data_title);
        price = $(R.id.shopping_data_price);
        sum = $(R.id.shopping_data_add_sum);
        productSum = $(R.id.shopping_product_sum);
        checkbox = $(R.id.checkbox);
        // setData assigns data before calling setChecked. So when a rebind flips the box, this
        // listener writes back the state just read and refreshes the totals.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                ShoppingDataAdapter.setCheckBoolean(data.getPid(), checked);
                // Unchecking one row also clears select-all. isCheckSingle is set first, so it is
                // already true when select-all's own change is handled.
                if (!checked && ShoppingCartActivity.checkBoxStateAll.isChecked()) {
                    ShoppingCartActivity.isCheckSingle = true;
                    ShoppingCartActivity.checkBoxStateAll.setChecked(false);
                }
                // The totals are recomputed after the check map is updated, so they include this
                // row's new state.
                ShoppingCartActivity.shopping_spend.setText(String.valueOf(ShoppingCartActivity.countAllPrice()));
                ShoppingCartActivity.shopping_data_count_sum.setText(String.valueOf(ShoppingCartActivity.getTotalSum()));
            }
        });
        $(R.id.shopping_product_sum_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSum(data.getSum() + 1);
            }
        });
        $(R.id.shopping_product_sum_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1: at 1, minus keeps it at 1. Only the delete
                // button removes a row.
                setSum(Math.max(1, data.getSum() - 1));
            }
        });
        $(R.id.shopping_delete_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingCartActivity.deleteProduct(data);
            }
        });
    }

    public static Map<Integer, Integer> getHashMap() {
        return hashMap;
    }

    @Override
    public void setData(ListProductContentModel data) {
        this.data = data;
        title.setText(data.getTitle());
        price.setText("￥" + data.getPrice());
        sum.setText("x" + data.getSum());
        productSum.setText(String.valueOf(data.getSum()));
        // A pid that has never been ticked has no entry, so its row shows unchecked.
        Boolean checked = ShoppingDataAdapter.getIsCheckList().get(data.getPid());
        checkbox.setChecked(checked != null && checked);
        // Edit mode shows delete and the +/- controls and hides the "xN" block; normal mode shows
        // the reverse.
        boolean edit = ShoppingDataAdapter.getDisplay();
        $(R.id.shopping_delete_layout).setVisibility(edit ? View.VISIBLE : View.GONE);
        $(R.id.shopping_data_action).setVisibility(edit ? View.VISIBLE : View.GONE);
        $(R.id.shopping_data_sum).setVisibility(edit ? View.GONE : View.VISIBLE);
    }

    /**
     * This updates the model, the shared map and both labels, but it does not refresh the cart
     * totals.
     */
    private void setSum(int value) {
        data.setSum(value);
        hashMap.put(data.getPid(), value);
        productSum.setText(String.valueOf(value));
        sum.setText("x" + value);
    }
}
