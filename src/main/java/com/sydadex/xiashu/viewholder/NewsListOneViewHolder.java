/*
 * Binds a NewsListBean into the one-image row: title, introduction, update time formatted by
 * BaseUtil.getTime, and a single thumbnail.
 */
package com.sydadex.xiashu.viewholder;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.NewsListBean;
import com.sydadex.xiashu.utils.BaseUtil;

public class NewsListOneViewHolder extends BaseViewHolder<NewsListBean> {

    TextView title;
    TextView info;
    TextView eye_tv;
    TextView time;
    SimpleDraweeView imageView;


    public NewsListOneViewHolder(ViewGroup parent) {
        super(parent, R.layout.itemview_one_image);
        title = $(R.id.title);
        info = $(R.id.info);
        eye_tv = $(R.id.eye_tv);
        time = $(R.id.time);
        imageView = $(R.id.imageView);


    }

    @Override
    public void setData(NewsListBean data) {
        super.setData(data);
        title.setText(data.getTitle());
        info.setText(data.getIntroduce());
        time.setText(BaseUtil.getTime(data.getUpdate_time()));
        // The first index_img entry is appended to a fixed upload folder URL and loaded at 100 by
        // 100; a null or empty list throws here, since nothing guards get(0).
        BaseUtil.load(Uri.parse("http://uploads.example/Public/Uploads/article/" + data.getIndex_img().get(0)), imageView, 100, 100);

    }
}
