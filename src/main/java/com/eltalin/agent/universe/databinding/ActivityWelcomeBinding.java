/*
 * Abstract binding base that exposes the layout's RelativeLayout as container and its ImageView as
 * logoImage. The constructor stores both view references and forwards the remaining arguments to
 * ViewDataBinding.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView logoImage;

    public ActivityWelcomeBinding(Object obj, View view, int localFieldCount, RelativeLayout relativeLayout, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.container = relativeLayout;
        this.logoImage = imageView;
    }
}
