/*
 * Abstract data-binding base for a layout with no views or variables exposed beyond its root.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityGuidePageBinding extends ViewDataBinding {
    public ActivityGuidePageBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
