package app.listener

import android.view.View

/** Swallows long clicks, so a long press does nothing. */
object LongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}
