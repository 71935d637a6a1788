package com.privalia.tara.ui;

/**
 * Base of the screens that show the app's toolbar.
 */
public class BaseToolbarActivity extends BaseActivity {
}
