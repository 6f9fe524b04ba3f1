package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of include_toolbar_plain, which binds no views or variables of its own. */
public abstract class IncludeToolbarPlainBinding extends ViewDataBinding {

    public IncludeToolbarPlainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
