package com.eltalin.agent.universe.data.model.bean

/** The download host's latest.json. */
data class AppCheckVersionModel(
    var versionCode: Int = 0,
    var versionName: String? = null,
    var force: Boolean = false,
    var content: String? = null,
    var contentCn: String? = null,
    /** the APK's address on the download host */
    var downloadUrl: String? = null
) {
    val realDownloadUrl: String
        get() = downloadUrl.orEmpty()

    /** the last path segment of the download address, which names the APK file */
    val realApkName: String
        get() = realDownloadUrl.substringAfterLast('/')
}
