package com.torverio.update.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the upgrade screen: sets getLayoutId() as content, then initViews(), then initData().
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        initData();
    }

    public abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();
}
