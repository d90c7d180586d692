/*
 * Shows the fragment_mistake layout and has no logic of its own; in the tests its root is a
 * TextView holding the mistake_message string.
 */
package fsda.reyr.vcn.wetet.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fsda.reyr.vcn.wetet.R

class MistakeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_mistake, container, false
    )
}
