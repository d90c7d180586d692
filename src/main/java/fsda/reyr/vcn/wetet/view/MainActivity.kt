package fsda.reyr.vcn.wetet.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import fsda.reyr.vcn.wetet.R

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.frame_container, ProgressFragment())
            .commit()
    }

    override fun onBackPressed() {
        try {
            val f = supportFragmentManager
                .findFragmentByTag("Show Home") as HomeFragment
            if (!f.back()) super.onBackPressed()
        } catch (e: TypeCastException) {
            super.onBackPressed()
        }
    }
}
