package com.torverio.base.util;

import java.util.HashMap;
import java.util.Map;

public class UrlParamParser {
    /**
     * 解析url上面的参数
     */
    public static Map<String, String> parseParams(String url) {
        // Both branches drop everything up to and including the first "?". Without a "?", the
        // whole string is parsed as parameters.
        if (url.contains("&") && url.contains("?")) {
            url = url.substring(url.indexOf("?") + 1, url.length());
        } else if (url.contains("?")) {
            url = url.substring(url.indexOf("?") + 1, url.length());
        }
        String[] params = url.split("&");
        Map<String, String> MAP = new HashMap<>();
        for (int i = 0; i < params.length; i++) {
            String key = params[i].split("=")[0]; //参数名
            String value = "";
            try {
                // A part with no "=" gets an empty value. All text after the first "=" is
                // kept, so "a=b=c" gives "b=c".
                value = params[i].split("=", 2)[1]; //参数值
            } catch (Exception e) {
            }
            MAP.put(key, value);
        }
        return MAP;
    }

}
