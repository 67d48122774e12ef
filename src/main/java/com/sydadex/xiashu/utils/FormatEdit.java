package com.sydadex.xiashu.utils;

import java.util.regex.Pattern;

/**
 * Input formats.
 */
public class FormatEdit {
    private static final Pattern TELEPHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A mainland mobile number: 11 digits starting 13-19. */
    public static boolean IsTelephone(String phone) {
        return phone != null && TELEPHONE.matcher(phone).matches();
    }
}
