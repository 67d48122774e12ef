/*
 * Carries the logged-in user's profile in ten String fields, with balance and integral points kept
 * as text rather than numbers. It can be built empty and filled by setters, or built all at once
 * by the ten-argument constructor, whose parameter order follows the field order. Nothing is
 * validated, so any field may be null.
 */
package com.sydadex.xiashu.model.bean;

/**
 * The logged-in user, as the server's user object gives it.
 */
public class LoginCache {
    private String id;
    private String avatar;
    private String user_name;
    private String nickname;
    private String phone;
    /**
     * Balance and points are strings: parse them before any arithmetic, and expect a
     * NumberFormatException on text that is not a number.
     */
    private String balance;
    private String integral;
    private String avatar_flag;
    private String invite_code;
    private String invite_num;

    /**
     * Empty constructor, for filling the fields one by one through the setters.
     */
    public LoginCache() {
    }

    /**
     * The arguments are positional and all Strings, so swapping two of them, such as user_name and
     * nickname, still compiles and silently stores each value in the wrong field. Keep callers in
     * this order.
     */
    public LoginCache(String id, String avatar, String user_name, String nickname, String phone, String balance,
                      String integral, String avatar_flag, String invite_code, String invite_num) {
        this.id = id;
        this.avatar = avatar;
        this.user_name = user_name;
        this.nickname = nickname;
        this.phone = phone;
        this.balance = balance;
        this.integral = integral;
        this.avatar_flag = avatar_flag;
        this.invite_code = invite_code;
        this.invite_num = invite_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getAvatar_flag() {
        return avatar_flag;
    }

    public void setAvatar_flag(String avatar_flag) {
        this.avatar_flag = avatar_flag;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(String invite_num) {
        this.invite_num = invite_num;
    }
}
