/*
 * Runs the onboarding pager, which shows five pages built from one layout, fills each from the
 * GuidePageItem at the same index, and keeps a radio group in step with the current page.
 * createObserver watches four LiveData streams: the pay view model's user, the system settings,
 * the user update and the login result. Each state goes through parseState to one of the small
 * handler classes, which either write into mViewModel or open MainActivity. initData requests the
 * settings, and their success fills the fields that the binding and the last-page visibility logic
 * read.
 */
package com.eltalin.agent.universe.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.dorrafen.jetpackmvvm.ext.parseState
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.data.model.localbean.GuidePageItem
import com.eltalin.agent.universe.databinding.FragmentGuidePageBinding
import com.eltalin.agent.universe.pay.payUtils
import com.eltalin.agent.universe.ui.adapter.ViewsPagerAdapter
import com.eltalin.agent.universe.viewmodel.request.RequestSysSettingViewModel
import com.eltalin.agent.universe.viewmodel.request.RqRegisterLoginViewModel
import com.eltalin.agent.universe.viewmodel.state.GuidePageViewModel
import app.util.AppConfig
import app.util.AppStore
import app.util.StatusBarHelper

class GuidePageFragment : BaseFragment<GuidePageViewModel, FragmentGuidePageBinding>() {

    /**
     * Public so that SysSettingRetryAction can send the request again; both view models are scoped
     * to this fragment.
     */
    val requestSysSettingViewModel by viewModels<RequestSysSettingViewModel>()
    val registerLoginViewModel by viewModels<RqRegisterLoginViewModel>()
    /**
     * bindView reads viewList and pageItems by the same index, so the two lists must hold the same
     * number of entries; their size also decides which position counts as the last page.
     */
    var viewList: MutableList<View> = ArrayList()
    var pageItems: MutableList<GuidePageItem> = ArrayList()
    lateinit var mViewPager: ViewPager

    override fun createObserver() {
        // The lambda reads mActivity only when payUtils calls it; onDestroy sets it back to null,
        // so payUtils stops reaching this fragment's activity.
        payUtils.activityProvider = { mActivity }
        // Each observer uses the fragment as lifecycle owner, so a result that arrives while the
        // fragment is stopped is delivered once it starts again.
        payUtils.payViewModel.userResult.observe(this) {
            parseState(it, PayUserSuccessHandler(this), PayUserErrorHandler(this))
        }
        requestSysSettingViewModel.sysSetting.observe(this) {
            parseState(it, SysSettingSuccessHandler(this), SysSettingErrorHandler(this))
        }
        registerLoginViewModel.userResult.observe(this) {
            parseState(it, UpdateUserSuccessHandler(this), UpdateUserErrorHandler(this))
        }
        registerLoginViewModel.loginResult.observe(this) {
            parseState(it, UserInfoSuccessHandler(this), UserInfoErrorHandler(this))
        }
    }

    override fun initData() {
        requestSysSettingViewModel.requestSysSetting()
        mViewModel.isGuideFinished.set(AppConfig.isGuideFinished())
    }

    override fun onDestroy() {
        super.onDestroy()
        payUtils.activityProvider = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickProxy = ProxyClick()
        mDatabind.viewModel = mViewModel
        mViewPager = mDatabind.viewPager

        // Five detached copies of the same layout, filled per position by the adapter; adding a
        // page needs a view here and a GuidePageItem below.
        viewList.add(layoutInflater.inflate(R.layout.item_viewpager_guide, null, false))
        viewList.add(layoutInflater.inflate(R.layout.item_viewpager_guide, null, false))
        viewList.add(layoutInflater.inflate(R.layout.item_viewpager_guide, null, false))
        viewList.add(layoutInflater.inflate(R.layout.item_viewpager_guide, null, false))
        viewList.add(layoutInflater.inflate(R.layout.item_viewpager_guide, null, false))

        pageItems.add(GuidePageItem(getString(R.string.guide_title_1), getString(R.string.guide_des_1), R.drawable.decarative))
        pageItems.add(GuidePageItem(getString(R.string.guide_title_2), getString(R.string.guide_des_2), R.drawable.direct_link))
        pageItems.add(GuidePageItem(getString(R.string.guide_title_3), getString(R.string.guide_des_3), R.drawable.split_mode))
        pageItems.add(GuidePageItem(getString(R.string.guide_title_4), getString(R.string.guide_des_4), R.drawable.connection_log))
        // The fifth description is a format string whose placeholder gets the app name.
        pageItems.add(GuidePageItem(getString(R.string.guide_title_5), String.format(getString(R.string.guide_des_5), getString(R.string.app_name)), R.drawable.no_need_vpn))

        mViewPager.adapter = object : ViewsPagerAdapter<View>(viewList) {
            override fun bindView(itemView: View, position: Int) {
                val title = itemView.findViewById<TextView>(R.id.tv_title)
                val des = itemView.findViewById<TextView>(R.id.tv_des)
                val icon = itemView.findViewById<ImageView>(R.id.iv_icon)
                val item = pageItems[position]
                title.text = item.title
                des.text = item.des
                icon.setImageResource(item.imgRes)
            }
        }
        // Only onPageSelected acts, and no page change fires for the first page, so initView
        // checks page 0's radio button directly at its end.
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                (mDatabind.tabGroup.getChildAt(position) as RadioButton).isChecked = true
                // This runs only when secondStatus, set from the settings' useWithLimit, equals
                // "1". With five pages, position 4 shows titleText and hides the tab group, while
                // positions 0 to 3 do the reverse; under any other status both keep their current
                // visibility.
                if (mViewModel.secondStatus.get() == "1") {
                    mDatabind.titleText.visibility =
                        if (position == viewList.size - 1) View.VISIBLE else View.INVISIBLE
                    mDatabind.tabGroup.visibility =
                        if (position == viewList.size - 1) View.INVISIBLE else View.VISIBLE
                }
            }

        })
        (mDatabind.tabGroup.getChildAt(0) as RadioButton).isChecked = true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_guide_page
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setStatusBarColorFull(
            mActivity,
            resources.getColor(R.color.statusBarBg)
        )
    }

    /**
     * initView sets this as clickProxy, and the layout binding calls its methods.
     */
    inner class ProxyClick {

        /** Leaves the guide: the user update's result (UpdateUserSuccessHandler) opens MainActivity. */
        fun skip() = registerLoginViewModel.updateUser()

        /** The trial offer: with the web feature the purchase page opens in the browser, as on the pay page. */
        fun confirm() {
            if (AppConfig.hasWebFeature()) {
                // If no settings are stored, getSysSetting() returns null and fillTemplate
                // receives null; without the web feature the tap does nothing.
                openUrlInBrowser(AppStore.fillTemplate(AppStore.getSysSetting()?.purchasePath))
            }
        }
    }

}
