// Stand-in for the NetEase signalling SDK's ChannelType (call channel kinds).
package com.netease.nimlib.sdk.avsignalling.constant;

public enum ChannelType {
    AUDIO(1), VIDEO(2), CUSTOM(3);

    private final int value;
    ChannelType(int value) { this.value = value; }
    public int getValue() { return value; }
}
