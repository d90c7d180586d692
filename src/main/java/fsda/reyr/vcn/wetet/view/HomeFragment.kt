/*
 * Inflates fragment_home and hands the owning Activity to its HomeView once the view exists, and
 * back() then steps that HomeView back through its history.
 */
package fsda.reyr.vcn.wetet.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fsda.reyr.vcn.wetet.R
import fsda.reyr.vcn.wetet.tools.HomeView

class HomeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_home, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.findViewById(R.id.home_view) as HomeView).initHomeView(activity!!)
    }

    /**
     * @return false if the HomeView has no page to go back to
     */
    fun back(): Boolean {
        val homeView = this.view!!.findViewById(R.id.home_view) as HomeView
        // Returning false without acting lets the caller handle the key itself; the backKey test
        // shows the Activity then finishes.
        if (!homeView.canGoBack()) return false
        homeView.goBack()
        return true
    }
}
