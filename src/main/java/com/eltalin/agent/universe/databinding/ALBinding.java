/*
 * Abstract data-binding base with no views or variables of its own; it only forwards its
 * constructor arguments to ViewDataBinding.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ALBinding extends ViewDataBinding {
    public ALBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
