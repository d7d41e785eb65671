/*
 * Inflates the menu layout and attaches one click listener to each of its three buttons. Each
 * listener keeps this fragment and reaches back through it when clicked.
 */
package com.renlerel.lovedp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Menu page: rate the app, send a suggestion, open the liked statuses.
 */
public class MenuFragment extends android.support.v4.app.k {

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view comes back unattached and is returned for the caller
        // to place.
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // Each listener gets this fragment so it can build and launch its intent or dialog from
        // it.
        view.findViewById(R.id.rate).setOnClickListener(new RateAppClickListener(this));
        view.findViewById(R.id.suggestion).setOnClickListener(new SuggestionClickListener(this));
        view.findViewById(R.id.liked).setOnClickListener(new LikedStatusClickListener(this));
        return view;
    }
}
