/*
 * Shows a shopping cart as a two-column grid backed by a ShoppingDataAdapter, with a select-all
 * checkbox, a running price and count of the checked items, and an edit mode that swaps the
 * checkout bar for a delete bar. Selection is held in a pid-to-Boolean map that
 * ShoppingDataAdapter keeps statically. Every total, select-all and delete routine walks that map
 * and matches each checked pid against the adapter's current rows. The adapter, the summary views
 * and the activity itself sit in static fields so that static helpers can reach them, which
 * requires initView to have run first. Rows come from setData, which also resets the check flag of
 * each pid it loads.
 */
package com.sydadex.xiashu.ui.activity.shopcart;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.ShoppingDataAdapter;
import com.sydadex.xiashu.model.bean.ListProductContentModel;
import com.sydadex.xiashu.ui.activity.BaseActivity;
import com.sydadex.xiashu.viewholder.ShoppingDataViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShoppingCartActivity extends BaseActivity {

    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.shopping)
    TextView shopping;
    @BindView(R.id.shopping_toal_data)
    public TextView shopping_toal_data;
    @BindView(R.id.shopping_edit)
    TextView shopping_edit;
    @BindView(R.id.shop_head_action)
    LinearLayout shopHeadAction;
    @BindView(R.id.shopping_list_data)
    EasyRecyclerView recyclerView;
    @BindView(R.id.shop_content)
    LinearLayout shopContent;
    @BindView(R.id.shop_total)
    TextView shopTotal;
    @BindView(R.id.shopping_pay)
    LinearLayout shoppingPay;
    @BindView(R.id.shopping_calculate_layout)
    LinearLayout shopping_calculate_layout;
    @BindView(R.id.shopping_delete_all_layout)
    LinearLayout shopping_delete_all_layout;
    @BindView(R.id.shop_end_action)
    public
    LinearLayout action_layout;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    /**
     * Static copy of the select-all checkbox, assigned in initView; it is the same view as
     * checkAll, so static code can reach it without an instance.
     */
    public static CheckBox checkBoxStateAll;
    @BindView(R.id.shopping_spend)
    TextView shoppingSpend;
    /**
     * Static copy of the checked-price text, assigned in initView and written by the checkbox
     * listener and deleteCheckShoppingData.
     */
    public static TextView shopping_spend;
    @BindView(R.id.shopping_data_count_sum)
    TextView shoppingDataCountSum;
    /**
     * Static copy of the checked-count text, kept alongside shopping_spend and always reset to "0"
     * together with it.
     */
    public static TextView shopping_data_count_sum;

    private GridLayoutManager gridLayoutManager;

    /**
     * Set to 1 in initView and copied onto every row that setData builds.
     */
    private static int uid;
    /**
     * Shared by every static helper and created in initView; deleteCheckShoppingData is the only
     * helper that checks it for null first.
     */
    private static ShoppingDataAdapter adapter;

    //选中的待结算商品
    private static ArrayList<ListProductContentModel> arrayList = new ArrayList<ListProductContentModel>();

    //编辑状态
    private boolean isEditState = false;

    private static Context mContext;
    /**
     * Holds a bare instance until initView replaces it with the live activity; deleteProduct calls
     * updateShoppingTotalSum through it, so that call reaches real views only after initView.
     */
    public static ShoppingCartActivity object = new ShoppingCartActivity();
    /**
     * When true, the next uncheck event on select-all only clears this flag and leaves item flags
     * and totals as they are, so unticking select-all because a single item was unticked does not
     * wipe the other selections.
     */
    public static boolean isCheckSingle = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initView() {
        //静态方法通过object回调当前界面
        object = this;
        //checkbox 选择全部框
        checkBoxStateAll = (CheckBox) this.findViewById(R.id.check_all);
        //选中的商品价格
        shopping_spend = (TextView) this.findViewById(R.id.shopping_spend);
        //计算商品个数
        shopping_data_count_sum = (TextView) this.findViewById(R.id.shopping_data_count_sum);

        adapter = new ShoppingDataAdapter(mContext);
        uid = 1;

        // Two columns; the adapter's span lookup decides how many columns each cell spans.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(adapter.obtainTipSpanSizeLookUp());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapterWithProgress(adapter);

        // Layout shown when the list is empty, triggered through showError here and in onResume.
        recyclerView.setErrorView(R.layout.shopping_no_data_error);
        //全选


        checkBoxStateAll.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking marks every pid in the check map true, then recomputes price and count
                // from that map; with all four test rows this shows 400.0 and 4.
                if (isChecked) {
                    checkAllState();
                    shopping_spend.setText(String.valueOf(countAllPrice()));
                    shopping_data_count_sum.setText(String.valueOf(getTotalSum()));
                } else if (!isChecked && isCheckSingle) {
                    //判断单个条目被点击
                    isCheckSingle = false;
                } else {
                    // A plain uncheck clears every item flag and zeroes both summary texts.
                    unCheckAll();
                    shopping_spend.setText("0");
                    shopping_data_count_sum.setText("0");
                }
            }
        });

        // Existing rows are replaced and the bottom bar is shown again; on a first load that
        // yields no rows, the empty view appears and the bar is hidden. Either way setData leaves
        // every loaded pid unchecked.
        if (adapter.getCount() != 0) {
            adapter.clear();
            adapter.addAll(setData());
            if (action_layout.getVisibility() == View.GONE) {
                action_layout.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.addAll(setData());
            if (adapter.getCount() == 0) {
                recyclerView.showError();
                action_layout.setVisibility(View.GONE);
            }
        }
        // Header shows the row count in brackets, e.g. "(4)" for the four test rows.
        shopping_toal_data.setText("(" + adapter.getCount() + ")");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the empty view again on return if every row has been removed.
        if (adapter.getCount() == 0) {
            recyclerView.showError();
        }
    }


    @OnClick({R.id.title_finish, R.id.shopping_edit, R.id.shopping_pay, R.id.shopping_delete_all_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_finish: {
                finish();
                break;
            }
            case R.id.shopping_edit: {
                //如果没有数据则无法点击
                if (adapter.getCount() > 0) {
                    // In edit mode editActionState switches back to checkout mode; otherwise
                    // finishActionState enters edit mode.
                    if (isEditState) {
                        editActionState();
                    } else {
                        finishActionState();
                    }
                }
                break;
            }

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Leaving also resets edit mode, which reloads the rows and clears their check flags
        // through updateDataSum.
        editActionState();
        overridePendingTransition(0, R.anim.activity_close);
    }

    /**
     * Runs after each row removal. When the last row goes, it leaves edit mode, shows the empty
     * view and hides the bottom bar; otherwise it makes sure the bar is visible.
     */
    public void updateShoppingTotalSum() {
        adapter.notifyDataSetChanged();
        shopping_toal_data.setText("(" + adapter.getCount() + ")");
        if (adapter.getCount() == 0) {
            editActionState();
            recyclerView.showError();
            action_layout.setVisibility(View.GONE);
        } else {
            if (action_layout.getVisibility() == View.GONE) {
                action_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 选中商品的条目数
     */
    public static int getTotalSum() {
        List<ListProductContentModel> data = adapter.getAllData();
        int totalSum = 0;
        // Counts map entries whose value is true and whose pid matches a current row. A checked
        // pid with no row adds nothing, and the break stops each entry from counting twice, e.g.
        // flags {1:true, 2:false, 3:true} with rows 1 to 4 give 2.
        Iterator<Map.Entry<Integer, Boolean>> iterator = ShoppingDataAdapter.getIsCheckList().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iterator.next();
            Integer pid = entry.getKey();
            boolean checked = entry.getValue();
            for (int j = 0; j < data.size(); j++) {
                int id = data.get(j).getPid();
                // id is an int and pid an Integer, so == unboxes pid and compares values rather
                // than references.
                if (id == pid && checked == true) {
                    totalSum++;
                    break;
                } else {
                    continue;
                }
            }

        }
        return totalSum;
    }

    /**
     * 选中商品的总价格
     */
    public static float countAllPrice() {
        float totalPrice = 0;
        List<ListProductContentModel> data = adapter.getAllData();

        // Each checked row adds price times quantity, e.g. two checked test rows give 2 × (50.0 ×
        // 2) = 200.0; an empty map or no matches gives 0.0.
        Iterator<Map.Entry<Integer, Boolean>> iterator = ShoppingDataAdapter.getIsCheckList().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iterator.next();
            Integer pid = entry.getKey();
            boolean checked = entry.getValue();
            for (int j = 0; j < data.size(); j++) {
                int id = data.get(j).getPid();
                if (id == pid && checked == true) {
                    float price = data.get(j).getPrice();
                    float dataPriceSum = price * data.get(j).getSum();
                    totalPrice += dataPriceSum;
                    break;
                } else {
                    continue;
                }
            }

        }
        return totalPrice;
    }

    //全选按钮的点击,所有Item的checkBox设置为true
    public void checkAllState() {
        // Only pids already present in the check map are set; rows without a map entry stay unset.
        Iterator<Map.Entry<Integer, Boolean>> iterator = ShoppingDataAdapter.getIsCheckList().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iterator.next();
            Integer pid = entry.getKey();
            ShoppingDataAdapter.setCheckBoolean(pid, true);
        }
        adapter.notifyDataSetChanged();
    }

    //取消全选,所有Item的checkBox设置为false
    public void unCheckAll() {
        Iterator<Map.Entry<Integer, Boolean>> iterator = ShoppingDataAdapter.getIsCheckList().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iterator.next();
            Integer pid = entry.getKey();
            ShoppingDataAdapter.setCheckBoolean(pid, false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true when no map value is false, so an empty map also yields true; the adapter's
     * rows are not consulted.
     */
    public static boolean ischeckAllState() {
        Iterator<Map.Entry<Integer, Boolean>> iterator = ShoppingDataAdapter.getIsCheckList().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iterator.next();
            boolean checked = entry.getValue();
            if (checked == false) {
                return false;
            } else {
                continue;
            }
        }
        return true;
    }

    //拿到选中的要支付的数据
    private static void setUploadOrderData() {
        // Rebuilds arrayList from scratch with the checked rows, in the order the check map yields
        // its entries rather than list order.
        List<ListProductContentModel> data = adapter.getAllData();
        Iterator<Map.Entry<Integer, Boolean>> iterator = ShoppingDataAdapter.getIsCheckList().entrySet().iterator();

        if (arrayList.size() > 0) {
            arrayList.clear();
        }

        while (iterator.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iterator.next();
            Integer pid = entry.getKey();
            boolean checked = entry.getValue();
            for (int j = 0; j < data.size(); j++) {
                int id = data.get(j).getPid();
                if (id == pid && checked == true) {
                    arrayList.add(data.get(j));
                    break;
                } else {
                    continue;
                }
            }
        }
    }

    //把选中的item 删除
    public static void deleteCheckShoppingData() {

        // Each checked pid whose row is found is removed through deleteProduct, which refreshes
        // the header, bottom bar and empty view after every single removal; the summary texts are
        // zeroed once at the end.
        if (adapter != null) {
            List<ListProductContentModel> data = adapter.getAllData();
            if (data != null && ShoppingDataAdapter.getIsCheckList() != null) {
                Iterator<Map.Entry<Integer, Boolean>> iterator = ShoppingDataAdapter.getIsCheckList().entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, Boolean> entry = iterator.next();
                    Integer pid = entry.getKey();
                    boolean checked = entry.getValue();
                    for (int j = 0; j < data.size(); j++) {
                        int id = data.get(j).getPid();
                        if (id == pid && checked == true) {
                            deleteProduct(data.get(j));
                            break;
                        } else {
                            continue;
                        }
                    }
                }
            }
            shopping_spend.setText("0");
            shopping_data_count_sum.setText("0");
        }
    }

    /**
     * Leaves edit mode: it turns the adapter's display flag off, restores the checkout bar and
     * reloads the rows through updateDataSum, so every check flag is cleared as well.
     */
    public void editActionState() {
        ShoppingDataAdapter.setDisplay(false);
        shopping_edit.setText("编辑");
        isEditState = false;
        shopping_calculate_layout.setVisibility(View.VISIBLE);
        shopping_delete_all_layout.setVisibility(View.GONE);
        updateDataSum();
    }

    /**
     * Enters edit mode: it turns the adapter's display flag on and swaps the checkout bar for the
     * delete bar. Rows are only redrawn, not reloaded, so current selections survive.
     */
    public void finishActionState() {
        ShoppingDataAdapter.setDisplay(true);
        shopping_edit.setText("完成");
        isEditState = true;
        shopping_calculate_layout.setVisibility(View.GONE);
        shopping_delete_all_layout.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    public void updateDataSum() {
        Iterator<Map.Entry<Integer, Integer>> iterator = ShoppingDataViewHolder.getHashMap().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> entry = iterator.next();
            Integer pid = entry.getKey();
            Integer sum = entry.getValue();
            if (uid > 0 && pid > 0 && sum > 0) {
            }
        }
        // Reloading through setData also resets the check flag of every loaded pid to false. An
        // emptied cart stays empty.
        if (adapter.getCount() > 0) {
            adapter.clear();
            adapter.addAll(setData());
        }
        // Redraws even when the cart was empty and nothing was reloaded.
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds four fixed rows, pids 1 to 4, each with quantity 2 at 50.0 and stamped with the
     * current uid. It sets each pid's check flag to false as it goes, so any reload clears the
     * selection for those pids.
     */
    private ArrayList<ListProductContentModel> setData() {
        ArrayList<ListProductContentModel> data = new ArrayList<>();

        //测试数据
        ListProductContentModel mListProductContentModel = new ListProductContentModel();
        mListProductContentModel.setTitle("[纯天然]有机 东南大米 8kg");
        mListProductContentModel.setUid(uid);
        mListProductContentModel.setSum(2);
        mListProductContentModel.setPrice(50.0f);
        mListProductContentModel.setPid(1);
        ShoppingDataAdapter.setCheckBoolean(1, false);

        ListProductContentModel data2 = new ListProductContentModel();
        data2.setTitle("[纯天然]有机 东南大米 8kg");
        data2.setUid(uid);
        data2.setSum(2);
        data2.setPrice(50.0f);
        data2.setPid(2);
        ShoppingDataAdapter.setCheckBoolean(2, false);

        ListProductContentModel data3 = new ListProductContentModel();
        data3.setTitle("[纯天然]有机 东南大米 8kg");
        data3.setUid(uid);
        data3.setSum(2);
        data3.setPrice(50.0f);
        data3.setPid(3);
        ShoppingDataAdapter.setCheckBoolean(3, false);

        ListProductContentModel data4 = new ListProductContentModel();
        data4.setTitle("[纯天然]有机 东南大米 8kg");
        data4.setUid(uid);
        data4.setSum(2);
        data4.setPrice(50.0f);
        data4.setPid(4);
        ShoppingDataAdapter.setCheckBoolean(4, false);

        data.add(mListProductContentModel);
        data.add(data2);
        data.add(data3);
        data.add(data4);

        if (data == null || data.size() <= 0) {
            data = null;
        }

        return data;
    }

    /**
     * Removes the row at its adapter position, then refreshes counts and views through object,
     * which must already be the live activity. A null argument skips the removal but still runs
     * the refresh.
     */
    public static void deleteProduct(ListProductContentModel data) {
        if (data != null) {

            int position = adapter.getPosition(data);
            adapter.remove(position);

            if (uid > 0) {
            }
        }
        ShoppingCartActivity.object.updateShoppingTotalSum();

    }

}
