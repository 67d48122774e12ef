/*
 * Picks a row layout for each news item. getViewType inspects the item's index images and returns
 * a type code, and OnCreateViewHolder maps that code to the matching view holder.
 */
package com.sydadex.xiashu.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sydadex.xiashu.model.bean.NewsBean;
import com.sydadex.xiashu.viewholder.NewsListThreeViewHolder;
import com.sydadex.xiashu.viewholder.NewsOneViewHolder;

/**
 * The news tab's rows: an article with several images gets the three-image row, any other the
 * one-image row.
 */
public class NewsAdapter extends RecyclerArrayAdapter<NewsBean> {
  private static final int ONE_IMAGE = 1;
  private static final int THREE_IMAGES = 3;

  public NewsAdapter(Context context) {
    super(context);
  }

  @Override
  public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == THREE_IMAGES) {
      return new NewsListThreeViewHolder(parent);
    }
    return new NewsOneViewHolder(parent);
  }

  @Override
  public int getViewType(int position) {
    // A null list or a single image falls to the one-image row. For example, two images already
    // give THREE_IMAGES, because the test is size > 1.
    if (getItem(position).getIndex_img() != null && getItem(position).getIndex_img().size() > 1) {
      return THREE_IMAGES;
    }
    return ONE_IMAGE;
  }
}
