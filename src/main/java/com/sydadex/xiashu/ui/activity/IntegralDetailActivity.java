/*
 * Shows the detail page for a product bought with points: the product id from the launching intent
 * is posted to a detail endpoint, and the JSON reply fills the name, price, points cost, an image
 * banner and an HTML description in a WebView. The view fields are bound by ButterKnife.bind in
 * onCreate and written by the network callback. The banner's auto-play is started in onResume and
 * stopped in onStop, and tapping the title's back area closes the screen.
 */
package com.sydadex.xiashu.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.CategorizeScrollview;
import com.sydadex.xiashu.widget.UriFrescoImageLoader;
import com.youth.banner.Banner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IntegralDetailActivity extends BaseActivity {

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
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.detail_ll)
    LinearLayout detailLl;
    @BindView(R.id.appraise_ll)
    LinearLayout appraiseLl;
    @BindView(R.id.scrollView)
    CategorizeScrollview scrollView;
    @BindView(R.id.detail_tv)
    TextView detailTv;
    @BindView(R.id.standard_tv)
    TextView standardTv;
    @BindView(R.id.appraise_tv)
    TextView appraiseTv;
    @BindView(R.id.top_tab)
    LinearLayout topTab;
    @BindView(R.id.need)
    TextView need;
    /**
     * Extras of the launching intent; initView reads product_id from them.
     */
    Bundle bundle;
    /**
     * Image URLs from the reply's imgs array; initBanner reads this list after the callback sets
     * it.
     */
    List<String> list;
    /**
     * Stays "" when the extra is missing or empty, and then no request is made.
     */
    String product_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void initView() {
        bundle = getIntent().getExtras();
        // The detail request is sent only for a non-null, non-empty id; otherwise the page shows
        // just its title.
        if (bundle.getString("product_id") != null && !"".equals(bundle.getString("product_id"))) {
            product_id = bundle.getString("product_id");
            getDetail(product_id);
        }
        titleRight.setVisibility(View.GONE);
        tvTitleLogo.setText("产品详情");
    }

    private void getDetail(String product_id) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("id", product_id);
        // The reply arrives in onResponse; a status of 0 means success, and any other value shows
        // the reply's msg as a toast.
        Xutils.getInstance().post("https://shop.example/Api/Product/detail_integral", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject json = JSON.parseObject(result);
                int status = json.getInteger("status");
                if (status == 0) {
                    // The nested product object is read as a string and then parsed again into its
                    // own JSONObject.
                    JSONObject product = JSONObject.parseObject(json.getString("product"));
                    name.setText(product.getString("name"));
                    // The price goes through BaseUtil.setDouble and gets a "￥ " prefix.
                    price.setText("￥ " + BaseUtil.setDouble(product.getString("price")));
                    need.setText("兑换:" + product.getString("integral") + "米元");
                    // The banner is configured and started only when imgs has at least one entry;
                    // with none it is left as it is.
                    list = JSONArray.parseArray(product.getString("imgs"), String.class);
                    if (list != null && list.size() > 0) {
                        initBanner();
                    }
                    // The detail_img markup goes through BaseUtil.replaceAll and is loaded as
                    // UTF-8 HTML with no base URL.
                    webView.loadDataWithBaseURL(null, BaseUtil.replaceAll(product.getString("detail_img")), "text/html", "utf-8", null);
                    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    //支持JavaScript
                    webView.getSettings().setJavaScriptEnabled(true);
                    //将图片调整到适合webview的大小
                    webView.getSettings().setUseWideViewPort(true);
                    // 缩放至屏幕的大小
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.requestFocus();
                    // Returning true after loadUrl makes links in the description open in this
                    // same WebView.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });
                } else {
                    ToastCoustom.show(json.getString("msg"));
                }
            }
        }, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound only after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Fills the banner from list through BaseUtil.getList and turns on auto-play, changing slides
     * every 3000 ms.
     */
    private void initBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new UriFrescoImageLoader());
        //设置图片集合
        banner.setImages(BaseUtil.getList(list));
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Matches stopAutoPlay in onStop, so the slides only turn while the screen is visible.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
