/*
 * Activity that hosts ViewerFragment in the viewer_act layout and sends the hardware volume keys
 * to the music stream while it is resumed.
 */
package com.dravavel.fileall.ui.viewer

import android.media.AudioManager
import android.os.Bundle

import androidx.fragment.app.commit

import actionbar.BaseActionBarActivity

import app.player.ViewerFragment

import com.dravavel.fileall.R

class ViewerActivity : BaseActionBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.viewer_act)
        // Looking up the tag a1 first lets a fragment restored after recreation be reused instead
        // of adding a duplicate.
        val fragment = supportFragmentManager.findFragmentByTag("a1")
        if (fragment == null) {
            val fragment2 = ViewerFragment()
            supportFragmentManager.commit {
                add(R.id.contentView, fragment2, "a1")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the volume keys adjust media volume rather than ringer
        // volume.
        volumeControlStream = AudioManager.STREAM_MUSIC
    }
}
