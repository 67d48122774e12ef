package com.sydadex.xiashu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.ui.MainActivity;
import com.sydadex.xiashu.ui.activity.NewsDetailActivity;

import org.junit.Test;

public class NewsFragmentTest extends AppTest {
    private MainActivity app;
    private NewsFragment news;
    private RecyclerView recycler;

    /** The app on its news tab, the first page shown. */
    private void open() {
        app = startApp(R.id.news);
        news = tab(app, NewsFragment.class);
        recycler = recycler(news.recycleview);
        await(() -> news.adapter.getCount() == 10);
    }

    /** Scrolls to the end of the list (the footer there asks for more); the footer's text once shown. */
    private String footer() {
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        RecyclerView.ViewHolder footer = recycler.findViewHolderForAdapterPosition(news.adapter.getCount());
        return footer == null ? null : ((TextView) footer.itemView).getText().toString();
    }

    @Test
    public void firstPageShowsRowsByImageCountAndATapOpensTheArticle() {
        open();
        assertEquals("新米上市：今年的第一批稻花香到了", news.adapter.getItem(0).getTitle());
        await(() -> recycler.findViewHolderForAdapterPosition(1) != null);
        // one image: the one-image row; three: the three-image row
        assertNotNull(recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView));
        assertNotNull(recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView3));

        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("id"));
    }

    @Test
    public void loadsMoreUntilTheLastPageAndARefreshStartsAgainFromTheFirst() {
        open();
        await(() -> footer() != null && news.adapter.getCount() == 12);
        assertEquals("虾薯商城正式上线", news.adapter.getItem(11).getTitle());
        // the page after the last is empty: the footer tells there is no more
        await(() -> "没有更多了".equals(footer()));
        assertEquals(12, news.adapter.getCount());

        news.onRefresh();
        await(() -> news.adapter.getCount() == 10);
    }
}
