package fsda.reyr.vcn.wetet

import android.app.Activity
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.view.View
import android.webkit.WebView
import com.onesignal.OneSignal
import fsda.reyr.vcn.wetet.tools.HomeView
import fsda.reyr.vcn.wetet.view.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private val app = RuntimeEnvironment.getApplication()
    private val landing = "http://landing.example/rd/718N58J"

    /** Starts the launcher Activity of the manifest, as Android does */
    private fun start(): FragmentActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun restart(): FragmentActivity {
        app.onCreate()
        return start()
    }

    private fun counters() = App.appDb!!.userDao().get().map { it.count }

    private fun homeView(activity: Activity) = activity.findViewById<WebView>(R.id.home_view)!!

    @Test
    fun startLoadsLandingPage() {
        assertTrue(app is App)
        assertSame(app, OneSignal.started!!.context)
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.started!!.inFocusDisplaying)

        val activity = start()
        val home = activity.supportFragmentManager.findFragmentByTag("Show Home")
        assertTrue(home is HomeFragment)
        assertSame(home, activity.supportFragmentManager.findFragmentById(R.id.frame_container))
        val view = homeView(activity)
        assertTrue(view is HomeView)
        assertEquals(landing, shadowOf(view).lastLoadedUrl)
        assertTrue(view.settings.javaScriptEnabled && view.settings.domStorageEnabled)
        assertTrue(view.settings.loadsImagesAutomatically)
        assertEquals(listOf(1), counters())

        shadowOf(view).webViewClient.onPageFinished(view, landing)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.home_progress)!!.visibility)

        restart()
        assertEquals(listOf(2), counters())
    }
}
