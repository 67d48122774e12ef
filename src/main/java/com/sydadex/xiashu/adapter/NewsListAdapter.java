package com.sydadex.xiashu.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sydadex.xiashu.model.bean.NewsListBean;
import com.sydadex.xiashu.viewholder.NewsListOneViewHolder;
import com.sydadex.xiashu.viewholder.NewsListThreeViewHolder;

public class NewsListAdapter extends RecyclerArrayAdapter<NewsListBean> {
  private final int ONE_IMAGE_VIEW = 0x01;
  private final int IMAGE_VIEW = 0x03;

  public NewsListAdapter(Context context) {
    super(context);
  }

  @Override
  public BaseViewHolder OnCreateViewHolder(ViewGroup parent,int viewType){
    // Only ONE_IMAGE_VIEW gets NewsListOneViewHolder. Type 0 and IMAGE_VIEW
    // both fall through to NewsListThreeViewHolder.
    if (viewType == ONE_IMAGE_VIEW) {
      return new NewsListOneViewHolder(parent);
    }
    return new NewsListThreeViewHolder(parent);
  }

  public TipSpanSizeLookUp obtainTipSpanSizeLookUp(){
    return new TipSpanSizeLookUp();
  }
  public class TipSpanSizeLookUp extends GridSpanSizeLookup {
    public TipSpanSizeLookUp() {
      super(2);
    }
    @Override
    public int getSpanSize(int viewType) {
      return 1;
    }
  }
  /**
   * Chooses by image count: a null or empty list gives 0, exactly one image gives ONE_IMAGE_VIEW, and
   * two or more give IMAGE_VIEW.
   */
  @Override
  public int getViewType(int position) {
    if (null == getItem(position).getIndex_img() || getItem(position).getIndex_img().size() <= 0) {
      return 0;
    } else if (1 == getItem(position).getIndex_img().size()) {
      return ONE_IMAGE_VIEW;
    } else {
      return IMAGE_VIEW;
    }
  }
}
