/*
 * Abstract data-binding base for one layout; the constructor forwards the owner, root view and
 * observed-field count to ViewDataBinding.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityErrorBinding extends ViewDataBinding {
    public ActivityErrorBinding(Object obj, View view, int localFieldCount, Button button) {
        super(obj, view, localFieldCount);
    }
}
