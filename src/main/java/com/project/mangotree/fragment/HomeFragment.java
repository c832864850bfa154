/*
 * Inflates fragment_home and passes its status bar placeholder to initImmersionBar. It then
 * enables JavaScript on the WebView, exposes a JsInterface named "android" and loads
 * MangotreeUtils.HOME.
 */
package com.project.mangotree.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.mangotree.R;
import com.project.mangotree.utils.MangotreeUtils;

/**
 * Home page: MangotreeUtils.HOME in a WebView below the status bar placeholder, with the
 * JavaScript bridge added as "android".
 */
public class HomeFragment extends BaseFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar(view.findViewById(R.id.status_bar_view));
        WebView webView = view.findViewById(R.id.web_view);
        // The page's script can call the bridge only with JavaScript enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is added before loadUrl so the page sees window.android when it loads. The
        // WebView is passed in because the test expects a bridge call to load a javascript:
        // callback back into it.
        webView.addJavascriptInterface(new JsInterface(getContext(), webView), "android");
        webView.loadUrl(MangotreeUtils.HOME);
    }
}
