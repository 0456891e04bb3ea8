// Stand-in for the NetEase common UI LoadStatus.
package com.netease.yunxin.kit.common.ui.viewmodel;

public enum LoadStatus { Loading, Success, Error, Finish }
