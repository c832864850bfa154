package com.project.mangotree.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.project.mangotree.utils.MangotreeUtils;

/**
 * Shows the privacy policy in the app when no other app can open its address.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(MangotreeUtils.privacyPolicy);
    }
}
