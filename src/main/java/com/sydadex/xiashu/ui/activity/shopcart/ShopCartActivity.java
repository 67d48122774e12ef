/*
 * Shows the logged-in user's shopping cart. It loads the cart from the server and lists it in a
 * recycler view whose rows report delete clicks. For checkout or bulk removal, it totals the count
 * and price of the checked items. The selection lives in ShopDataAdapter's static check map, keyed
 * by integer cart id, while the item data lives in the adapter's list. Every count, price and
 * order list comes from matching map keys against the ids in that list. Edit mode switches between
 * the pay bar and the delete bar, and leaving it posts the current quantities to the server.
 */
package com.sydadex.xiashu.ui.activity.shopcart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.ShopDataAdapter;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.ListProductBean;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.ui.activity.BaseActivity;
import com.sydadex.xiashu.ui.activity.PickWayActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.ItemRemoveRecyclerView;
import com.sydadex.xiashu.widget.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShopCartActivity extends BaseActivity {
    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.shopping)
    TextView shopping;
    @BindView(R.id.shopping_toal_data)
    TextView shoppingToalData;
    @BindView(R.id.shopping_edit)
    TextView shoppingEdit;
    @BindView(R.id.shop_head_action)
    LinearLayout shopHeadAction;
    @BindView(R.id.shop_data_list)
    ItemRemoveRecyclerView shopDataList;
    @BindView(R.id.shop_content)
    LinearLayout shopContent;
    @BindView(R.id.shop_total)
    TextView shopTotal;
    @BindView(R.id.shopping_pay)
    LinearLayout shoppingPay;
    @BindView(R.id.shopping_calculate_layout)
    LinearLayout shoppingCalculateLayout;
    @BindView(R.id.shopping_delete_all_layout)
    LinearLayout shoppingDeleteAllLayout;
    @BindView(R.id.shop_end_action)
    LinearLayout shopEndAction;

    /**
     * Public static view references can be reached without an instance; each initView overwrites
     * them with the newest instance's views.
     */
    public static CheckBox checkBoxStateAll;

    /**
     * Static so that the static helpers getTotalSum, countAllPrice and setUploadOrderData can read
     * it; it points at the adapter created by the most recent initView.
     */
    private static ShopDataAdapter adapter;

    /**
     * Reused buffer of checked beans, rebuilt by setUploadOrderData before each checkout or bulk
     * removal.
     */
    private static ArrayList<ListProductBean> arrayList = new ArrayList<ListProductBean>();

    /**
     * True while the delete bar is shown; only editActionState and finishActionState change it.
     */
    private boolean isEditState = false;

    public static TextView shopping_spend;
    public static TextView shopping_data_count_sum;

    int uid = 1;

    /**
     * 当前这个是不是最后一个
     */
    public static boolean isCheckSingle = false;
    /**
     * Login data read in initView; getList sends its id as user_id.
     */
    private static LoginCache mCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initView() {
        mCache = BaseUtil.getLoginCached(this);
        checkBoxStateAll = (CheckBox) findViewById(R.id.check_all);
        shopping_spend = (TextView) findViewById(R.id.shopping_spend);
        shopping_data_count_sum = (TextView) findViewById(R.id.shopping_data_count_sum);

        adapter = new ShopDataAdapter(this);
        shopDataList.setLayoutManager(new LinearLayoutManager(this));
        shopDataList.setAdapter(adapter);

        // The cart is requested before the listeners below are attached; its response fills the
        // adapter and the check map later.
        getList();

        checkBoxStateAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking sets every registered id true and shows both totals. For example,
                // checked items at price 2.5 with num 4 and price 3 with num 1 show 13.0 and 2.
                if (b) {
                    checkAllState();
                    shopping_spend.setText(String.valueOf(countAllPrice()));//展示总价
                    shopping_data_count_sum.setText(String.valueOf(getTotalSum()));//展示已选商品
                } else {
                    // While isCheckSingle is set, unchecking only clears the flag and leaves each
                    // item's selection and the totals unchanged. Otherwise every item is unchecked
                    // and both totals are reset to "0".
                    if (!b && isCheckSingle) {
                        isCheckSingle = false;
                    } else {
                        unCheckAll();
                        shopping_spend.setText("0");//清空总价
                        shopping_data_count_sum.setText("0");//清空已选商品数量
                    }
                }
            }
        });

        shopDataList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onDeleteClick(int position) {
                // The id is read before removeItem, because removal shifts the later rows and
                // position would then point at a different bean.
                deleteItem(adapter.getAllData().get(position).getId());
                adapter.removeItem(position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // ShopCartActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * 结束返回还原state
     */
    @Override
    public void finish() {
        // After finishing, the activity leaves edit mode; if the list has items, this also posts
        // the current quantities. The closing animation then replaces the default transition.
        super.finish();
        editActionState();
        overridePendingTransition(0, R.anim.activity_close);
    }

    @OnClick({R.id.title_finish, R.id.shopping_edit, R.id.shopping_pay, R.id.shopping_delete_all_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;

            case R.id.shopping_edit:
                // Does nothing on an empty list. In edit mode, editActionState leaves edit mode
                // and posts the quantities; otherwise finishActionState enters edit mode.
                if (adapter.getItemCount() > 0) {
                    if (isEditState) {
                        editActionState();
                    } else {
                        finishActionState();
                    }
                }
                break;

            case R.id.shopping_pay:
                // Checkout needs at least one checked item that is still in the list.
                // setUploadOrderData fills arrayList, which is passed to PickWayActivity as the
                // Serializable extra "data".
                if (getTotalSum() > 0) {
                    setUploadOrderData();
                    Intent intent = new Intent(this, PickWayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", arrayList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastCoustom.show("没有选择商品!");
                }

                break;

            case R.id.shopping_delete_all_layout:
                // Uses the same check and collect steps as pay, then removes the collected beans
                // from cartList and redraws the list.
                if (getTotalSum() > 0) {
                    setUploadOrderData();
                    String cart_id = BaseUtil.delete_cart(arrayList);
                    deleteItem(cart_id);
                    cartList.removeAll(arrayList);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastCoustom.show("没有选择商品!");
                }
                break;

            default:
                break;
        }
    }


    public void editActionState() {
        // Leaves edit mode: the pay bar is shown, the delete bar is hidden and the row edit flag
        // is set to 0. When the adapter has data, BaseUtil.change_cart turns the whole list into
        // one string, which is posted as "str" to the cart edit endpoint. The response is ignored,
        // so a failed post changes nothing locally.
        ShopDataAdapter.setDisplay(false);
        shoppingEdit.setText("编辑");
        isEditState = false;
        shoppingCalculateLayout.setVisibility(View.VISIBLE);
        shoppingDeleteAllLayout.setVisibility(View.GONE);
        ItemRemoveRecyclerView.isEdit = 0;
        adapter.notifyDataSetChanged();
        if (adapter.getAllData() != null && adapter.getAllData().size() > 0) {
            changeList = adapter.getAllData();
            String quantity = "";
            if (changeList != null && changeList.size() > 0) {
                quantity = BaseUtil.change_cart(changeList);
            }
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("str", quantity);
            Xutils.getInstance().post("https://shop.example/Api/Cart/edit_cart", params, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {

                }
            }, this);
        }

    }


    public void finishActionState() {
        // Enters edit mode and shows the delete bar. If a row layout is open, it is scrolled back
        // to 0,0 and the static delete state is reset; isEdit becomes 1 only in that case.
        ShopDataAdapter.setDisplay(true);
        shoppingEdit.setText("完成");
        isEditState = true;
        shoppingCalculateLayout.setVisibility(View.GONE);
        shoppingDeleteAllLayout.setVisibility(View.VISIBLE);
        if (ItemRemoveRecyclerView.mItemLayout != null) {
            ItemRemoveRecyclerView.mItemLayout.scrollTo(0, 0);
            ItemRemoveRecyclerView.mDeleteBtnState = 0;
            ItemRemoveRecyclerView.isEdit = 1;
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * 获取总共有多少被选中
     *
     * @return 总和
     */
    public static int getTotalSum() {
        // Counts map entries that are true and whose key equals the parsed id of some bean in the
        // adapter. For example, map {3=true, 5=false, 9=true} with ids "3" and "5" gives 1,
        // because 9 has no bean. The break counts each entry at most once. An id that does not
        // parse as an int throws NumberFormatException.
        int totalSum = 0;
        List<ListProductBean> datalist = adapter.getAllData();
        Map<Integer, Boolean> map = ShopDataAdapter.getIsCheckList();
        Set<Map.Entry<Integer, Boolean>> entrySet = map.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Boolean> entry = it.next();
            Integer key = entry.getKey();  // 集合的ID
            boolean ischecked = entry.getValue();
            for (int i = 0; i < datalist.size(); i++) {
                int shopDataId = Integer.parseInt(datalist.get(i).getId());
                if ((shopDataId == key) && ischecked) {
                    totalSum++;
                    break;
                }
            }
        }
        return totalSum;
    }

    /**
     * 判断那个商品被选中并计算其总价格
     *
     * @return 价格总和
     */
    public static float countAllPrice() {
        // For each checked entry with a matching bean, adds price times num, using float
        // arithmetic on the parsed strings. For example, checked id 3 with price "2.5" and num "4"
        // adds 10.0; a checked key with no bean adds nothing.
        float totalCountPrice = 0;
        List<ListProductBean> datalist = adapter.getAllData();
        Map<Integer, Boolean> map = ShopDataAdapter.getIsCheckList();
        Set<Map.Entry<Integer, Boolean>> entrySet = map.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Boolean> entry = it.next();
            Integer key = entry.getKey();  // 集合的ID
            boolean ischecked = entry.getValue();

            for (int i = 0; i < datalist.size(); i++) {
                int shopCarId = Integer.parseInt(datalist.get(i).getId());  // 商品的ID
                if ((shopCarId == key) && ischecked) {               //将选中的item的总和计算
                    float shopCarPrice = Float.parseFloat(datalist.get(i).getPrice());//获取id为shopCarId的这俩商品的单价
                    totalCountPrice += shopCarPrice * Integer.parseInt(datalist.get(i).getNum());
                    break;
                }
            }
        }
        return totalCountPrice;
    }


    /*
     *改变 CheckAll的状态
     */
    public void checkAllState() {
        // Sets only ids already in the check map to true, which are the ids getList registered,
        // then redraws the rows.
        Map<Integer, Boolean> map = ShopDataAdapter.getIsCheckList();
        Set<Map.Entry<Integer, Boolean>> entrySet = map.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Boolean> entry = it.next();
            Integer key = entry.getKey();  // 集合的ID
            ShopDataAdapter.setCheckBoolean(key, true);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * 全不选择
     */
    public void unCheckAll() {
        // Works like checkAllState, but every registered id becomes false.
        Map<Integer, Boolean> map = ShopDataAdapter.getIsCheckList();
        Set<Map.Entry<Integer, Boolean>> entrySet = map.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Boolean> entry = it.next();
            Integer key = entry.getKey();  // 集合的ID
            ShopDataAdapter.setCheckBoolean(key, false);
        }
        adapter.notifyDataSetChanged();

    }


    public static void deleteItem(String cart_id) {
    }

    public static boolean ischeckAllState() {
        // Returns true when no entry is false, so an empty map also gives true. Unlike
        // getTotalSum, it does not look at the adapter list, so ids that are no longer listed
        // still count.
        boolean isCheckAll = true;
        Map<Integer, Boolean> map = ShopDataAdapter.getIsCheckList();
        Set<Map.Entry<Integer, Boolean>> entrySet = map.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Boolean> entry = it.next();
            boolean ischecked = entry.getValue();
            if (!ischecked) {
                isCheckAll = false;
                break;
            }
        }
        return isCheckAll;
    }


    /**
     * Filled by getList's response; null until that response arrives with status 0.
     */
    List<ListProductBean> cartList;

    private void getList() {
        // Posts user_id. On status 0, it parses cart_list into beans, registers each id as
        // unchecked, gives the list to the adapter and shows the count in the title, for example
        // "(3)". An empty or missing list leaves the adapter as it was; any other status shows the
        // server's msg.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("user_id", mCache.getId());
        Xutils.getInstance().post("https://shop.example/Api/Cart/cart_list", params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("zw", result);
                JSONObject json = JSON.parseObject(result);
                int status = json.getInteger("status");
                if (status == 0) {
                    cartList = JSONArray.parseArray(json.getString("cart_list"), ListProductBean.class);
                    if (cartList != null && cartList.size() > 0) {
                        for (ListProductBean bean : cartList) {
                            ShopDataAdapter.setCheckBoolean(Integer.parseInt(bean.getId()), false);
                        }
                        adapter.setData(cartList);
                        shoppingToalData.setText("(" + adapter.getItemCount() + ")");
                    }
                } else {
                    ToastCoustom.show(json.getString("msg"));
                }
            }
        }, this);
    }

    /**
     * editActionState sets this to the adapter's list before encoding its quantities.
     */
    List<ListProductBean> changeList;


    private static void setUploadOrderData() {

        // Clears arrayList first so repeated calls do not pile up, then adds each bean whose id is
        // checked, at most once per map entry. The order follows the check map's iteration order,
        // not the order on screen.
        List<ListProductBean> datalist = adapter.getAllData();
        Map<Integer, Boolean> map = ShopDataAdapter.getIsCheckList();
        Set<Map.Entry<Integer, Boolean>> entrySet = map.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> it = entrySet.iterator();
        if (arrayList.size() > 0) {
            arrayList.clear();//重新添加前先把之前的清空，否则不断的累加
        }
        while (it.hasNext()) {
            Map.Entry<Integer, Boolean> entry = it.next();
            Integer key = entry.getKey();  // 集合的ID
            boolean ischecked = entry.getValue();

            for (int i = 0; i < datalist.size(); i++) {
                int shopCarId = Integer.parseInt(datalist.get(i).getId());  // 商品的ID
                if ((shopCarId == key) && ischecked) {               //将选中的item的数据加进集合
                    arrayList.add(datalist.get(i));
                    break;
                }
            }
        }

    }

}
