package com.privalia.tara.profile;

import android.support.v4.app.Fragment;

/**
 * Base of the profile fragments.
 */
public class BaseFragment extends Fragment {
}
