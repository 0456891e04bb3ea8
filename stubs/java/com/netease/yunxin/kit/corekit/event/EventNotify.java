// Stand-in for the NetEase UI kits' EventNotify: a receiver of one event type from EventCenter.
package com.netease.yunxin.kit.corekit.event;

public abstract class EventNotify<T> {
    public abstract void onNotify(T message);
    public abstract String getEventType();
}
