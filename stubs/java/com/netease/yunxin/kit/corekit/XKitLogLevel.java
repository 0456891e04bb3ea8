// Stand-in for the NetEase UI kits' XKitLogLevel.
package com.netease.yunxin.kit.corekit;

public enum XKitLogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR }
