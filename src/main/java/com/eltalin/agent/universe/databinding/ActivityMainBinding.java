/*
 * Abstract data-binding base for a layout with only a root view and no variables.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public ActivityMainBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
