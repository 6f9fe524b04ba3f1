/*
 * Adds MaterialDialog extensions that load a typeface and fill or hide a text view. resolveFont
 * uses an explicit font resource first and falls back to a theme attribute. setTextOrHide shows
 * the view with its text, typeface and themed color, or hides it when no text is found.
 */
package app.ui.dialog

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil

/** Loads the font [res] when it is given, else the font referenced by the theme attribute [attr]. */
fun MaterialDialog.resolveFont(@FontRes res: Int?, @AttrRes attr: Int? = null): Typeface? {
  // Only a call with neither res nor attr throws.
  if (res == null && attr == null) throw IllegalArgumentException("font: You must specify a resource ID or literal value")
  if (res != null) return ResourcesCompat.getFont(windowContext, res)

  if (attr == null) throw IllegalArgumentException("Required value was null.")
  // Reads the font resource id from the theme attribute. An id of 0 means the attribute is unset,
  // and a failed load is only printed, so both cases return null.
  val ta = windowContext.theme.obtainStyledAttributes(intArrayOf(attr))
  var font: Typeface? = null
  try {
    val resId = ta.getResourceId(0, 0)
    if (resId != 0) {
      try {
        font = ResourcesCompat.getFont(windowContext, resId)
      } catch (e: Throwable) {
        e.printStackTrace()
      }
    }
  } finally {
     ta.recycle()
  }
  return font
}

fun MaterialDialog.setTextOrHide(
  textView: TextView,
  @StringRes textRes: Int? = null,
  text: CharSequence? = null,
  @StringRes textAttr: Int = 0,
  typeface: Typeface?,
  @AttrRes attr: Int? = null,
) {
  val forceText = text != null
  val value =
    when {
      forceText -> text
      else -> {
        // Explicit text wins, then textRes, then textAttr. An id of 0, which is the textAttr
        // default, gives null and the view is hidden.
        val resId = textRes ?: textAttr
        if (resId != 0) windowContext.resources.getText(resId)
          else null
      }
    }
  if (value != null) {
    val parent = textView.parent as View
    // The parent is shown as well as the text view.
    parent.visibility = View.VISIBLE
    textView.visibility = View.VISIBLE
    textView.text = value
    typeface?.let { textView.typeface =  it }
    with(MDUtil) { textView.maybeSetTextColor(windowContext, attr) }
  } else {
    // Only the text view is hidden, and its parent keeps its current visibility.
    textView.visibility = View.GONE
  }
}
