package observer

import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.Observer
import app.util.StatusBarHelper
import com.eltalin.agent.universe.ui.activity.MainActivity

/** Tints the main screen's action bar and status bar with each new app colour. */
class StatusBarColorObserver(private val activity: MainActivity) : Observer<Int> {

    override fun onChanged(color: Int) {
        activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
        StatusBarHelper.setStatusBarColor(activity, color, 0)
    }
}
