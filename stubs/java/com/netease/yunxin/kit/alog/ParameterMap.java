// Stand-in for the NetEase alog ParameterMap: named parameters rendered as one log value.
package com.netease.yunxin.kit.alog;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParameterMap {
    private final String name;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public ParameterMap(String name) { this.name = name; }
    public ParameterMap append(String key, Object value) { params.put(key, value); return this; }
    public String toValue() { return name + params; }
}
