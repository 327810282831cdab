/*
 * Feedback text and a contact, sent as the body of POST feedback.
 */
package com.wx.camera.hifun.bean

data class Feedback(val content: String, val contact: String)
