package com.norvolin.android.core.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.d_2;
import androidx.appcompat.widget.Toolbar;

/**
 * Preference activity that hands the support toolbar, menus and content views to an AppCompat
 * delegate.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

    private d_2 mDelegate;

    /**
     * The delegate is created lazily, so even calls that come before onCreate get one.
     */
    private d_2 getDelegate() {
        if (mDelegate == null) {
            mDelegate = d_2.g(this, null);
        }
        return mDelegate;
    }

    @Override
    public void addContentView (View view, ViewGroup.LayoutParams params) {
        getDelegate().d(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().m();
    }

    public ActionBar getSupportActionBar() {
        return getDelegate().n();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().p();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().q(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The delegate is set up before super.onCreate runs.
        getDelegate().o();
        getDelegate().r(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Super runs first here, and the delegate is torn down last.
        super.onDestroy();
        getDelegate().s();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().t(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().u();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().x();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().G(title);
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().B(layoutResID);
    }

    public void setSupportActionBar (Toolbar toolbar) {
        getDelegate().E(toolbar);
    }

    @Override
    public void setContentView (View view) {
        getDelegate().C(view);
    }

    @Override
    public void setContentView (View view, ViewGroup.LayoutParams params) {
        getDelegate().D(view, params);
    }
}
