/*
 * WebView with JavaScript enabled that hands navigations to registered UrlSchemeHandlers. Its
 * WebViewClient sends each URL to dispatch, and a true result stops the WebView from loading that
 * URL.
 */
package com.belnelor.fusedpay.webview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * WebView：加载的URL包含已注册处理器的scheme时交给该处理器，不再由WebView加载
 */
public class BridgeWebView extends WebView {

    private final List<UrlSchemeHandler> handlers = new ArrayList<>();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return dispatch(request.getUrl());
            }
        });
    }

    public void registerHandler(UrlSchemeHandler handler) {
        handlers.add(handler);
    }

    /**
     * The first handler in registration order whose scheme occurs anywhere in the full URL text
     * wins; this is a substring test, not a scheme comparison. With no match, or no handlers,
     * false lets the WebView load the URL itself.
     */
    private boolean dispatch(Uri uri) {
        for (UrlSchemeHandler handler : handlers) {
            if (uri.toString().contains(handler.getScheme())) {
                handler.handle(uri, getContext());
                return true;
            }
        }
        return false;
    }
}
