/*
 * Shows the about screen: the back button gets a ClickHandler with code 0 and is made accessible
 * through ViewUtils, and the version label is the app name string followed by a fixed " v2.0"
 * suffix.
 */
package com.studio.wahgames;

import android.os.Bundle;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.ViewUtils;

public class AboutActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_clone);
        findViewById(R.id.button_back).setOnClickListener(new ClickHandler(0, this));
        ViewUtils.makeAccessible(findViewById(R.id.button_back));
        ((TextView) findViewById(R.id.text_app_version)).setText(getString(R.string.app_name) + " v2.0");
    }
}
