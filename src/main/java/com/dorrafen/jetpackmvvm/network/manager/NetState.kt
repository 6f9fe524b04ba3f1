/*
 * Holds whether the network is usable. The default is true.
 */
package com.dorrafen.jetpackmvvm.network.manager

class NetState(val isSuccess: Boolean = true)
