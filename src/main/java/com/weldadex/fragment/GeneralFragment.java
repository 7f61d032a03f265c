/*
 * Shows a static screen by inflating its layout; it adds no listeners or state and calls none of
 * the inherited DQFragment helpers.
 */
package com.weldadex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldadex.R;

public class GeneralFragment extends DQFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_general, container, false);
        return view;
    }
}
