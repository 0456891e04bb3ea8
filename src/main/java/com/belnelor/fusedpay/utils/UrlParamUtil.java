/*
 * Builds a query string from a JSON object's top-level keys.
 */
package com.belnelor.fusedpay.utils;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

/**
 * URL参数工具
 */
public class UrlParamUtil {

    /**
     * JSON对象转为 key1=value1&key2=value2，值做URL编码
     */
    public static String toQueryString(JSONObject json) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = json.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                // The '&' goes only between pairs, so an empty object gives an empty string.
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Keys are written raw and only values are encoded, with spaces becoming '+':
                // {"a":"x y","b":"1&2"} gives a=x+y&b=1%262.
                sb.append(key).append('=').append(URLEncoder.encode(json.optString(key), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch would only return the pairs built so far.
            LogUtil.e("encode query error", e);
        }
        return sb.toString();
    }
}
