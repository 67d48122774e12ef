/*
 * Flattens a list of order summaries into one mixed list for display. For each summary, its goods
 * items are grouped by sub-order code, and each group is emitted as a GoodsOrderInfo header
 * followed by its items; one OrderPayInfo for the summary comes last. LinkedHashMap keeps the
 * groups in the order their codes first appear, so output order follows input order.
 */
package com.sydadex.xiashu.model.bean.orderInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderDataHelper {

    /**
     * 处理数据：按订单号分组，依次加入订单信息、商品和支付信息
     */
    public static List<Object> getDataAfterHandle(List<OrderSummary> resultList) {
        // Holds GoodsOrderInfo, OrderGoodsItem and OrderPayInfo objects together, so readers must
        // check each element's type.
        List<Object> dataList = new ArrayList<Object>();
        for(OrderSummary orderSummary : resultList) {
            OrderPayInfo orderPayInfo = new OrderPayInfo();
            orderPayInfo.setTotalAmount(orderSummary.getTotalPrice());
            orderPayInfo.setStatus(orderSummary.getStatus());
            orderPayInfo.setId(orderSummary.getId());
            List<OrderGoodsItem> orderDetailList = orderSummary.getOrderDetailList();
            // Both maps are made fresh per summary, so one order code under two summaries yields
            // two separate groups.
            Map<String, List<OrderGoodsItem>> orderGoodsMap = new LinkedHashMap<>();
            Map<String, GoodsOrderInfo> orderInfoMap = new LinkedHashMap<>();
            for(OrderGoodsItem orderGoodsItem : orderDetailList) {
                String orderCode = orderGoodsItem.getOrder().getOrderCode();
                // Stamps each item with its summary id, changing the caller's objects in place.
                orderGoodsItem.setOrderid(orderSummary.getId());
                List<OrderGoodsItem> goodsList = orderGoodsMap.get(orderCode);
                if(goodsList == null) {
                    goodsList = new ArrayList<>();
                    orderGoodsMap.put(orderCode, goodsList);
                }
                goodsList.add(orderGoodsItem);

                GoodsOrderInfo orderInfo = orderInfoMap.get(orderCode);
                // Header fields come from the first item seen with that code; later items with the
                // same code leave it unchanged.
                if(orderInfo == null) {
                    orderInfo = new GoodsOrderInfo();
                    orderInfo.setOrderCode(orderCode);
                    orderInfo.setShopName(orderGoodsItem.getOrder().getShopName());
                    orderInfo.setStatus(orderGoodsItem.getOrder().getStatus());
                    orderInfoMap.put(orderCode, orderInfo);
                }
            }
            Set<String> keySet = orderGoodsMap.keySet();
            for(String orderCode : keySet) {
                dataList.add(orderInfoMap.get(orderCode));
                dataList.addAll(orderGoodsMap.get(orderCode));
            }
            // Example: items with codes A, B, A yield header A, item1, item3, header B, item2,
            // then the pay info. A summary with no items still yields the pay info alone.
            dataList.add(orderPayInfo);
        }
        return dataList;
    }
}
