/*
 * Sets up a fragment base that keeps the default Fragment view handling, offers a helper that
 * styles the status bar through ImmersionBar, and defines an inner bridge object that page script
 * in a WebView can call. The bridge logs the string it receives, then posts work to the WebView so
 * the page's cbMessage function is called back with a fixed reply.
 */
package com.project.mangotree.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

public class BaseFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Uses the given view as the status bar placeholder and asks for dark status bar text with
     * automatic dark mode handling, so the view must already exist, as it does from onViewCreated
     * onwards.
     */
    public void initImmersionBar(View view){
        ImmersionBar.with(this)
                .statusBarView(view)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
    }
    /**
     * As an inner class, each instance holds a reference to its enclosing fragment; it is meant to
     * be registered on a WebView so script can reach its annotated method.
     */
    public class JsInterface {

        private Context _context;
        private final WebView _webview;
        public JsInterface(Context context, WebView webview) {
            this._context = context;
            this._webview = webview;
        }
        // 定义JS需要调用的方法,JS就是通过addJavascriptInterface()添加的Java对象的方法。
        @JavascriptInterface public void test(String str) { Log.i("test", str); _webview.post(new Runnable() {
            // Script calls arrive on a background thread rather than the UI thread, so loadUrl is
            // posted to the WebView to run on its own thread, where it calls cbMessage with the
            // string message.
            @Override
            public void run() { String result = "message"; _webview.loadUrl("javascript:cbMessage('" + result + "');", null); } }); }
    }
}
