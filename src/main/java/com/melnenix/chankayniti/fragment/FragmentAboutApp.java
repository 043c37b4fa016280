/*
 * Shows the fixed fragment_about layout and keeps no state or logic of its own.
 */
package com.melnenix.chankayniti.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnenix.chankayniti.R;

/**
 * FragmentAboutApp: the app's name and a short description.
 */
public class FragmentAboutApp extends Fragment {

    /**
     * Factory used instead of the constructor so the arguments bundle is attached before the
     * fragment is added. This fragment's view does not read the bundle.
     */
    public static FragmentAboutApp newInstance(Bundle bundle) {
        FragmentAboutApp fragment = new FragmentAboutApp();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }
}
