// Stand-in for the NetEase UI kits' EventCenter: delivers kit events to the receivers registered for their type.
package com.netease.yunxin.kit.corekit.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventCenter {
    private static final List<EventNotify<?>> NOTIFIES = new CopyOnWriteArrayList<>();

    public static void registerEventNotify(EventNotify<?> notify) { if (!NOTIFIES.contains(notify)) NOTIFIES.add(notify); }

    public static void unregisterEventNotify(EventNotify<?> notify) { NOTIFIES.remove(notify); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void notifyEvent(String type, Object event) {
        for (EventNotify n : NOTIFIES) if (type.equals(n.getEventType())) n.onNotify(event);
    }
}
