// Stand-in for ByWebView: Android's WebView placed in a parent, with an optional progress bar, an error view, back handling and lifecycle calls.
package me.jingbin.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ByWebView {
    private final WebView webView;
    private final TextView errorView;
    private final ProgressBar progressBar;

    private ByWebView(Builder builder) {
        Activity activity = builder.activity;
        FrameLayout frame = new FrameLayout(activity);
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        errorView = new TextView(activity);
        errorView.setText("页面加载失败，点击重试");
        errorView.setGravity(Gravity.CENTER);
        errorView.setBackgroundColor(0xFFFFFFFF);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(v -> {
            hideErrorView();
            webView.reload();
        });
        frame.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.useWebProgress) {
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            frame.addView(progressBar, new FrameLayout.LayoutParams(-1, (int) (3 * activity.getResources().getDisplayMetrics().density)));
        } else {
            progressBar = null;
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) errorView.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null) return;
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        builder.webParent.addView(frame, builder.layoutParams);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    /** Back steps through the page history; false when there is none, so the activity handles it. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onResume() {
        webView.onResume();
        webView.resumeTimers();
    }

    public void onPause() {
        webView.onPause();
        webView.pauseTimers();
    }

    public void onDestroy() {
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) parent.removeView(webView);
        webView.stopLoading();
        webView.destroy();
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup webParent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useWebProgress = true;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setWebParent(ViewGroup webParent, ViewGroup.LayoutParams layoutParams) {
            this.webParent = webParent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useWebProgress(boolean use) {
            useWebProgress = use;
            return this;
        }

        public ByWebView get() {
            return new ByWebView(this);
        }
    }
}
