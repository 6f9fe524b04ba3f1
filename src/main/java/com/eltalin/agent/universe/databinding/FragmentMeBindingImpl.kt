/*
 * Binds an account screen's views to seven observable values of a view model, and turns clicks on
 * its rows into navigation, browser, share and store actions. When a value changes, onFieldChange
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot of the
 * bits, re-reads only the values whose bits are set, and updates only the views that depend on
 * them. For clicks, each BindingClickListener carries a fixed numeric id, and onClick switches on
 * that id and acts through the click handler's fragment. mDirtyFlags is the shared state; every
 * read and write of it happens under synchronized(this).
 */
package com.eltalin.agent.universe.databinding

import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import callback.BindingClickListener
import com.dorrafen.jetpackmvvm.callback.databind.LongObservableField
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.dorrafen.jetpackmvvm.util.Drawables
import com.eltalin.agent.universe.BR
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.data.bindadapter.CustomBindAdapter
import com.eltalin.agent.universe.ui.fragment.MainFragmentArgs
import com.eltalin.agent.universe.ui.fragment.MeFragment
import com.eltalin.agent.universe.viewmodel.state.MeViewModel
import app.util.AppStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * Receives the slot array built by mapBindings. Slots 2, 24 and 25 go to the base class. The 7 is
 * the number of observable slots, matching ids 0 to 6 used with updateRegistration and
 * onFieldChange.
 */
class FragmentMeBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>)
	  : FragmentMeBinding(component, view, 7
	  , os[2] as TextView?
	  , os[24] as ImageView?
	  , os[25] as ImageView?
    ), BindingClickListener.ClickCallback {

  /**
   * Maps the inflated tree into 26 slots using sIncludes and sViewsWithIds, so every slot index
   * cast in init must stay in step with those two tables.
   */
  constructor(component: DataBindingComponent?, view: View)
      : this(component, view, ViewDataBinding.mapBindings(component, view, 26, sIncludes, sViewsWithIds))

  /**
   * Bits 0x1 to 0x40 follow the seven observable slots in order (slot n is bit 1 shl n). Bit 0x80
   * marks a new view model, 0x100 a new click handler and 0x200 a full refresh.
   */
  @JvmField
  var mDirtyFlags: Long = -1L
  /**
   * Child binding for the included toolbar; its pending state, lifecycle owner and refresh are all
   * forwarded from this binding.
   */
  @JvmField
  val includedToolbar: IncludeToolbarMainBinding
  @JvmField
  val activeLayer: LinearLayout
  @JvmField
  val helpLayout: LinearLayout
  @JvmField
  val messageLayout: LinearLayout
  @JvmField
  val websiteLayout: LinearLayout
  @JvmField
  val feedbackLayout: LinearLayout
  @JvmField
  val feedbackDivider: View
  @JvmField
  val feedbackEntryLayout: LinearLayout
  @JvmField
  val aboutLayout: LinearLayout
  @JvmField
  val noUserDivider: View
  @JvmField
  val exitLayout: LinearLayout
  @JvmField
  val shareLayout: LinearLayout
  @JvmField
  val versionText: TextView
  @JvmField
  val rateLayout: LinearLayout
  @JvmField
  val aboutText: TextView
  @JvmField
  val expireTime: TextView
  @JvmField
  val actionButton: TextView
  @JvmField
  val emptyUserLayout: LinearLayout
  @JvmField
  val loginButton: TextView
  @JvmField
  val usersUpdate: TextView
  @JvmField
  val loginLayout: LinearLayout
  @JvmField
  val userTopDivLayout: View
  /**
   * Each listener passes its fixed id to onClick, and that id, not the field name, picks the
   * action. For example, exitLayout gets logoutClickListener, id 11, which opens the support URL.
   */
  @JvmField
  val shareClickListener: View.OnClickListener
  @JvmField
  val navigateMessageListener: View.OnClickListener
  @JvmField
  val registerClickListener: View.OnClickListener
  @JvmField
  val rateClickListener: View.OnClickListener
  @JvmField
  val feedbackClickListener: View.OnClickListener
  @JvmField
  val navigateMessageDetailListener: View.OnClickListener
  @JvmField
  val loginClickListener: View.OnClickListener
  @JvmField
  val navigateAboutListener: View.OnClickListener
  @JvmField
  val navigateAboutDetailListener: View.OnClickListener
  @JvmField
  val navigateHelpListener: View.OnClickListener
  @JvmField
  val actionClickListener: View.OnClickListener
  @JvmField
  val logoutClickListener: View.OnClickListener
  @JvmField
  val websiteClickListener: View.OnClickListener
  @JvmField
  val logoutCardClickListener: View.OnClickListener

  init {
      // Clearing the tags left on bound views during inflation; the base class received this view
      // as slot 2.
      activeText.setTag(null)
      includedToolbar = os[23] as IncludeToolbarMainBinding
      // Links the toolbar binding to this one so that it is treated as part of this binding's
      // hierarchy.
      setContainedBinding(includedToolbar)
      (os[0] as LinearLayout).setTag(null)
      activeLayer = os[1] as LinearLayout
      activeLayer.setTag(null)
      helpLayout = os[10] as LinearLayout
      helpLayout.setTag(null)
      messageLayout = os[11] as LinearLayout
      messageLayout.setTag(null)
      websiteLayout = os[12] as LinearLayout
      websiteLayout.setTag(null)
      feedbackLayout = os[13] as LinearLayout
      feedbackLayout.setTag(null)
      feedbackDivider = os[14] as View
      feedbackDivider.setTag(null)
      feedbackEntryLayout = os[15] as LinearLayout
      feedbackEntryLayout.setTag(null)
      aboutLayout = os[16] as LinearLayout
      aboutLayout.setTag(null)
      noUserDivider = os[17] as View
      noUserDivider.setTag(null)
      exitLayout = os[18] as LinearLayout
      exitLayout.setTag(null)
      shareLayout = os[19] as LinearLayout
      shareLayout.setTag(null)
      versionText = os[20] as TextView
      versionText.setTag(null)
      rateLayout = os[21] as LinearLayout
      rateLayout.setTag(null)
      aboutText = os[22] as TextView
      aboutText.setTag(null)
      expireTime = os[3] as TextView
      expireTime.setTag(null)
      actionButton = os[4] as TextView
      actionButton.setTag(null)
      emptyUserLayout = os[5] as LinearLayout
      emptyUserLayout.setTag(null)
      loginButton = os[6] as TextView
      loginButton.setTag(null)
      usersUpdate = os[7] as TextView
      usersUpdate.setTag(null)
      loginLayout = os[8] as LinearLayout
      loginLayout.setTag(null)
      userTopDivLayout = os[9] as View
      userTopDivLayout.setTag(null)
      // Stores this binding on the root view so it can be looked up from that view later.
      setRootTag(view)
      shareClickListener = BindingClickListener(this, 12)
      navigateMessageListener = BindingClickListener(this, 8)
      registerClickListener = BindingClickListener(this, 3)
      rateClickListener = BindingClickListener(this, 13)
      feedbackClickListener = BindingClickListener(this, 9)
      navigateMessageDetailListener = BindingClickListener(this, 6)
      loginClickListener = BindingClickListener(this, 2)
      navigateAboutListener = BindingClickListener(this, 14)
      navigateAboutDetailListener = BindingClickListener(this, 10)
      navigateHelpListener = BindingClickListener(this, 5)
      actionClickListener = BindingClickListener(this, 1)
      logoutClickListener = BindingClickListener(this, 11)
      websiteClickListener = BindingClickListener(this, 7)
      logoutCardClickListener = BindingClickListener(this, 4)
      // Comes last because the full pass it requests reads every view and listener assigned above.
      invalidateAll()
  }

  /**
   * Handles a click on one of the bound views, identified by the id given to its listener.
   */
  override fun onClick(sourceId: Int, callbackArg_0: View) {
    // The handler is read once per click; when no click handler has been set, every branch does
    // nothing.
    val handler: MeFragment.ClickHandler? = clickHandler
    when(sourceId) {
      1 -> {
        if(handler != null) {handler.onClick()}
      }
      12 -> {
        if(handler != null) {
          val text = AppStore.getShareText(false)
          // A share text that begins with "http" is opened in an in-app web view with a titled
          // page instead of being shared as plain text.
          if (text.startsWith("http")) {
            handler.fragment.openWebViewWithTitleRes(2131821088, text)
          } else {
            // Otherwise the text goes to a system chooser as an ACTION_SEND plain-text intent,
            // titled from a string resource.
            val mContext = handler.fragment.mActivity
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain" // 设置分享内容的类型
            intent.putExtra(Intent.EXTRA_TEXT, text)
            val title: String = mContext.getString(2131820618)
            mContext.startActivity(Intent.createChooser(intent, title))
          }
        }
      }
      13 -> {
        if(handler != null) {
          val mContext = handler.fragment.mActivity
          val packageName = mContext.packageName
          // Builds the store details URL from this app's own package name, so it follows the
          // installed application id.
          mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
      }
      // Branches 10, 14, 6, 8, 5 and 9 each navigate by a fixed action id and pass no arguments.
      10 -> {
        if(handler != null) {handler.fragment.nav().navigateAction(2131296336)}
      }
      14 -> {
        if(handler != null) {handler.fragment.nav().navigateAction(2131296331)}
      }
      6 -> {
        if(handler != null) {handler.fragment.nav().navigateAction(2131296339)}
      }
      8 -> {
        if(handler != null) {handler.fragment.nav().navigateAction(2131296337)}
      }
      11 -> {
        if(handler != null) {handler.fragment.openUrlInBrowser(AppStore.getSupportUrl())}
      }
      // Ids 3 and 2 navigate to the same action and differ only in the isRegister flag put into
      // the MainFragmentArgs bundle: true here, false for id 2.
      3 -> {
        if(handler != null) {
          val map = HashMap<String, Any>()
          map["isRegister"] = true
          val bundle = MainFragmentArgs(map).toBundle()
          handler.fragment.nav().navigateAction(2131296335, bundle)
        }
      }
      2 -> {
        if(handler != null) {
          val map = HashMap<String, Any>()
          map["isRegister"] = false
          val bundle = MainFragmentArgs(map).toBundle()
          handler.fragment.nav().navigateAction(2131296335, bundle)
        }
      }
      7 -> {
        // When there is no system setting or its website path is null, an empty string is passed
        // to openUrlInBrowser.
        if(handler != null) {handler.fragment.openUrlInBrowser(AppStore.getSysSetting()?.websitePath ?: "")}
      }
      5 -> {
        if(handler != null) {handler.fragment.nav().navigateAction(2131296338)}
      }
      9 -> {
        if(handler != null) {handler.fragment.nav().navigateAction(2131296340)}
      }
      // Ids 1 (actionButton) and 4 (loginLayout) both call the handler's own onClick.
      4 -> {
        if(handler != null) {handler.onClick()}
      }
    }
  }

  /**
   * @return true if the binding has pending updates, false if the binding is up to date.
   */
  override fun hasPendingBindings(): Boolean {
      // Pending if any local bit is set or if the included toolbar has its own pending work.
      synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true
          }
      }
      if (includedToolbar.hasPendingBindings()) {
          return true
      }
      return false
  }

  /**
   * Evaluates the pending bindings, updating the Views bound to values that have changed
   * since the last call.
   */
  override fun executeBindings() {
    val dirtyFlags: Long
    // Takes the bits and clears them under the lock, so a change that arrives during this pass
    // sets its bit again and is picked up by the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0L
    }
    val viewModel: MeViewModel? = this.viewModel
    // Defaults apply when the view model or a field is null: visibilities stay 0, which is
    // View.VISIBLE, and the texts stay null.
    var emptyUserVisibility: Int = 0
    var noUserVisibility: Int = 0
    var promoCodeVisibility: Int = 0
    var activeTextValue: String? = null
    var userActiveVisibility: Int = 0
    var expireTimeText: String? = null
    var expireVisible: Int = 0
    // 0x2ff is the seven field bits plus 0x80 and 0x200. Each inner mask is its own bit joined
    // with those two, so a new view model or a full refresh re-reads every field. For example, an
    // expire-time change sets only 0x20, which matches only the 0x2a0 block.
    if((0x2ffL and dirtyFlags) != 0L) {
      if ((dirtyFlags and 0x281L) != 0L) {
        var emptyUserVisibilityField: ObservableInt? = null
        if(viewModel != null) {
          emptyUserVisibilityField = viewModel.emptyExpireVisibility
        }
        // Points slot 0 at the current field, or at nothing when it is null, so a replaced view
        // model's old field no longer reaches onFieldChange.
        updateRegistration(0, emptyUserVisibilityField)

        if(emptyUserVisibilityField != null) {
          emptyUserVisibility = emptyUserVisibilityField.get()
        }
      }
      if ((dirtyFlags and 0x282L) != 0L) {
        var noUserVisibilityField: ObservableInt? = null
        if(viewModel != null) {
          noUserVisibilityField = viewModel.normalUserVisibility
        }
        updateRegistration(1, noUserVisibilityField)

        if(noUserVisibilityField != null) {
          noUserVisibility = noUserVisibilityField.get()
        }
      }
      if ((dirtyFlags and 0x284L) != 0L) {
        var promoCodeVisibilityField: ObservableInt? = null
        if(viewModel != null) {
          promoCodeVisibilityField = viewModel.promoCodeVisibility
        }
        updateRegistration(2, promoCodeVisibilityField)

        if(promoCodeVisibilityField != null) {
          promoCodeVisibility = promoCodeVisibilityField.get()
        }
      }
      if ((dirtyFlags and 0x288L) != 0L) {
        var activeTextField: StringObservableField? = null
        if(viewModel != null) {
          activeTextField = viewModel.expireDateText
        }
        updateRegistration(3, activeTextField)

        if(activeTextField != null) {
          activeTextValue = activeTextField.get()
        }
      }
      if ((dirtyFlags and 0x290L) != 0L) {
        var userActiveVisibilityField: ObservableInt? = null
        if(viewModel != null) {
          userActiveVisibilityField = viewModel.vipMemberVisibility
        }
        updateRegistration(4, userActiveVisibilityField)

        if(userActiveVisibilityField != null) {
          userActiveVisibility = userActiveVisibilityField.get()
        }
      }
      if ((dirtyFlags and 0x2a0L) != 0L) {
        var expireTimeField: LongObservableField? = null
        if(viewModel != null) {
          expireTimeField = viewModel.expireTimeMillis
        }
        updateRegistration(5, expireTimeField)

        // A null field or value is unboxed as 0L, so the text is then built from the epoch
        // instant.
        val expireTimeMillis: Long = ViewDataBinding.safeUnbox(expireTimeField?.get())

          val date = Date(expireTimeMillis)
          //要将其转化成字符串
          val currentTime = SimpleDateFormat("yyyy-MM-dd").format(date)
          expireTimeText = expireTime.resources.getString(2131820862, currentTime)
      }
      if ((dirtyFlags and 0x2c0L) != 0L) {
        var expireVisibleField: ObservableInt? = null
        if(viewModel != null) {
          expireVisibleField = viewModel.vipVisibility
        }
        updateRegistration(6, expireVisibleField)

        if(expireVisibleField != null) {
          expireVisible = expireVisibleField.get()
        }
      }
    }
    // From here on, views are written using only the values computed above, each guarded by the
    // same mask that guarded its computation.
    if ((dirtyFlags and 0x288L) != 0L) {
      TextViewBindingAdapter.setText(activeText, activeTextValue)
    }
    if ((dirtyFlags and 0x2c0L) != 0L) {
      activeLayer.setVisibility(expireVisible)
    }
    // Only invalidateAll sets 0x200, so the click listeners, version text and button backgrounds
    // are applied once per full refresh, not on every value change.
    if ((dirtyFlags and 0x200L) != 0L) {
      CustomBindAdapter.setSingleClick(helpLayout, navigateHelpListener)
      CustomBindAdapter.setSingleClick(messageLayout, navigateMessageDetailListener)
      CustomBindAdapter.setSingleClick(websiteLayout, websiteClickListener)
      CustomBindAdapter.setSingleClick(feedbackLayout, navigateMessageListener)
      CustomBindAdapter.setSingleClick(feedbackEntryLayout, feedbackClickListener)
      CustomBindAdapter.setSingleClick(aboutLayout, navigateAboutDetailListener)
      CustomBindAdapter.setSingleClick(exitLayout, logoutClickListener)
      CustomBindAdapter.setSingleClick(shareLayout, shareClickListener)
      // The version line is a string resource formatted with the app_name string as its argument.
      TextViewBindingAdapter.setText(versionText, versionText.resources.getString(
          2131820620, versionText.resources.getString(R.string.app_name)))
      CustomBindAdapter.setSingleClick(rateLayout, rateClickListener)
      CustomBindAdapter.setSingleClick(aboutText, navigateAboutListener)
      CustomBindAdapter.setSingleClick(actionButton, actionClickListener)
      // The button background takes its color from a color resource and one float from an integer
      // resource; every other argument is left at zero or null.
      val colorFromResource = ViewDataBinding.getColorFromResource(actionButton, 2131099929)
      Drawables.setViewBackground(actionButton, 0, null, colorFromResource, 1.0F, 0.0F, 0.0F,
          actionButton.resources.getInteger(2131361804).toFloat(), 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
          null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
          null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
          0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
          null, null, null, null)
      CustomBindAdapter.setSingleClick(loginButton, loginClickListener)
      CustomBindAdapter.setSingleClick(usersUpdate, registerClickListener)
      // usersUpdate gets the same background as actionButton, built from the same color and
      // integer resources.
      val colorFromResource1 = ViewDataBinding.getColorFromResource(usersUpdate, 2131099929)
      Drawables.setViewBackground(usersUpdate, 0, null, colorFromResource1, 1.0F, 0.0F, 0.0F,
          usersUpdate.resources.getInteger(2131361804).toFloat(), 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
          null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
          null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
          null, null, null, null)
      CustomBindAdapter.setSingleClick(loginLayout, logoutCardClickListener)
    }
    // promoCodeVisibility drives two views, the feedback row and its divider.
    if ((dirtyFlags and 0x284L) != 0L) {
      feedbackLayout.setVisibility(promoCodeVisibility)
      feedbackDivider.setVisibility(promoCodeVisibility)
    }
    if ((dirtyFlags and 0x282L) != 0L) {
      noUserDivider.setVisibility(noUserVisibility)
    }
    if ((dirtyFlags and 0x2a0L) != 0L) {
      TextViewBindingAdapter.setText(expireTime, expireTimeText)
    }
    if ((dirtyFlags and 0x281L) != 0L) {
      emptyUserLayout.setVisibility(emptyUserVisibility)
    }
    // vipMemberVisibility drives both loginLayout and its top divider.
    if ((dirtyFlags and 0x290L) != 0L) {
      loginLayout.setVisibility(userActiveVisibility)
      userTopDivLayout.setVisibility(userActiveVisibility)
    }
    // The toolbar's own bindings run after this binding's views are updated.
    ViewDataBinding.executeBindingsOn(includedToolbar)
  }

  /**
   * Invalidates all binding expressions and requests a new rebind to reflect the current state.
   */
  override fun invalidateAll() {
      synchronized(this) {
          // Replaces the bits instead of OR-ing them; this is enough because 0x200 is in every
          // mask, so the next pass recomputes everything.
          mDirtyFlags = 0x200L
      }
      includedToolbar.invalidateAll();
      requestRebind();
  }

  /**
   * Forwards the owner so the included toolbar observes the same lifecycle.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
      super.setLifecycleOwner(lifecycleOwner)
      includedToolbar.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Called for a registered field's slot. Each branch sets bit 1 shl slot, and an unknown slot
   * returns false, so no rebind is requested for it.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
        0 -> {
            return onChangeViewModelEmptyUserVisibility(`object` as ObservableInt?, fieldId)
        }
        1 -> {
            return onChangeViewModelNoUserVisibility(`object` as ObservableInt?, fieldId)
        }
        2 -> {
            return onChangeViewModelPromoCodeVisibility(`object` as ObservableInt?, fieldId)
        }
        3 -> {
            return onChangeViewModelActiveText(`object` as StringObservableField?, fieldId)
        }
        4 -> {
            return onChangeViewModelUserActiveVisibility(`object` as ObservableInt?, fieldId)
        }
        5 -> {
            return onChangeViewModelExpireTime(`object` as LongObservableField?, fieldId)
        }
        6 -> {
            return onChangeViewModelExpireVisible(`object` as ObservableInt?, fieldId)
        }
    }
    return false
  }
  /**
   * Only a BR._all change sets the bit. Returning true makes the base class request a rebind; any
   * other field id is ignored.
   */
  private fun onChangeViewModelEmptyUserVisibility(ViewModelEmptyUserVisibility: ObservableInt?, fieldId: Int): Boolean {
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags = mDirtyFlags or 0x1L
          }
          return true
      }
      return false
  }
  private fun onChangeViewModelNoUserVisibility(ViewModelNoUserVisibility: ObservableInt?, fieldId: Int): Boolean {
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags = mDirtyFlags or 0x2L
          }
          return true
      }
      return false
  }
  private fun onChangeViewModelPromoCodeVisibility(ViewModelPromoCodeVisibility: ObservableInt?, fieldId: Int): Boolean {
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags = mDirtyFlags or 0x4L
          }
          return true
      }
      return false
  }
  private fun onChangeViewModelActiveText(ViewModelActiveText: StringObservableField?, fieldId: Int): Boolean {
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags = mDirtyFlags or 0x8L
          }
          return true
      }
      return false
  }
  private fun onChangeViewModelUserActiveVisibility(ViewModelUserActiveVisibility: ObservableInt?, fieldId: Int): Boolean {
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags = mDirtyFlags or 0x10L
          }
          return true
      }
      return false
  }
  /**
   * Slot 5, bit 0x20; a new value re-formats only the expire-date text.
   */
  private fun onChangeViewModelExpireTime(ViewModelExpireTime: LongObservableField?, fieldId: Int): Boolean {
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags = mDirtyFlags or 0x20L
          }
          return true
      }
      return false
  }
  private fun onChangeViewModelExpireVisible(ViewModelExpireVisible: ObservableInt?, fieldId: Int): Boolean {
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags = mDirtyFlags or 0x40L
          }
          return true
      }
      return false
  }
  /**
   * Variable id 8 routes to setViewModel and id 1 to setClickHandler. Any other id returns false,
   * so the caller knows it was not handled here.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet: Boolean = true
    if (8 == variableId) {
          setViewModel(variable as MeViewModel?)
    }
    else if (1 == variableId) {
          setClickHandler(variable as MeFragment.ClickHandler?)
    }
    else {
        variableSet = false
    }
    return variableSet
}

    /**
     * Bit 0x80 is in every field mask, so the next pass re-reads all seven fields from the new
     * model and moves their registrations to it.
     */
    override fun setViewModel(ViewModel: MeViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }
    /**
     * Bit 0x100 is in no mask because clicks read clickHandler at click time; a new handler
     * changes no view.
     */
    override fun setClickHandler(ClickHandler: MeFragment.ClickHandler?) {
        this.mClickHandler = ClickHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

  companion object {

      /**
       * Declares that root slot 0 contains one included toolbar layout, placed at binding index
       * 23, which is the slot cast to the toolbar binding in init.
       */
      private val sIncludes: ViewDataBinding.IncludedLayouts
      @JvmField
      val sViewsWithIds: SparseIntArray

      init{
          sIncludes = ViewDataBinding.IncludedLayouts(26)
          sIncludes.setIncludes(0
              , arrayOf("include_toolbar_main")
              , intArrayOf(23)
              , intArrayOf(2131492952))
          sViewsWithIds = SparseIntArray()
          // Views with ids but no binding expressions go to slots 24 and 25, which the primary
          // constructor passes to the base class.
          sViewsWithIds.put(R.id.scrollView, 24)
          sViewsWithIds.put(R.id.userSignedLayout, 25)
      }
  }
}
