package com.sydadex.xiashu.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * The cart tab's page in MainActivity's tab switch (index 3). The cart tab opens ShopActivity
 * instead and nothing selects index 3, so, like MainFragment, it has no view of its own.
 */
public class CartFragment extends Fragment {
}
