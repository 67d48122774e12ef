/*
 * Shows one article's detail screen. initView reads the logged-in user id from the login cache and
 * the article id from the intent extras, then getData posts both to the article-info endpoint and
 * fills the title, the HTML body, the praise count and the introduce text. Like and collect state
 * live in the is_like and is_collect strings and the count in like. Clicks on the collect icon or
 * the like bar go through onViewClicked to setCollect, which posts a toggle and, on success, flips
 * the local flag, icon and count itself without reloading. Without a login cache, either click
 * opens LoginActivity and closes this screen.
 */
package com.sydadex.xiashu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.ui.activity.login.LoginActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;

import java.util.LinkedHashMap;
import java.util.Map;

public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.tv_title_logo)
    TextView tvTitleLogo;
    @BindView(R.id.image_title_logo)
    ImageView imageTitleLogo;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title_right)
    LinearLayout titleRight;
    @BindView(R.id.rl_first_top)
    RelativeLayout rlFirstTop;
    @BindView(R.id.home_item_title)
    TextView homeItemTitle;
    @BindView(R.id.read_count)
    TextView readCount;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.home_item_content1)
    WebView homeItemContent1;
    @BindView(R.id.like_icon)
    ImageView likeIcon;
    @BindView(R.id.like_rl)
    RelativeLayout likeRl;
    @BindView(R.id.like_count)
    TextView likeCount;
    @BindView(R.id.like_p)
    RelativeLayout likeP;

    /**
     * Intent extras, read once in initView to take the article id.
     */
    Bundle bundle;
    /**
     * Null when no user is logged in; this gates the like and collect display and the two click
     * actions.
     */
    LoginCache mCache;//缓存

    /**
     * Both ids are always sent as request parameters, so an empty string goes out when there is no
     * id extra or no login.
     */
    String id = "";
    String user_id = "";

    /**
     * Compared only against "0" and "1"; any other value leaves the icon unchanged and makes a
     * successful toggle do nothing.
     */
    String is_collect="0";//0未收藏1已收藏
    String is_like="0";//0未点赞1已点赞

    /**
     * Local praise count: parsed from praise_num, then moved by one on each successful like
     * toggle; stays 0 if praise_num is missing or not a number.
     */
    int like=0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initView() {

        // The cache is read before getData so user_id is filled in when the request is built.
        mCache = BaseUtil.getLoginCached(this);
        if (mCache != null) {
            user_id=mCache.getId();
        }
        titleAdd.setVisibility(View.GONE);
        titleRightIcon.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = titleRightIcon.getLayoutParams();
        // The right title icon is resized to 25dp wide by 35dp high to fit the collect icon.
        layoutParams.height= BaseUtil.dp2px(35,this);
        layoutParams.width= BaseUtil.dp2px(25,this);
        titleRightIcon.setLayoutParams(layoutParams);

        // Default collect icon, shown until a logged-in response reports is_collect.
        titleRightIcon.setImageResource(R.mipmap.un_collect);


        bundle = getIntent().getExtras();
        // Only a non-empty id extra replaces the default empty id.
        if (bundle.getString("id") != null && !"".equals(bundle.getString("id"))) {
            id = bundle.getString("id");
        }
        getData();
    }


    /**
     * 获取文章详情
     */
    private void  getData(){
        // LinkedHashMap keeps the parameters in insertion order in the request.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("source","Android");// 来源
        params.put("id",id);//文章id
        params.put("user_id",user_id);//用户id
        Xutils.getInstance().post("https://news.app.example/Api/Article/article_info", params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("zw",result);
                JSONObject jsonObject = JSON.parseObject(result);
                // Status 0 means success; any other status shows the server's msg and leaves the
                // screen unfilled.
                if (jsonObject.getInteger("status") == 0){
                    // The info field is read as a string and parsed again as its own JSON object.
                    JSONObject infoObject = JSON.parseObject(jsonObject.getString("info"));
                    if (infoObject.getString("title")!=null)
                        homeItemTitle.setText(infoObject.getString("title"));
                    if (infoObject.getString("content")!=null){
                        // The content is passed through BaseUtil.replaceAll first and loaded as
                        // UTF-8 HTML with no base URL.
                        homeItemContent1.loadDataWithBaseURL(null, BaseUtil.replaceAll(infoObject.getString("content")), "text/html", "utf-8", null);
                        homeItemContent1.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        homeItemContent1.getSettings().setJavaScriptEnabled(true);
                        homeItemContent1.requestFocus();
                        // The client keeps links tapped inside the article in this WebView instead
                        // of handing them to another app.
                        homeItemContent1.setWebViewClient(new WebViewClient() {

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);// 使用当前WebView处理跳转
                                return true;//true表示此事件在此处被处理
                            }

                        });
                    }

                    // Flags from the response are applied only when logged in; otherwise is_like
                    // and is_collect keep their "0" defaults.
                    if (mCache != null) {
                        //点赞
                        if (infoObject.getString("is_praise") != null){
                            is_like=infoObject.getString("is_praise");
                            if (is_like.equals("0")){
                                likeIcon.setImageResource(R.mipmap.un_like);
                            }else if (is_like.equals("1")){
                                likeIcon.setImageResource(R.mipmap.like);
                            }
                        }

                        //收藏
                        if (infoObject.getString("is_collect") != null){
                            is_collect=infoObject.getString("is_collect");
                            if (is_collect.equals("0")){
                                titleRightIcon.setImageResource(R.mipmap.un_collect);
                            }else if (is_collect.equals("1")){
                                titleRightIcon.setImageResource(R.mipmap.collect);
                            }
                        }
                    }

                    if (infoObject.getString("praise_num") != null) {
                        // The raw praise_num text is shown with the 赞 suffix even if it fails to
                        // parse, for example "12" shows "12赞" and sets like to 12.
                        likeCount.setText(infoObject.getString("praise_num") + "赞");
                        try {
                            like= Integer.parseInt(infoObject.getString("praise_num"));
                        } catch (Exception e) {

                        }
                    }

                    if (infoObject.getString("introduce") != null)
                        time.setText(infoObject.getString("introduce"));

                    // 延迟一秒显示点赞栏
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            {

                                if(likeP.getVisibility()==View.GONE)
                                    likeP.setVisibility(View.VISIBLE);

                            }
                        }
                    };
                    // The handler shows the like bar 1000 ms after a successful load, and only if
                    // it is still GONE.
                    handler.sendEmptyMessageDelayed(0,1000);
                }else {
                    ToastCoustom.show(jsonObject.getString("msg"));
                }

            }
        },this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click listeners for onViewClicked.
        ButterKnife.bind(this);
    }


    /**
     * Receives clicks from the back area, the collect area in the title bar and the like bar.
     */
    @OnClick({R.id.title_finish, R.id.title_right, R.id.like_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_right:
                // Collecting needs a login; otherwise a toast is shown, the login screen opens and
                // this screen finishes.
                if (mCache != null) {

                    setCollect(1);
                } else {
                    ToastCoustom.show("尚未登录，请登录!");
                    startActivity(new Intent(NewsDetailActivity.this, LoginActivity.class));
                    finish();
                }

                break;
            case R.id.like_rl:
                if (mCache != null) {

                    // Type 2 sends a like toggle through the same method as collecting.
                    setCollect(2);
                } else {
                    ToastCoustom.show("尚未登录，请登录!");
                    startActivity(new Intent(NewsDetailActivity.this, LoginActivity.class));
                    finish();
                }
                break;
        }
    }

    /**
     * 收藏(type为1)或点赞(type为2)文章
     */
    private void  setCollect(int type){
        // Both toggle requests send the same two parameters; only the endpoint differs.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id",user_id);// 用户id
        params.put("article_id",id);//文章id

      // Type 1 posts to the collect endpoint, type 2 to the praise endpoint; any other value sends
      // nothing.
      if(type==1) {
          Xutils.getInstance().post("https://news.app.example/Api/Article/article_collect", params, new Xutils.XCallBack() {
              @Override
              public void onResponse(String result) {
                  JSONObject jsonObject = JSON.parseObject(result);
                  if (jsonObject.getInteger("status") == 0) {

                      // The current local flag decides which way to flip, for example "0" becomes
                      // "1" with the filled collect icon and a toast.
                      if (is_collect.equals("0")) {
                          is_collect = "1";

                          titleRightIcon.setImageResource(R.mipmap.collect);
                          ToastCoustom.show("已收藏");
                      } else  if (is_collect.equals("1")) {
                          is_collect = "0";
                          titleRightIcon.setImageResource(R.mipmap.un_collect);
                         ToastCoustom.show("取消收藏");
                      }
                  } else {
                      ToastCoustom.show(jsonObject.getString("msg"));
                  }

              }
          }, this);
      }else if(type==2){
          Xutils.getInstance().post("https://news.app.example/Api/Article/article_praise", params, new Xutils.XCallBack() {
              @Override
              public void onResponse(String result) {
                  JSONObject jsonObject = JSON.parseObject(result);
                  if (jsonObject.getInteger("status") == 0) {

                      if (is_like.equals("0")) {
                          is_like = "1";

                          likeIcon.setImageResource(R.mipmap.like);
                          ToastCoustom.show("已点赞");

                          // The count moves with the flag, for example 12 becomes 13 and the text
                          // reads "13赞".
                          like=like+1;

                          likeCount.setText(like + "赞");
                      } else  if (is_like.equals("1")) {
                          is_like = "0";
                          likeIcon.setImageResource(R.mipmap.un_like);
                          ToastCoustom.show("取消点赞");

                          // Unliking lowers the local count by one, for example 13 back to 12.
                          like=like-1;

                          likeCount.setText(like + "赞");


                      }
                  } else {
                      ToastCoustom.show(jsonObject.getString("msg"));
                  }

              }
          }, this);
      }
    }
}
