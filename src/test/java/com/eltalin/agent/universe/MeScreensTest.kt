package com.eltalin.agent.universe

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import apiserver.ApiServer
import app.dialog.NormalDialog
import app.dialog2.BuyFragmentItemClickListener
import app.util.AppStore
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.eltalin.agent.universe.AppHost.back
import com.eltalin.agent.universe.AppHost.close
import com.eltalin.agent.universe.AppHost.me
import com.eltalin.agent.universe.AppHost.opened
import com.eltalin.agent.universe.AppHost.page
import com.eltalin.agent.universe.AppHost.screen
import com.eltalin.agent.universe.app.App
import com.eltalin.agent.universe.app.eventViewModel
import com.eltalin.agent.universe.databinding.ActivityDownloadInstructionsBindingImpl
import com.eltalin.agent.universe.databinding.DialogNormalBinding
import com.eltalin.agent.universe.databinding.FragmentGroupAdminBindingImpl
import com.eltalin.agent.universe.databinding.FragmentMeBindingImpl
import com.eltalin.agent.universe.ui.activity.DownloadInstructionsActivity
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.eltalin.agent.universe.ui.activity.WebViewActivity
import com.eltalin.agent.universe.ui.fragment.BuyFragment
import com.eltalin.agent.universe.ui.fragment.GroupAdminFragment
import com.eltalin.agent.universe.ui.fragment.MainFragment
import com.eltalin.agent.universe.ui.fragment.member.PerAppProxyFragment
import com.eltalin.agent.universe.ui.fragment.member.PostIssueFragment
import com.eltalin.agent.universe.ui.fragment.member.ReferFriendsFragment
import com.eltalin.agent.universe.ui.fragment.member.SettingsFragment
import com.eltalin.agent.universe.ui.fragment.member.UserOtherDevicesFragment
import dialog.DialogHolder
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** The screens that the Me tab opens, the pay page, and the web pages. */
@RunWith(RobolectricTestRunner::class)
class MeScreensTest {

    @Before
    fun setUp() = AppHost.useServer()

    /**
     * Throws if the fragment has no view or no TextView with that id.
     */
    private fun text(fragment: androidx.fragment.app.Fragment, id: Int) =
        fragment.view!!.findViewById<TextView>(id).text.toString()

    /** A finger's tap at the middle of [part] of a list row, as the row passes it on. */
    private fun touch(row: View, part: View) {
        // left and top are relative to part's parent, so these are row coordinates only when part
        // sits directly in row.
        val x = part.left + part.width / 2f
        val y = part.top + part.height / 2f
        // Down and up share one time and one point: a tap with no movement.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            row.dispatchTouchEvent(event)
            // Obtained events come from a pool and are handed back once dispatched.
            event.recycle()
        }
    }

    /**
     * Both are read anew on each use, so they follow whatever AppStore holds at that moment.
     */
    private val user get() = AppStore.getUserInfo()!!.user!!
    private val token get() = AppStore.getSessionTokenId()!!

    @Test
    fun theRowsOpenTheirScreens() {
        val main = AppHost.startMain()
        // Each property of the Me page's binding paired with the screen class its row opens; the
        // pairs go by what each row opens, not by the property names.
        val rows = listOf(
            FragmentMeBindingImpl::helpLayout to ReferFriendsFragment::class.java,
            FragmentMeBindingImpl::messageLayout to SettingsFragment::class.java,
            FragmentMeBindingImpl::feedbackEntryLayout to UserOtherDevicesFragment::class.java,
            FragmentMeBindingImpl::aboutLayout to PostIssueFragment::class.java,
        )
        for ((view, screen) in rows) {
            // me() taps the Me tab again on each pass, since back returns to the main screen.
            AppHost.tap(view(main.get().me()))
            // The class is only known at run time, so the reified opened cannot be used and
            // isInstance checks the screen instead.
            AppHost.runUntil(screen.simpleName) { screen.isInstance(main.get().screen()) && main.get().screen().view != null }
            main.get().back()
            main.get().opened<MainFragment>("the main screen")
        }
        // This row opens no screen: it starts a view of the support URL.
        AppHost.tap(main.get().me().exitLayout)
        assertEquals(AppStore.getSupportUrl(), shadowOf(main.get()).nextStartedActivity.dataString)
        main.close()
    }

    @Test
    fun theSupportFormRefusesAnEmptyNameUnsentAndSendsAFullOne() {
        val main = AppHost.startMain()
        AppHost.tap(main.get().me().aboutLayout)
        val form = main.get().opened<PostIssueFragment>("the support form")
        val field = { id: Int -> form.view!!.findViewById<EditText>(id) }
        val submit = form.view!!.findViewById<TextView>(R.id.toolbar_right_text)
        // Email and content are filled but the name is left empty for the first submit.
        field(R.id.et_email).setText("me@example.com")
        field(R.id.et_content).setText("The Tokyo location does not connect.")

        AppHost.tap(submit)
        val message = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text }
        // The empty name is refused with a toast, and nothing is sent.
        AppHost.runUntil("the message") { message() == form.getString(R.string.please_enter_name) }
        field(R.id.et_name).setText("Ann")
        AppHost.tap(submit)

        // A full form is sent and the screen closes back to the main screen.
        main.get().opened<MainFragment>("the main screen")
        val sent = ApiServer.shared().supportRequests().filter { it["userId"].asString == user.id }
        assertEquals(1, sent.size)
        assertEquals("Ann", sent[0]["name"].asString)
        assertEquals("me@example.com", sent[0]["email"].asString)
        assertEquals("The Tokyo location does not connect.", sent[0]["content"].asString)
        main.close()
    }

    @Test
    fun theReferralNumbersCountAFriendWhoRedeemedTheUsersCode() {
        val main = AppHost.startMain()
        // A voucher code in this user's own channel, made with the user's token.
        val code = AppHost.call("POST", "vouchercode", """{"channelId":"${user.id}","channelType":"1"}""", token)
            .getAsJsonArray("codes")[0].asJsonObject["code"].asString
        AppHost.tap(main.get().me().helpLayout)
        var page = main.get().opened<ReferFriendsFragment>("the referral page")
        // The refer URL ending in the refer id shows that the user's data has loaded, so the
        // friend count read next is the loaded one.
        AppHost.runUntil("the user's numbers") { text(page, R.id.tv_refer_url).endsWith(AppStore.getReferId()) }
        assertEquals("0", text(page, R.id.tv_friend_count))
        main.get().back()
        main.get().opened<MainFragment>("the main screen")

        // Another account redeems the code with an empty body, which makes it a friend of this
        // user.
        AppHost.call("PUT", "vouchercode/$code", "", AppHost.otherAccount().second)
        AppHost.tap(main.get().me().helpLayout)
        // The count is read again by opening the page anew, which loads the numbers again.
        page = main.get().opened<ReferFriendsFragment>("the referral page again")
        AppHost.runUntil("one friend") { text(page, R.id.tv_friend_count) == "1" }
        main.close()
    }

    @Test
    fun settingsSwitchesAreSavedAndShownAgain() {
        val main = AppHost.startMain()
        AppHost.tap(main.get().me().messageLayout)
        var settings = main.get().opened<SettingsFragment>("the settings")
        AppHost.tap(settings.mDatabind.firstSwitch)
        AppHost.tap(settings.mDatabind.secondSwitch)
        // The first switch saves "switch_ad_blocking" and the second saves "switch_per_app_proxy".
        assertTrue(AppHost.kv.decodeBool("switch_ad_blocking", false))
        assertTrue(AppHost.kv.decodeBool("switch_per_app_proxy", false))
        main.get().back()
        main.get().opened<MainFragment>("the main screen")

        AppHost.tap(main.get().me().messageLayout)
        settings = main.get().opened<SettingsFragment>("the settings again")
        // The bindings must run before isChecked shows the saved values.
        AppHost.runUntil("the bound switches") { !settings.mDatabind.hasPendingBindings() }
        assertTrue(settings.mDatabind.firstSwitch.isChecked)
        assertTrue(settings.mDatabind.secondSwitch.isChecked)
        main.close()
    }

    @Test
    fun thePerAppRowOpensTheAppListWhoseSelectionIsKept() {
        val mail = "com.example.mail"
        // An installed app with a known package and label, so the list has an entry to find and
        // select.
        shadowOf(App.instance.packageManager).installPackage(PackageInfo().apply {
            packageName = mail
            applicationInfo = ApplicationInfo().apply { packageName = mail; nonLocalizedLabel = "Mail" }
        })
        val main = AppHost.startMain()
        AppHost.tap(main.get().me().messageLayout)
        val settings = main.get().opened<SettingsFragment>("the settings")
        var refreshes = 0
        // observeForever delivers the current value at once if there is one, so the count to
        // compare against is taken after it is registered.
        eventViewModel.refreshEvent.observeForever { refreshes++ }
        val before = refreshes
        AppHost.tap(settings.view!!.findViewById(R.id.perAppProxyLayout))
        var apps = main.get().opened<PerAppProxyFragment>("the per-app list")
        AppHost.runUntil("the installed apps") { apps.mAdapter.data.any { it.packageName == mail } }
        // The row's index is the app's position in the adapter's data.
        AppHost.tap(AppHost.row(apps.mDatabind.recyclerView, apps.mAdapter.data.indexOfFirst { it.packageName == mail }))
        main.get().back()
        main.get().opened<SettingsFragment>("the settings again")
        // The selection is saved on leaving the list.
        assertEquals(setOf(mail), AppHost.kv.getStringSet("pref_per_app_proxy_set", null))
        // the settings page refreshes once on its return
        assertEquals(before + 1, refreshes)

        AppHost.tap(settings.view!!.findViewById(R.id.perAppProxyLayout))
        apps = main.get().opened<PerAppProxyFragment>("the per-app list again")
        // On reopening, the saved package is the only selected item.
        AppHost.runUntil("the kept selection") { apps.mAdapter.selectedItems.map { it.packageName } == listOf(mail) }
        main.get().back()

        // leaving before the list has loaded keeps the selection, and the load and its loading
        // dialog end with the screen
        val held = mutableListOf<Runnable>()
        // The IO scheduler now only stores its tasks, so the list's load cannot run until they are
        // run by hand.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(held::add) }
        try {
            AppHost.tap(main.get().opened<SettingsFragment>("the settings").view!!.findViewById(R.id.perAppProxyLayout))
            main.get().opened<PerAppProxyFragment>("an unloaded per-app list")
            main.get().back()
            main.get().opened<SettingsFragment>("the settings once more")
            // The load runs only now, after its screen is gone.
            held.forEach(Runnable::run)
        } finally {
            // Reset in finally so later tests get the real schedulers even if this part fails.
            RxJavaPlugins.reset()
        }
        assertEquals(setOf(mail), AppHost.kv.getStringSet("pref_per_app_proxy_set", null))
        // No loading dialog is left behind by the load that ran after its screen closed.
        assertNull(DialogHolder.loadingDialog)
        main.close()
    }

    @Test
    fun leavingTheGroupClearsItOnTheServerAndInTheApp() {
        val group = "group-${UUID.randomUUID()}@example.com"
        val main = AppHost.startMain()
        // The usersUpdate row opens the group form.
        AppHost.tap(main.get().me().usersUpdate)
        val form = main.get().opened<GroupAdminFragment>("the group form").mDatabind as FragmentGroupAdminBindingImpl
        form.etEmail.setText(group)
        form.etPassword.setText("secret")
        AppHost.tap(form.confirmButton)
        main.get().opened<MainFragment>("the main screen")
        // The group email is stored in the app once the form has closed.
        assertEquals(group, AppStore.getGroupEmail())

        AppHost.tap(main.get().me().messageLayout)
        val settings = main.get().opened<SettingsFragment>("the settings")
        // The settings show the group's email before logging out of it.
        AppHost.runUntil("the group shown") { text(settings, R.id.accountName) == group }
        AppHost.tap(settings.view!!.findViewById(R.id.logoutText))
        // Logging out asks for confirmation in an AlertDialog, confirmed with its positive button.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        main.get().opened<MainFragment>("the main screen again")
        // PUT users/{id} with an empty object returns the user, whose group email is now JSON null
        // on the server.
        assertTrue(AppHost.call("PUT", "users/${user.id}", "{}", token)["groupEmail"].isJsonNull)
        // In the app the group email is an empty string, not null.
        assertEquals("", AppStore.getGroupEmail())
        main.close()
    }

    @Test
    fun aGroupOfThreeListsThisDeviceFirstAndARemovalLeavesTwo() {
        val group = "group-${UUID.randomUUID()}@example.com"
        val (firstId, first) = AppHost.otherAccount()
        // The first account registers the group and a second one logs into it, so two devices are
        // in it before this one.
        AppHost.call("POST", "group/register", """{"email":"$group","password":"secret"}""", first)
        AppHost.call("POST", "group/login", """{"email":"$group","password":"secret"}""", AppHost.otherAccount().second)
        val main = AppHost.startMain()
        // This device joins through the API with its own token, not through the UI, making three.
        AppHost.call("POST", "group/login", """{"email":"$group","password":"secret"}""", token)

        AppHost.tap(main.get().me().feedbackEntryLayout)
        val devices = main.get().opened<UserOtherDevicesFragment>("the devices")
        AppHost.runUntil("three devices") { devices.adapter.data.size == 3 }
        // This device is listed first.
        assertEquals(user.id, devices.adapter.data[0].id)
        val firstRow = AppHost.row(devices.mDatabind.deviceList, devices.adapter.data.indexOfFirst { it.id == firstId })
        // The current text view on the first account's row starts the removal, which the
        // NormalDialog then confirms.
        AppHost.tap(firstRow.findViewById(R.id.currentTextView))
        val confirm = ShadowDialog.getLatestDialog() as NormalDialog
        // Tapping the dialog's message text is what confirms here.
        AppHost.tap((confirm.mDatabind as DialogNormalBinding).messageText)

        // The list reloads to two, without the removed account.
        AppHost.runUntil("two devices") { devices.adapter.data.size == 2 }
        assertFalse(devices.adapter.data.any { it.id == firstId })
        main.close()
    }

    @Test
    fun thePayPageShowsThePricesWithNoLastingLoadingAndACardTapSelectsIt() {
        val main = AppHost.startMain()
        // the pager's page 2, as the bottom bar's pay item (left out of this build) turns to it
        (main.get().screen() as MainFragment).mDatabind.viewPager.setCurrentItem(2, false)
        val pay = main.get().page(2) as BuyFragment
        val setting = AppStore.getSysSetting()!!
        // Waits until both trial prices from the system settings appear in the page's text.
        AppHost.runUntil("the prices") {
            pay.mDatabind.contentText.text.contains(setting.monthlytrial_price!!) &&
                pay.mDatabind.contentText.text.contains(setting.yearlytrial_price!!)
        }
        // Once the prices are shown no dialog is showing, so no loading dialog lasts.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })

        // the billing client's answer, had it a subscription to offer
        val monthly = SkuDetails("""{"productId":"monthly","type":"subs","title":"Monthly","price":"US$9.99","description":"Premium"}""")
        // Response code 0 is the billing client's OK, so the listener takes the list as a
        // successful answer.
        BuyFragmentItemClickListener(pay, 1).onSkuDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), listOf(monthly))
        val item = AppHost.row(pay.mDatabind.recyclerView, 0)
        // A touch on the card inside the row, not performClick on the row, since the row passes
        // touches on to the card.
        touch(item, item.findViewById(R.id.skuConstraintLayout))
        // Only the tapped card's SKU is selected.
        AppHost.runUntil("the card selected") { pay.mAdapter.selectedItems == listOf(monthly) }
        main.close()
    }

    @Test
    fun theAddDevicePageLoadsItsAddress() {
        val main = AppHost.startMain()
        AppHost.tap(main.get().me().feedbackEntryLayout)
        val devices = main.get().opened<UserOtherDevicesFragment>("the devices")
        // The add-device button starts WebViewActivity; it is then built by the test from that
        // intent.
        AppHost.tap(devices.mDatabind.addDeviceButton)
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)

        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        // The page loads its fixed address with the language as a query parameter.
        assertEquals("https://localhost/loginotherdevices?lang=en", shadowOf(web.get().mWebView).lastLoadedUrl)
        web.close()
        main.close()
    }

    @Test
    fun theDownloadInstructionsLoadTheirAddressAndShareIt() {
        val url = ApiServer.shared().baseUrl() + "download/"
        val intent = Intent(App.instance, DownloadInstructionsActivity::class.java)
            .putExtra("web_view_title", "Download")
            .putExtra("web_view_url", url)
        val page = Robolectric.buildActivity(DownloadInstructionsActivity::class.java, intent).setup()
        assertEquals(url, shadowOf(page.get().mWebView).lastLoadedUrl)
        // The web view refuses mixed content, so plain-HTTP resources on the page are not loaded.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.get().mWebView.settings.mixedContentMode)

        AppHost.tap((page.get().mDatabind as ActivityDownloadInstructionsBindingImpl).mboundView1)
        // The share intent is wrapped as EXTRA_INTENT inside the started one, and it carries the
        // page's URL as its text.
        val share = shadowOf(page.get()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT))
        page.close()
    }
}
