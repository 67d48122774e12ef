/*
 * Drives a home screen list of exactly ten rows whose layout depends only on position.
 * getItemViewType maps each position to one of four type constants, onCreateViewHolder inflates
 * the matching layout into a holder class, and onBindViewHolder picks the bind method from the
 * holder's class. No data is held apart from the context, so every row's content comes from its
 * layout.
 */
package com.sydadex.xiashu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.widget.UPMarqueeView;

public class HomeAdapter extends RecyclerView.Adapter
{
   /**
    * Row type codes; getItemViewType returns these and onCreateViewHolder switches on them.
    */
   public static final int TYPE_1=0xff01;
   public static final int TYPE_2=0xff02;
   public static final int TYPE_3=0xff03;
   public static final int TYPE_4=0xff04;
   Context context;
   public HomeAdapter(Context context){
           this.context=context;
   }
   public void setData(){

   }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than the four constants, and the default branch only logs
        // it.
        RecyclerView.ViewHolder viewholder=null;
        switch (viewType){
            case TYPE_1:
                // Inflating with the parent and false gives the row the parent's layout params
                // without attaching it, since RecyclerView attaches rows itself.
                viewholder=new MyViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_type1,parent,false));
                break;
            case TYPE_2:
                viewholder=new MyViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_type2,parent,false));
                break;
            case TYPE_3:
                viewholder=new MyViewHolder3(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_type3,parent,false));
                break;
            case TYPE_4:
                viewholder=new MyViewHolder4(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_type4,parent,false));
                break;
            default:
                Log.d("error","viewholder is null");
        }
        return viewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class was fixed by its view type in onCreateViewHolder, so this picks the
        // matching bind method without checking the position again.
        if(holder instanceof MyViewHolder1)
           bindType1((MyViewHolder1)holder,position);
        else if(holder instanceof MyViewHolder2)
           bindType2((MyViewHolder2)holder,position);
        else if(holder instanceof MyViewHolder3)
           bindType3((MyViewHolder3)holder,position);
        else if(holder instanceof MyViewHolder4)
           bindType4((MyViewHolder4)holder,position);
    }
    private void bindType1(MyViewHolder1 holder,int position){

    }
    private void bindType2(MyViewHolder2 holder,int position){

    }
    private void bindType3(MyViewHolder3 holder,int position){

    }
    private void bindType4(MyViewHolder4 holder,int position){

    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten, so positions run from 0 to 9 whatever data exists.
        return 10;
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 gives TYPE_1, 1 gives TYPE_2 and 2 gives TYPE_3; positions 3 to 9 all give
        // TYPE_4, so seven rows share the fourth layout.
        return  position==0?TYPE_1:position==1?TYPE_2:position==2?TYPE_3:TYPE_4;
    }
    public class MyViewHolder1 extends RecyclerView.ViewHolder {
        /**
         * Each holder looks up its child views once, when it is created, so binding does not
         * search the view tree again.
         */
        ImageView tj_iv,xk_iv;
        RelativeLayout rm_rl,xs_rl;
        public MyViewHolder1(View itemView) {
            super(itemView);
           tj_iv=(ImageView)itemView.findViewById(R.id.tj_iv);
           xk_iv=(ImageView)itemView.findViewById(R.id.xk_iv);
           rm_rl=(RelativeLayout)itemView.findViewById(R.id.rm_rl);
           xs_rl=(RelativeLayout)itemView.findViewById(R.id.xs_rl);
        }
    }
    public class MyViewHolder2 extends RecyclerView.ViewHolder {
        UPMarqueeView upMarqueeView;
        public MyViewHolder2(View itemView) {
            super(itemView);
            upMarqueeView=(UPMarqueeView)itemView.findViewById(R.id.upMarqueeView);
        }
    }
    public class MyViewHolder3 extends RecyclerView.ViewHolder {
        /**
         * A nested RecyclerView inside the third row type.
         */
        RecyclerView recycler_view;
        public MyViewHolder3(View itemView) {
            super(itemView);
            recycler_view=(RecyclerView)itemView.findViewById(R.id.recycler_view);
        }
    }
    public class MyViewHolder4 extends RecyclerView.ViewHolder {
        TextView location_tv,phone1_tv,phone2_tv,time1_tv,time2_tv;
        public MyViewHolder4(View itemView) {
            super(itemView);
            location_tv=(TextView)itemView.findViewById(R.id.location_tv);
            phone1_tv=(TextView)itemView.findViewById(R.id.phone1_tv);
            phone2_tv=(TextView)itemView.findViewById(R.id.phone2_tv);
            time1_tv=(TextView)itemView.findViewById(R.id.time1_tv);
        }
    }
}
