package com.dorrafen.jetpackmvvm.ext

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/** The view model class that obj's class, or its nearest generic superclass, names. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var cls: Class<*> = obj.javaClass
    while (true) {
        val type = cls.genericSuperclass
        val arg = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
        if (arg is Class<*> && BaseViewModel::class.java.isAssignableFrom(arg)) return arg as VM
        cls = cls.superclass
    }
}
