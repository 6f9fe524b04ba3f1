package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of include_recyclerview, which binds no views or variables of its own. */
public abstract class IncludeRecyclerviewBinding extends ViewDataBinding {

    public IncludeRecyclerviewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
