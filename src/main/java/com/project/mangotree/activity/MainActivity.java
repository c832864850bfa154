/*
 * Decides at launch between the privacy popup and the home page. A stored true under
 * PRIVACY_AGREED goes straight to HomeFragment. Otherwise the popup's confirm stores the flag and
 * shows home, while cancel finishes the activity.
 */
package com.project.mangotree.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.project.mangotree.fragment.HomeFragment;
import com.project.mangotree.utils.SpUtil;
import com.project.mangotree.view.PrivacyPolicyPopup;

/**
 * Launcher: asks for privacy consent once, then shows the home page.
 */
public class MainActivity extends FragmentActivity {
    //隐私政策同意状态
    public static final String PRIVACY_AGREED = "privacyAgreed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false default means a fresh install, or cleared preferences, gets the popup.
        if (SpUtil.init(this).getBoolean(PRIVACY_AGREED, false)) {
            showHome();
            return;
        }
        PrivacyPolicyPopup popup = new PrivacyPolicyPopup(this);
        popup.setOnConfirmListener(() -> {
            // The flag is stored before showing home, so that the next launch skips the popup.
            SpUtil.getPreferences().putBoolean(PRIVACY_AGREED, true);
            showHome();
        });
        popup.setOnCancelListener(this::finish);
        new XPopup.Builder(this).asCustom(popup).show();
    }

    private void showHome() {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new HomeFragment()).commit();
    }
}
