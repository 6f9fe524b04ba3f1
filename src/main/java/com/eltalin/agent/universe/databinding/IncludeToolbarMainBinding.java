package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of include_toolbar_main, which binds no views or variables of its own. */
public abstract class IncludeToolbarMainBinding extends ViewDataBinding {

    public IncludeToolbarMainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
