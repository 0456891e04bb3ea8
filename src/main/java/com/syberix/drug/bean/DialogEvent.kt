package com.syberix.drug.bean

/**
 * EventBus event for open dialogs; "pwdSuccess" tells the pay password dialog to close.
 */
data class DialogEvent(val type: String)
