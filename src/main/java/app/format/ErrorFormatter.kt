/*
 * Appends an error's code, separator and message to the caller's builder, which keeps the appended
 * text.
 */
package app.format

import com.dorrafen.jetpackmvvm.network.AppException

/** Writes an error as `<prefix><code><separator><message>`. */
object ErrorFormatter {

    fun format(e: AppException, sb: StringBuilder, separator: Char): String =
        sb.append(e.errCode).append(separator).append(e.errorMsg).toString()
}
