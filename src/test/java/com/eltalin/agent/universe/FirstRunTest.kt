package com.eltalin.agent.universe

import com.eltalin.agent.universe.app.App
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.eltalin.agent.universe.ui.activity.GuidePageActivity
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.eltalin.agent.universe.ui.activity.WelcomeActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/** The first run against the API server stand-in: register, log in, refresh, and the next screen. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own id and so its own
     * account on the shared server.
     */
    private var deviceId = "device-" + UUID.randomUUID()

    @Before
    fun setUp() {
        AppHost.useServer()
        useDeviceId(deviceId)
    }

    private fun useDeviceId(id: String) {
        deviceId = id
        // commit writes synchronously, so the id is stored before the activity that reads it is
        // started.
        RuntimeEnvironment.getApplication().getSharedPreferences("device_info", 0)
            .edit().putString("device_id", id).commit()
    }

    private fun storedUser(): UserInfoModel = Gson().fromJson(AppHost.kv.decodeString("user"), UserInfoModel::class.java)

    private fun store(user: UserInfoModel) {
        AppHost.kv.encode("user", Gson().toJson(user))
        // Set in both places, so a start sees the same user whichever it reads.
        App.appViewModel.userInfoLiveData.value = user
    }

    @Test
    fun firstStartRegistersTheDeviceAndMovesOn() {
        val (_, next) = AppHost.launch(WelcomeActivity::class.java)

        val user = storedUser()
        // The device id serves as the email, and its first eight characters as the password: for
        // "device-3f2a…" the password is "device-3".
        assertEquals(deviceId, user.user!!.email)
        assertEquals(deviceId, AppHost.kv.decodeString("key_user_email"))
        assertEquals(deviceId.substring(0, 8), AppHost.kv.decodeString("key_user_password"))
        assertTrue(AppHost.kv.decodeBool("login", false))
        assertTrue(user.sessionToken!!.expiredAt > System.currentTimeMillis())
        // The web flavour has no Google feature, so the privacy policy counts as agreed and the
        // guide, not yet finished, comes next.
        assertTrue(AppHost.kv.decodeBool("agree_privacy_policy", false))
        assertEquals(GuidePageActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun registeringAnEmailThatExistsLogsInInstead() {
        AppHost.launch(WelcomeActivity::class.java)
        val registered = storedUser()
        // The stored account is lost, but the device keeps its id, so it registers the same email
        AppHost.kv.remove("user")
        // Clearing the live data too, so the app has no user left to fall back on.
        App.appViewModel.userInfoLiveData.value = null

        AppHost.launch(WelcomeActivity::class.java)

        val loggedIn = storedUser()
        assertEquals(registered.user!!.id, loggedIn.user!!.id)
        // Same user, new session: the existing email was logged into rather than registered again.
        assertNotEquals(registered.sessionToken!!.id, loggedIn.sessionToken!!.id)
    }

    @Test
    fun laterStartLogsInWhenTheTokenIsAboutToExpireAndOtherwiseRefreshesTheUser() {
        AppHost.launch(WelcomeActivity::class.java)
        // The guide counts as done, so this start goes on to MainActivity.
        AppHost.kv.encode("first", false)
        val registered = storedUser()
        // The token now ends in one hour, less than a day, which this start must treat as about to
        // expire.
        store(registered.copy(sessionToken = registered.sessionToken!!.copy(expiredAt = System.currentTimeMillis() + 3_600_000)))

        val (_, afterLogin) = AppHost.launch(WelcomeActivity::class.java)

        val loggedIn = storedUser()
        assertEquals(registered.user!!.id, loggedIn.user!!.id)
        assertNotEquals(registered.sessionToken!!.id, loggedIn.sessionToken!!.id)
        // The new token lasts more than a day from now.
        assertTrue(loggedIn.sessionToken!!.expiredAt > System.currentTimeMillis() + 24 * 3_600_000L)
        assertEquals(MainActivity::class.java.name, afterLogin.component!!.className)

        // A token good for longer than a day is kept: the user is refreshed through PUT users/{id}
        store(loggedIn.copy(user = loggedIn.user!!.copy(username = "stale")))
        AppHost.launch(WelcomeActivity::class.java)

        val refreshed = storedUser()
        assertEquals(loggedIn.sessionToken!!.id, refreshed.sessionToken!!.id)
        // "stale" was replaced by "Android", so the stored user is the refreshed one.
        assertEquals("Android", refreshed.user!!.username)
    }

    @Test
    fun anotherRegisterErrorShowsItAndRetriesOnConfirm() {
        // an id of blanks is an empty email to the server, which refuses it
        useDeviceId(" ".repeat(9))
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        AppHost.runUntil("the error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val message = dialog.view.contentLayout.findViewById<TextView>(R.id.md_text_message).text.toString()
        // The message carries the request's name and HTTP status before the dash, and the server's
        // error code after it.
        assertTrue(message, message.startsWith("userInfo:400-") && message.contains("10002"))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // A failed retry shows a new dialog object, so the wait ends once the latest dialog is no
        // longer the first one.
        AppHost.runUntil("the second attempt's dialog") { ShadowDialog.getLatestDialog() !== dialog }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Neither attempt stored a user or moved on to another screen.
        assertEquals(null, AppHost.kv.decodeString("user"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
