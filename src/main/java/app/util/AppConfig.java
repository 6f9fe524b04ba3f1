package app.util;

import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 应用级参数配置。
 */
public final class AppConfig {

    public static final AppConfig INSTANCE = null;

    public static final List<String> SUPPORTED_LANGUAGES = Arrays.asList("cn", "en"); // 目前支持的国际化语言 [中文、英语]

    public static String PRIVACY_URL = "https://www.vpn-provider.example/privacy"; // 隐私政策地址
    public static String TERMS_URL = "https://www.vpn-provider.example/termofuse"; // 用户条款地址

    // 应用版本：TV版
    public static final boolean hasTvFeature() { // 开启对 TV 版功能的适配
        // Both arguments are constants, so this always returns false. Of the three checks, only
        // hasWebFeature returns true.
        return Intrinsics.areEqual("VPN_TV", "VPN_Phone_Web");
    }

    // The guide is finished once a step of it clears the "first" flag.
    public static boolean isGuideFinished() {
        return !MMKV.mmkvWithID("leap_vpn").decodeBool("first", true);
    }

    // 应用版本：Google版
    public static final boolean hasPhoneGoogleFeature() {
        // Always false, since it compares two different constants.
        return Intrinsics.areEqual("VPN_Phone_Google", "VPN_Phone_Web");
    }

    // 应用版本：Web版
    public static final boolean hasWebFeature() {
        // Always true, since the same constant is on both sides.
        return Intrinsics.areEqual("VPN_Phone_Web", "VPN_Phone_Web");
    }
}
