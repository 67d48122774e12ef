/*
 * Shows a product catalogue as a left column of menu rows linked to a ViewPager of product pages.
 * It also has a quantity dialog for adding the shown product to the cart or buying it. initView
 * posts a product-list request; a successful, non-empty reply builds the menu rows, the pager and
 * the broadcast receiver, and may jump to the product named in the fragment arguments. Menu
 * clicks, page swipes and MAIN_CHECK broadcasts all update the same state: the highlighted row,
 * the row scrolled into view, position and product_id. The cart and buy buttons open the dialog
 * through handler, and sure then either posts the cart request or starts the order screen,
 * depending on type.
 */
package com.sydadex.xiashu.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.CategorizeProductAdapter;
import com.sydadex.xiashu.app.App;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.model.bean.ProductBean;
import com.sydadex.xiashu.ui.activity.ConfirmProductActivity;
import com.sydadex.xiashu.ui.activity.login.LoginActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaoMiFragment extends Fragment {

    /*
     * 左侧listMenus右侧viewpager联动
     * 添加listmenu随页面滚动改变位置功能
     */
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.image_title_logo)
    ImageView imageTitleLogo;
    @BindView(R.id.tv_title_logo)
    TextView tvTitleLogo;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.title_right)
    LinearLayout titleRight;
    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.rl_first_top)
    RelativeLayout rlFirstTop;
    @BindView(R.id.tools)
    LinearLayout tools;
    @BindView(R.id.goods)
    ViewPager viewPager;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tools_scrollView)
    ScrollView tools_scrollView;
    /**
     * Set in onAttach. Used as the context for requests, inflation and started activities.
     */
    Activity currActivity;
    View rootView = null;
    /**
     * Index of the highlighted menu row. onPageSelected compares the new page against it to skip
     * restyling when the page did not change.
     */
    private int currentItem = 0;
    /**
     * These three arrays are parallel and indexed by product: row background, row title, and the
     * whole row view (whose top is the scroll target). They are filled by initTools.
     */
    private LinearLayout[] listMenuLinearLayout;
    private TextView[] listMenuTextViews;
    private View[] shopViews;
    private LayoutInflater linflater;

    /**
     * Null until the product request succeeds.
     */
    List<ProductBean> productList;
    private CategorizeProductAdapter categorizeProductAdapter;
    private Bundle savedState;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        currActivity = activity;
    }

    App app;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The kept rootView is reused with its menu, pages and receiver: only a new one is filled.
        boolean created = rootView == null;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_taomi_fragment, container, false);
        }
        if (app == null) {
            app = App.getApp();
        }
        // Binding runs on every call, so the @BindView fields point at rootView's views even when
        // rootView is reused.
        ButterKnife.bind(this, rootView);
        setHasOptionsMenu(true);
        linflater = LayoutInflater.from(currActivity);
        if (created) {
            initView();
        }
        return rootView;

    }

    LoginCache mCache;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed each time the fragment resumes, so a login made in LoginActivity is seen on
        // return. The cart request takes the user id from it.
        mCache = BaseUtil.getLoginCached(getActivity());
    }
    private void initView() {
        titleFinish.setVisibility(View.GONE);
        tvTitleLogo.setText("淘    米");
        titleAdd.setVisibility(View.GONE);
        titleRightIcon.setVisibility(View.GONE);
        titleRightIcon.setImageResource(R.mipmap.share);
        Map<String, String> map = new HashMap<>();
        map.put("source", "Android");
        map.put("flag", "APP");
        // Status 0 means success, with the products in a JSON array. Any other status shows the
        // server's msg.
        Xutils.getInstance().post("https://shop.example/Api/Product/lists", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    productList = JSONArray.parseArray(object.getString("products"), ProductBean.class);
                    if (productList != null && productList.size() > 0) {
                        // The first product is the default for the cart request until another page
                        // is selected.
                        product_id = productList.get(0).getId();
                        // initTools runs first so the menu arrays exist before any page change or
                        // broadcast indexes them.
                        initTools(rootView);
                        initViewPager();
                        if (getArguments() != null) { // the product of the ad that opened this tab
                            // The arguments go through the same receiver a MAIN_CHECK broadcast
                            // would, so a product_id extra in them selects that product's page.
                            checkReceiver.onReceive(currActivity, new Intent().putExtras(getArguments()));
                        }
                    }
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, currActivity);

    }

    private void initViewPager() {
        categorizeProductAdapter = new CategorizeProductAdapter(getChildFragmentManager(), productList);
        viewPager.setAdapter(categorizeProductAdapter);
        //为viewpager设置一个监听事件，当viewpager切换页面时更改listview及textview的信息；
        viewPager.addOnPageChangeListener(onPageChangeListener);

    }

    private void initTools(View layoutView) {
        shopViews = new View[productList.size()];
        listMenuTextViews = new TextView[productList.size()];
        listMenuLinearLayout = new LinearLayout[productList.size()];

        LinearLayout toolsLayout = (LinearLayout) layoutView.findViewById(R.id.tools);

        // Each row's view id is set to its index, which the click listener reads back as the page
        // number. For example, the third row gets id 2 and selects page 2.
        for (int i = 0; i < productList.size(); i++) {

            ProductBean bean = productList.get(i);

            //动态创建一个布局
            View view = linflater.inflate(R.layout.itemview_categorize_listmenus, null);
            //设置ID
            view.setId(i);
            //设置菜单的点击事件
            view.setOnClickListener(ListItemMenusClickListener);
            //获取控件
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
            TextView textView = (TextView) view.findViewById(R.id.textView);
            SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.lineView);
            // The thumbnail is loaded from the upload folder plus the product's index_img name, at
            // 100 by 100.
            BaseUtil.load(Uri.parse("http://shop.example/Public/Uploads/product/" + bean.getIndex_img()),imageView,100,100);
            //设置内容
            textView.setText(bean.getName());
            //将布局加入左边的菜单容器中
            toolsLayout.addView(view);
            //将子项的控件加入数组中
            listMenuTextViews[i] = textView;
            listMenuLinearLayout[i] = linearLayout;
            shopViews[i] = view;
        }
        //设置第一个一选用的的颜色
        changeTextColor(0);
        // The receiver is registered only here, after a successful load, so MAIN_CHECK broadcasts
        // sent before that are not received. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(checkReceiver, new IntentFilter("MAIN_CHECK"));
    }

    //viewpager切换页面时改变导航栏的背景图片，使滑动时具有和点击事件一致的效果
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        //菜单项被选择的时候调用
        public void onPageSelected(int selectTo) {
            //判断导航的位置和跳转的位置是否一样，不一样则切换
            if (viewPager.getCurrentItem() != selectTo) {
                viewPager.setCurrentItem(selectTo);
            }
            //判断切换后的位置和当前的位置不一样才切换
            if (currentItem != selectTo) {
                //每个菜单项的背景图片
                changeTextColor(selectTo);
                //每个菜单的位置
                changeTextLocation(selectTo);
            }
            // Example: swiping from page 0 to page 2 restyles row 2, scrolls the menu to that row,
            // sets currentItem and position to 2, and sets product_id to product 2's id.
            // Reselecting the same page skips the restyling but still refreshes these three
            // values.
            currentItem = selectTo;
            position = selectTo;
            product_id = productList.get(selectTo).getId();
        }
    };
    /**
     * Product id sent by the cart request. It is set by the first product and by the page shown
     * (a menu click, a broadcast or a swipe).
     */
    String product_id = "";
    //点击左边的菜单项时右边切换相应的内容
    View.OnClickListener ListItemMenusClickListener = new View.OnClickListener() {
        // Changing the page also fires onPageSelected when the page actually changes, and that
        // restyles and scrolls the menu. product_id and position are set here as well.
        public void onClick(View v) {
            //改变ViewPager的当前页
            viewPager.setCurrentItem(v.getId());
            if (productList != null && v.getId() <= productList.size()) {
                product_id = productList.get(v.getId()).getId();
                position = v.getId();
            }

        }
    };
    /**
     * Index into productList of the product the dialog shows and the buy path orders. It is kept
     * in step with the shown page.
     */
    private int position = 0;
    private final BroadcastReceiver checkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Only a non-empty product_id extra has an effect; an id that matches no product
            // changes nothing. The loop does not stop at a match, so if ids repeat, the last
            // matching product ends up selected.
            if (bundle.getString("product_id") != null && !"".equals(bundle.getString("product_id"))) {
                String p_id = bundle.getString("product_id");
                for (int i = 0; i < productList.size(); i++) {
                    if (p_id.equals(productList.get(i).getId())) {
                        viewPager.setCurrentItem(i);
                        if (productList != null && i <= productList.size()) {
                            product_id = productList.get(i).getId();
                        }
                        changeTextColor(i);
                        changeTextLocation(i);
                    }
                }
            }
        }
    };

    //进项导航菜单背景图片转变的方法
    private void changeTextColor(int position) {
        //未选中时设置成未选中的样式
        for (int j = 0; j < productList.size(); j++) {
            // Every other row gets the unselected style and the chosen row gets the selected one,
            // so one row is highlighted. This needs the arrays built by initTools.
            if (position != j) {
                listMenuTextViews[j].setTextColor(Color.parseColor("#2f9740"));
                listMenuLinearLayout[j].setBackgroundResource(R.color.back_line);
            }
        }
        //设置选中菜单的样式
        listMenuTextViews[position].setTextColor(Color.parseColor("#ffffff"));
        listMenuLinearLayout[position].setBackgroundResource(R.color.back_green);
    }


    //进项导航菜单移动的方法
    private void changeTextLocation(int clickPosition) {
        // getTop is the row's offset inside the menu layout, so scrolling to it brings the row to
        // the top of the scroll view, or as close as the scroll range allows.
        int y = shopViews[clickPosition].getTop();
        tools_scrollView.smoothScrollTo(0, y);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(checkReceiver);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reapplies the highlight when the view is shown again with products already loaded,
        // because initView is not run again then.
        restoreState();
        if (productList != null && productList.size() > 0) {
            changeTextColor(currentItem);
        }
    }

    private void restoreState() {
        if (savedState != null) {
            currentItem = savedState.getInt("index");
        }
    }

    private Bundle saveState() {
        Bundle state = new Bundle();
        // Uses the same index key that restoreState reads.
        state.putInt("index", currentItem);
        return state;
    }

    @OnClick({R.id.cart, R.id.buy, R.id.btn_jia, R.id.btn_jian, R.id.sure,R.id.close,R.id.dismissRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                handler.sendEmptyMessage(1);
                break;
            case R.id.buy:
                if (productList == null || productList.isEmpty()) { // nothing loaded to buy
                    break;
                }
                // type records which button opened the dialog (1 for buy, 0 for cart), and sure
                // acts on it.
                type = 1;
                // Message 0 shows the dialog, hides the cart bar and resets the quantity to 1. The
                // lines below then fill the dialog with the product at position.
                handler.sendEmptyMessage(0);
                ProductBean beans = productList.get(position);
                BaseUtil.load(Uri.parse("http://shop.example/Public/Uploads/product/" + beans.getIndex_img()),productview,100,100);
                name.setText(beans.getName());
                price.setText("￥" + beans.getDiscount_price());
                break;
            case R.id.btn_jian:
                // A decrement stops at 1; the quantity never drops below it. A cleared field counts
                // as 0.
                int num = etNum.length() == 0 ? 0 : Integer.valueOf(etNum.getText().toString());
                // Example: 3 becomes 2, 1 only shows a toast, and an empty field reads as 0, drops
                // to -1 and is raised to 1.
                if (num == 1) {
                    ToastCoustom.show("不能再减了");
                } else {
                    num--;
                    if (num < 1) {
                        num = 1;
                    }
                    etNum.setText(String.valueOf(num));
                }
                break;
            case R.id.btn_jia:
                int nums = etNum.length() == 0 ? 0 : Integer.valueOf(etNum.getText().toString());
                // An empty field counts as 0, so a tap gives 1. There is no upper limit.
                nums++;
                etNum.setText(String.valueOf(nums));
                break;
            case R.id.sure:
                // Login is checked here by reading the stored cache fresh. The cart path also
                // needs mCache, loaded in onResume, for the user id.
                if (BaseUtil.getLoginCached(currActivity) != null) {
                    if (type == 0) {
                        if (mCache == null) {
                            ToastCoustom.show("尚未登录,请登录!");
                            currActivity.startActivity(new Intent(currActivity, LoginActivity.class));
                        } else {
                            Map<String, String> map = new LinkedHashMap<>();
                            map.put("source", "Android");
                            map.put("product_id", product_id);
                            map.put("user_id", mCache.getId());
                            // The count is sent as the field's raw text.
                            map.put("count", etNum.getText().toString());
                            Xutils.getInstance().post("https://shop.example/Api/Product/add_carts", map, new Xutils.XCallBack() {
                                @Override
                                public void onResponse(String result) {
                                    JSONObject object = JSON.parseObject(result);
                                    // Only a successful reply closes the dialog. On failure the
                                    // message is shown and the dialog stays open for another try.
                                    if (object.getInteger("status") == 0) {
                                        ToastCoustom.show(object.getString("msg"));
                                        handler.sendEmptyMessage(1);
                                    } else {
                                        ToastCoustom.show(object.getString("msg"));
                                    }
                                }
                            }, currActivity);
                        }
                    } else {
                        // Buy path: the dialog closes and the order screen receives the product id
                        // under ids and the quantity text under count.
                        handler.sendEmptyMessage(1);
                        Intent intent = new Intent(currActivity, ConfirmProductActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("ids", productList.get(position).getId());
                        bundle.putString("count", etNum.getText().toString());
                        intent.putExtras(bundle);
                        currActivity.startActivity(intent);
                    }
                } else {
                    ToastCoustom.show("尚未登录，请登录");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                }
                break;
            case R.id.cart:
                if (productList == null || productList.isEmpty()) { // nothing loaded to add
                    break;
                }
                type = 0;
                handler.sendEmptyMessage(0);
                ProductBean bean = productList.get(position);
                BaseUtil.load(Uri.parse("http://shop.example/Public/Uploads/product/" + bean.getIndex_img()),productview,100,100);
                name.setText(bean.getName());
                price.setText("￥" + bean.getDiscount_price());
                break;
            case R.id.dismissRl:
                handler.sendEmptyMessage(1);
                break;
        }
    }

    /**
     * 0 means the dialog was opened for the cart, 1 means it was opened for buying. Set by the
     * cart and buy buttons.
     */
    private int type = 0;
    @BindView(R.id.productview)
    SimpleDraweeView productview;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.btn_jian)
    Button btnJian;
    @BindView(R.id.btn_jia)
    Button btnJia;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.sure_rl)
    RelativeLayout sureRl;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.cart)
    TextView cart;
    @BindView(R.id.dialog)
    LinearLayout dialog;
    @BindView(R.id.add_cart)
    RelativeLayout addCart;
    @BindView(R.id.dismissRl)
    RelativeLayout dismissRl;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    dialog.setVisibility(View.VISIBLE);
                    addCart.setVisibility(View.GONE);
                    etNum.setText("1");
                    break;
                case 1:
                    dialog.setVisibility(View.GONE);
                    addCart.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

}
