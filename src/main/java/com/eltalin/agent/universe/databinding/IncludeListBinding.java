/*
 * Abstract ViewDataBinding base whose constructor passes the binding component, root view and
 * local field count to the superclass, keeping no fields of its own.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class IncludeListBinding extends ViewDataBinding {

    public IncludeListBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton addButton
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
