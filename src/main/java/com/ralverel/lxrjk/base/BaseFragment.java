/*
 * A generic fragment base that builds its view binding by reflection from the class's type
 * argument. It hands the binding to the subclass in onInitView and returns the binding's root as
 * the fragment view. It also runs lazyLoad once, on the first resume of each instance.
 */
package com.ralverel.lxrjk.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<VB> extends Fragment {

    protected VB binding;
    protected Context context;
    private boolean loaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The concrete class must extend BaseFragment<SomeBinding> directly, or the generic
        // superclass is not a ParameterizedType and the cast fails.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // The binding class needs a static inflate(LayoutInflater, ViewGroup, boolean).
            // Passing false leaves attaching the view to the fragment manager.
            binding = (VB) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, container, false);
            // Runs before the root is returned, so the views are not yet in the window here.
            onInitView(savedInstanceState, binding, requireActivity());
            return (View) type.getMethod("getRoot").invoke(binding);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag lives on the fragment instance, so a recreated view does not trigger lazyLoad
        // again, but a new fragment instance does.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    public abstract void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity activity);

    public abstract void lazyLoad();
}
