/*
 * Opens article 4 on the news detail screen and checks its text and body. It also checks that like
 * and collect toggle per user and are kept on the server, that a logged-out like sends the user to
 * log in, and that an unknown article shows the server's message. open waits for the title, so
 * every check reads a loaded screen.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewsDetailTest extends AppTest {
    private static final String TITLE = "走进合作社：种粮人的一天";

    /** Article 4, as the news tab opens it, once it has arrived. */
    private static NewsDetailActivity open() {
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent().putExtra("id", "4")).setup().get();
        await(() -> TITLE.equals(text(activity, R.id.home_item_title)));
        return activity;
    }

    private static String text(NewsDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(NewsDetailActivity activity, int id) {
        // Icons are compared by the resource id the shadow records for the drawable, since
        // drawables themselves are not compared by content.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void articleShowsAndLikeAndCollectToggleForTheUserOnTheServer() {
        String phone = newUser();
        loginAs(phone);
        NewsDetailActivity activity = open();
        View root = activity.getWindow().getDecorView();
        assertEquals("凌晨五点下田，傍晚才收工。", text(activity, R.id.time));
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.home_item_content1)).getLastLoadDataWithBaseURL().data
                .contains("<p>凌晨五点下田，傍晚才收工。</p>"));
        // The count is read from the screen rather than fixed, so the check holds whatever likes
        // earlier tests left.
        int likes = Integer.parseInt(text(activity, R.id.like_count).replace("赞", ""));
        assertEquals(R.mipmap.un_like, icon(activity, R.id.like_icon));
        click(root, R.id.like_rl);
        awaitToast("已点赞");
        assertEquals((likes + 1) + "赞", text(activity, R.id.like_count));
        click(root, R.id.title_right);
        awaitToast("已收藏");

        // the server keeps both for this user alone
        NewsDetailActivity again = open();
        assertEquals((likes + 1) + "赞", text(again, R.id.like_count));
        assertEquals(R.mipmap.like, icon(again, R.id.like_icon));
        assertEquals(R.mipmap.collect, icon(again, R.id.title_right_icon));
        // A second user's fresh screen must show both icons off.
        loginAs(newUser());
        NewsDetailActivity other = open();
        assertEquals(R.mipmap.un_like, icon(other, R.id.like_icon));
        assertEquals(R.mipmap.un_collect, icon(other, R.id.title_right_icon));

        // a second tap takes each back
        click(root, R.id.like_rl);
        awaitToast("取消点赞");
        assertEquals(likes + "赞", text(activity, R.id.like_count));
        click(root, R.id.title_right);
        awaitToast("取消收藏");
        loginAs(phone);
        assertEquals(R.mipmap.un_collect, icon(open(), R.id.title_right_icon));
    }

    @Test
    public void loggedOutLikeSendsToLogin() {
        NewsDetailActivity activity = open();
        click(activity.getWindow().getDecorView(), R.id.like_rl);
        assertEquals("尚未登录，请登录!", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownArticleShowsTheServersMessage() {
        // There is no wait for the title here: article 999 never loads, so only the toast is
        // awaited.
        Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("id", "999")).setup();
        awaitToast("文章不存在");
    }
}
