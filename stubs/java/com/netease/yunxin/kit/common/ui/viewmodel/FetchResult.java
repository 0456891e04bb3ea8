// Stand-in for the NetEase common UI FetchResult: data a view model posts, with its load status and change type.
package com.netease.yunxin.kit.common.ui.viewmodel;

public class FetchResult<T> {
    public enum FetchType { Init, Add, Update, Remove }

    private LoadStatus loadStatus;
    private FetchType type = FetchType.Init;
    private T data;
    private String errorMsg;

    public FetchResult(LoadStatus loadStatus, T data) { this.loadStatus = loadStatus; this.data = data; }
    /** A change of the given type (status Finish). */
    public FetchResult(FetchType type, T data) { this.loadStatus = LoadStatus.Finish; this.type = type; this.data = data; }
    public FetchResult(int errorCode, String errorMsg) { this.loadStatus = LoadStatus.Error; this.errorMsg = errorMsg; }

    public LoadStatus getLoadStatus() { return loadStatus; }
    public FetchType getType() { return type; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public String getErrorMsg() { return errorMsg; }
    public boolean isSuccess() { return loadStatus == LoadStatus.Success || loadStatus == LoadStatus.Finish; }
}
