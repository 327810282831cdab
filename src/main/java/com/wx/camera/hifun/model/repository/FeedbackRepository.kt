/*
 * Sends a Feedback object through the injected DataSource, running the call inside safeApiCall so
 * callers get back a CommonResultData of String.
 */
package com.wx.camera.hifun.model.repository

import com.wx.camera.hifun.bean.CommonResultData
import com.wx.camera.hifun.bean.Feedback
import com.wx.camera.hifun.util.safeApiCall
import com.wx.camera.hifun.model.repository.datasource.DataSource

class FeedbackRepository(val feedbackDataSource: DataSource) {
    suspend fun feedback(feedback: Feedback): CommonResultData<String> =
        safeApiCall { feedbackDataSource.feedback(feedback) }
}
