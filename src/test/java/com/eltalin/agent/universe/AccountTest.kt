package com.eltalin.agent.universe

import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.eltalin.agent.universe.AppHost.back
import com.eltalin.agent.universe.AppHost.close
import com.eltalin.agent.universe.AppHost.me
import com.eltalin.agent.universe.AppHost.opened
import com.eltalin.agent.universe.AppHost.screen
import com.eltalin.agent.universe.app.App
import com.eltalin.agent.universe.databinding.FragmentGroupAdminBindingImpl
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.eltalin.agent.universe.ui.fragment.GroupAdminFragment
import com.eltalin.agent.universe.ui.fragment.MainFragment
import com.eltalin.agent.universe.ui.fragment.PasswordResetRequestedFragment
import com.eltalin.agent.universe.ui.fragment.RedeemPromoCodeFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** Account screens that the Me tab opens: redeeming a promo code, and the group form's password reset. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun setUp() = AppHost.useServer()

    /**
     * The tap only starts the request, so callers wait for its outcome with runUntil afterwards.
     */
    private fun redeem(main: MainActivity, code: String) {
        AppHost.tap(main.me().feedbackLayout)
        val fragment = main.opened<RedeemPromoCodeFragment>("the redeem screen")
        fragment.view!!.findViewById<TextView>(R.id.et_promo_code)!!.text = code
        AppHost.tap(fragment.mDatabind.button)
    }

    /**
     * Matches only dialogs still showing, only MaterialDialogs, and only those whose message view
     * holds the text; a dialog without a message view counts as no match.
     */
    private fun messageShown(text: String) = ShadowDialog.getShownDialogs().any {
        it.isShowing && it is MaterialDialog &&
            it.view.contentLayout.findViewById<TextView>(R.id.md_text_message)?.text?.contains(text) == true
    }

    @Test
    fun aCodeOfAnotherAccountRedeemsOnceAndThenShowsTheError() {
        val main = AppHost.startMain()
        val (otherId, otherToken) = AppHost.otherAccount()
        // The code is made with the other account's id and token, so this device's user redeems a
        // code that is not its own.
        val code = AppHost.call("POST", "vouchercode", """{"channelId":"$otherId","channelType":"1"}""", otherToken)
            .getAsJsonArray("codes")[0].asJsonObject["code"].asString
        // The expiry before redeeming; the wait below ends only once the refetched user's expiry
        // is later than this.
        val expiry = App.appViewModel.userInfoLiveData.value!!.user!!.expiredAt

        redeem(main.get(), code)
        // the user is fetched again, and the screen closes
        AppHost.runUntil("the new expiry") { App.appViewModel.userInfoLiveData.value!!.user!!.expiredAt > expiry }
        main.get().opened<MainFragment>("the main screen")

        // The same code again, now already used.
        redeem(main.get(), code)
        // The error is found by the "redeem:" text in its message, not by the dialog's identity.
        AppHost.runUntil("the error") { messageShown("redeem:") }
        assertTrue(main.get().screen() is RedeemPromoCodeFragment)
        main.close()
    }

    @Test
    fun backFromTheResetNoteShowsTheForm() {
        val group = "group-${UUID.randomUUID()}@example.com"
        // The group exists on the server before the form asks for its reset.
        AppHost.call("POST", "group/register", """{"email":"$group"}""", AppHost.otherAccount().second)
        val main = AppHost.startMain()
        AppHost.tap(main.get().me().loginButton)
        val form = main.get().opened<GroupAdminFragment>("the group form")
        val binding = form.mDatabind as FragmentGroupAdminBindingImpl
        binding.etEmail.setText(group)
        AppHost.tap(binding.tvResetPassword)
        main.get().opened<PasswordResetRequestedFragment>("the reset note")

        // as a user reads the note: a navigation within 500 ms of the last one would be dropped
        main.get().back()

        main.get().opened<GroupAdminFragment>("the form again")
        // runUntil checks after each 100 ms step, so ten checks let the looper's clock run a
        // second past the form's return before the screen is checked again.
        var steps = 0
        AppHost.runUntil("a second to pass") { ++steps == 10 }
        assertTrue(main.get().screen() is GroupAdminFragment)
        main.close()
    }
}
