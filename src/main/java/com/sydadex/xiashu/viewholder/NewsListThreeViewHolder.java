/*
 * Binds a NewsListBean into the three-image row, loading one to three thumbnails from the
 * index_img list under a fixed upload folder URL, each at 100 by 100.
 */
package com.sydadex.xiashu.viewholder;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.NewsListBean;
import com.sydadex.xiashu.utils.BaseUtil;

public class NewsListThreeViewHolder extends BaseViewHolder<NewsListBean> {
    TextView title;
    TextView info;
    TextView eye_tv;
    TextView time;
    SimpleDraweeView imageView1;
    SimpleDraweeView imageView2;
    SimpleDraweeView imageView3;

    public NewsListThreeViewHolder(ViewGroup parent) {
        super(parent, R.layout.itemview_three_image);
        title = $(R.id.title);
        info = $(R.id.info);
        eye_tv = $(R.id.eye_tv);
        time = $(R.id.time);
        imageView1 = $(R.id.imageView1);
        imageView2 = $(R.id.imageView2);
        imageView3 = $(R.id.imageView3);


    }

    @Override
    public void setData(NewsListBean data) {
        super.setData(data);
        title.setText(data.getTitle());
        info.setText(data.getIntroduce());
        time.setText(BaseUtil.getTime(data.getUpdate_time()));
        // Slot one always loads, so the list must hold at least one entry; with exactly one, slots
        // two and three are not touched at all.
        BaseUtil.load(Uri.parse("http://uploads.example/Public/Uploads/article/" + data.getIndex_img().get(0)), imageView1, 100, 100);
        // Two entries: the second slot loads and the third is set INVISIBLE, which keeps its space
        // in the layout.
        if (data.getIndex_img().size() >= 2) {
            BaseUtil.load(Uri.parse("http://uploads.example/Public/Uploads/article/" + data.getIndex_img().get(1)), imageView2, 100, 100);
            imageView3.setVisibility(View.INVISIBLE);
        }
        // Three or more: both checks pass, so the third slot is first hidden above and then shown
        // and loaded here; entries beyond three are ignored.
        if (data.getIndex_img().size() >= 3) {
            imageView3.setVisibility(View.VISIBLE);
            BaseUtil.load(Uri.parse("http://uploads.example/Public/Uploads/article/" + data.getIndex_img().get(2)), imageView3, 100, 100);
        }

    }
}
