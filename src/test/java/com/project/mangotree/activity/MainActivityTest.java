package com.project.mangotree.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.project.mangotree.R;
import com.project.mangotree.fragment.BaseFragment;
import com.project.mangotree.utils.MangotreeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void homePageHasStatusBarPlaceholderAndBridge() {
        MainActivity activity = launch();
        assertEquals(24, activity.findViewById(R.id.status_bar_view).getLayoutParams().height);
        WebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(webView);
        assertEquals(MangotreeUtils.HOME, page.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        ((BaseFragment.JsInterface) page.getJavascriptInterface("android")).test("hello");
        assertEquals("hello", ShadowLog.getLogsForTag("test").get(0).msg);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:cbMessage('message');", page.getLastLoadedUrl());
    }
}
