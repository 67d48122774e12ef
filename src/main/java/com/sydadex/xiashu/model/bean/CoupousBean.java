package com.sydadex.xiashu.model.bean;

/**
 * One of the user's coupons, as Product/user_coupons gives it: the voucher list's name for a Coupon.
 */
public class CoupousBean extends Coupon {
}
