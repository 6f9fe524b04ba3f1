/*
 * Stand-in for the AppUpdate library's (azhon, 3.0.x; not served here) Constant: the FileProvider
 * authority that DownloadManager.download() sets to "<packageName>.fileProvider".
 */
package com.azhon.appupdate.utils;

public final class Constant {

    public static String AUTHORITIES;

    private Constant() {
    }
}
