/*
 * Hosts the app's five bottom-navigation tabs by swapping fragments in one container. On start it
 * asks for storage permission and, once granted, checks a server for a newer app version.
 * setChioceItem is the single path for switching tabs: it hides every fragment already created,
 * creates the chosen one on first use or shows it, and marks its icon and label selected through
 * setCurrentTab. Tab indexes 0 to 4 follow the order of the two view lists filled in initView, so
 * those lists must be filled before the first switch. The cart button opens a separate screen
 * instead of a tab, and a local broadcast can switch to tab 2.
 */
package com.sydadex.xiashu.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.ui.activity.BaseXSActivity;
import com.sydadex.xiashu.ui.activity.login.LoginActivity;
import com.sydadex.xiashu.ui.activity.shopcart.ShopActivity;
import com.sydadex.xiashu.ui.fragment.CartFragment;
import com.sydadex.xiashu.ui.fragment.HomeFragment;
import com.sydadex.xiashu.ui.fragment.NewsFragment;
import com.sydadex.xiashu.ui.fragment.PersonFragment;
import com.sydadex.xiashu.ui.fragment.TaoMiFragment;
import com.sydadex.xiashu.update.UpdateAppHttpUtil;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.listener.ExceptionHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class MainActivity extends BaseXSActivity {

    public FragmentManager fManager;

    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.home_imgv)
    ImageView homeImgv;
    @BindView(R.id.home_textview)
    TextView homeTextview;
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.news_imgv)
    ImageView newsImgv;
    @BindView(R.id.news_textview)
    TextView newsTextview;
    @BindView(R.id.news)
    LinearLayout news;
    @BindView(R.id.tao_imgv)
    ImageView taoImgv;
    @BindView(R.id.tao_textview)
    TextView taoTextview;
    @BindView(R.id.tao)
    LinearLayout tao;
    @BindView(R.id.cart_imgv)
    ImageView cartImgv;
    @BindView(R.id.cart)
    LinearLayout cart;
    @BindView(R.id.person_imgv)
    ImageView personImgv;
    @BindView(R.id.person_textview)
    TextView personTextview;
    @BindView(R.id.person)
    LinearLayout person;
    @BindView(R.id.main_line_daohang)
    View mainLineDaohang;
    @BindView(R.id.main_bottom_daohang)
    LinearLayout mainBottomDaohang;
    /**
     * Each tab fragment stays null until its tab is first chosen, then is kept and only hidden or
     * shown.
     */
    HomeFragment fg_main;
    NewsFragment fg_news;
    TaoMiFragment fg_tao;
    CartFragment fg_cart;
    PersonFragment fg_person;
    @BindView(R.id.cart_textview)
    TextView cartTextview;
    /**
     * Index i in both lists is tab i: 0 home, 1 news, 2 tao, 3 cart, 4 person.
     */
    private List<ImageView> mImageViewList = new ArrayList<>();
    private List<TextView> mTextViewList = new ArrayList<>();
    /**
     * Starts at -1 so the first call, setChioceItem(0), is not skipped as a repeat.
     */
    int lastClickItem = -1;
    /**
     * Listens for the local action MAIN_CHECK; registered in initView and removed in onDestroy.
     */
    private final BroadcastReceiver checkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Switching first makes sure fg_tao exists, so the setArguments call below does not
            // run on null.
            setChioceItem(2);
            fg_tao.setArguments(intent.getExtras()); // a tab made just now selects the product when its list arrives
        }
    };
    private long mPressedTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        fManager = getSupportFragmentManager(); // 获取Fragment
        mImageViewList.add(homeImgv);
        mImageViewList.add(newsImgv);
        mImageViewList.add(taoImgv);
        mImageViewList.add(cartImgv);
        mImageViewList.add(personImgv);
        mTextViewList.add(homeTextview);
        mTextViewList.add(newsTextview);
        mTextViewList.add(taoTextview);
        mTextViewList.add(cartTextview);
        mTextViewList.add(personTextview);
        setChioceItem(0); // 初始界面
        // Registered after the lists and the first tab are set up, since the receiver calls
        // setChioceItem.
        LocalBroadcastManager.getInstance(this).registerReceiver(checkReceiver, new IntentFilter("MAIN_CHECK"));

        getPermission();

    }


    /** 更新选项卡 */
    public void setChioceItem(int index) {

        // Choosing the current tab again does nothing, so no extra transaction is committed.
        if (index == lastClickItem) {
            return;
        }

        lastClickItem = index;

        // 获取Fragment事务
        FragmentTransaction transaction = fManager.beginTransaction();
        // 隐藏(全部)
        if (null != fg_main)
            transaction.hide(fg_main);
        if (null != fg_news)
            transaction.hide(fg_news);
        if (null != fg_tao)
            transaction.hide(fg_tao);
        if (null != fg_cart)
            transaction.hide(fg_cart);
        if (null != fg_person)
            transaction.hide(fg_person);

        // An index outside 0 to 4 hides every tab and shows none, while lastClickItem still takes
        // that value.
        switch (index) {
            // 点击首页
            case 0:
                // A first visit adds the fragment to the content container; later visits only show
                // it, so its state survives tab changes.
                if (null == fg_main) {
                    setCurrentTab(0);
                    fg_main = new HomeFragment();
                    transaction.add(R.id.content, fg_main);
                } else {
                    setCurrentTab(0);

                    transaction.show(fg_main);
                }
                break;
            case 1:
                if (null == fg_news) {
                    setCurrentTab(1);
                    fg_news = new NewsFragment();
                    transaction.add(R.id.content, fg_news);
                } else {
                    setCurrentTab(1);
                    transaction.show(fg_news);
                }
                break;
            case 2:
                if (null == fg_tao) {
                    setCurrentTab(2);
                    fg_tao = new TaoMiFragment();
                    transaction.add(R.id.content, fg_tao);
                } else {
                    setCurrentTab(2);
                    transaction.show(fg_tao);
                }
                break;
            case 3:
                if (null == fg_cart) {
                    setCurrentTab(3);
                    fg_cart = new CartFragment();
                    transaction.add(R.id.content, fg_cart);
                } else {
                    setCurrentTab(3);
                    transaction.show(fg_cart);
                }
                break;
            case 4:
                if (null == fg_person) {
                    setCurrentTab(4);
                    fg_person = new PersonFragment();
                    transaction.add(R.id.content, fg_person);
                } else {
                    setCurrentTab(4);
                    transaction.show(fg_person);
                }
                break;
        }
        // 提交事务
        transaction.commit();

    }


    /**
     * 设置当前选中的选项卡
     */
    private void setCurrentTab(int c) {

        // Loops over exactly five tabs, so both lists must hold five entries or get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 5; i++) {

            if (i == c) {

                mImageViewList.get(i).setSelected(true);
                mTextViewList.get(i).setSelected(true);

            } else {

                mImageViewList.get(i).setSelected(false);
                mTextViewList.get(i).setSelected(false);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the MAIN_CHECK receiver so it no longer calls into this activity after it is
        // destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(checkReceiver);
    }

    @OnClick({R.id.home, R.id.news, R.id.tao, R.id.cart, R.id.person})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                setChioceItem(0);
                break;
            case R.id.news:
                setChioceItem(1);
                break;
            case R.id.tao:
                setChioceItem(2);
                break;
            case R.id.cart:

                // Cart is not switched as a tab here: with a cached login it opens ShopActivity
                // with a custom open animation, otherwise it shows a toast and opens the login
                // screen. This click never selects tab 3.
                if (BaseUtil.getLoginCached(this)!=null){
                    Intent intent = new Intent();
                    intent.setClass(this, ShopActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_open, 0);
                }else{
                    ToastCoustom.show("尚未登录，请登录");
                    Intent  intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }


                break;
            case R.id.person:
                setChioceItem(4);


                break;
        }
    }

    /**
     * Static, so the flag is shared by every MainActivity instance and outlives any one of them.
     */
    private static boolean mBackKeyPressed = false;//记录是否有首次按键
    /**
     * 连续点击返回退出程序
     */
    @Override
    public void onBackPressed() {
        // A first press shows a toast and sets the flag; a second press within 2000 ms finishes
        // and ends the process. Example: presses at 0 ms and 1500 ms exit; at 0 ms and 2500 ms the
        // second press only shows the toast again.
        if (!mBackKeyPressed) {
            ToastCoustom.show("再按一次退出");
            mBackKeyPressed = true;
            // The Timer thread clears the flag after the delay, then cancels itself so its thread
            // ends.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {//延时两秒，如果超出则擦错第一次按键记录
                @Override
                public void run() {
                    mBackKeyPressed = false;
                    timer.cancel();
                }
            }, 2000);
        } else {//退出程序
            this.finish();
            // System.exit stops the whole process right after finish, not just this screen.
            System.exit(0);
        }
    }


    /*
   *
   * 在运行时判断权限
   *
   * */
    public void getPermission() {
        // The version check runs only once storage write permission is granted; a denial only
        // shows a toast and skips it.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {

                    @Override
                    public void call(Boolean aBoolean) {

                        if (aBoolean) {
                            Log.e("TAG", "已授权");
                            getVersion();

                        } else {
                            ToastCoustom.show("未授权");


                        }
                    }
                });
    }


    private void getVersion() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("flag", "Android");
        // Posts flag=Android to the version endpoint and handles the JSON reply in the callback.
        Xutils.getInstance().post("https://app.example/Api/User/versionCode", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);

                JSONObject object = JSONObject.parseObject(result);
                // A status of 0 is taken as success; the server's versionCode string is then
                // parsed and compared with the installed one. Example: installed 5 and server "6"
                // starts an update; "5" or lower does nothing.
                if (object.getInteger("status") == 0) {
                    int version = getVersionCode(MainActivity.this);
                    int versionCode = Integer.parseInt(object.getString("versionCode"));
                    if (version < versionCode) {
                        Log.e("TAG", version + "--" + versionCode);

                        // The update library fetches downUrl through UpdateAppHttpUtil, hides its
                        // notification progress, and only logs any exception.
                        new UpdateAppManager
                                .Builder()
                                //当前Activity
                                .setActivity( MainActivity.this)
                                //更新地址


                                .setUpdateUrl(downUrl)
                                .dismissNotificationProgress()
                                .handleException(new ExceptionHandler() {
                                    @Override
                                    public void onException(Exception e) {
                                        e.printStackTrace();
                                        Log.e("TAG", e.toString());
                                    }
                                })
                                .setHttpManager(new UpdateAppHttpUtil())
                                .build()

                                .update();


                    }
                }


            }
        }, this);
    }

    /**
     * Read by the update builder when the version reply arrives, well after the activity is built.
     */
    String downUrl = "https://app.example/Public/apk/json.txt";


    /**
     * Reads the installed versionCode for the package name written here. If that package is not
     * found, it logs the error and returns 0, so any positive server version would start an
     * update.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo("com.sydadex.xiashu", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
