/*
 * Finds the refresh layout and RecyclerView of fragment_wall. The inflate signature fits
 * BaseFragment's reflective lookup.
 */
package com.ralverel.lxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.lxrjk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWallBinding {

    public final SmartRefreshLayout srl;
    public final RecyclerView rv;

    private FragmentWallBinding(View root) {
        srl = root.findViewById(R.id.srl);
        rv = root.findViewById(R.id.rv);
    }

    /**
     * Returns the refresh layout found by id rather than the inflated view, so BaseFragment uses
     * it as the fragment's view.
     */
    public SmartRefreshLayout getRoot() {
        return srl;
    }

    public static FragmentWallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentWallBinding(inflater.inflate(R.layout.fragment_wall, parent, attachToParent));
    }
}
