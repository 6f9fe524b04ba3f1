package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_viewpager_guide, which binds no views or variables of its own. */
public abstract class ItemViewpagerGuideBinding extends ViewDataBinding {

    public ItemViewpagerGuideBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
