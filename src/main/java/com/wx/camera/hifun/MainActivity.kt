/*
 * Shows MeFragment as the whole content of the screen.
 */
package com.wx.camera.hifun

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.wx.camera.hifun.ui.mine.MeFragment

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores MeFragment itself, so the replace runs only
        // on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, MeFragment()).commit()
        }
    }
}
