/*
 * Starts the guide with the intent that WelcomeActivity starts on a first run, waits until its
 * trial offer is shown, and checks its two ways on. Skip starts MainActivity, clears the
 * first-start flag and finishes the guide. Confirm opens the purchase page as a view intent that
 * carries the user's refer id and user id, and leaves the guide open.
 */
package com.eltalin.agent.universe

import android.content.Intent
import app.util.AppStore
import com.eltalin.agent.universe.AppHost.screen
import com.eltalin.agent.universe.ui.activity.GuidePageActivity
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.eltalin.agent.universe.ui.activity.WelcomeActivity
import com.eltalin.agent.universe.ui.fragment.GuidePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The guide's two ways on: skip to the main screen, or the trial offer's purchase page. */
@RunWith(RobolectricTestRunner::class)
class GuideTest {

    @Before
    fun setUp() = AppHost.useServer()

    /** The guide as a first start opens it, once its settings have come. */
    private fun guide(): Pair<GuidePageActivity, GuidePageFragment> {
        // The guide is built from the very intent WelcomeActivity started, so it gets the same
        // extras.
        val next = AppHost.launch(WelcomeActivity::class.java).second
        val activity = Robolectric.buildActivity(GuidePageActivity::class.java, next).setup().get()
        val fragment = activity.screen(R.id.guide_host_fragment) as GuidePageFragment
        // The button text must be set and bound to the views, so the taps below hit the finished
        // layout.
        AppHost.runUntil("the trial offer") { fragment.mViewModel.buttonText.get().isNotEmpty() && !fragment.mDatabind.hasPendingBindings() }
        return activity to fragment
    }

    @Test
    fun skipLeavesTheGuideForMainWithTheGuideFinished() {
        val (activity, fragment) = guide()

        AppHost.tap(fragment.mDatabind.skipText)

        var next: Intent? = null
        AppHost.runUntil("the main screen") { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // The default is true, so false means the skip wrote it.
        assertFalse(AppHost.kv.decodeBool("first", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun confirmOpensThePurchasePageWithTheUsersIdsAndStays() {
        val (activity, fragment) = guide()

        AppHost.tap(fragment.mDatabind.confirmButton)

        // Read straight after the tap with no wait, so the confirm starts the page during the
        // click.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.data!!.path!!.endsWith("/purchase"))
        val user = AppStore.getUserInfo()!!.user!!
        assertEquals(user.referId!!, page.data!!.getQueryParameter("r"))
        assertEquals(user.id, page.data!!.getQueryParameter("u"))
        assertFalse(activity.isFinishing)
    }
}
