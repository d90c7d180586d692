/*
 * Once its view exists, picks what fills frame_container: ScrollFragment when the stored counter
 * is -1, otherwise HomeFragment tagged "Show Home" so it can be looked up again by tag.
 */
package fsda.reyr.vcn.wetet.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fsda.reyr.vcn.wetet.App
import fsda.reyr.vcn.wetet.R

class ProgressFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_progress, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Counter -1: the facts are shown instead of the home page
        val transaction = fragmentManager!!.beginTransaction()
        // Reads only the first stored user; appDb must already be set and get() must return at
        // least one row, or this throws.
        if (App.appDb!!.userDao().get()[0].count == -1) {
            transaction.replace(R.id.frame_container, ScrollFragment())
        } else {
            transaction.replace(R.id.frame_container, HomeFragment(), "Show Home")
        }
        // commit() only schedules the replacement on the main looper, which is why the tests idle
        // it before looking at frame_container.
        transaction.commit()
    }
}
