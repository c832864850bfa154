package com.project.mangotree.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.project.mangotree.fragment.HomeFragment;

/**
 * Launcher: shows the home page.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHome();
    }

    private void showHome() {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new HomeFragment()).commit();
    }
}
