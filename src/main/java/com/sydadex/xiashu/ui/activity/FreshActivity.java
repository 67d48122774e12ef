/*
 * Shows a two-pane product picker. It posts the type extra to the product-list endpoint, then
 * builds a scrolling left menu with one row per product and a ViewPager of product pages from that
 * same list, and keeps the two in step. Tapping a row, swiping a page or a local "MAIN_CHECK"
 * broadcast carrying a product id each move the pager and re-highlight the matching row. The buy
 * button opens an in-page quantity dialog for the product at position, and sure passes that
 * product's id and the quantity to ConfirmSweetActivity. Visibility switches go through a Handler,
 * keyed by message code.
 */
package com.sydadex.xiashu.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.sydadex.xiashu.adapter.CategorizeFreshAdapter;
import com.sydadex.xiashu.app.App;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.model.bean.ProductBean;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreshActivity extends FragmentActivity {

    View rootView = null;
    @BindView(R.id.tools)
    LinearLayout tools;

    @BindView(R.id.goods)
    ViewPager viewPager;
    @BindView(R.id.tools_scrollView)
    ScrollView tools_scrollView;
    private CategorizeFreshAdapter categorizeProductAdapter;
    /**
     * Filled only by a successful list response. The row arrays and the pager adapter are sized
     * from it, so menu row i, page i and productList.get(i) all refer to the same product.
     */
    List<ProductBean> productList;
    /**
     * Page index for which the menu highlight and scroll were last updated; onPageSelected
     * compares against it to skip repeating that work.
     */
    private int currentItem = 0;
    private LayoutInflater inflater;
    private View[] shopViews;// 所有Item集合
    private TextView[] listMenuTextViews;// 左边菜单栏的textView集合
    private LinearLayout[] listMenuLinearLayout;// 左边菜单栏的LinearLayout集合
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
    private Bundle savedState;
    @BindView(R.id.add_cart)
    RelativeLayout addCart;
    LoginCache mCache;
    App app;
    @BindView(R.id.lay_rl)
    RelativeLayout layRl;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.productLl)
    LinearLayout productLl;
    @BindView(R.id.productview)
    SimpleDraweeView productview;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.dialog)
    LinearLayout dialog;

    /**
     * Maps message codes to view changes. 0 opens the quantity dialog over the cart bar and resets
     * the quantity to "1", 1 closes the dialog again, 3 shows the product layout and 4 shows the
     * empty-data view. A Handler built without a Looper binds to the thread that constructs the
     * activity, so these changes run there, whichever thread sends the message.
     */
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
                case 3:
                    layRl.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.GONE);
                    break;
                case 4:
                    nodata.setVisibility(View.VISIBLE);
                    layRl.setVisibility(View.GONE);
                    break;
            }
        }
    };
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.btn_jian)
    Button btnJian;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.btn_jia)
    Button btnJia;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.sure_rl)
    RelativeLayout sureRl;
    @BindView(R.id.close)
    ImageView close;
    Bundle bundle;
    /**
     * Stays empty unless the launching intent carries a non-empty type extra; it picks the title
     * text and is sent with the list request.
     */
    private String type = "";
    /**
     * Index into productList of the product that the buy and sure buttons act on; set by menu taps
     * and page changes.
     */
    private int position = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar is requested only on API 19 and up, where the flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_fresh);
        inflater = LayoutInflater.from(this);
        // Binding must come before initView, which writes to bound views such as the title fields.
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        if (bundle.getString("type") != null && !"".equals(bundle.getString("type"))) {
            type = bundle.getString("type");
        }


        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(checkReceiver);
    }

    /**
     * Id of the selected product: the first product once the list loads, then updated by menu taps
     * and broadcasts.
     */
    String product_id = "";

    /**
     * Sets up the title bar, then posts source, type and flag to the list endpoint; the response
     * decides between the product layout and the empty view.
     */
    private void initView() {
        mCache = BaseUtil.getLoginCached(this);
        titleFinish.setVisibility(View.VISIBLE);

        if (type.equals("1")) {
            tvTitleLogo.setText("新米预约");
        } else {
            tvTitleLogo.setText("喜米预约");
        }

        titleAdd.setVisibility(View.GONE);
        titleRightIcon.setVisibility(View.GONE);
        titleRightIcon.setImageResource(R.mipmap.share);
        Map<String, String> map = new HashMap<>();
        map.put("source", "Android");
        map.put("type", type);
        map.put("flag", "APP");
        //new_list
        Xutils.getInstance().post("https://rice.shop.example/Api/Product/new_list", map, new Xutils.XCallBack() {

            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSON.parseObject(result);

                // A status of 0 means success; any other status only shows the server's msg text.
                if (object.getInteger("status") == 0) {
                    productList = JSONArray.parseArray(object.getString("products"), ProductBean.class);
                    if (productList != null && productList.size() > 0) {
                        handler.sendEmptyMessage(3);
                        product_id = productList.get(0).getId();
                        // The menu is built before the pager so that the row arrays exist before
                        // any page-change callback reads them.
                        initTools(rootView);
                        initViewPager();
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, this);
    }

    /**
     * Gives the pager one page per product through CategorizeFreshAdapter and attaches the
     * listener that keeps the menu in step.
     */
    private void initViewPager() {
        categorizeProductAdapter = new CategorizeFreshAdapter(getSupportFragmentManager(), productList);
        viewPager.setAdapter(categorizeProductAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Inflates one menu row per product, loads its image and name, and records the row, its text
     * and its background layout at the same index, then highlights row 0. The MAIN_CHECK receiver
     * is registered here, after the list exists, because it looks products up in productList.
     */
    private void initTools(View viewNetWork) {
        shopViews = new View[productList.size()];
        listMenuTextViews = new TextView[productList.size()];
        listMenuLinearLayout = new LinearLayout[productList.size()];
        LinearLayout toolsLayout = (LinearLayout) findViewById(R.id.tools);
        for (int i = 0; i < productList.size(); i++) {
            ProductBean bean = productList.get(i);
            View v = inflater.inflate(R.layout.itemview_categorize_listmenus, null);
            // The row's view id is its list index; the row click listener reads it back as the
            // page to show.
            v.setId(i);
            v.setOnClickListener(ListItemMenusClickListener);
            LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.linearLayout);
            TextView textView = (TextView) v.findViewById(R.id.textView);
            SimpleDraweeView imageView = (SimpleDraweeView) v.findViewById(R.id.lineView);
            BaseUtil.load(Uri.parse("http://rice.shop.example/Public/Uploads/product/" + bean.getIndex_img()), imageView, 100, 100);
            textView.setText(bean.getName());
            toolsLayout.addView(v);
            listMenuTextViews[i] = textView;
            listMenuLinearLayout[i] = linearLayout;
            shopViews[i] = v;
        }
        changeTextColor(0);

        // This registration pairs with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(checkReceiver, new IntentFilter("MAIN_CHECK"));

    }

    /**
     * Handles the six bound buttons. Buy and sure both read productList at position, so the list
     * must already have loaded.
     */
    @OnClick({R.id.title_finish, R.id.sure, R.id.btn_jia, R.id.btn_jian, R.id.buy, R.id.close})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.sure:
                // Closes the dialog first, then hands the chosen product's id and the raw quantity
                // text to ConfirmSweetActivity under "ids" and "count".
                handler.sendEmptyMessage(1);
                Intent intent = new Intent(this, ConfirmSweetActivity.class);
                Bundle b = new Bundle();
                b.putString("ids", productList.get(position).getId());
                b.putString("count", etNum.getText().toString());
                intent.putExtras(b);
                startActivity(intent);
                break;

            case R.id.close:
                handler.sendEmptyMessage(1);
                break;
            case R.id.btn_jia:
                // An emptied quantity counts as 0; the dialog sets it to "1" each time it opens.
                int nums = etNum.length() == 0 ? 0 : Integer.valueOf(etNum.getText().toString());
                // Example: "4" becomes "5", and an emptied field becomes "1".
                nums += 1;
                etNum.setText(String.valueOf(nums));
                break;
            case R.id.btn_jian:
                // Example: "3" becomes "2". "1" is refused with a toast and kept. An empty field
                // reads as 0, drops to -1 and is clamped back to 1.
                int num = etNum.length() == 0 ? 0 : Integer.valueOf(etNum.getText().toString());
                if (num == 1) {
                    ToastCoustom.show("不能再减了");
                } else {
                    num -= 1;
                    if (num < 1) {
                        num = 1;
                    }
                    etNum.setText(String.valueOf(num));
                }
                break;
            case R.id.buy:
                // position follows the page shown, whether a menu row was tapped or the pager swiped.
                handler.sendEmptyMessage(0);
                // Fills the dialog with this product's image, name and discount price.
                ProductBean bean = productList.get(position);
                BaseUtil.load(Uri.parse("http://rice.shop.example/Public/Uploads/product/" + bean.getIndex_img()), productview, 100, 100);
                name.setText(bean.getName());
                price.setText("\uffe5" + bean.getDiscount_price());

                break;
        }
    }


    /**
     * Keeps the left menu and position in step with whichever page the pager lands on, however the
     * change was started.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            // Re-asserts the selected page if the pager reports a different current item.
            if (viewPager.getCurrentItem() != position) {
                viewPager.setCurrentItem(position);
            }
            // 只有切换到新的页面时才更新左侧菜单的颜色和滚动位置
            if (currentItem != position) {
                changeTextColor(position);
                changeTextLocation(position);
            }
            currentItem = position;
            FreshActivity.this.position = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Moves the pager to the tapped row's index; the page listener then re-highlights and scrolls
     * the menu.
     */
    View.OnClickListener ListItemMenusClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(v.getId());
            if (productList != null && v.getId() <= productList.size()) {
                product_id = productList.get(v.getId()).getId();
                position = v.getId();
            }
        }
    };

    /**
     * Resets every row to green text on the back_line background, then gives the row at position
     * white text on back_green. Example: with three products and position 1, rows 0 and 2 are
     * reset and row 1 is highlighted. position must be a valid index into the arrays built by
     * initTools.
     */
    private void changeTextColor(int position) {
        for (int i = 0; i < productList.size(); i++) {
            if (position == i) {
            } else {
                listMenuTextViews[i].setTextColor(Color.parseColor("#2f9740"));
                listMenuLinearLayout[i].setBackgroundResource(R.color.back_line);
            }
        }
        listMenuTextViews[position].setTextColor(Color.parseColor("#ffffff"));
        listMenuLinearLayout[position].setBackgroundResource(R.color.back_green);
    }

    /**
     * Scrolls the menu so that the given row's top edge, measured inside the tools column, sits at
     * the top of the scroll view.
     */
    private void changeTextLocation(int clickPosition) {
        int y = shopViews[clickPosition].getTop();
        tools_scrollView.smoothScrollTo(0, y);
    }

    /**
     * Handles MAIN_CHECK broadcasts. A non-empty product_id extra selects every matching product
     * by moving the pager, storing its id, and highlighting and scrolling its row. An absent or
     * empty id is ignored.
     */
    private final BroadcastReceiver checkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = intent.getExtras();
            if (b.getString("product_id") != null && !"".equals(b.getString("product_id"))) {
                String p_id = b.getString("product_id");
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads currentItem back from savedState under "index", the key that saveState writes.
     */
    private void restoreState() {
        if (savedState != null) {
            currentItem = savedState.getInt("index");
        }
    }

    private Bundle saveState() { // 保存当前的状态
        // The bundle holds only currentItem.
        Bundle state = new Bundle();
        state.putInt("index", currentItem);
        return state;
    }

}
