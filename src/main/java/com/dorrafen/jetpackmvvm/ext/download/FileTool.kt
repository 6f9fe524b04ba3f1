package com.dorrafen.jetpackmvvm.ext.download

/** Byte counts shown in the largest unit (B, KB, MB, GB) in which they are at least 1. */
object FileTool {

    private val units = arrayOf("B", "KB", "MB", "GB")

    private fun exponent(bytes: Long): Int {
        var e = 0
        var value = bytes
        while (value >= 1024 && e < units.size - 1) {
            value /= 1024
            e++
        }
        return e
    }

    /** The count in its unit, rounded down: 2048 gives 2 (KB). */
    fun bytes2Auto(bytes: Long): Long = bytes shr (10 * exponent(bytes))

    /** The unit bytes2Auto uses: 2048 gives "KB". */
    fun bytes2Unit(bytes: Long): String = units[exponent(bytes)]
}
