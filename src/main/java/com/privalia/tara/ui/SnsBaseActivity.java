package com.privalia.tara.ui;

/**
 * Base of the screens that sign in to or share on social networks.
 */
public class SnsBaseActivity extends BaseToolbarActivity {
}
