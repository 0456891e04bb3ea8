// Stand-in for the NetEase RTC SDK's NERtcOption (engine options for calls).
package com.netease.lava.nertc.sdk;

public class NERtcOption {
}
