package com.eltalin.agent.universe.data.bindadapter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dorrafen.jetpackmvvm.ext.util.singleClick

/** Binding adapters that the layouts' bindings call. */
object CustomBindAdapter {

    /** A click listener that ignores a second tap within 500 ms. */
    @JvmStatic
    fun setSingleClick(view: View, listener: View.OnClickListener?) {
        if (listener == null) {
            view.setOnClickListener(null)
        } else {
            view.setOnClickListener { singleClick({ listener.onClick(it) }, it) }
        }
    }

    /** Loads the image at the uri (also file:///android_asset/ ones) into the view. */
    @JvmStatic
    fun imageUri(view: ImageView, uri: Uri?) {
        Glide.with(view).load(uri).into(view)
    }
}
