/*
 * Fills the screen with one ImageView showing the decoded file; a file that cannot be decoded
 * leaves it blank.
 */
package com.wx.camera.hifun.ui.mine

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView

/** Shows the picture file at extra "url". */
class ShowPicActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply { setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra("url"))) })
    }
}
