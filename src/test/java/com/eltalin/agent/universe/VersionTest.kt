/*
 * Tests the update check that MainActivity runs and the version shown on the about page. The first
 * test starts MainActivity with the installed version that latest.json names and expects no
 * dialog. It then sets the installed versionCode to 0 in Robolectric's package manager and starts
 * a second MainActivity. That one must show an AlertDialog. Its positive button must lead to an
 * ACTION_VIEW intent for an APK with the same bytes as the file in the server's download folder.
 * updateDialog returns the first AlertDialog Robolectric has recorded that is still showing.
 */
package com.eltalin.agent.universe

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.eltalin.agent.universe.AppHost.close
import com.eltalin.agent.universe.AppHost.me
import com.eltalin.agent.universe.AppHost.opened
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.eltalin.agent.universe.ui.fragment.member.AboutUsFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The app's version: the version check against the download host's latest.json, and the about page. */
@RunWith(RobolectricTestRunner::class)
class VersionTest {

    @Before
    fun setUp() = AppHost.useServer()

    private fun updateDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { it.isShowing }

    @Test
    fun onlyANewerVersionOffersTheUpdateWhoseButtonHandsOnTheDownloadedPackage() {
        // latest.json names the installed version: no dialog while the check has time to answer
        val same = AppHost.startMain()
        var steps = 0
        // The condition turns true on its 40th evaluation, so this is a bounded wait for a check
        // that should never show a dialog.
        AppHost.runUntil("the version check") { ++steps == 40 }
        assertEquals(null, updateDialog())
        same.close()

        // an older install
        val app = RuntimeEnvironment.getApplication()
        // The mutable PackageInfo is the one the app reads, so from here on its own versionCode is
        // 0, older than the version latest.json names.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0
        val older = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHost.runUntil("the update dialog") { updateDialog() != null }

        updateDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var installer: Intent? = null
        // The intent arrives only after the download ends, so the loop polls the application's
        // started-activity queue, taking the intent off it when found.
        AppHost.runUntil("the installer") { installer = shadowOf(app).nextStartedActivity; installer != null }
        assertEquals(Intent.ACTION_VIEW, installer!!.action)
        assertEquals("application/vnd.android.package-archive", installer!!.type)
        // The file that the server serves under download/, read relative to the working directory.
        val served = File("stubs/apiserver/data/download/universe-vpn-1.0.0.apk").readBytes()
        // The intent's URI is read back through the content resolver; equal bytes mean the app
        // stored exactly what was served.
        assertArrayEquals(served, app.contentResolver.openInputStream(installer!!.data!!)!!.use { it.readBytes() })
        older.close()
    }

    @Test
    fun theAboutPageShowsTheVersion() {
        val main = AppHost.startMain()
        AppHost.tap(main.get().me().aboutText)
        val about = main.get().opened<AboutUsFragment>("the about page")
        // The text is filled in after the fragment's view exists, so the test waits until it is
        // non-empty before comparing.
        AppHost.runUntil("the version") { about.view!!.findViewById<TextView>(R.id.tv_version)!!.text.isNotEmpty() }
        assertEquals("Version 1.0.0", about.view!!.findViewById<TextView>(R.id.tv_version)!!.text.toString())
        main.close()
    }
}
