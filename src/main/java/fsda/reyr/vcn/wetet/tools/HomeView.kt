package fsda.reyr.vcn.wetet.tools

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.support.v4.app.FragmentActivity
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import fsda.reyr.vcn.wetet.App
import fsda.reyr.vcn.wetet.R
import fsda.reyr.vcn.wetet.view.MistakeFragment
import fsda.reyr.vcn.wetet.view.ScrollFragment

class HomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * For work with HomeView, you need initialize it
     *
     * @param activity FragmentActivity. FragmentActivity's object for switch Fragment if load error
     */
    fun initHomeView(activity: FragmentActivity) {
        updateUser()

        webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                this@HomeView.rootView.findViewById<ProgressBar>(R.id.home_progress).visibility =
                    View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)

                if (errorCode == ERROR_HOST_LOOKUP) {
                    setError(activity)
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                if (request!!.isForMainFrame && error!!.errorCode == ERROR_HOST_LOOKUP) {
                    setError(activity)
                }
            }
        }

        settings.loadsImagesAutomatically = true
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true

        loadUrl("http://landing.example/rd/718N58J")
    }

    private fun updateUser() {
        val user = App.appDb!!.userDao().get()[0]
        if (user.count in 0..9) {
            user.count += 1
            App.appDb!!.userDao().update(user)
        }
    }

    private fun setError(activity: FragmentActivity) {
        val user = App.appDb!!.userDao().get()[0]

        println(user.count)
        if (user.count == 1 || user.count == -1) {
            user.count = -1
            App.appDb!!.userDao().update(user)

            activity.supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.frame_container,
                    ScrollFragment()
                )
                .commit()
        } else {
            activity.supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.frame_container,
                    MistakeFragment()
                )
                .commit()
        }
    }
}
