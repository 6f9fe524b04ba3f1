/*
 * LoadSir callback whose view is inflated from R.layout.layout_empty.
 */
package com.eltalin.agent.universe.app.weight.loadCallBack

import com.eltalin.agent.universe.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback : Callback() {

    override fun onCreateView(): Int = R.layout.layout_empty
}
