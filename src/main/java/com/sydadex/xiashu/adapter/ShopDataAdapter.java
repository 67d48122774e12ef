/*
 * Shows shopping cart rows and lets the user tick products, change quantities and delete items.
 * Tick states and edited quantities live in static maps keyed by the numeric product id, so they
 * are shared by every adapter instance and read by ShopCartActivity through the static getters.
 * The static display flag switches rows between a summary view and an edit view with delete and
 * plus/minus controls. setData must be called before rows are bound, and isCheckList needs an
 * entry for each product id before that product's row is bound.
 */
package com.sydadex.xiashu.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.ListProductBean;
import com.sydadex.xiashu.ui.activity.shopcart.ShopCartActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.viewholder.ShopdataViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopDataAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater mInflater;

    private List<ListProductBean> mList;

    /**
     * Tick state per product id; setCheckBoolean writes to it and getIsCheck reads from it.
     */
    private static HashMap<Integer, Boolean> isCheckList = new HashMap<Integer, Boolean>();

    /**
     * Latest quantity per product id, written by the plus and minus buttons through
     * addHashMapValue.
     */
    private static HashMap<Integer, Integer> hashMapValue = new HashMap<Integer, Integer>();

    /**
     * Edit mode flag: true shows the delete and plus/minus controls and hides the quantity
     * summary.
     */
    private static boolean display = false;

    public ShopDataAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setData(List<ListProductBean> list) {
        // The list reference itself is kept, so later removeItem calls change the caller's list.
        this.mList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopdataViewHolder(mInflater.inflate(R.layout.itemview_shop_data, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShopdataViewHolder viewHolder = (ShopdataViewHolder) holder;
        final ListProductBean data = mList.get(position);
        viewHolder.title.setText(data.getName());
        viewHolder.price.setText("￥" + data.getPrice());
        viewHolder.sum.setText(String.valueOf(data.getNum()));
        viewHolder.productSum.setText(String.valueOf(data.getNum()));

        BaseUtil.load(Uri.parse("http://shop.example/Public/Uploads/product/" + data.getIndex_img()), viewHolder.icon, 100, 100);

        // The string id is parsed to an int, so a non-numeric id throws NumberFormatException, and
        // an id missing from isCheckList makes getIsCheck throw when it unboxes null.
        boolean isCheck = getIsCheck(Integer.parseInt(data.getId()));

        if (ShopDataAdapter.getDisplay()) {
            viewHolder.shopping_delete_layout.setVisibility(View.VISIBLE);
            viewHolder.shopping_data_action.setVisibility(View.VISIBLE);
            viewHolder.shopping_data_sum.setVisibility(View.GONE);
        } else {
            viewHolder.shopping_delete_layout.setVisibility(View.GONE);
            viewHolder.shopping_data_action.setVisibility(View.GONE);
            viewHolder.shopping_data_sum.setVisibility(View.VISIBLE);
        }

        // The old listener is cleared first so that setting a reused row's state cannot fire the
        // listener bound for a different product and overwrite its entry in isCheckList.
        viewHolder.checkbox.setOnCheckedChangeListener(null);
        viewHolder.checkbox.setChecked(isCheck);
        viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setCheckBoolean(Integer.parseInt(data.getId()), isChecked);
                // When this tick leaves every item ticked, the select-all box is ticked.
                // Otherwise, if select-all was on, isCheckSingle is set to true before it is
                // unticked, or, if all items are ticked, it is set to false before ticking
                // select-all. The price and count totals are refreshed only in this second branch.
                if (ShopCartActivity.ischeckAllState() && isChecked) {
                    ShopCartActivity.checkBoxStateAll.setChecked(true);
                } else {
                    if (ShopCartActivity.checkBoxStateAll.isChecked()) {
                        ShopCartActivity.isCheckSingle = true;
                        ShopCartActivity.checkBoxStateAll.setChecked(false);
                    } else {
                        if (ShopCartActivity.ischeckAllState()) {
                            ShopCartActivity.isCheckSingle = false;
                            ShopCartActivity.checkBoxStateAll.setChecked(true);
                        }
                    }
                    ShopCartActivity.shopping_spend.setText(String.valueOf(ShopCartActivity.countAllPrice()));
                    ShopCartActivity.shopping_data_count_sum.setText(String.valueOf(ShopCartActivity.getTotalSum()));
                }
            }
        });

        viewHolder.actionAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter text is the source: it is parsed, increased by one, written back,
                // copied to the bean as a string and recorded in hashMapValue; for example 3
                // becomes 4 in all three places.
                viewHolder.productSum.setText(String.valueOf(Integer.parseInt(viewHolder.productSum.getText().toString())+1));
                data.setNum(viewHolder.productSum.getText().toString());
                addHashMapValue(Integer.parseInt(data.getId()),Integer.parseInt(viewHolder.productSum.getText().toString()));
            }
        });

        viewHolder.actionSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity never goes below 1: at 1 the text is left alone, but the current value
                // is still recorded in hashMapValue.
                if(Integer.parseInt(viewHolder.productSum.getText().toString()) > 1) {
                    viewHolder.productSum.setText(String.valueOf(Integer.parseInt(viewHolder.productSum.getText().toString())-1));
                    data.setNum(viewHolder.productSum.getText().toString());
                }
                addHashMapValue(Integer.parseInt(data.getId()),Integer.parseInt(viewHolder.productSum.getText().toString()));
            }
        });

        viewHolder.shopping_delete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity deletes the item by id, then the row is removed at the position
                // captured when this row was bound.
                ShopCartActivity.deleteItem(data.getId());
                removeItem(position);
            }
        });
    }

    public static void setCheckBoolean(int pid, boolean bool) {
        isCheckList.put(pid, bool);
    }

    public static HashMap<Integer, Boolean> getIsCheckList() {
        return isCheckList;
    }

    public static boolean getIsCheck(int pid) {
        // Unboxing the map value means a product id with no entry throws NullPointerException
        // instead of returning false.
        return isCheckList.get(pid);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * remove单个item
     */
    public void removeItem(int index) {
        // Removes the item from the shared list and animates its removal.
        mList.remove(index);
        notifyItemRemoved(index);
        // Rebinding every remaining row lets each delete listener capture its new position; for
        // example, removing index 2 of 5 leaves 4 items, and rows 0 to 3 are bound again.
        notifyItemRangeChanged(0, mList.size());
    }

    /**
     * 获取全部数据
     */
    public List<ListProductBean> getAllData() {
        // Returns a copy, so changes to it leave the adapter's list alone. Returns an empty list
        // until setData is called.
        return mList != null ? new ArrayList<ListProductBean>(mList) : new ArrayList<ListProductBean>();
    }

    /**
     * Static, so every adapter instance reads the same mode.
     */
    public static boolean getDisplay() {
        return display;
    }

    public static void setDisplay(boolean isDisplay) {
        display = isDisplay;
    }

    public void addHashMapValue(int pid, int productSum) {
        // Writes only when the id is absent or its stored quantity differs; the stored Integer is
        // unboxed, so the comparison is by value. For example, if id 7 already holds 3, passing 3
        // changes nothing.
        if(hashMapValue.get(pid) == null || hashMapValue.get(pid) != productSum) {
            hashMapValue.put(pid, productSum);
        }
    }

    public static HashMap<Integer, Integer> getHashMap() {
        // Returns the shared map itself, so callers see later quantity edits.
        return hashMapValue;
    }
}
