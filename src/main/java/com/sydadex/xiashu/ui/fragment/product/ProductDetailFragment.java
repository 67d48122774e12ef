/*
 * Shows one product's details. On view creation it reads the product id from the fragment
 * arguments, posts it to the product detail endpoint, and fills the name, price, image banner and
 * an HTML description WebView from the JSON answer. The request answers later through a callback,
 * which checks that the view still exists before touching the bound fields that onDestroyView
 * releases through the Unbinder. onResume and onStop start and stop the banner's auto-play around
 * the visible period.
 */
package com.sydadex.xiashu.ui.fragment.product;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.UriFrescoImageLoader;
import com.youth.banner.Banner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailFragment extends Fragment {

    @BindView(R.id.banner)
    Banner                  banner;
    @BindView(R.id.name)
    TextView                name;
    @BindView(R.id.price)
    TextView                price;
    @BindView(R.id.webView)
    WebView                 webView;
    Unbinder unbinder;
    private LayoutInflater inflater;

    /**
     * Set in onAttach and passed to the request as its context; onAttach runs before onCreateView,
     * so it is set by the time getDetail posts.
     */
    Activity currActivity;
    String index = "";// 获取跳转到商品详情页面传递过来的ID

    /**
     * Image strings parsed from the product's "imgs" array and fed to the banner.
     */
    List<String> list;
    List<String> urllist;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        currActivity = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflated with a null parent, so the XML root's layout params are not resolved against
        // the container.
        View rootView = inflater.inflate(R.layout.fragment_product_detail, null);
        // Binding must come before initView, because the request callback writes into these bound
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        index = getArguments().getString("index");

        getDetail();
    }


    private void getDetail() {
        // LinkedHashMap keeps the parameters in insertion order; here there is only "id".
        Map<String, String> map = new LinkedHashMap<>();
        map.put("id", index);
        Xutils.getInstance().post("https://api.example/Api/Product/detail", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (getView() == null) { // left before the answer: the views are unbound
                    return;
                }
                JSONObject object = JSON.parseObject(result);
                // Status 0 is the success branch; any other status shows the server's "msg" text
                // as a toast.
                if (object.getInteger("status") == 0) {
                    // The product object is read back as a string and parsed again into its own
                    // JSONObject.
                    JSONObject product = JSONObject.parseObject(object.getString("product"));

                    name.setText(product.getString("name"));
                    // The price is formatted by BaseUtil.setDouble and prefixed with the yuan sign
                    // and a space.
                    price.setText("￥ " + BaseUtil.setDouble(product.getString("price")));

                    list = JSONArray.parseArray(product.getString("imgs"), String.class);
                    // A null or empty image array skips initBanner, leaving the banner
                    // unconfigured.
                    if (list != null && list.size() > 0) {
                        initBanner();// 初始化图片
                    }
                    // The HTML from "detail_img" passes through BaseUtil.replaceAll and is loaded
                    // with no base URL.
                    webView.loadDataWithBaseURL(null,
                            BaseUtil.replaceAll(product.getString("detail_img")), "text/html",
                            "utf-8", null);
                    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置WEBVIEW适配屏幕
                    webView.getSettings().setJavaScriptEnabled(true);//使用JS脚本解析HTML
                    // Wide viewport plus overview mode make the page lay out at its own width and
                    // then zoom out to fit the screen.
                    webView.getSettings().setUseWideViewPort(true);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.requestFocus();//调用后可以让webview获焦
                    // Clicked links load inside this same WebView; returning true tells the
                    // WebView the navigation has been handled here.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        },currActivity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why the request callback checks getView first.
        unbinder.unbind();
    }

    private void initBanner() {
        banner.setBannerStyle(1);
        banner.setImageLoader(new UriFrescoImageLoader());
        // BaseUtil.getList turns the image strings into the list the banner's loader receives.
        banner.setImages(BaseUtil.getList(list));
        banner.isAutoPlay(true);
        // Pages advance every 3000 ms while auto-play runs.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts auto-play each time the fragment returns to the foreground.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the page timer once the fragment is no longer visible.
        banner.stopAutoPlay();
    }

}
