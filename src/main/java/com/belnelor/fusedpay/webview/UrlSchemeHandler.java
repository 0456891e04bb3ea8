/*
 * Handler that BridgeWebView calls, with its Context, for URLs whose text contains getScheme().
 */
package com.belnelor.fusedpay.webview;

import android.content.Context;
import android.net.Uri;

/**
 * BridgeWebView中URL包含getScheme()时的处理
 */
public interface UrlSchemeHandler {

    String getScheme();

    void handle(Uri uri, Context context);
}
