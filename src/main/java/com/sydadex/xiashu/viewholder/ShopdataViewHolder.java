/*
 * Holds the views of one shopping-cart row, found once by id in the constructor and exposed as
 * public fields. The holder binds no data and sets no listeners. Whoever fills or reacts to a row
 * reads and writes these fields directly.
 */
package com.sydadex.xiashu.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;

public class ShopdataViewHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView icon;

    /**
     * Selection box and the text for removing the row, found by the ids checkbox and item_delete.
     */
    public CheckBox checkbox;
    public TextView delete;

    public TextView title;
    public TextView price;
    public TextView sum;

    public LinearLayout layout;
    public LinearLayout shopping_delete_layout;


    /**
     * Quantity controls: add and subtract icons, a delete text and the count text, each found
     * under its own id below.
     */
    public LinearLayout shopping_data_action;
    public LinearLayout shopping_data_sum;
    public ImageView actionAdd;
    public ImageView actionSub;
    public TextView actionDelete;
    public TextView productSum;
    public CardView shopping_product_cardview;



    public ShopdataViewHolder(View itemView) {
        super(itemView);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException; an id missing from the layout leaves its field null.
        icon = (SimpleDraweeView) itemView.findViewById(R.id.shopping_data_icon);

        shopping_product_cardview = (CardView) itemView.findViewById(R.id.shopping_product_cardview);
        checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
        title = (TextView) itemView.findViewById(R.id.shopping_data_title);
        price = (TextView) itemView.findViewById(R.id.shopping_data_price);
        sum = (TextView) itemView.findViewById(R.id.shopping_data_add_sum);
        shopping_delete_layout = (LinearLayout) itemView.findViewById(R.id.shopping_delete_layout);

        shopping_data_action = (LinearLayout) itemView.findViewById(R.id.shopping_data_action);
        shopping_data_sum = (LinearLayout) itemView.findViewById(R.id.shopping_data_sum);
        actionAdd = (ImageView) itemView.findViewById(R.id.shopping_product_sum_add);
        actionSub = (ImageView) itemView.findViewById(R.id.shopping_product_sum_sub);
        actionDelete = (TextView) itemView.findViewById(R.id.shopping_action_delete);
        productSum = (TextView) itemView.findViewById(R.id.shopping_product_sum);

        delete = (TextView) itemView.findViewById(R.id.item_delete);
        layout = (LinearLayout) itemView.findViewById(R.id.item_layout);


    }
}
