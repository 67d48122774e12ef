package com.sydadex.xiashu.ui.fragment.product;

import android.support.v4.app.Fragment;

/**
 * A product's reviews tab, which the app fills with nothing.
 */
public class ProductAppraiseFragment extends Fragment {
}
