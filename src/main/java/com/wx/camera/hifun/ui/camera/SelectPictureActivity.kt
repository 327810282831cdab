package com.wx.camera.hifun.ui.camera

import android.app.Activity

/** A declared screen: only the uncalled permission code opens it. */
class SelectPictureActivity : Activity()
