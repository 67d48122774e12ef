/*
 * Shows one saved address as a list row and handles its edit and delete taps. setData writes the
 * bean's name, phone and joined address into the views, toggles the default marker and keeps the
 * bean in the data field. onClick later reads that field, so a tap only works after a bind. The
 * change icon opens ChangeAddressActivity with the bean attached. The delete text opens a yes/no
 * dialog whose right button hands the bean to two static AddressActivity methods.
 */
package com.sydadex.xiashu.viewholder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.AddressBean;
import com.sydadex.xiashu.ui.activity.AddressActivity;
import com.sydadex.xiashu.ui.activity.ChangeAddressActivity;
import com.sydadex.xiashu.widget.dialog.YesOrNODialog;
import com.sydadex.xiashu.widget.inter.DialogActionAbstract;

public class ListAddressViewHolder extends BaseViewHolder<AddressBean> implements View.OnClickListener {

    TextView nameTv;
    TextView sexTv;
    TextView phoneTv;
    TextView addressTv;
    TextView addressDelete;
    ImageView addressChange;
    ImageView isdefault;
    /**
     * Last bound bean; onClick reads it, so each rebind also retargets both buttons.
     */
    AddressBean data;

    public ListAddressViewHolder(ViewGroup parent) {
        super(parent, R.layout.itemview_listaddress);
        nameTv = $(R.id.name_tv);
        sexTv = $(R.id.sex_tv);
        phoneTv = $(R.id.phone_tv);
        addressTv = $(R.id.address_tv);
        addressDelete = $(R.id.address_delete);
        addressChange = $(R.id.address_change);
        isdefault=$(R.id.isdefault);

        addressChange.setOnClickListener(this);
        addressDelete.setOnClickListener(this);
    }

    @Override
    public void setData(AddressBean data) {
        super.setData(data);
        this.data = data;
        nameTv.setText(data.getRealname());
        phoneTv.setText(data.getPhone());
        // Suffixes follow only province and city, e.g. province A, city B, area C, address D gives
        // "A省B市CD".
        addressTv.setText(data.getProvince() + "省" + data.getCity() + "市" + data.getArea() + data.getAddress());
        // Only "0" hides and "1" shows the marker; any other value leaves the visibility the
        // recycled view last had, and a null value throws here.
        if(data.getIs_default().equals("0")){
            isdefault.setVisibility(View.GONE);
        }else if(data.getIs_default().equals("1")){
            isdefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_change:
                Intent intent=new Intent();
                // The bean goes in twice, as the "address" extra and as "data" in the bundle
                // beside type 2, so both keys are filled for the receiving activity.
                intent.putExtra("address",data);
                intent.setClass(getContext(),ChangeAddressActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("type",2);
                bundle.putSerializable("data",data);
                intent.putExtras(bundle);

                getContext().startActivity(intent);
                break;
            case R.id.address_delete:
                YesOrNODialog dialog = new YesOrNODialog(getContext(), "确认删除?", "", "否", "是", new DialogActionAbstract() {
                    @Override
                    public void leftAction(YesOrNODialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void rightAction(YesOrNODialog dialog) {
                        dialog.dismiss();
                        // Runs only from the right button, after the dialog closes: first the call
                        // with the id, then the call with the whole bean.
                        AddressActivity.deleteAddress(data.getId());
                        AddressActivity.deleteOneAddress(data);
                    }
                });

                dialog.show();
                break;
        }
    }
}
