package com.dorrafen.jetpackmvvm.base

import android.app.Application

/** The application, set by BaseApp.onCreate. */
lateinit var appContext: Application
