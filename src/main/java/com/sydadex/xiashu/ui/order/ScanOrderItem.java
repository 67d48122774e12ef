/*
 * A list row for one scanned order. It inflates item_scanorder and shows the order number, status
 * text and paid total, with an embedded ListView of the order's products. That inner list has its
 * height set to the sum of its row heights, so it shows every product without scrolling. update
 * binds a ScanOrderDetail, shows a pay button for status "0", and makes the row open
 * OrderInfoActivity for that order. Pay clicks go to the OrderActonListener the owner registers.
 */
package com.sydadex.xiashu.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.ScanOrderDetail;
import com.sydadex.xiashu.ui.activity.OrderInfoActivity;
import com.sydadex.xiashu.widget.NetworkImageView;

/**
 * 扫一扫订单信息
 */
public class ScanOrderItem extends FrameLayout {

	private TextView mTextStoreName;
	private TextView mTextStatus;
	private TextView mTextMoney;

	private Button mBtnAction;
	private Button mBtnActionExtra;
	/**
	 * Order bound by the last update call. The product adapter and the pay click both read it when
	 * they run, not when they were set up.
	 */
	private ScanOrderDetail mOrderObject;
	private OrderActonListener mListener;
	private ListView list;
	private Adapter mAdapter;
	private LinearLayout itemLayout;

	/**
	 * Callbacks to the hosting list. payOrder receives the order id already turned into a string.
	 */
	public interface OrderActonListener {
		void payOrder(String order_id);
		void cancleOrder(String orderId, String orderSnMain);
	}

	public ScanOrderItem(Context context) {
		this(context, null, 0);
	}

	public ScanOrderItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Inflating here means every view field is set before update is first called.
	 */
	public ScanOrderItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		inflatView(attrs);
	}

	public void setOrderActionListener(OrderActonListener listener) {
		mListener = listener;
	}

	/**
	 * The status text and pay button are set only for "0" and "1". Any other status leaves the
	 * text and visibility from the row's previous binding.
	 */
	public void update(final ScanOrderDetail order) {
		mOrderObject = order;
		mTextStoreName.setText(order.order_sn);
		if(order.status.equals("0")){
			mTextStatus.setText("等待付款");
			mBtnAction.setVisibility(VISIBLE);
		}else if(order.status.equals("1")) {
			mTextStatus.setText("已支付");
			mBtnAction.setVisibility(GONE);
		}
		mTextMoney.setText("实付款：￥ " + order.total_price);
		updateActionBtns(order.status);
		// The height is measured before notifyDataSetChanged, and this still sees the new
		// products. That works because the adapter's getCount reads mOrderObject directly, not a
		// cached copy.
		setListViewHeightBasedOnChildren(list);
		mAdapter.notifyDataSetChanged();
		// The click listener is replaced on each update and captures this order. A recycled row
		// therefore opens the order it now shows.
		itemLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(),OrderInfoActivity.class);
				Bundle bundle = new Bundle();
				// The numeric id is turned into a string and passed under the "order_id" extra
				// key.
				bundle.putString("order_id",""+order.id);
				intent.putExtras(bundle);
				getContext().startActivity(intent);
			}
		});
	}

	private void inflatView(AttributeSet attrs) {
		// Inflates item_scanorder with this FrameLayout as the parent, so findViewById below
		// searches the inflated children.
		inflate(getContext(), R.layout.item_scanorder, this);

		mTextStoreName = (TextView) findViewById(R.id.order_store_name);
		mTextStatus = (TextView) findViewById(R.id.order_list_state);
		mTextMoney = (TextView) findViewById(R.id.order_store_goods_total_price);

		mBtnAction = (Button) findViewById(R.id.btn_ensure_order);
		mBtnActionExtra = (Button) findViewById(R.id.btn_delete_order);

		list = (ListView) findViewById(R.id.orderitem_list);
		itemLayout = (LinearLayout) findViewById(R.id.item_layout);

		mAdapter = new Adapter();
		list.setAdapter(mAdapter);
	}

	/**
	 * Only state "0" installs the pay action. Other states leave the buttons as update set them.
	 */
	private void updateActionBtns(String state) {

		if ("0".equals(state)) {     // 0=未付款
			showPayBtn(mBtnAction);  // 立即支付
		}
	}

	private void showCancelBtn(Button btn) {
		if (btn != null) {
			btn.setVisibility(VISIBLE);
			btn.setText("取消订单");
			btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
					}
				}
			});
		}
	}

	private void showPayBtn(Button btn) {
		if (btn != null) {
			btn.setVisibility(VISIBLE);
			btn.setText("立即支付");
			// The handler reads mOrderObject when clicked, so it pays for whichever order was
			// bound last, and only if a listener is set.
			btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.payOrder(mOrderObject.id+"");
					}
				}
			});
		}
	}

	/**
	 * listview item height
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// Measures each row with an unspecified size spec and adds up the heights, plus one
		// divider between each pair of rows. For example, 3 rows of 120 px with a 2 px divider
		// give 360 + 2 × 2 = 364 px.
		android.widget.ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	private class Adapter extends BaseAdapter {

		@Override
		public int getCount() {
			// With no bound order or no product list the count is 0, so the inner list stays
			// empty.
			return (mOrderObject == null||mOrderObject.products==null) ? 0 : mOrderObject.products.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public boolean isEnabled(int position) {
			// Disables every product row, so none of them takes clicks or shows a selection
			// highlight.
			return false;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup viewGroup) {
			Holder holder = null;
			// A view is reused only if its tag is a Holder. Otherwise a fresh item_pay_goods row
			// is inflated and tagged.
			if (convertView == null || !(convertView.getTag() instanceof Holder)) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_pay_goods, viewGroup, false);
				holder = new Holder();
				holder.imageView = (NetworkImageView) convertView.findViewById(R.id.order_store_logo);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.count = (TextView) convertView.findViewById(R.id.count);
				holder.price = (TextView) convertView.findViewById(R.id.price);
				holder.oldPrice = (TextView) convertView.findViewById(R.id.old_price);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.name.setText(mOrderObject.products.get(i).product_name);
			holder.count.setText("X"+mOrderObject.products.get(i).num);
			holder.price.setText("¥"+mOrderObject.products.get(i).discount_price);
			holder.oldPrice.setText("¥"+mOrderObject.products.get(i).price);//原价
			// The strike-through bit is ORed into the existing paint flags, so the other flags
			// stay set on reused views.
			holder.oldPrice.getPaint().setFlags(holder.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			// The image URL is the upload folder path with the product's index_img appended.
			holder.imageView.setUrl("http://shop.example/Public/Uploads/product/"+mOrderObject.products.get(i).index_img);
			return convertView;
		}

		private class Holder {
			public NetworkImageView imageView;
			public TextView name;
			public TextView count;
			public TextView price;
			public TextView oldPrice;// 原价
		}
	}
}
