/*
 * Static text helpers: NonAsciiInputFilter relies on hasMultibyteChars, and extractHost uses
 * isBlank to return an empty string for missing input.
 */
package com.base.util.text;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网址转换工具
 * 
 */
public class UrlUtils {

    /**
     * 提取域名（兼容Https网址）
     */
    public static String extractHost(String url) {
        if (isBlank(url)) {
            return "";
        }

        String regexStr = "(?<=//|)((\\w)+\\.)+\\w+";
        Pattern pattern = Pattern.compile(regexStr);
        Matcher matcher = pattern.matcher(url);

        return matcher.find() ? matcher.group() : "";
    }

    public static boolean hasMultibyteChars(String value){
        try {
            // The byte count equals the char count only for all-ASCII text. Example: "aé" is 2
            // chars and 3 bytes, so it returns true.
            if (value.getBytes("UTF-8").length != value.length()) {
                return true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 是否为无效字符串
     */
    public static boolean isBlank(String str) {
        // The literal words null and NULL also count as blank.
        if (TextUtils.isEmpty(str) ||
                str.equals("null") ||
                str.equals("NULL") ||
                str.equals(" ") ||
                str.trim().equals("")) {
            return true;
        }

        return false;
    }
}
