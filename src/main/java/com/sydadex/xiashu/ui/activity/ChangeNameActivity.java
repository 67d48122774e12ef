/*
 * Lets the user change their nickname: initView pre-fills the field from the login cache, and the
 * right title area, labelled 完成, posts the new value. On a status 0 reply the activity builds a
 * new LoginCache that differs only in nickname, stores it with BaseUtil.cacheLoginCache and
 * closes. Any other status shows the server message and leaves the screen open.
 */
package com.sydadex.xiashu.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.ClearEditText;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    /**
     * Read once in initView; it supplies the user id for the request and the fields copied into
     * the updated cache.
     */
    LoginCache mCache;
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
    @BindView(R.id.old_name)
    ClearEditText oldName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initView() {
        titleAdd.setText("完成");
        tvTitleLogo.setText("用户名修改");
        // Loaded before the nickname check, so a login cache must exist when the screen opens.
        mCache = BaseUtil.getLoginCached(this);
        // Leaves the field empty when the cached nickname is null or empty.
        if(!TextUtils.isEmpty(mCache.getNickname())){
            oldName.setText(mCache.getNickname());
        }
    }

    @OnClick({R.id.title_finish, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_right:
                // Only zero-length text is rejected here; whitespace-only text, or the current
                // nickname unchanged, is still sent.
                if(TextUtils.isEmpty(oldName.getText().toString())){
                    ToastCoustom.show("请输入新的用户名!");
                }else{
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put("source", "Android");
                    map.put("user_id", mCache.getId());
                    map.put("nickname", oldName.getText().toString());
                    // The callback reads the nickname back from map, so the cache gets exactly the
                    // value that was sent.
                    Xutils.getInstance().post("https://shop.example/Api/User/update_nickname", map, new Xutils.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            JSONObject object = JSON.parseObject(result);
                            if (object.getInteger("status") == 0) {
                                ToastCoustom.show("修改成功!");
                                // Copies every cached field except the nickname, which is the one
                                // the request sent.
                                LoginCache cache = new LoginCache(mCache.getId(), mCache.getAvatar(), mCache.getUser_name(),
                                        map.get("nickname"), mCache.getPhone(), mCache.getBalance(), mCache.getIntegral(),
                                        mCache.getAvatar_flag(), mCache.getInvite_code(),mCache.getInvite_num());
                                cache.setAvatar_flag(mCache.getAvatar_flag());
                                saveCache(cache);
                            } else {
                                ToastCoustom.show(object.getString("msg"));
                            }

                        }
                    }, this);
                }
                break;
        }
    }
    /**
     * Writes the cache and closes the screen only for a non-null cache; the one caller always
     * passes a newly built object.
     */
    private void saveCache(LoginCache cache) {
        if (cache != null) {
            BaseUtil.cacheLoginCache(this,cache);
            finish();
        }
    }
}
