package com.dorrafen.jetpackmvvm.network

/**
 * A failed request: errCode is the HTTP status (or -1 when no answer came), errorMsg the server's
 * error body or the failure's message.
 */
class AppException(var errCode: Int, error: String?, var errorLog: String? = "", t: Throwable? = null) :
    Exception(error, t) {

    var errorMsg: String = error ?: ""

    override fun toString(): String = "AppException(errCode=$errCode, errorMsg=$errorMsg)"
}
