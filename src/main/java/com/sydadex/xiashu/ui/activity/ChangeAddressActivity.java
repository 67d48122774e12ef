/*
 * Lets the user create (type 1) or edit (type 2) a delivery address and submit it, or delete it,
 * through POST requests. initView reads the mode and, when editing, pre-fills the form from a
 * serialized AddressBean; getData then builds the province, city and district lists that the
 * three-column picker needs. Picking a region writes the names and ids into shared fields, and the
 * default toggle writes isdefault. The submit button validates the form and sends these fields to
 * the endpoint chosen in initView. A reply with status 0 closes the screen.
 */
package com.sydadex.xiashu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.AddressBean;
import com.sydadex.xiashu.model.bean.AreaBean;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.GetJsonDataUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.dialog.YesOrNODialog;
import com.sydadex.xiashu.widget.inter.DialogActionAbstract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChangeAddressActivity extends BaseActivity {
    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.tv_title_logo)
    TextView tvTitleLogo;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_change)
    EditText phoneChange;
    @BindView(R.id.add_change)
    EditText addChange;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.btn_login_new)
    Button btnLoginNew;
    @BindView(R.id.toggle_btn)
    ToggleButton toggleBtn;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title_right)
    LinearLayout titleRight;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_list)
    TextView phoneList;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.add_list)
    LinearLayout addList;
    @BindView(R.id.image_title_logo)
    ImageView imageTitleLogo;
    @BindView(R.id.rl_first_top)
    RelativeLayout rlFirstTop;
    @BindView(R.id.flow_rl_qr)
    RelativeLayout flowRlQr;
    @BindView(R.id.home)
    ImageView home;
    @BindView(R.id.company)
    ImageView company;
    @BindView(R.id.shop)
    ImageView shop;
    @BindView(R.id.man)
    ImageView man;
    @BindView(R.id.lady)
    ImageView lady;
    /**
     * Screen mode from the intent extra: 1 adds and 2 edits; any other value leaves url and the
     * title text unset.
     */
    int type = 0;
    LoginCache mCache;
    Bundle bundle;
    AddressBean bean;
    String province_id="";
    String city_id="";
    String area_id="";
    String province="";
    String city="";
    String area="";
    /**
     * Sent as is_default; it is seeded from the edited address and then set to "0" or "1" by the
     * toggle listener.
     */
    String isdefault="0";
    String url="";
    /**
     * First picker column; getData fills it with exactly one entry, the AreaBean parsed from
     * province.json.
     */
    List<AreaBean> areaList=new ArrayList<>();
    /**
     * Index-aligned with areaList: options2Items.get(i) holds the cities of areaList.get(i), and
     * options3Items.get(i).get(j) holds the districts of city j. The picker and onOptionsSelect
     * both depend on this alignment.
     */
    private ArrayList<ArrayList<AreaBean.CitiesBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean.CitiesBean.AreasBean>>> options3Items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_address;
    }

    @Override
    protected void initView() {
        bundle = getIntent().getExtras();
        // Precondition: the starting intent carries extras with an int "type"; a missing key reads
        // as 0, which matches neither mode.
        type = bundle.getInt("type");
        mCache = BaseUtil.getLoginCached(this);
        if (type == 1) {
            tvTitleLogo.setText("新增地址");
            titleRight.setVisibility(View.GONE);
            url="https://shop.example/Api/User/add_receive";
        } else if (type == 2) {
            tvTitleLogo.setText("修改地址");
            url="https://shop.example/Api/User/edit_receive";
            titleRightIcon.setVisibility(View.VISIBLE);
            titleAdd.setVisibility(View.GONE);
            // Gives the delete icon a fixed size of 25 dp by 35 dp in place of its layout size.
            ViewGroup.LayoutParams params = titleRightIcon.getLayoutParams();
            params.height = BaseUtil.dp2px(35, this);
            params.width = BaseUtil.dp2px(25, this);
            titleRightIcon.setLayoutParams(params);
            titleRightIcon.setImageResource(R.mipmap.delete_address);
            if(bundle.getSerializable("data")!=null) {
                bean = (AddressBean) bundle.getSerializable("data");
                nameEt.setText(bean.getRealname());
                phoneChange.setText(bean.getPhone());
                // Only the display text is filled here; the three id fields are set by the picker
                // alone.
                addChange.setText(bean.getProvince()+"省 "+bean.getCity()+"市 "+bean.getArea());
                address.setText(bean.getAddress());
                isdefault=bean.getIs_default();
                // Values other than "0" or "1" leave the toggle in its layout state, while
                // isdefault keeps the raw value.
                if(isdefault.equals("0")){
                    toggleBtn.setChecked(false);
                }else if(isdefault.equals("1")){
                    toggleBtn.setChecked(true);
                }
            }
        }
        getData();
        // Registered after the setChecked calls above, so pre-filling does not trigger it;
        // isdefault was already copied from the bean.
        toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked ){
                    isdefault="1";
                }else{
                    isdefault="0";
                }
            }
        });
    }
    /**
     * Parses province.json into one AreaBean and flattens it into the picker's second and third
     * columns. For that province it builds one city list and, for each city, one district list, so
     * every index the picker can return has an entry.
     */
    private void getData() {
        //获取json数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        AreaBean area = JSONObject.parseObject(JsonData, AreaBean.class);
        if(areaList.size()>0){
            areaList.clear();
        }
        areaList.add(area);
        if (areaList != null && areaList.size() > 0) {
            for (AreaBean areaBean : areaList) {
                ArrayList<AreaBean.CitiesBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<AreaBean.CitiesBean.AreasBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                for (AreaBean.CitiesBean citiesBean : areaBean.getCities()) {
                    CityList.add(citiesBean);//添加城市
                    ArrayList<AreaBean.CitiesBean.AreasBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (citiesBean.getAreas() == null || citiesBean.getAreas().size() == 0) {
                        // Example: a city with no districts gets a single entry with empty name
                        // and id; choosing it sets area_id to "", which the type 1 check then
                        // rejects.
                        City_AreaList.add(new AreaBean.CitiesBean.AreasBean("", ""));
                    } else {
                        for (AreaBean.CitiesBean.AreasBean AreasBean : citiesBean.getAreas()) {
                            City_AreaList.add(AreasBean);//添加该城市所有地区数据
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }
        }
    }
    /**
     * Dispatches by view id: back closes the screen, the region row opens the picker, the submit
     * button validates and posts, and the right title area asks for confirmation before deleting.
     */
    @OnClick({R.id.title_finish, R.id.add_list, R.id.btn_login_new, R.id.man, R.id.lady, R.id.home, R.id.company,
            R.id.shop, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.add_list:
                showPickerView();
                break;
            case R.id.btn_login_new:
                // Checks run in order and stop at the first failure, so only one toast appears;
                // the region check applies only to type 1.
                if(TextUtils.isEmpty(nameEt.getText().toString())){
                    ToastCoustom.show("请输入收货人姓名!");
                }else if(TextUtils.isEmpty(phoneChange.getText().toString())){
                    ToastCoustom.show("请输入手机号!");
                }else if(type==1&&(TextUtils.isEmpty(province_id)||TextUtils.isEmpty(city_id)||TextUtils.isEmpty(area_id))){
                    ToastCoustom.show("请选择省市区!");
                }else if(TextUtils.isEmpty(address.getText().toString())){
                    ToastCoustom.show("请输入详细地址!");
                }else {
                    // LinkedHashMap keeps the request fields in insertion order.
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put("source", "Android");
                    map.put("user_id", mCache.getId());
                    if (type == 2) {
                        // Editing needs the id of the address taken from the "data" extra, so type
                        // 2 relies on that extra being present.
                        map.put("id", bean.getId());
                    }
                    map.put("realname", nameEt.getText().toString());
                    map.put("phone", phoneChange.getText().toString());
                    map.put("address", address.getText().toString());
                    map.put("province_id", province_id);
                    map.put("city_id", city_id);
                    map.put("area_id", area_id);
                    map.put("is_default", isdefault);
                    Xutils.getInstance().post(url, map, new Xutils.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            Log.i("zw", result);
                            JSONObject object = JSON.parseObject(result);
                            // Status 0 means success; any other status shows the server's msg and
                            // keeps the form open.
                            if (object.getInteger("status") == 0) {
                                if(type==1){
                                    ToastCoustom.show("新增成功!");
                                }else if(type==2){
                                    ToastCoustom.show("修改成功!");
                                }
                                finish();
                            } else {
                                ToastCoustom.show(object.getString("msg"));
                            }
                        }
                    }, this);
                }
                break;
            case R.id.title_right:
                // The left button ("否") only closes the dialog; the right button ("是") confirms
                // and deletes the address being edited.
                new YesOrNODialog(this, "确认删除?", "", "否", "是", new DialogActionAbstract() {
                    @Override
                    public void leftAction(YesOrNODialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void rightAction(YesOrNODialog dialog) {
                        dialog.dismiss();
                        deleteAddress(bean.getId());
                    }

                }).show();

                break;
        }
    }
    /**
     * 选择器
     */
    private void showPickerView() {// 弹出选择器

        // The picker reports one index per column, and the listener reads the names and ids at
        // those indices from the aligned lists. Example: indices 0, 2, 1 take province 0, its
        // third city and that city's second district, then fill the region row with the three
        // names.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                //选中后,设置到界面中
                province=areaList.get(options1).getName();
                province_id=areaList.get(options1).getId();
                city=options2Items.get(options1).get(options2).getName();
                city_id=options2Items.get(options1).get(options2).getId();
                area=options3Items.get(options1).get(options2).get(options3).getName();
                area_id=options3Items.get(options1).get(options2).get(options3).getId();
                addChange.setText(province+"省 "+city+"市 "+area);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubmitColor(Color.parseColor("#2f9740"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#575757"))//取消按钮文字颜色
                .setOutSideCancelable(false)//点击外部不dismiss
                .build();
        // Passes the three aligned lists; the picker derives each column's options from the
        // indices chosen in the columns to its left.
        pvOptions.setPicker(areaList, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
    /**
     * Posts only the address id; status 0 confirms and closes the screen, and any other status
     * shows nothing.
     */
    private void deleteAddress(String id) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        Xutils.getInstance().post("https://shop.example/Api/User/delete_receive", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    ToastCoustom.show("删除成功!");
                    finish();
                }
            }
        }, this);
    }

}
