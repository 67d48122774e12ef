/*
 * Drives the home tab: a one-image banner, a login-dependent header with points, two advertised
 * products, and a grid of entries that open other activities. onCreateView inflates the layout
 * once, rebinds the ButterKnife fields on every call, starts the banner and requests the ads.
 * onResume reloads the cached login and, when there is one, posts message 0 so the handler fetches
 * the user's points and rewrites the cache. Bound views exist only between bind and unbind in
 * onDestroyView, so network callbacks check getView() before touching them. mCache, set in
 * onResume, supplies the user id to the user-specific requests.
 */
package com.sydadex.xiashu.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.app.App;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.model.bean.SugBean;
import com.sydadex.xiashu.ui.activity.FreshActivity;
import com.sydadex.xiashu.ui.activity.LotteryActivity;
import com.sydadex.xiashu.ui.activity.RecommdActivity;
import com.sydadex.xiashu.ui.activity.ShopMailActivity;
import com.sydadex.xiashu.ui.activity.SignActivity;
import com.sydadex.xiashu.ui.activity.VoucherActivity;
import com.sydadex.xiashu.ui.activity.login.LoginActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.FrescoImageLoader;
import com.sydadex.xiashu.widget.dialog.YesDialog;
import com.sydadex.xiashu.widget.inter.YesDialogActionAbstract;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment {
    App app;
    View rootView = null;
    Activity currActivity;

    Unbinder unbinder;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.arc_progress)
    ArcProgress arcProgress;
    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.xmyy)
    ImageView xmyy;
    @BindView(R.id.xmRl)
    RelativeLayout xmRl;
    @BindView(R.id.head_icon)
    SimpleDraweeView headIcon;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Drawable ids fed to the banner as its image list; with a single entry the banner has one
     * page.
     */
    Integer[] urllist = {R.mipmap.home_head};
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mstj)
    ImageView mstj;
    @BindView(R.id.center_view)
    View centerView;
    @BindView(R.id.mstj_tv)
    TextView mstjTv;
    @BindView(R.id.imageView1)
    SimpleDraweeView imageView1;
    @BindView(R.id.imageView2)
    SimpleDraweeView imageView2;
    @BindView(R.id.rl_mstj)
    RelativeLayout rlMstj;
    @BindView(R.id.rl_tj)
    RelativeLayout rlTj;
    @BindView(R.id.qd_rl)
    RelativeLayout qdRl;
    @BindView(R.id.jf_rl)
    RelativeLayout jfRl;
    @BindView(R.id.xk_rl)
    RelativeLayout xkRl;
    @BindView(R.id.kq_rl)
    RelativeLayout kqRl;
    @BindView(R.id.sweet)
    RelativeLayout sweet;
    @BindView(R.id.login_iv)
    ImageView loginIv;
    @BindView(R.id.llqq)
    TextView llqq;
    @BindView(R.id.login_info)
    LinearLayout loginInfo;
    /**
     * Created without a Looper argument, so it handles messages on the thread that builds the
     * fragment. Message 0 requests fresh user info for the id in mCache, and message 1 hides the
     * xmRl panel. Posting a message instead of calling directly defers the work to a later turn of
     * the message loop.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // mCache is non-null here: onResume sends 0 only in its logged-in branch, and
                    // coupou runs only after a login check.
                    getUser_Info(mCache.getId());
                    break;
                case 1:
                    xmRl.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Login snapshot taken in onResume, where null means logged out; its id becomes the user_id
     * for the user info, coupon and sign requests.
     */
    LoginCache mCache;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as the context for login cache reads, intents, dialogs and requests.
        currActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only once per fragment instance, so a view rebuilt after returning reuses the
        // same tree. The bind below still runs every time, because onDestroyView unbound it.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.layout_home_fragment, container, false);
        }
        if (null == app) {
            app = App.getApp();
        }
        unbinder = ButterKnife.bind(this, rootView);
        // Banner setup and the ad request repeat on each view creation, so the ads are fetched
        // again whenever the view comes back.
        initBanner();
        getAdvertise();
        return rootView;
    }

    /**
     * 初始化轮播控件
     */
    private void initBanner() {
        // Style and indicator gravity are passed to the library as raw ints; the images rotate
        // every 3000 ms.
        banner.setBannerStyle(1);
        banner.setImageLoader(new FrescoImageLoader());
        banner.setImages(Arrays.asList(urllist));
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopAutoPlay in onStop, so the banner scrolls only while the screen is
        // visible.
        banner.startAutoPlay();
        // Read again each time the screen returns, so a login or logout made elsewhere shows up
        // here.
        mCache = BaseUtil.getLoginCached(currActivity);
        if (mCache == null) {
            loginIv.setVisibility(View.VISIBLE);
            loginInfo.setVisibility(View.GONE);
        } else {
            // Queues the user info refresh. The header below is filled from the cached copy now,
            // and the points text is updated when the answer arrives.
            handler.sendEmptyMessage(0);
            loginIv.setVisibility(View.GONE);
            loginInfo.setVisibility(View.VISIBLE);
            if (mCache.getAvatar() != null) {
                // A flag of "1" means the avatar value is a complete URL; any other flag means it
                // is a file name, which is joined to the uploads folder below.
                if (mCache.getAvatar_flag().equals("1")) {
                    BaseUtil.load(Uri.parse(mCache.getAvatar()), headIcon, 100, 100);
                } else {
                    BaseUtil.load(Uri.parse("http://shop.example/Public/Uploads/avatar/" + mCache.getAvatar()), headIcon, 100, 100);
                }
            }
            name.setText(mCache.getNickname());
        }
    }

    /**
     * 获取用户信息
     */
    private void getUser_Info(String id) {
        // LinkedHashMap keeps the parameters in insertion order when they are posted.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("source", "Android");
        map.put("user_id", id);
        Xutils.getInstance().post("https://shop.example/Api/User/user_info", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                Log.e("TAG", result);
                // Status 0 marks success, and the returned user object then replaces the stored
                // login cache. Any other status shows the server's msg text.
                if (object.getInteger("status") == 0) {
                    LoginCache loginCache = JSONObject.parseObject(object.getString("user"), LoginCache.class);
                    if (loginCache != null) {
                        if (getView() != null) { // the view may have gone, and been unbound, before the answer
                            cache.setText(loginCache.getIntegral() + "米元");
                        }
                        // Cached even when the view is gone, so the next onResume reads the new
                        // values.
                        BaseUtil.cacheLoginCache(currActivity, loginCache);
                    }
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, currActivity);


    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are released; callbacks that arrive later rely on the
        // getView() checks.
        unbinder.unbind();
    }

    /**
     * 处理首页事件
     */
    @OnClick({R.id.qd_rl, R.id.jf_rl, R.id.close, R.id.xmRl, R.id.xmyy, R.id.xk_rl, R.id.kq_rl, R.id.rl_tj, R.id.login_iv, R.id.login_info, R.id.llqq, R.id.sweet, R.id.rl_mstj})
    public void onViewClicked(View view) {
        // The gated entries re-read the login cache at click time instead of using mCache; without
        // a login they show a toast and open LoginActivity. qd_rl and xmyy open FreshActivity with
        // type "1", and sweet opens it with type "2".
        switch (view.getId()) {
            case R.id.close:
                // close, xmRl and xmyy all hide the xmRl panel through message 1.
                handler.sendEmptyMessage(1);
                break;
            case R.id.qd_rl:
                if (BaseUtil.getLoginCached(currActivity) != null) {
                    Intent intent = new Intent(currActivity, FreshActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastCoustom.show("尚未登录，请登录");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                }

                break;
            case R.id.jf_rl:
                if (BaseUtil.getLoginCached(currActivity) != null) {
                    Intent intent = new Intent(currActivity, ShopMailActivity.class);
                    startActivity(intent);
                } else {
                    ToastCoustom.show("尚未登录，请登录");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                }
                break;
            case R.id.xk_rl:
                if (BaseUtil.getLoginCached(currActivity) != null) {
                    startActivity(new Intent(currActivity, LotteryActivity.class));
                } else {
                    ToastCoustom.show("尚未登录，请登录");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                }
                break;
            case R.id.kq_rl:
                if (BaseUtil.getLoginCached(currActivity) != null) {
                    startActivity(new Intent(currActivity, VoucherActivity.class));
                } else {
                    ToastCoustom.show("尚未登录，请登录");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                }
                break;
            case R.id.rl_tj:
                if (BaseUtil.getLoginCached(currActivity) != null) {
                    startActivity(new Intent(currActivity, RecommdActivity.class));
                } else {
                    ToastCoustom.show("尚未登录，请登录");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                }
                break;
            case R.id.login_iv:
                startActivity(new Intent(currActivity, LoginActivity.class));
                break;
            case R.id.login_info:
                // Opens ShopMailActivity, the same target as jf_rl; this header is shown only when
                // onResume found a login.
                startActivity(new Intent(currActivity, ShopMailActivity.class));
                break;
            case R.id.llqq:
                if (BaseUtil.getLoginCached(currActivity) != null) {
                    coupou();
                } else {
                    ToastCoustom.show("尚未登录，请登录");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                }
                break;
            case R.id.sweet:
                if (BaseUtil.getLoginCached(currActivity) != null) {
                    Intent intent = new Intent(currActivity, FreshActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastCoustom.show("尚未登录，请登录");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                }
                break;
            case R.id.xmRl:
                handler.sendEmptyMessage(1);
                break;
            case R.id.rl_mstj:
                // Sign-in is a chain: sign() posts, then signNum() runs on success and finally
                // opens SignActivity.
                sign();
                break;
            case R.id.xmyy:
                handler.sendEmptyMessage(1);
                if (BaseUtil.getLoginCached(currActivity) != null) {
                    Intent intent = new Intent(currActivity, FreshActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastCoustom.show("尚未登录，请登录");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * 获取首页广告
     */
    private void getAdvertise() {
        // The ad request sends no parameters.
        Map<String, String> map = new LinkedHashMap<>();
        Xutils.getInstance().post("https://shop.example/Api/Advertise/index_sug", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    final List<SugBean> been = JSONArray.parseArray(object.getString("list"), SugBean.class);
                    // Needs at least two entries, because only the first two fill imageView1 and
                    // imageView2; with fewer the images stay as they were, and any extra entries
                    // are ignored. The getView() check keeps a late answer from touching unbound
                    // views.
                    if (been != null && been.size() > 1 && getView() != null) {
                        // Each image path is the entry's imgs value appended to the advertise
                        // uploads folder.
                        String url = "http://shop.example/Public/Uploads/advertise/" + been.get(0).getImgs();
                        String url2 = "http://shop.example/Public/Uploads/advertise/" + been.get(1).getImgs();
                        BaseUtil.load(Uri.parse(url), imageView1, 100, 100);
                        BaseUtil.load(Uri.parse(url2), imageView2, 100, 100);

                        imageView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Broadcasts MAIN_CHECK locally with the product id as a string;
                                // the "" + turns a number such as 12 into "12".
                                Intent intent = new Intent("MAIN_CHECK");
                                Bundle bundle = new Bundle();
                                bundle.putString("product_id", "" + been.get(0).getProduct_id());
                                intent.putExtras(bundle);
                                LocalBroadcastManager.getInstance(currActivity).sendBroadcast(intent);
                            }
                        });
                        imageView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent("MAIN_CHECK");
                                Bundle bundle = new Bundle();
                                bundle.putString("product_id", "" + been.get(1).getProduct_id());
                                intent.putExtras(bundle);
                                LocalBroadcastManager.getInstance(currActivity).sendBroadcast(intent);
                            }
                        });
                    }
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, currActivity);

    }

    /**
     * 领取优惠券
     */
    private void coupou() {
        Map<String, String> map = new LinkedHashMap<>();
        // The "" + turns the id into text, so a null id would be sent as "null".
        map.put("user_id", "" + mCache.getId());
        Xutils.getInstance().post("https://shop.example/Api/Product/coupon_registers", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSON.parseObject(result);
                // On success, shows a dialog whose only button closes it, then sends message 0 so
                // the displayed points are fetched again.
                if (object.getInteger("status") == 0) {
                    new YesDialog(currActivity, "", "恭喜您，成功领取10米元", "确定", new YesDialogActionAbstract() {
                        @Override
                        public void action(YesDialog yesDialog) {
                            yesDialog.dismiss();

                        }
                    }).show();
                    handler.sendEmptyMessage(0);
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, currActivity);
    }

    /**
     * Posts the sign-in for mCache's user. Only a success chains to signNum; any other status
     * shows the server's msg.
     */
    private void sign() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("user_id", "" + mCache.getId());
        Xutils.getInstance().post("https://shop.example/Api/User/user_sign", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    signNum();
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }

            }
        }, currActivity);
    }

    /**
     * Fetches the sign count and words and passes them to SignActivity as "num" and "word". A
     * non-zero status ends here silently, with no toast.
     */
    private void signNum() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("user_id", "" + mCache.getId());
        Xutils.getInstance().post("https://shop.example/Api/User/get_sign_num", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    Intent intent = new Intent(currActivity, SignActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("num", "" + object.getString("sign_num"));
                    bundle.putString("word", object.getString("words"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }, currActivity);
    }


}
