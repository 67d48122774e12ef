/*
 * Shows the current user's shopping cart, lets the user check items, change quantities and swipe
 * to delete, and passes the checked items to PickWayActivity. Each onResume fetches cart_list from
 * the server into list and rebuilds the adapter and the swipe menu. The row views, the select-all
 * toggle and the delete menu all edit the same list beans and then call jisuan, which recomputes
 * money and the select-all icon. Quantity and check edits stay local until editActionState sends
 * the whole list back, which happens before leaving by the title button and before checkout, while
 * deletes are posted at once.
 */
package com.sydadex.xiashu.ui.activity.shopcart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.ListProductBean;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.ui.activity.BaseActivity;
import com.sydadex.xiashu.ui.activity.PickWayActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopActivity extends BaseActivity {

    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.shop_head_action)
    LinearLayout shopHeadAction;
    @BindView(R.id.check_rl)
    RelativeLayout checkRl;
    @BindView(R.id.cb_quanxuan)
    TextView cbQuanxuan;
    @BindView(R.id.shopping)
    TextView shopping;
    @BindView(R.id.shop_total)
    TextView shopTotal;
    @BindView(R.id.shop_end_action)
    LinearLayout shopEndAction;
    @BindView(R.id.shopping_spend)
    TextView shoppingSpend;
    @BindView(R.id.shopping_delete_all_layout)
    LinearLayout shoppingDeleteAllLayout;
    /**
     * Select-all state flipped by each check_rl tap; taps on single rows leave it unchanged.
     */
    boolean isCheck = false;
    @BindView(R.id.listview)
    SwipeMenuListView listview;
    @BindView(R.id.shop_content)
    LinearLayout shopContent;
    CartAdapter adapter;
    /**
     * Beans from the last successful cart_list reply, null before the first one. The rows, the
     * select-all toggle and the delete menu edit them in place.
     */
    List<ListProductBean> list;
    @BindView(R.id.ck_is)
    ImageView ckIs;
    @BindView(R.id.shopping_edit)
    TextView shoppingEdit;
    @BindView(R.id.shopping_pay)
    LinearLayout shoppingPay;
    @BindView(R.id.shopping_calculate_layout)
    LinearLayout shoppingCalculateLayout;

    /**
     * Read in initView and used as user_id in the cart requests. It is static, so all instances of
     * this activity share it.
     */
    private static LoginCache mCache;
    /**
     * Checked beans collected by setUploadOrderData for checkout; refilled on each pay tap.
     */
    private ArrayList<ListProductBean> arrayList = new ArrayList<>();
    /**
     * Total of the checked items as last computed by jisuan.
     */
    float money = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initView() {
        mCache = BaseUtil.getLoginCached(ShopActivity.this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is fetched again each time the screen returns to the front, replacing list and
        // the adapter, and the swipe menu is installed again.
        getList();
        init();
    }

    /**
     * Posts user_id and flag to cart_list. On status 0 list is replaced by the parsed cart_list
     * array and a new CartAdapter is set; on any other status the server's msg is shown and the
     * old list stays.
     */
    private void getList() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("source", "Android");
        map.put("user_id", mCache.getId());
        map.put("flag", "APP");
        Xutils.getInstance().post("https://shop.example/Api/Cart/cart_list", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    list = JSONArray.parseArray(object.getString("cart_list"), ListProductBean.class);
                    // Both branches set a fresh adapter, so an empty or missing cart still clears
                    // rows left from an earlier load; getCount treats a null list as zero rows.
                    if (list != null && list.size() > 0) {
                        adapter = new CartAdapter();
                        listview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new CartAdapter();
                        listview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, this);
    }

    @OnClick({R.id.title_finish, R.id.shopping_pay, R.id.check_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                // Quantities are sent back before finishing, because row edits only change the
                // local beans.
                editActionState();
                finish();
                break;
            case R.id.shopping_pay:
                // With no loaded items, the pay tap does nothing.
                if (list != null && list.size() > 0) {
                    editActionState();
                    setUploadOrderData();
                    if (arrayList.size() > 0){
                        // BaseUtil.delete_cart turns the checked beans into the card_ids string
                        // that PickWayActivity receives.
                        String card_ids = BaseUtil.delete_cart(arrayList);
                        Intent intent = new Intent(this, PickWayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("card_ids", card_ids);
                        // money is sent as last computed by jisuan; it is not recomputed here.
                        bundle.putFloat("money", money);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else{
                        ToastCoustom.show("没有选择商品!");
                    }

                }

                break;
            case R.id.check_rl:
                // The toggle needs a loaded list; before the first reply it does nothing.
                if (list == null) {
                    break;
                }
                // Sets every bean's ischeck to 0 or 1 to match the new select-all state. jisuan
                // then sets the header icon from the beans; for example, after clearing all three
                // of three items it counts 0 of 3 and shows un_check.
                if (isCheck) {
                    isCheck = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIscheck(0);
                    }
                } else {
                    isCheck = true;
                    ckIs.setImageResource(R.mipmap.check);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIscheck(1);
                    }
                }
                adapter.notifyDataSetChanged();
                jisuan();
                break;
        }
    }

    /**
     * Rebuilds arrayList from scratch with the beans whose ischeck is 1, in list order; clearing
     * first keeps items from an earlier tap from being sent twice.
     */
    private void setUploadOrderData() {

        if (arrayList.size() > 0) {
            arrayList.clear();
        }
        for (ListProductBean bean : list) {
            if (bean.getIscheck() == 1) {
                arrayList.add(bean);
            }
        }
    }

    /**
     * Renders one car_item row per bean in list. Each row writes straight to its bean and calls
     * jisuan, so money and the header icon follow every change.
     */
    private class CartAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are reused, so every view below is reset from the bean at position rather
                // than kept from the row's previous use.
                convertView = LayoutInflater.from(ShopActivity.this).inflate(R.layout.car_item, null);
            }
            ImageView ck_is = (ImageView) convertView.findViewById(R.id.ck_is);
            SimpleDraweeView img_head = (SimpleDraweeView) convertView.findViewById(R.id.img_head);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_canshu = (TextView) convertView.findViewById(R.id.tv_canshu);
            TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            TextView tv_price1 = (TextView) convertView.findViewById(R.id.tv_price1);

            BaseUtil.load(Uri.parse("http://shop.example/Public/Uploads/product/" + list.get(position).getIndex_img()), img_head, 100, 100);
            tv_name.setText(list.get(position).getName());
            tv_price.setText("¥" + BaseUtil.setDouble(list.get(position).getDiscount_price()));
            tv_price1.setText( "¥" +BaseUtil.setDouble(list.get(position).getPrice()));
            // The original price is struck through by adding the strike-through flag to the paint
            // flags the view already has.
            tv_price1.getPaint().setFlags(tv_price1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Button btn_jia = (Button) convertView.findViewById(R.id.btn_jia);
            Button btn_jian = (Button) convertView.findViewById(R.id.btn_jian);
            RelativeLayout ck_rl = (RelativeLayout) convertView.findViewById(R.id.ck_rl);
            final EditText et_num = (EditText) convertView.findViewById(R.id.et_num);
            // The watcher from this row's previous use is taken from the tag and removed before
            // setText. Otherwise it would fire for the new text and write it into the bean at the
            // old position.
            et_num.removeTextChangedListener((TextWatcher) et_num.getTag());
            et_num.setText(list.get(position).getNum());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only 1 to 9 digits without a leading zero are stored: "12" is kept, while
                    // "", "0" and "012" leave the bean unchanged. Nine digits stay within int, so
                    // Integer.parseInt in jisuan and in the buttons can read the value.
                    if (s.toString().matches("[1-9][0-9]{0,8}")) {
                        list.get(position).setNum(s.toString());
                        jisuan();
                    }
                }
            };
            et_num.addTextChangedListener(watcher);
            // Stored in the tag so the next getView for this recycled view can remove it.
            et_num.setTag(watcher);


            if (list.get(position).getIscheck() == 0) {
                ck_is.setImageResource(R.mipmap.un_check);
            } else {
                ck_is.setImageResource(R.mipmap.check);
            }

            // Toggles only this bean's check mark; the rows are then redrawn, and jisuan updates
            // the total and the select-all icon.
            ck_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (list.get(position).getIscheck() == 0) {
                        list.get(position).setIscheck(1);
                    } else {
                        list.get(position).setIscheck(0);
                    }
                    notifyDataSetChanged();
                    jisuan();
                }
            });

            btn_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A quantity of 1 is the floor; at 1 the minus button shows a toast instead of
                    // going lower.
                    int num = Integer.valueOf(list.get(position).getNum());
                    if (num == 1) {
                        ToastCoustom.show("不能再减了");
                    } else {
                        num--;
                        if (num == 0) {
                            num = 1;
                        }
                        list.get(position).setNum(String.valueOf(num));
                        // setText also fires this row's watcher, which stores the same value again
                        // and calls jisuan.
                        et_num.setText(String.valueOf(num));
                        notifyDataSetChanged();
                        jisuan();
                    }
                }
            });
            btn_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No upper bound is checked here; the value goes up by one from whatever the
                    // bean holds.
                    int num = Integer.valueOf(list.get(position).getNum());
                    num++;
                    list.get(position).setNum(String.valueOf(num));
                    et_num.setText(String.valueOf(num));
                    notifyDataSetChanged();
                    jisuan();
                }
            });


            return convertView;
        }
    }

    /**
     * Sums quantity times discount price over the checked beans into money and shows it; for
     * example, checked rows of 3 at 12.5 and 1 at 4 give 41.5. It needs a non-null list whose num
     * and discount_price strings parse as numbers, or parsing throws.
     */
    public void jisuan() {
        money = 0;
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIscheck() == 1) {
                num++;
                float sum = Integer.parseInt(list.get(i).getNum());
                money += sum * Float.parseFloat(list.get(i).getDiscount_price());

            }
        }
        shoppingSpend.setText(money + "");
        // The select-all icon shows as checked only when every bean is checked, which includes an
        // empty list, where 0 equals 0.
        if (num == list.size()) {
            ckIs.setImageResource(R.mipmap.check);
        } else {
            ckIs.setImageResource(R.mipmap.un_check);

        }
    }

    /**
     * Installs the swipe menu and its click handler on listview; because it is called from
     * onResume, both are set again each time.
     */
    private void init() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        ShopActivity.this);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0x2F,
                        0x97, 0x40)));
                // set item width
                deleteItem.setWidth(dip2px(ShopActivity.this, 90));
                // set a icon
                deleteItem.setIcon(R.mipmap.ic_delete);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        listview.setMenuCreator(creator);

        // step 2. listener item click event
        listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                // The delete request is sent and the row is removed locally at once, without
                // waiting for the server's answer, which is only logged.
                deleteItem(list.get(position).getId());
                list.remove(position);
                adapter.notifyDataSetChanged();
                jisuan();

                // false : close the menu; true : not close the menu
                return false;
            }
        });
    }

    /**
     * Posts the cart id as ids, together with user_id, to delete_cart.
     */
    private void deleteItem(String cart_id) {

        Map<String, String> map = new LinkedHashMap<>();
        map.put("ids", cart_id);
        map.put("user_id", mCache.getId());

        Xutils.getInstance().post("https://shop.example/Api/Cart/delete_cart", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("zw", result);
            }
        }, this);

    }

    /**
     * Converts density-independent pixels to pixels, rounding to the nearest value; for example,
     * 90 dp at density 3.0 gives 270.5, which the cast turns into 270.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses the same rounding with scaledDensity, which also carries the user's font size setting.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Sends the whole list, serialized by BaseUtil.change_cart, as str to edit_cart so the server
     * receives the local edits. With no items it still posts, with an empty str. The reply is only
     * logged.
     */
    public void editActionState() {
        String change = "";
        if (list != null && list.size() > 0) {
            change = BaseUtil.change_cart(list);
            Log.e("zw", change);
        }

        Map<String, String> map = new LinkedHashMap<>();
        map.put("str", change);

        Xutils.getInstance().post("https://shop.example/Api/Cart/edit_cart", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("zw", result);
            }
        }, this);
    }
}
