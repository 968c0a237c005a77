/*
 * Activity that shows HomeContentFragment inside the main_home_content_dialog layout.
 */
package com.dravavel.fileall.ui.main.home.content

import android.os.Bundle

import androidx.fragment.app.commit

import actionbar.BaseActionBarActivity

import app.list3.HomeContentFragment

import com.dravavel.fileall.R

class ContentDialog : BaseActionBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_home_content_dialog)
        // Only on first creation, because after recreation the fragment manager restores the
        // fragment tagged a1 and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.contentView, HomeContentFragment(), "a1")
            }
        }
    }
}
