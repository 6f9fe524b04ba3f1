/*
 * Confirm action of the remove-device dialog: starts a delete request for the device at the
 * captured position, then closes the dialog.
 */
package com.eltalin.agent.universe.ui.fragment.member

import app.dialog.NormalDialog
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.eltalin.agent.universe.app.network.apiService

internal class DeleteDeviceCallback(private val fragment:UserOtherDevicesFragment, private val position:Int) : (NormalDialog) -> Unit {
    override fun invoke(dialog:NormalDialog) {
        // Throws if the adapter returns null there.
        val id = fragment.adapter.getItem(position)!!.id
        with(fragment.otherDevicesViewModel) {
            requestNoCheck({ apiService.deleteUserDevice(id) }, deviceList, true, "")
        }
        dialog.dismiss()
    }
}
