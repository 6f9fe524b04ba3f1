/*
 * Routes navigation changes for the settings screen: reaching the per-app proxy destination sets
 * the fragment's isInitialized flag, and reaching the settings destination after that sets the
 * shared refresh event to true.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.eventViewModel
import com.eltalin.agent.universe.ui.fragment.member.SettingsFragment

class SettingsNavListener(
    val fragment: SettingsFragment,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.perAppProxyFragment -> with(fragment) { isInitialized = true }
            // Coming back after the per-app proxy screen was opened triggers a refresh.
            R.id.settingsFragment -> if (fragment.isInitialized) {
                eventViewModel.refreshEvent.value = true
            }
        }
        // This when yields the destination name for logd, and any other destination returns from
        // the method first, so nothing is logged for it.
        when (destination.id) {
            R.id.perAppProxyFragment -> "perAppProxyFragment"
            R.id.settingsFragment -> "settingsFragment"
            else -> return
        }.logd()
    }
}
