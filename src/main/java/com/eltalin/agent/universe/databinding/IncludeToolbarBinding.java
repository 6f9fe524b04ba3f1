/*
 * Wraps an existing view that contains a toolbar and its title text, both found by id. bind is the
 * only way to build one, since the constructor is private.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.eltalin.agent.universe.R;

/** View binding of a toolbar (a Toolbar with its title TextView) inside another layout. */
public final class IncludeToolbarBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private IncludeToolbarBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeToolbarBinding bind(@NonNull View rootView) {
        // Both lookups search the root and its descendants, so the ids may sit anywhere below it.
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
        if (toolbar == null || toolbarTitle == null) {
            // The toolbar is checked first, so when both views are missing only the toolbar's
            // resource name appears in the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(toolbar == null ? R.id.toolbar : R.id.toolbar_title));
        }
        return new IncludeToolbarBinding(rootView, toolbar, toolbarTitle);
    }
}
