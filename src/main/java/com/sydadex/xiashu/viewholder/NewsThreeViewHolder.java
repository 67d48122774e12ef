/*
 * Binds an ArticleResult into the three-image row: title, description, creation time, and up to
 * three thumbnails taken from one thumbnail string.
 */
package com.sydadex.xiashu.viewholder;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.result.ArticleResult;
import com.sydadex.xiashu.utils.BaseUtil;

/**
 * Three-image row bound from ArticleResult. It sets the text, the thumbnails and the visibility of
 * the third slot.
 */
public class NewsThreeViewHolder extends BaseViewHolder<ArticleResult> {
    TextView title;
    TextView info;
    TextView eye_tv;
    TextView time;
    SimpleDraweeView imageView1;
    SimpleDraweeView imageView2;
    SimpleDraweeView imageView3;

    public NewsThreeViewHolder(ViewGroup parent) {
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
    public void setData(ArticleResult data) {
        super.setData(data);
        String[] thumbs;
        // A string longer than four characters is split by BaseUtil.getString into file names; a
        // shorter one is replaced by a one-entry placeholder array, so slot one still gets a URL
        // and the others are cleared.
        if (data.getThumbnail().length() > 4) {
             thumbs = BaseUtil.getString(data.getThumbnail());
        } else {
             thumbs = new String[]{"0000000000"};
        }
        title.setText(data.getTitle());
        info.setText(data.getDescription());
        time.setText(BaseUtil.getTime(data.getCreate_time()));
        // Each slot shows its thumbnail; a slot with none is cleared, not left to the row before.
        SimpleDraweeView[] images = {imageView1, imageView2, imageView3};
        // Names past the third are ignored.
        for (int i = 0; i < images.length; i++) {
            if (i < thumbs.length) {
                BaseUtil.load(Uri.parse("http://uploads.example/Public/Uploads/article/" + thumbs[i]), images[i], 100, 100);
            } else {
                images[i].setImageURI((Uri) null);
            }
        }
        // Only exactly two names hide the third slot: two names load slots one and two and leave
        // slot three cleared and INVISIBLE, while one name clears slots two and three but keeps
        // slot three VISIBLE.
        if(thumbs.length==2){
            imageView3.setVisibility(View.INVISIBLE);
        }else {
            imageView3.setVisibility(View.VISIBLE);
        }
    }
}
