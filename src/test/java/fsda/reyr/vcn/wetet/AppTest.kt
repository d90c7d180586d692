/*
 * Starts the app's launcher Activity under Robolectric and checks what fills frame_container after
 * page loads, errors and relaunches. The tests call the HomeView's WebViewClient callbacks
 * directly and idle the main looper so queued fragment transactions run. They read the single user
 * row's counter from the app database to see how each start or error changes it. Calling
 * app.onCreate() before start() stands for a new launch.
 */
package fsda.reyr.vcn.wetet

import android.app.Activity
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.onesignal.OneSignal
import fsda.reyr.vcn.wetet.tools.User
import fsda.reyr.vcn.wetet.view.HomeFragment
import fsda.reyr.vcn.wetet.view.MistakeFragment
import fsda.reyr.vcn.wetet.view.ScrollFragment
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * The URL the HomeView is expected to load first, also reported as the failing URL in the
     * error callbacks.
     */
    private val landing = "http://landing.example/rd/718N58J"

    /** Starts the launcher Activity of the manifest, as Android does */
    private fun start(): FragmentActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Resolves the launch Activity from the manifest's launch intent, so the test does not
        // name that class.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get() as FragmentActivity
        // Runs work posted during setup, such as fragment transactions committed in onViewCreated.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun counters() = App.appDb!!.userDao().get().map { it.count }

    private fun setCounter(count: Int) = App.appDb!!.userDao().update(User(1, count))

    private fun homeView(activity: Activity) = activity.findViewById<WebView>(R.id.home_view)!!

    private fun content(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.frame_container)

    // mainFrame null: the older onReceivedError form
    private fun hostNotFound(activity: Activity, errorCode: Int = WebViewClient.ERROR_HOST_LOOKUP, mainFrame: Boolean? = null) {
        val view = homeView(activity)
        val client = shadowOf(view).webViewClient
        // With mainFrame null, the int-code overload is used; otherwise a proxy WebResourceRequest
        // answers every call with mainFrame, so isForMainFrame() reports it.
        if (mainFrame == null) client.onReceivedError(view, errorCode, "", landing)
        else client.onReceivedError(view, Proxy.newProxyInstance(WebResourceRequest::class.java.classLoader,
            arrayOf(WebResourceRequest::class.java)) { _, _, _ -> mainFrame } as WebResourceRequest, object : WebResourceError() {
            override fun getErrorCode() = errorCode
            override fun getDescription() = ""
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startLoadsLandingPage() {
        assertTrue(app is App)
        assertSame(app, OneSignal.started!!.context)
        val activity = start()
        assertTrue(content(activity) is HomeFragment)
        assertSame(content(activity), activity.supportFragmentManager.findFragmentByTag("Show Home"))
        val view = homeView(activity)
        assertEquals(landing, shadowOf(view).lastLoadedUrl)
        assertTrue(view.settings.javaScriptEnabled && view.settings.domStorageEnabled)
        assertTrue(view.settings.loadsImagesAutomatically)
        // A first start leaves one user row with counter 1.
        assertEquals(listOf(1), counters())

        shadowOf(view).webViewClient.onPageFinished(view, landing)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.home_progress)!!.visibility)

        // A relaunch raises the counter from 1 to 2.
        app.onCreate()
        start()
        assertEquals(listOf(2), counters())
    }

    @Test
    fun hostNotFoundOnFirstStartShowsFacts() {
        var activity = start()
        hostNotFound(activity)
        // Runs twice, once right after the error and once after a relaunch, so counter -1 and the
        // facts screen must also hold on later starts.
        repeat(2) {
            assertTrue(content(activity) is ScrollFragment)
            val list = (content(activity)!!.view as ViewGroup).getChildAt(0) as ViewGroup
            val facts = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
            // Expects seven distinct non-empty texts among the TextViews of the ScrollFragment's
            // first child.
            assertEquals(7, facts.filter { it.isNotEmpty() }.distinct().size)
            assertEquals(listOf(-1), counters())
            app.onCreate()
            activity = start()
        }
    }

    @Test
    fun hostNotFoundOnLaterStartsShowsError() {
        // With counter 10, the app has started before, so a main-frame host error shows the
        // mistake screen and leaves the counter as it is.
        setCounter(10)
        val activity = start()
        assertEquals(listOf(10), counters())
        hostNotFound(activity, mainFrame = true)
        assertTrue(content(activity) is MistakeFragment)
        assertEquals(app.getString(R.string.mistake_message), (content(activity)!!.view as TextView).text)
        assertEquals(listOf(10), counters())
    }

    @Test
    fun otherPageErrorKeepsHomePage() {
        val activity = start()
        // A timeout and a host error outside the main frame must both leave the home page and the
        // counter unchanged.
        hostNotFound(activity, WebViewClient.ERROR_TIMEOUT)
        hostNotFound(activity, mainFrame = false)
        assertTrue(content(activity) is HomeFragment)
        assertEquals(listOf(1), counters())
    }

    @Test
    fun backKey() {
        val facts = start()
        hostNotFound(facts)
        // With the facts shown, a single back press finishes the Activity.
        facts.onBackPressed()
        assertTrue(facts.isFinishing)

        // Counter 0 brings back the home page; its two-entry WebView history makes the first back
        // press go back and the second finish.
        setCounter(0)
        val home = start()
        val history = shadowOf(homeView(home))
        history.pushEntryToHistory(landing)
        history.pushEntryToHistory("$landing/next")
        home.onBackPressed()
        assertEquals(1, history.goBackInvocations)
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
