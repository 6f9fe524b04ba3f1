/*
 * Colors or darkens the status bar area of an activity, using window flags on Lollipop and later
 * and a view sized to the status bar height where the window cannot do it. Added views are found
 * again by fixed ids, so repeated calls recolor them instead of stacking new ones.
 * fitSystemWindows marks the content's direct children to fit the system bars. blendColor turns a
 * color and an alpha into the single color that is painted.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import com.eltalin.agent.universe.R

object StatusBarHelper {
    /**
     * The default alpha of 112 paints the overlay black at about 44 percent opacity.
     */
    fun setTranslucentStatusBar(activity: Activity, @IntRange(from = 0, to = 255) statusBarAlpha: Int = 112) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the window draws a transparent bar background and a
            // translucent navigation bar; older versions only get a translucent status bar.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            activity.window.statusBarColor = Color.TRANSPARENT
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        // The overlay added below is a plain View, so fitSystemWindows never changes it, on this
        // call or on later ones.
        fitSystemWindows(activity)

        val decor = activity.findViewById<View>(android.R.id.content) as ViewGroup
        var statusBarView = decor.findViewById<View>(R.id.fa_id_translucentView)
        // An existing overlay is made visible again and recolored, so there is only ever one
        // overlay.
        if (statusBarView != null) {
            if (statusBarView.visibility == View.GONE) {
                statusBarView.visibility = View.VISIBLE
            }
            val color_with_alpha = Color.argb(statusBarAlpha, 0, 0, 0)
            statusBarView.setBackgroundColor(color_with_alpha)
        } else {
            statusBarView = View(activity)
            // The overlay spans the content width and is exactly as tall as the status bar.
            statusBarView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity)
            )
            val color = Color.argb(statusBarAlpha, 0, 0, 0)
            statusBarView.setBackgroundColor(color)
            statusBarView.id = R.id.fa_id_translucentView
            decor.addView(statusBarView)
        }
    }

    fun setStatusBarColorFull(activity: Activity, @ColorInt color: Int) {
        // Alpha 0 makes blendColor return the color unchanged.
        setStatusBarColor(activity, color, 0)
    }

    fun setStatusBarColor(activity: Activity, @ColorInt color: Int, @IntRange(from = 0, to = 255) statusBarAlpha: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity.window.statusBarColor = blendColor(color, statusBarAlpha)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Below Lollipop a view in the decor view carries the color; its id lets later calls
            // reuse it.
            val decorView = activity.window.decorView as ViewGroup
            var statusBarView: View? = decorView.findViewById(R.id.fa_id_statusBarView)
            if (statusBarView != null) {
                if (statusBarView.visibility == View.GONE) {
                    statusBarView.visibility = View.VISIBLE
                }
                statusBarView.setBackgroundColor(blendColor(color, statusBarAlpha))
            } else {
                statusBarView = View(activity)
                statusBarView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity)
                )
                statusBarView.setBackgroundColor(blendColor(color, statusBarAlpha))
                statusBarView.id = R.id.fa_id_statusBarView
                decorView.addView(statusBarView)
            }
            // The content children are then set to fit system windows, so they are padded for the
            // bar area that the added view covers.
            this.fitSystemWindows(activity)
        }
    }

    fun fitSystemWindows(activity: Activity) {
        val mContentView = activity.findViewById<ViewGroup>(android.R.id.content)
        val childCount = mContentView.childCount
        for (i in 0 until childCount) {
            val childView = mContentView.getChildAt(i)
            // Only direct ViewGroup children of the content view change; deeper views and plain
            // views stay as they are.
            if (childView is ViewGroup) {
                childView.fitsSystemWindows = true
                childView.clipToPadding = true
            }
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the platform has no status_bar_height dimen, the identifier is 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        return context.resources.getDimensionPixelSize(resourceId)
    }

    // Darkens the color by the given alpha; the result is fully opaque
    fun blendColor(@ColorInt color: Int, alpha: Int): Int {
        // At alpha 0 the color comes back untouched, its own alpha byte included.
        if (alpha == 0) {
            return color
        }
        // a is the share of each channel that is kept, and the input color's alpha byte is
        // discarded. For example, alpha 51 gives a = 0.8, so a red of 200 becomes 160 after adding
        // 0.5 and truncating.
        val a = 1 - alpha / 255f
        var red = color shr 16 and 0xff
        var green = color shr 8 and 0xff
        var blue = color and 0xff
        red = (red * a + 0.5).toInt()
        green = (green * a + 0.5).toInt()
        blue = (blue * a + 0.5).toInt()
        return 0xff shl 24 or (red shl 16) or (green shl 8) or blue
    }
}
