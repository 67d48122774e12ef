/*
 * Shows the details of one prize award for the logged-in user. It reads an "id" extra and posts
 * it, together with the cached user id, to an award-detail endpoint. It then fills the bound views
 * from the JSON reply. On status 0 the "detail" object is parsed twice: once into Awards for typed
 * fields, and once as a raw JSONObject for optional keys. Rows for status, delivery type and
 * shipping are shown only when their data is present, and any other status shows the server's
 * "msg" as a toast.
 */
package com.sydadex.xiashu.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.model.result.Awards;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;

import java.util.LinkedHashMap;
import java.util.Map;

public class PrizeAwardActivity extends BaseActivity {


  @BindView(R.id.image_title_logo)
  ImageView imageTitleLogo;
  @BindView(R.id.good_img)
  SimpleDraweeView goodImg;
  @BindView(R.id.good_name)
  TextView goodName;
  @BindView(R.id.state_time)
  TextView stateTime;
  @BindView(R.id.time_tvs)
  TextView timeTvs;
  @BindView(R.id.rl_2)
  RelativeLayout rl2;
  @BindView(R.id.order_time)
  TextView orderTime;
  @BindView(R.id.order_name)
  TextView orderName;
  @BindView(R.id.order_phone)
  TextView orderPhone;
  @BindView(R.id.order_num)
  TextView orderNum;
  @BindView(R.id.period)
  TextView period;
  @BindView(R.id.price)
  TextView price;
  @BindView(R.id.old_price)
  TextView oldPrice;
  @BindView(R.id.fare)
  TextView fare;
  @BindView(R.id.order_price)
  TextView orderPrice;
  @BindView(R.id.pay)
  Button pay;
  @BindView(R.id.tv_title_return)
  TextView tvTitleReturn;
  @BindView(R.id.title_finish_icon)
  ImageView titleFinishIcon;
  @BindView(R.id.title_finish)
  LinearLayout titleFinish;
  @BindView(R.id.tv_title_logo)
  TextView tvTitleLogo;
  @BindView(R.id.title_add)
  TextView titleAdd;
  @BindView(R.id.title_right_icon)
  ImageView titleRightIcon;
  @BindView(R.id.title_right)
  LinearLayout titleRight;
  @BindView(R.id.rl_first_top)
  RelativeLayout rlFirstTop;
  @BindView(R.id.type)
  TextView type;
  @BindView(R.id.type_tv)
  TextView typeTv;
  @BindView(R.id.express_name)
  TextView expressName;
  @BindView(R.id.express_num)
  TextView expressNum;
  @BindView(R.id.address_tv)
  TextView addressTv;
  @BindView(R.id.name_tv)
  TextView nameTv;
  @BindView(R.id.phone_tv)
  TextView phoneTv;
  @BindView(R.id.price_tv)
  TextView priceTv;
  @BindView(R.id.rl_1)
  RelativeLayout rl1;
  @BindView(R.id.location)
  TextView location;
  @BindView(R.id.phone)
  TextView phone;
  @BindView(R.id.time)
  TextView time;
  @BindView(R.id.admin_memo)
  TextView adminMemo;
  @BindView(R.id.fare_tv)
  TextView fareTv;
  @BindView(R.id.fare_rl)
  RelativeLayout fareRl;
  @BindView(R.id.location_rl)
  RelativeLayout locationRl;
  @BindView(R.id.time_rl)
  RelativeLayout timeRl;
  @BindView(R.id.admin_memo_rl)
  RelativeLayout adminMemoRl;
  @BindView(R.id.num_tv)
  TextView numTv;
  @BindView(R.id.numRl)
  RelativeLayout numRl;
  @BindView(R.id.admin_memo_tv)
  TextView adminMemoTv;
  @BindView(R.id.location_tv)
  TextView locationTv;
  @BindView(R.id.express_name_rl)
  RelativeLayout expressNameRl;
  @BindView(R.id.express_name_tv)
  TextView expressNameTv;
  @BindView(R.id.express_num_rl)
  RelativeLayout expressNumRl;
  @BindView(R.id.express_num_tv)
  TextView expressNumTv;
  @BindView(R.id.time_tv)
  TextView timeTv;
  @BindView(R.id.period_rl)
  RelativeLayout periodRl;
  @BindView(R.id.period_tv)
  TextView periodTv;
  @BindView(R.id.state_tv)
  TextView stateTv;
  /**
   * Source of the user id sent with the award request.
   */
  LoginCache mCache;
  Bundle bundle;
  /**
   * Starts empty, so the request is sent with an empty id when the extra is absent or empty.
   */
  String id = "";

  @Override
  protected int getLayoutId() {
    return R.layout.activity_prize_award;
  }

  @Override
  protected void initView() {
    // The title reads "结果" (result), and the right-hand title area is hidden for this screen.
    tvTitleLogo.setText("结果");
    bundle = getIntent().getExtras();
    titleRight.setVisibility(View.GONE);
    mCache = BaseUtil.getLoginCached(PrizeAwardActivity.this);
    // Assumes the intent carries extras, because bundle is used without a null check; the default
    // id is replaced only by a non-empty value.
    if (bundle.getString("id") != null && !"".equals(bundle.getString("id"))) {
      id = bundle.getString("id");
    }
    getAward();
  }

  private void getAward() {
    // LinkedHashMap keeps the form fields in insertion order: source, user_id, id.
    Map<String, String> map = new LinkedHashMap<>();
    map.put("source", "Android");
    map.put("user_id", mCache.getId());
    map.put("id", id);
    Xutils.getInstance().post("https://shop.example/Api/Product/award_detail", map, new Xutils.XCallBack() {
      @Override
      public void onResponse(String result) {
        Log.e("TAG", result);
        JSONObject object = JSONObject.parseObject(result);
        // Status 0 is the only success path; any other value falls through to the toast at the
        // end.
        if (object.getInteger("status") == 0) {
          Awards data = JSONObject.parseObject(object.getString("detail"), Awards.class);
          // The image file name from the reply is appended to the product upload path and loaded
          // into goodImg at 100 by 100.
          BaseUtil.load(Uri.parse("http://shop.example/Public/Uploads/product/" + data.getImage()), goodImg, 100, 100);
          goodName.setText(data.getAward_name());
          // Raw view of the same detail object, used for admin_memo, express_name and express_num,
          // which are read here by key and not through Awards.
          JSONObject detail = JSON.parseObject(object.getString("detail"));
          // Status codes map to labels: "1" not issued, "2" issued, "3" applied, "5" cancelled,
          // "6" shipped. Any other code leaves stateTime unchanged, and a cancelled award also
          // shows the admin memo row when the memo is non-empty.
          if (data.getStatus().equals("2")) {
            stateTime.setText("已发放");
          } else if (data.getStatus().equals("1")) {
            stateTime.setText("未发放");
          } else if (data.getStatus().equals("3")) {
            stateTime.setText("已申请");
          } else if (data.getStatus().equals("5")) {
            stateTime.setText("已取消");
            if (detail.containsKey("admin_memo") && detail.getString("admin_memo") != null && !"".equals(detail.getString("admin_memo"))) {
              adminMemoRl.setVisibility(View.VISIBLE);
              adminMemoTv.setText(detail.getString("admin_memo"));
            }
          } else if (data.getStatus().equals("6")) {
            stateTime.setText("已发货");
          }
          orderTime.setText(BaseUtil.Time(data.getCreate_time()));
          orderName.setText(data.getRealname());
          orderPhone.setText(data.getAddress());
          phone.setText(data.getPhone());
          // send_type "1" means delivery: the fare row shows carriage with a yuan suffix (for
          // example "12" becomes "12元"), and the order number row appears. Express name and number
          // rows are shown only for status "2" or "6" and only when each value is non-empty.
          if (data.getSend_type().equals("1")) {
            fareRl.setVisibility(View.VISIBLE);
            fareTv.setText(data.getCarriage() + "元");
            // Concatenating with "" turns order_sn into a string whatever its type.
            orderNum.setText("" + data.getOrder_sn());
            numRl.setVisibility(View.VISIBLE);
            if (data.getStatus().equals("2")||data.getStatus().equals("6")) {
              if (detail.containsKey("express_name") && detail.getString("express_name") != null && !"".equals(detail.getString("express_name"))) {

                expressNameRl.setVisibility(View.VISIBLE);
                Log.e("TAG", detail.getString("express_name"));
                expressNameTv.setText(detail.getString("express_name"));
              }
              if (detail.containsKey("express_num") && detail.getString("express_num") != null && !"".equals(detail.getString("express_num"))) {

                expressNumRl.setVisibility(View.VISIBLE);
                Log.e("TAG", detail.getString("express_num"));
                expressNumTv.setText(detail.getString("express_num"));
              }
            }
            typeTv.setText("物流");
          } else {
            typeTv.setText("自提");
            if (data.getAddr() != null && !"".equals(data.getAddr())) {
              locationRl.setVisibility(View.VISIBLE);

              locationTv.setText(data.getAddr());
            }
            if (data.getT_time() != null && !"".equals(data.getT_time())) {
              timeRl.setVisibility(View.VISIBLE);

              timeTvs.setText(BaseUtil.Time(data.getT_time()));
            }
          }

        } else {
          // Failure path: the server's msg text is shown as a toast and no view is filled.
          ToastCoustom.show(object.getString("msg"));
        }
      }
    }, PrizeAwardActivity.this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the title click handler to this activity's layout.
    ButterKnife.bind(this);
  }

  /**
   * The title's back area just closes this screen.
   */
  @OnClick(R.id.title_finish)
  public void onViewClicked() {
    finish();
  }

}
