/*
 * Runs CaptureLambda twice over one list of three apps, one of them saved, and checks each time
 * the order it returns and the selection it leaves in the fragment's adapter.
 */
package app.ui.callbacks

import com.eltalin.agent.universe.data.model.localbean.AppInfo
import com.eltalin.agent.universe.ui.fragment.member.PerAppProxyFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The per-app list's sort: the saved apps are selected and lead, however often it runs. */
@RunWith(RobolectricTestRunner::class)
class CaptureLambdaTest {

    @Test
    fun savedAppsStaySelectedAndLeadOnEveryPass() {
        val fragment = PerAppProxyFragment()
        val apps = arrayListOf(AppInfo("Maps", "a.maps", null), AppInfo("mail", "a.mail", null), AppInfo("Zip", "a.zip", null))
        val sort = CaptureLambda(setOf("a.zip"), fragment)
        repeat(2) {
            // The saved "a.zip" leads; "mail" comes before "Maps", so the rest are ordered by name
            // without regard to case.
            assertEquals(listOf("Zip", "mail", "Maps"), sort.apply(apps).map { it.appName })
            // Still exactly one selected item on the second pass, so a repeated run does not add
            // the saved app twice.
            assertEquals(listOf("a.zip"), fragment.mAdapter.selectedItems.map { it.packageName })
        }
    }
}
