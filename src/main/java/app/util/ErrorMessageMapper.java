/*
 * Turns a backend error body into a localized message: localizeError hands the text to
 * localizeErrorCode, which parses it as a JSON object, reads its errorCode and maps each of seven
 * known codes to a string resource from the app context. Whatever cannot be mapped, or fails while
 * parsing, comes back as the original text unchanged.
 */
package app.util;

import com.dorrafen.jetpackmvvm.base.KtxKt;
import com.eltalin.agent.universe.R;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageMapper {

    public static final String localizeError(String errorDescription) { // 把后端返回的错误编码翻译为当前语言
        Intrinsics.checkNotNullParameter(errorDescription, "errorDescription");
        // Any throwable from parsing or lookup is swallowed; for example input that is not JSON
        // makes Gson throw, and the raw description is returned.
        try {
           return localizeErrorCode(errorDescription);
        } catch (Throwable th) {
        }
        return errorDescription;
    }

    private static String localizeErrorCode(String errorDescription) {
        HashMap mapHashMap = new HashMap();
        // Parsing into the raw HashMap class makes Gson produce a map whose JSON numbers are
        // Doubles and whose nested objects are maps.
        Object objFromJson = new Gson().fromJson(errorDescription, mapHashMap.getClass());
        Intrinsics.checkNotNullExpressionValue(objFromJson, "Gson().fromJson(errorDescription, map.javaClass)");
        Map map = (Map) objFromJson;
        if (map.containsKey("errorCode")) {
            String string;
            // Only a string code reaches the switch: {"errorCode":10001} yields the Double
            // 10001.0, this cast throws ClassCastException, and localizeError returns the raw
            // text; a JSON null code skips the switch.
            String errorCode = (String) map.get("errorCode");
            if (errorCode != null) {
                switch (errorCode) { // 判断错误编码
                    case "90001":
                        // Resolved through the application context, so the message follows that
                        // context's current locale.
                        string = KtxKt.getAppContext().getString(R.string.internal_server_error);
                        Intrinsics.checkNotNullExpressionValue(string, "{\n                        appContext.getString(R.string.internal_server_error)\n                    }");
                        return string;
                    case "10001":
                        string = KtxKt.getAppContext().getString(R.string.invalid_password);
                        Intrinsics.checkNotNullExpressionValue(string, "{\n                        appContext.getString(R.string.invalid_password)\n                    }");
                        return string;
                    case "10002":
                        string = KtxKt.getAppContext().getString(R.string.please_enter_the_correct_email_or_phone_number);
                        Intrinsics.checkNotNullExpressionValue(string, "{\n                        appContext.getString(R.string.please_enter_the_correct_email_or_phone_number)\n                    }");
                        return string;
                    case "10003":
                        string = KtxKt.getAppContext().getString(R.string.email_exists);
                        Intrinsics.checkNotNullExpressionValue(string, "{\n                        appContext.getString(R.string.email_exists)\n                    }");
                        return string;
                    case "10004":
                        string = KtxKt.getAppContext().getString(R.string.email_not_found);
                        Intrinsics.checkNotNullExpressionValue(string, "{\n                        appContext.getString(R.string.email_not_found)\n                    }");
                        return string;
                    case "10005":
                        string = KtxKt.getAppContext().getString(R.string.invalid_old_password);
                        Intrinsics.checkNotNullExpressionValue(string, "{\n                        appContext.getString(R.string.invalid_old_password)\n                    }");
                        return string;
                    case "10006":
                        string = KtxKt.getAppContext().getString(R.string.bind_too_many_devices);
                        Intrinsics.checkNotNullExpressionValue(string, "{\n                        appContext.getString(R.string.bind_too_many_devices)\n                    }");
                        return string;
                }
            }
        }
        // Reached when errorCode is absent, null or not one of the seven codes, e.g. "20001"; the
        // input text is returned as is.
        return errorDescription;
    }
}
