/*
 * Shows a list of OrderBean items, building a ListOrderViewHolder for every row whatever its view
 * type, and offers a grid span lookup in which each item takes one span.
 */
package com.sydadex.xiashu.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sydadex.xiashu.model.bean.OrderBean;
import com.sydadex.xiashu.viewholder.ListOrderViewHolder;

public class AllOrderAdapter extends RecyclerArrayAdapter<OrderBean> {
  public AllOrderAdapter(Context context) {
    super(context);
  }

  @Override
  public BaseViewHolder OnCreateViewHolder(ViewGroup parent,int viewType){
    return new ListOrderViewHolder(parent);
  }

  /**
   * Each call builds a new lookup object.
   */
  public TipSpanSizeLookUp obtainTipSpanSizeLookUp(){
    return new TipSpanSizeLookUp();
  }
  public class TipSpanSizeLookUp extends GridSpanSizeLookup {
    public TipSpanSizeLookUp() {
      // The library lookup is given 2, and getSpanSize below returns 1 for any argument, so no
      // item is widened.
      super(2);
    }
    @Override
    public int getSpanSize(int viewType) {
      return 1;
    }
  }
}
