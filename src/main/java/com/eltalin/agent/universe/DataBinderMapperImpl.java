/*
 * Resolves an Android layout resource ID and its inflated root view into the matching data binding
 * object, and answers the reverse and helper lookups that the data binding library asks of a
 * mapper. A layout ID is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that constant then picks a binding class, and the root
 * view's tag must equal that layout's expected "layout/<name>_0" string before the binding is
 * built. getLayoutId goes the other way, from tag string to resource ID, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three tables are static
 * and are filled once, by static initializers, when their class loads.
 */
package com.eltalin.agent.universe;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.databinding.ABindingImpl;
import com.eltalin.agent.universe.databinding.ALBindingImpl;
import com.eltalin.agent.universe.databinding.ActivityDownloadInstructionsBindingImpl;
import com.eltalin.agent.universe.databinding.ActivityErrorBindingImpl;
import com.eltalin.agent.universe.databinding.ActivityGuidePageBindingImpl;
import com.eltalin.agent.universe.databinding.ActivityMainBindingImpl;
import com.eltalin.agent.universe.databinding.ActivityPrivacyPolicyBindingImpl;
import com.eltalin.agent.universe.databinding.ActivityWebViewBindingImpl;
import com.eltalin.agent.universe.databinding.ActivityWelcomeBindingImpl;
import com.eltalin.agent.universe.databinding.DialogLoginOtherDevicesBindingImpl;
import com.eltalin.agent.universe.databinding.DialogNormalBindingImpl;
import com.eltalin.agent.universe.databinding.DialogSubscriptionExpiresBindingImpl;
import com.eltalin.agent.universe.databinding.DialogTrialAdBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentAboutUsBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentBuyBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentChooseProxyBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentContactSupportBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentCreateAccountBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentGroupAdminBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentGuidePageBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentHomeBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentMainBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentMeBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentPasswordResetRequestedBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentPerAppProxyBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentPostIssueBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentRedeemPromoCodeBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentReferFriendsBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentScanLoginBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentScanLoginStepInfoBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentSettingsBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentStatisticsBindingImpl;
import com.eltalin.agent.universe.databinding.FragmentUserOtherDevicesBindingImpl;
import com.eltalin.agent.universe.databinding.IncludeListBindingImpl;
import com.eltalin.agent.universe.databinding.IncludeRecyclerviewBindingImpl;
import com.eltalin.agent.universe.databinding.IncludeToolbarMainBindingImpl;
import com.eltalin.agent.universe.databinding.IncludeToolbarPlainBindingImpl;
import com.eltalin.agent.universe.databinding.ItemBuyVipBindingImpl;
import com.eltalin.agent.universe.databinding.ItemViewpagerGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout needs four matching pieces kept in step: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
 * Without the table entry or the case, getDataBinder returns null for that layout; without the tag
 * entry, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 39 with no gaps. The value 0 is never used because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder relies on that to tell an
   * unknown layout ID from a known one.
   */
  private static final int LAYOUT_A = 1;

  private static final int LAYOUT_AL = 2;

  private static final int LAYOUT_ACTIVITYDOWNLOADINSTRUCTIONS = 3;

  private static final int LAYOUT_ACTIVITYERROR = 4;

  private static final int LAYOUT_ACTIVITYGUIDEPAGE = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 7;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;

  private static final int LAYOUT_ACTIVITYWELCOME = 9;

  private static final int LAYOUT_DIALOGLOGINOTHERDEVICES = 10;

  private static final int LAYOUT_DIALOGNORMAL = 11;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONEXPIRES = 12;

  private static final int LAYOUT_DIALOGTRIALAD = 13;

  private static final int LAYOUT_FRAGMENTABOUTUS = 14;

  private static final int LAYOUT_FRAGMENTBUY = 15;

  private static final int LAYOUT_FRAGMENTCHOOSEPROXY = 16;

  private static final int LAYOUT_FRAGMENTCONTACTSUPPORT = 17;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 18;

  private static final int LAYOUT_FRAGMENTGROUPADMIN = 19;

  private static final int LAYOUT_FRAGMENTGUIDEPAGE = 20;

  private static final int LAYOUT_FRAGMENTHOME = 21;

  private static final int LAYOUT_FRAGMENTMAIN = 22;

  private static final int LAYOUT_FRAGMENTME = 23;

  private static final int LAYOUT_FRAGMENTPASSWORDRESETREQUESTED = 24;

  private static final int LAYOUT_FRAGMENTPERAPPPROXY = 25;

  private static final int LAYOUT_FRAGMENTPOSTISSUE = 26;

  private static final int LAYOUT_FRAGMENTREDEEMPROMOCODE = 27;

  private static final int LAYOUT_FRAGMENTREFERFRIENDS = 28;

  private static final int LAYOUT_FRAGMENTSCANLOGIN = 29;

  private static final int LAYOUT_FRAGMENTSCANLOGINSTEPINFO = 30;

  private static final int LAYOUT_FRAGMENTSETTINGS = 31;

  private static final int LAYOUT_FRAGMENTSTATISTICS = 32;

  private static final int LAYOUT_FRAGMENTUSEROTHERDEVICES = 33;

  private static final int LAYOUT_INCLUDELIST = 34;

  private static final int LAYOUT_INCLUDERECYCLERVIEW = 35;

  private static final int LAYOUT_INCLUDETOOLBARMAIN = 36;

  private static final int LAYOUT_INCLUDETOOLBARPLAIN = 37;

  private static final int LAYOUT_ITEMBUYVIP = 38;

  /**
   * The highest local constant, 39, equals the number of layouts and the initial capacity given to
   * both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ITEMVIEWPAGERGUIDE = 39;

  /**
   * Maps each R.layout resource ID to its local constant and is sized for the 39 entries added
   * below. It is public, static and mutable, so a put from anywhere else changes the result of
   * getDataBinder for every caller.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Keys are resource IDs, which are large build-assigned integers, so a sparse map holds them
    // instead of an array indexed by ID. The value stored is the constant the switch in
    // getDataBinder branches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a, LAYOUT_A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_l, LAYOUT_AL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_instructions, LAYOUT_ACTIVITYDOWNLOADINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_page, LAYOUT_ACTIVITYGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_other_devices, LAYOUT_DIALOGLOGINOTHERDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_normal, LAYOUT_DIALOGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscription_expires, LAYOUT_DIALOGSUBSCRIPTIONEXPIRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trial_ad, LAYOUT_DIALOGTRIALAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy, LAYOUT_FRAGMENTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_proxy, LAYOUT_FRAGMENTCHOOSEPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_support, LAYOUT_FRAGMENTCONTACTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_account, LAYOUT_FRAGMENTCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_admin, LAYOUT_FRAGMENTGROUPADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_page, LAYOUT_FRAGMENTGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_reset_requested, LAYOUT_FRAGMENTPASSWORDRESETREQUESTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_per_app_proxy, LAYOUT_FRAGMENTPERAPPPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_issue, LAYOUT_FRAGMENTPOSTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_promo_code, LAYOUT_FRAGMENTREDEEMPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer_friends, LAYOUT_FRAGMENTREFERFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_login, LAYOUT_FRAGMENTSCANLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_login_step_info, LAYOUT_FRAGMENTSCANLOGINSTEPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_other_devices, LAYOUT_FRAGMENTUSEROTHERDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_list, LAYOUT_INCLUDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_recyclerview, LAYOUT_INCLUDERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_main, LAYOUT_INCLUDETOOLBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_plain, LAYOUT_INCLUDETOOLBARPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_vip, LAYOUT_ITEMBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager_guide, LAYOUT_ITEMVIEWPAGERGUIDE);
  }

  /**
   * Builds the binding for a layout that has one root view. It returns null when layoutId is not
   * in INTERNAL_LAYOUT_ID_LOOKUP, and it throws when the layout is known but the view's tag is
   * missing or wrong. For example, R.layout.fragment_home with the tag "layout/fragment_home_0"
   * yields a FragmentHomeBindingImpl, while the same ID with the tag "layout/fragment_me_0" throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An ID absent from the table comes back as 0, the SparseIntArray default, and the next check
    // treats 0 as a layout this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so a view from an
      // unknown layout never needs a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root counts as an error, not a miss: it throws instead
        // of returning null, and the exception reaches the caller.
        throw new RuntimeException("view must have a tag");
      }
      // The cases cover every constant from 1 to 39 and the switch has no default. A constant
      // present in the table but lacking a case falls out of the switch and reaches the final
      // return null.
      switch(localizedLayoutId) {
        // Every case follows the same pattern. It compares the tag with that layout's literal,
        // builds the binding from the shared component and the view on a match, and throws
        // otherwise. Each binding class built this way must accept a (DataBindingComponent, View)
        // pair.
        case  LAYOUT_A: {
          // equals is called on the literal, so a tag that is not a String fails the comparison
          // and reaches the throw below instead of causing a ClassCastException.
          if ("layout/a_0".equals(tag)) {
            return new ABindingImpl(component, view);
          }
          // The message names the expected layout and includes the tag actually received, so a
          // mismatch shows which tag the view carried.
          throw new IllegalArgumentException("The tag for a is invalid. Received: " + tag);
        }
        case  LAYOUT_AL: {
          if ("layout/a_l_0".equals(tag)) {
            return new ALBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_l is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADINSTRUCTIONS: {
          if ("layout/activity_download_instructions_0".equals(tag)) {
            return new ActivityDownloadInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERROR: {
          if ("layout/activity_error_0".equals(tag)) {
            return new ActivityErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEPAGE: {
          if ("layout/activity_guide_page_0".equals(tag)) {
            return new ActivityGuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINOTHERDEVICES: {
          if ("layout/dialog_login_other_devices_0".equals(tag)) {
            return new DialogLoginOtherDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_other_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMAL: {
          if ("layout/dialog_normal_0".equals(tag)) {
            return new DialogNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIPTIONEXPIRES: {
          if ("layout/dialog_subscription_expires_0".equals(tag)) {
            return new DialogSubscriptionExpiresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscription_expires is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRIALAD: {
          if ("layout/dialog_trial_ad_0".equals(tag)) {
            return new DialogTrialAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trial_ad is invalid. Received: " + tag);
        }
        // The fragment layouts from here on use the same exact-match tag rule as the activity and
        // dialog layouts above.
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUY: {
          if ("layout/fragment_buy_0".equals(tag)) {
            return new FragmentBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEPROXY: {
          if ("layout/fragment_choose_proxy_0".equals(tag)) {
            return new FragmentChooseProxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTSUPPORT: {
          if ("layout/fragment_contact_support_0".equals(tag)) {
            return new FragmentContactSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEACCOUNT: {
          if ("layout/fragment_create_account_0".equals(tag)) {
            return new FragmentCreateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPADMIN: {
          if ("layout/fragment_group_admin_0".equals(tag)) {
            return new FragmentGroupAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDEPAGE: {
          if ("layout/fragment_guide_page_0".equals(tag)) {
            return new FragmentGuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDRESETREQUESTED: {
          if ("layout/fragment_password_reset_requested_0".equals(tag)) {
            return new FragmentPasswordResetRequestedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_reset_requested is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERAPPPROXY: {
          if ("layout/fragment_per_app_proxy_0".equals(tag)) {
            return new FragmentPerAppProxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_per_app_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTISSUE: {
          if ("layout/fragment_post_issue_0".equals(tag)) {
            return new FragmentPostIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDEEMPROMOCODE: {
          if ("layout/fragment_redeem_promo_code_0".equals(tag)) {
            return new FragmentRedeemPromoCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redeem_promo_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERFRIENDS: {
          if ("layout/fragment_refer_friends_0".equals(tag)) {
            return new FragmentReferFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refer_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANLOGIN: {
          if ("layout/fragment_scan_login_0".equals(tag)) {
            return new FragmentScanLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANLOGINSTEPINFO: {
          if ("layout/fragment_scan_login_step_info_0".equals(tag)) {
            return new FragmentScanLoginStepInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_login_step_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICS: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new FragmentStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSEROTHERDEVICES: {
          if ("layout/fragment_user_other_devices_0".equals(tag)) {
            return new FragmentUserOtherDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_other_devices is invalid. Received: " + tag);
        }
        // The four include_ layouts are checked the same way. Only include_recyclerview differs,
        // in how its view is passed to the binding.
        case  LAYOUT_INCLUDELIST: {
          if ("layout/include_list_0".equals(tag)) {
            return new IncludeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped in a one-element array. The multi-view overload below passes its array
            // unchanged.
            return new IncludeRecyclerviewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARMAIN: {
          if ("layout/include_toolbar_main_0".equals(tag)) {
            return new IncludeToolbarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARPLAIN: {
          if ("layout/include_toolbar_plain_0".equals(tag)) {
            return new IncludeToolbarPlainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_plain is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYVIP: {
          if ("layout/item_buy_vip_0".equals(tag)) {
            return new ItemBuyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPAGERGUIDE: {
          if ("layout/item_viewpager_guide_0".equals(tag)) {
            return new ItemViewpagerGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager_guide is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in the table, or is in the table but has no case. Every case
    // above either returns a binding or throws, so null here means only that this mapper does not
    // know the layout.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views. Only include_recyclerview is
   * handled here. Every other layout, even one present in INTERNAL_LAYOUT_ID_LOOKUP, falls through
   * the switch and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; tags on the other views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            // The whole array is passed on, so the binding receives every root view in the order
            // given.
            return new IncludeRecyclerviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layouts, and known layouts other than include_recyclerview, end here.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it turns a tag such as "layout/fragment_home_0"
   * into R.layout.fragment_home through InnerLayoutIdLookup. A null tag or an unknown tag gives 0,
   * so 0 is the not-found value callers must test for.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed result is tested for null before unboxing, because unboxing the null returned for
    // a missing key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name registered under a BR ID in InnerBrLookup; for example, 8 gives
   * "vm". An ID outside 0 to 8 gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the one mapper this one depends on, the base adapters mapper from the data binding
   * library, so that it can be consulted as well. Each call creates a new list sized for that
   * single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from BR property IDs to property names, read by convertBrIdToString. The IDs run without
   * gaps from 0 to 8, and 0 is bound to "_all".
   */
  public static class InnerBrLookup {
    /**
     * Public, static and mutable, so a put from anywhere else would change the names that
     * convertBrIdToString returns for every caller.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "config");
      sKeys.put(3, "lastUsedTunnel");
      sKeys.put(4, "name");
      sKeys.put(5, "numUtil");
      sKeys.put(6, "state");
      sKeys.put(7, "statistics");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Table from root-view tag strings to R.layout resource IDs, read by getLayoutId. Each key must
   * match exactly the literal that getDataBinder compares for the same layout, so that a tag
   * accepted in one direction resolves in the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 39 equals the number of entries put below. With the default load factor, the
     * map holds all of them without resizing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Values are the same fully qualified R.layout IDs used as keys in
      // INTERNAL_LAYOUT_ID_LOOKUP, and the "_0" ending is part of each tag literal and must be
      // kept exactly.
      sKeys.put("layout/a_0", com.eltalin.agent.universe.R.layout.a);
      sKeys.put("layout/a_l_0", com.eltalin.agent.universe.R.layout.a_l);
      sKeys.put("layout/activity_download_instructions_0", com.eltalin.agent.universe.R.layout.activity_download_instructions);
      sKeys.put("layout/activity_error_0", com.eltalin.agent.universe.R.layout.activity_error);
      sKeys.put("layout/activity_guide_page_0", com.eltalin.agent.universe.R.layout.activity_guide_page);
      sKeys.put("layout/activity_main_0", com.eltalin.agent.universe.R.layout.activity_main);
      sKeys.put("layout/activity_privacy_policy_0", com.eltalin.agent.universe.R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_web_view_0", com.eltalin.agent.universe.R.layout.activity_web_view);
      sKeys.put("layout/activity_welcome_0", com.eltalin.agent.universe.R.layout.activity_welcome);
      sKeys.put("layout/dialog_login_other_devices_0", com.eltalin.agent.universe.R.layout.dialog_login_other_devices);
      sKeys.put("layout/dialog_normal_0", com.eltalin.agent.universe.R.layout.dialog_normal);
      sKeys.put("layout/dialog_subscription_expires_0", com.eltalin.agent.universe.R.layout.dialog_subscription_expires);
      sKeys.put("layout/dialog_trial_ad_0", com.eltalin.agent.universe.R.layout.dialog_trial_ad);
      sKeys.put("layout/fragment_about_us_0", com.eltalin.agent.universe.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_buy_0", com.eltalin.agent.universe.R.layout.fragment_buy);
      sKeys.put("layout/fragment_choose_proxy_0", com.eltalin.agent.universe.R.layout.fragment_choose_proxy);
      sKeys.put("layout/fragment_contact_support_0", com.eltalin.agent.universe.R.layout.fragment_contact_support);
      sKeys.put("layout/fragment_create_account_0", com.eltalin.agent.universe.R.layout.fragment_create_account);
      sKeys.put("layout/fragment_group_admin_0", com.eltalin.agent.universe.R.layout.fragment_group_admin);
      sKeys.put("layout/fragment_guide_page_0", com.eltalin.agent.universe.R.layout.fragment_guide_page);
      sKeys.put("layout/fragment_home_0", com.eltalin.agent.universe.R.layout.fragment_home);
      sKeys.put("layout/fragment_main_0", com.eltalin.agent.universe.R.layout.fragment_main);
      sKeys.put("layout/fragment_me_0", com.eltalin.agent.universe.R.layout.fragment_me);
      sKeys.put("layout/fragment_password_reset_requested_0", com.eltalin.agent.universe.R.layout.fragment_password_reset_requested);
      sKeys.put("layout/fragment_per_app_proxy_0", com.eltalin.agent.universe.R.layout.fragment_per_app_proxy);
      sKeys.put("layout/fragment_post_issue_0", com.eltalin.agent.universe.R.layout.fragment_post_issue);
      sKeys.put("layout/fragment_redeem_promo_code_0", com.eltalin.agent.universe.R.layout.fragment_redeem_promo_code);
      sKeys.put("layout/fragment_refer_friends_0", com.eltalin.agent.universe.R.layout.fragment_refer_friends);
      sKeys.put("layout/fragment_scan_login_0", com.eltalin.agent.universe.R.layout.fragment_scan_login);
      sKeys.put("layout/fragment_scan_login_step_info_0", com.eltalin.agent.universe.R.layout.fragment_scan_login_step_info);
      sKeys.put("layout/fragment_settings_0", com.eltalin.agent.universe.R.layout.fragment_settings);
      sKeys.put("layout/fragment_statistics_0", com.eltalin.agent.universe.R.layout.fragment_statistics);
      sKeys.put("layout/fragment_user_other_devices_0", com.eltalin.agent.universe.R.layout.fragment_user_other_devices);
      sKeys.put("layout/include_list_0", com.eltalin.agent.universe.R.layout.include_list);
      // This tag is matched by both getDataBinder overloads, making it the one entry that the
      // multi-root path depends on.
      sKeys.put("layout/include_recyclerview_0", com.eltalin.agent.universe.R.layout.include_recyclerview);
      sKeys.put("layout/include_toolbar_main_0", com.eltalin.agent.universe.R.layout.include_toolbar_main);
      sKeys.put("layout/include_toolbar_plain_0", com.eltalin.agent.universe.R.layout.include_toolbar_plain);
      sKeys.put("layout/item_buy_vip_0", com.eltalin.agent.universe.R.layout.item_buy_vip);
      sKeys.put("layout/item_viewpager_guide_0", com.eltalin.agent.universe.R.layout.item_viewpager_guide);
    }
  }
}
