// Stand-in for the OneSignal push SDK, which no registry here serves and whose push server can't be had:
// init() only keeps the settings that the app started push notifications with.
package com.onesignal

import android.content.Context

object OneSignal {

    enum class OSInFocusDisplayOption { Notification }

    /** The settings of the last init(), null before it */
    var started: Builder? = null

    fun startInit(context: Context) = Builder(context)

    class Builder(val context: Context) {
        var inFocusDisplaying: OSInFocusDisplayOption? = null

        fun inFocusDisplaying(option: OSInFocusDisplayOption) = apply { inFocusDisplaying = option }

        fun unsubscribeWhenNotificationsAreDisabled(set: Boolean) = this

        fun init() {
            started = this
        }
    }
}
