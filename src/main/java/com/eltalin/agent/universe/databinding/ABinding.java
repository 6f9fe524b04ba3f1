/*
 * Abstract data-binding base for one layout; its constructor hands the owner, root view and
 * observed-field count to ViewDataBinding.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ABinding extends ViewDataBinding {
    public ABinding(Object obj, View view, int localFieldCount, Button button) {
        super(obj, view, localFieldCount);
    }
}
