/*
 * Robolectric tests that drive MainActivity through both consent paths and the policy link. Each
 * test starts from a cleared SpUtil singleton, launches the activity and drains the main looper
 * before asserting. Consent is either preset in preferences or given by clicking the popup's agree
 * or disagree view.
 */
package com.project.mangotree.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.project.mangotree.R;
import com.project.mangotree.fragment.BaseFragment;
import com.project.mangotree.utils.MangotreeUtils;
import com.project.mangotree.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void forgetSpUtilOfEarlierTests() throws Exception {
        // SpUtil.init keeps its instance in the static field instance. Nulling it by reflection
        // makes each test's init build a fresh one from that test's application, instead of
        // reusing one bound to an earlier test.
        Field instance = SpUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() runs create through resume. Idling the main looper then runs the fragment commit
        // queued by showHome, since commit() is asynchronous.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void homePageHasStatusBarPlaceholderAndBridge() {
        SpUtil.init(RuntimeEnvironment.getApplication()).putBoolean(MainActivity.PRIVACY_AGREED, true);
        MainActivity activity = launch();
        assertNull(activity.findViewById(R.id.tv_agree));
        // The placeholder is expected to have been sized to 24 pixels by initImmersionBar.
        assertEquals(24, activity.findViewById(R.id.status_bar_view).getLayoutParams().height);
        WebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(webView);
        assertEquals(MangotreeUtils.HOME, page.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        ((BaseFragment.JsInterface) page.getJavascriptInterface("android")).test("hello");
        // The bridge's test method is expected to log its argument under tag "test" and then post
        // a javascript: call to cbMessage. That is why the looper is idled before the last loaded
        // URL is checked.
        assertEquals("hello", ShadowLog.getLogsForTag("test").get(0).msg);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:cbMessage('message');", page.getLastLoadedUrl());
    }

    @Test
    public void agreeStoresConsentAndShowsHomePage() {
        MainActivity activity = launch();
        // Clicking agree runs the popup's confirm listener.
        activity.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpUtil.getPreferences().getBoolean(MainActivity.PRIVACY_AGREED, false));
        assertNull(activity.findViewById(R.id.tv_agree));
        assertEquals(MangotreeUtils.HOME, shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        // A fresh launch reads the stored flag and goes straight to home, so no agree view exists.
        assertNull(launch().findViewById(R.id.tv_agree));
    }

    @Test
    public void disagreeFinishes() {
        MainActivity activity = launch();
        activity.findViewById(R.id.tv_disagree).performClick();
        assertTrue(activity.isFinishing());
        // Disagree only finishes and never writes PRIVACY_AGREED, so the key is absent rather than
        // false.
        assertFalse(SpUtil.getPreferences().contains(MainActivity.PRIVACY_AGREED));
    }

    @Test
    public void policyLinkOpensBrowserElseInAppPage() {
        MainActivity activity = launch();
        TextView text = activity.findViewById(R.id.tv_text);
        Spanned notice = (Spanned) text.getText();
        assertTrue(notice.toString().startsWith("本应用尊重并保护所有用户的个人隐私权。"));
        ClickableSpan[] links = notice.getSpans(0, notice.length(), ClickableSpan.class);
        // There is exactly one clickable span, and it covers only the policy title.
        assertEquals(1, links.length);
        assertEquals("《隐私政策》", notice.subSequence(notice.getSpanStart(links[0]), notice.getSpanEnd(links[0])).toString());

        // No activity is registered for the policy address yet, so the click is expected to fall
        // back to PrivacyPolicyActivity.
        links[0].onClick(text);
        Intent fallback = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), fallback.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, fallback).setup().get();
        // PrivacyPolicyActivity sets a bare WebView as its content view, which makes it the
        // content frame's first child.
        WebView page = (WebView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(MangotreeUtils.privacyPolicy, shadowOf(page).getLastLoadedUrl());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(MangotreeUtils.privacyPolicy));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a resolver for ACTION_VIEW on the same address makes the second click open
        // that instead of the fallback.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        links[0].onClick(text);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(MangotreeUtils.privacyPolicy), opened.getData());
    }
}
