// Stand-in for the NetEase UI kits' PluginAction: one entry of a menu (action id, title, what it acts on).
package com.netease.yunxin.kit.corekit.model;

public class PluginAction<T> {
    private final String action;
    private final String title;
    private final T param;

    public PluginAction(String action, String title, T param) { this.action = action; this.title = title; this.param = param; }
    public String getAction() { return action; }
    public String getTitle() { return title; }
    public T getParam() { return param; }
}
