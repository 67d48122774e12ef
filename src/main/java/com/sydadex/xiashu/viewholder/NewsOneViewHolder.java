/*
 * Binds a NewsBean into the one-image row with title, introduction, update time and the first
 * index_img thumbnail, clearing the image when there is no entry.
 */
package com.sydadex.xiashu.viewholder;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.NewsBean;
import com.sydadex.xiashu.utils.BaseUtil;

public class NewsOneViewHolder extends BaseViewHolder<NewsBean> {

    TextView title;
    TextView info;
    TextView eye_tv;
    TextView time;
    SimpleDraweeView imageView;


    public NewsOneViewHolder(ViewGroup parent) {
        super(parent, R.layout.itemview_one_image);
        title = $(R.id.title);
        info = $(R.id.info);
        eye_tv = $(R.id.eye_tv);
        time = $(R.id.time);
        imageView = $(R.id.imageView);


    }

    @Override
    public void setData(NewsBean data) {
        super.setData(data);
        title.setText(data.getTitle());
        info.setText(data.getIntroduce());
        // The update_time value is passed through BaseUtil.getTime before display.
        time.setText(BaseUtil.getTime(data.getUpdate_time()));
        // A null or empty index_img clears the image, so a reused row shows none of the one before.
        if (data.getIndex_img() != null && data.getIndex_img().size() > 0) {
            // Only the first entry is used, appended to the fixed upload folder URL and requested
            // at 100 by 100.
            BaseUtil.load(Uri.parse("http://uploads.example/Public/Uploads/article/" + data.getIndex_img().get(0)), imageView, 100, 100);
        } else {
            // The cast picks the Uri overload of setImageURI, since a bare null would match more
            // than one overload.
            imageView.setImageURI((Uri) null);
        }
    }

}
