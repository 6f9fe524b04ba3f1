/*
 * Checks with Robolectric which activity follows the welcome screen, and what the privacy page's
 * agree button does. The choice depends on two flags stored through AppHost.kv. nextAfterWelcome
 * builds a bare WelcomeActivity, lets TestSpeedUtils.startNextActivity choose the next screen, and
 * returns the class name of the started intent. The first test sets the flags one at a time, so
 * each result depends on the flags set before it.
 */
package com.eltalin.agent.universe

import com.eltalin.agent.universe.ui.activity.GuidePageActivity
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.eltalin.agent.universe.ui.activity.PrivacyPolicyActivity
import com.eltalin.agent.universe.ui.activity.WelcomeActivity
import com.eltalin.agent.universe.vpn.testSpeed.TestSpeedUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Which screen follows the welcome screen, and the privacy policy's agree button. */
@RunWith(RobolectricTestRunner::class)
class NextScreenTest {

    @Before
    fun setUp() = AppHost.useServer()

    private fun nextAfterWelcome(): String {
        // Only the instance is built and no lifecycle step runs, so startNextActivity alone
        // decides the next screen.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).get()
        TestSpeedUtils.startNextActivity(welcome)
        // Besides starting the next screen, the call must finish the welcome activity.
        assertTrue(welcome.isFinishing)
        // The recorded intent is taken off the shadow's queue, so each call reads a fresh one; an
        // intent without a component fails here.
        return shadowOf(welcome).nextStartedActivity.component!!.className
    }

    @Test
    fun privacyPolicyUntilAgreedThenTheGuideUntilFinishedThenMain() {
        // With neither flag stored, the privacy page comes first.
        assertEquals(PrivacyPolicyActivity::class.java.name, nextAfterWelcome())
        AppHost.kv.encode("agree_privacy_policy", true)
        // Once the privacy policy is agreed, the guide follows while "first" is not stored as
        // false.
        assertEquals(GuidePageActivity::class.java.name, nextAfterWelcome())
        AppHost.kv.encode("first", false)
        assertEquals(MainActivity::class.java.name, nextAfterWelcome())
    }

    @Test
    fun agreeingToThePrivacyPolicyStoresItAndOpensTheGuide() {
        val privacy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        // The click is made only after data binding has applied its pending values to the page.
        AppHost.runUntil("the page to bind") { !privacy.mDatabind.hasPendingBindings() }

        privacy.mDatabind.agreeButton.performClick()

        // The default false means a missing key fails the check.
        assertTrue(AppHost.kv.decodeBool("agree_privacy_policy", false))
        assertEquals(GuidePageActivity::class.java.name, shadowOf(privacy).nextStartedActivity.component!!.className)
        assertTrue(privacy.isFinishing)
    }
}
