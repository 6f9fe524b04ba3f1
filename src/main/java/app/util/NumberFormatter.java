/*
 * Strips a zero fraction from a decimal string through the shared INSTANCE: "12.00" becomes "12"
 * while "12.50" is returned unchanged.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;


public final class NumberFormatter {

    public static final NumberFormatter INSTANCE = new NumberFormatter();

    public final String removeZeroDecimals(String num) { // 小数部分为 0 时去掉小数部分
        Intrinsics.checkNotNullParameter(num, "num");
        StringBuilder myNum = new StringBuilder();
        try {
            // num must contain a dot: without one indexOf gives -1 and substring throws
            // StringIndexOutOfBoundsException, which the catch below does not handle.
            String substring = num.substring(0, num.indexOf("."));
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            String decimals = num.substring(num.indexOf("."), num.length());
            Intrinsics.checkNotNullExpressionValue(decimals, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            // decimals keeps the dot, so ".50" parses to 0.5; an unparsable fraction such as in
            // "1.2.3" is logged and an empty string returned.
            float decimalsNum = Float.parseFloat(decimals);
            if (decimalsNum > 0.0F) {
                myNum.append(substring).append(decimals);
            } else {
                myNum.append(substring);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String string = myNum.toString();
        Intrinsics.checkNotNullExpressionValue(string, "myNum.toString()");
        return string;
    }
}
