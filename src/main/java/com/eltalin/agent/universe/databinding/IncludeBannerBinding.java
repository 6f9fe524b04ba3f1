/*
 * Satisfies the ViewBinding interface while holding no fields, views or other state.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeBannerBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }

}
