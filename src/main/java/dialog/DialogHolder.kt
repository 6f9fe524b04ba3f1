package dialog

import com.afollestad.materialdialogs.MaterialDialog

/** The one loading dialog that screens share. */
object DialogHolder {
    var loadingDialog: MaterialDialog? = null
}
