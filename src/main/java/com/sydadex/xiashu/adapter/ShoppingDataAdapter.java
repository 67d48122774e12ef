package com.sydadex.xiashu.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sydadex.xiashu.model.bean.ListProductContentModel;
import com.sydadex.xiashu.viewholder.ShoppingDataViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The demo cart's rows (ShoppingCartActivity). Checked state per pid and edit mode are static, so
 * the screen's static helpers read them.
 */
public class ShoppingDataAdapter extends RecyclerArrayAdapter<ListProductContentModel> {
    private static Map<Integer, Boolean> isCheckList = new HashMap<>();
    private static boolean display = false;

    public ShoppingDataAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShoppingDataViewHolder(parent);
    }

    public static Map<Integer, Boolean> getIsCheckList() {
        return isCheckList;
    }

    public static void setCheckBoolean(int pid, boolean check) {
        isCheckList.put(pid, check);
    }

    public static boolean getDisplay() {
        return display;
    }

    /** Edit mode: rows show their delete and quantity controls. */
    public static void setDisplay(boolean isDisplay) {
        display = isDisplay;
    }

    public GridSpanSizeLookup obtainTipSpanSizeLookUp() {
        return new GridSpanSizeLookup(2);
    }
}
