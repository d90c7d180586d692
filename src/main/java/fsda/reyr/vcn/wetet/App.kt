package fsda.reyr.vcn.wetet

import android.app.Application
import android.arch.persistence.room.Room
import com.onesignal.OneSignal
import fsda.reyr.vcn.wetet.tools.AppDatabase
import fsda.reyr.vcn.wetet.tools.User

class App : Application() {

    companion object {
        /**
         * Object for work with database
         */
        var appDb: AppDatabase? = null
    }

    override fun onCreate() {
        super.onCreate()

        appDb = Room.databaseBuilder(
            this,
            AppDatabase::class.java,
            "App's database"
        ).allowMainThreadQueries()
            .build()

        /**
         * If database is empty, create new counter
         */
        if (appDb!!.userDao().get().isEmpty()) {
            appDb!!.userDao().insert(User(null, 0))
        }

        /**
         * OneSignal initialization
         */
        OneSignal
            .startInit(this)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()
    }
}
