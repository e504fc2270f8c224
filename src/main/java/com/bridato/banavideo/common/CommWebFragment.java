/*
 * Shows one URL, passed in through the fragment arguments, in a WebView with a progress bar, zoom,
 * DOM storage and JavaScript, plus a bridge object exposed to page scripts. newInstance stores the
 * URL and initView reads it back; initData then binds the views, configures the WebView and loads
 * the content, in that order. As the WebPageCallback for CommWebChromeClient and
 * CommWebViewClient, it receives page events: progress updates move the bar, page finish hides it,
 * fullscreen views are placed over the window, and URL handling goes to WebUrlHelper. Back steps
 * through the WebView history before leaving the screen.
 */
package com.bridato.banavideo.common;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.base.BaseFragment;
import com.dorbero.base.mei.widget.web.FullscreenHolder;
import com.dorbero.base.mei.widget.web.WebProgress;

import shared.app.base.core.view.web.CommWebChromeClient;
import shared.app.base.core.view.web.CommWebViewClient;
import shared.app.base.core.view.web.WebJsBridge;
import shared.app.base.core.view.web.WebPageCallback;
import shared.app.base.core.view.web.WebUrlHelper;
import shared.ui.util.ActivityUtils;

public class CommWebFragment extends BaseFragment implements WebPageCallback {

    public WebProgress webProgress;

    public WebView webView;

    /**
     * The default applies only when there are no arguments; with arguments present, a missing
     * "load_url" sets this to null.
     */
    public String url = "http://www.baidu.com/";

    public FrameLayout fullscreenContainer;

    public CommWebChromeClient chromeClient;

    public CommWebFragment() {
    }

    public static CommWebFragment newInstance(String url,String title) {
        Bundle args = new Bundle();
        args.putString("load_url", url);
        args.putString("title", title);
        CommWebFragment fragment = new CommWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.bridato.banavideo.R.layout.fragment_comm_webview;
    }


    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("load_url");
            bundle.getString("title");
        }
    }

    @Override
    public void initData() {
        // bindViews has to run first, because configureWebView and loadContent both use the
        // webView it assigns.
        bindViews();
        configureWebView();
        loadContent();
    }

    public final void syncPageState() {
    }

    public final void restoreState() {
    }

    public final void afterPageFinished() {
    }

    public final void reportLoaded() {
    }

    
    public final void loadContent() {
        // On API 22 and below, a URL ending in "mp4" is wrapped in HTML from WebUrlHelper and
        // loaded as data. On newer versions, and for every other URL, loadUrl is used; for
        // example, a ".mp4" link on API 21 takes the HTML path, while the same link on API 23 goes
        // to loadUrl.
        if (!TextUtils.isEmpty(url) && url.endsWith("mp4")) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                webView.loadData(WebUrlHelper.buildVideoHtml(url), "text/html", "UTF-8");
                return;
            }
        }
        webView.loadUrl(url);

    }


    /**
     * Long-press handler: for image hits it shows a two-item dialog and returns true, consuming
     * the press. Unknown, phone, email and every other hit type return false, which leaves the
     * press to the WebView's default handling.
     */
    public final boolean showImageDialog() {
        final WebView.HitTestResult result = webView.getHitTestResult();
        int type = result.getType();
        if (type == WebView.HitTestResult.UNKNOWN_TYPE)
            return false;

        // 这里可以拦截很多类型，我们只处理图片类型就可以了
        switch (type) {
            case WebView.HitTestResult.PHONE_TYPE:
                break;
            case WebView.HitTestResult.EMAIL_TYPE:
                break;
            case WebView.HitTestResult.IMAGE_TYPE: // 图片
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE: // 带有链接的图片类型
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setItems(
                        new String[]{"查看大图", "保存图片到相册"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // For image hit types, getExtra() holds the image's URL.
                                result.getExtra();
                            }
                        });
                builder.show();
                return true;
        }
        return false;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public final void configureWebView() {
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.getSettings().setUseWideViewPort(true);
        // A wide viewport with a 100 percent initial scale makes the page start at its natural
        // size instead of zoomed out to fit.
        webView.setInitialScale(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // setMixedContentMode exists from API 21. Compatibility mode lets an HTTPS page load some
        // HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setTextZoom(100);

        // Both clients receive this fragment as their callback, so their events reach the
        // WebPageCallback methods below.
        chromeClient = new CommWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        // 与js交互
        webView.addJavascriptInterface(new WebJsBridge(getActivity()), "injectedObject");
        webView.setWebViewClient(new CommWebViewClient(this));

        // 长按时弹出的选择对话框
        webView.setOnLongClickListener(view -> showImageDialog());
    }


    public final void bindViews() {
        // getView() must already return the inflated layout, so this works only after the
        // fragment's view exists.
        webView = getView().findViewById(com.bridato.banavideo.R.id.webView);
        webProgress = getView().findViewById(com.bridato.banavideo.R.id.web_progress);
        webProgress.setColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        // The bar is shown before loading starts and hidden in onPageFinished.
        webProgress.show();
    }

    @Override
    public void showWebView() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWebView() {
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showFullscreenView() {
        // fullscreenContainer is assigned only in addFullscreenView, so showing or hiding it
        // relies on that method having run first.
        fullscreenContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFullscreenView() {
        fullscreenContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first steps through the WebView's history; only when there is no earlier page does
        // the fragment pass the press on.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }


    @Override
    public void onDestroyView() {
        // The null check and the reset to null make a second call skip destroying the WebView
        // again.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onUrlChanged(WebView view, String url) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The activity check matters because a page can finish loading after the screen has been
        // destroyed.
        if (!ActivityUtils.isActivityDestroyed(getActivity())) {
            webProgress.hide();
        }
        syncPageState();
        restoreState();
        afterPageFinished();
        reportLoaded();
    }

    @Override
    public void onProgressChanged(int newProgress) {
        webProgress.setWebProgress(newProgress);
    }

    @Override
    public void startProgress(int progress) {

    }

    @Override
    public void addFullscreenView(View view) {
        // The decor view is cast to a FrameLayout, and the supplied view goes into a new
        // FullscreenHolder added on top of the whole window.
        FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(getActivity());
        fullscreenContainer.addView(view);
        decorView.addView(fullscreenContainer);
    }

    @Override
    public FrameLayout getFrameContainer() {
        // Always returns null, so the web clients get no frame container from this fragment.
        return null;
    }

    @Override
    public void launchForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean handleUrl(String url) {
        // Returns WebUrlHelper's answer for whether it handled the URL itself.
        return WebUrlHelper.handleUrl(getActivity(), url);
    }

    @Override
    public View getFullscreenView() {
        return fullscreenContainer;
    }
}
