package com.dorbero.base.mei;

import androidx.fragment.app.Fragment;

/**
 * The fragment base of the deprecated MeiCompatFragment; it uses only the fragment's own members.
 */
public class RxFragment extends Fragment {
}
