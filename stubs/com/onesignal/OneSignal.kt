// Stand-in for the OneSignal push SDK, which no registry here serves and whose push server can't be had:
// init() only keeps the context that push notifications were started with.
package com.onesignal

import android.content.Context

object OneSignal {

    enum class OSInFocusDisplayOption { Notification }

    /** The last init(), null before it */
    var started: Builder? = null

    fun startInit(context: Context) = Builder(context)

    class Builder(val context: Context) {
        fun inFocusDisplaying(option: OSInFocusDisplayOption) = this

        fun unsubscribeWhenNotificationsAreDisabled(set: Boolean) = this

        fun init() {
            started = this
        }
    }
}
