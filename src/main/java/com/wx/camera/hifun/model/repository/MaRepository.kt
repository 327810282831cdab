/*
 * Fetches update information by passing an HqUpdateRequest to the DataSource, with the call
 * wrapped in safeApiCall.
 */
package com.wx.camera.hifun.model.repository

import com.wx.camera.hifun.bean.CommonResultData
import com.wx.camera.hifun.bean.HqUpdateBean
import com.wx.camera.hifun.bean.HqUpdateRequest
import com.wx.camera.hifun.util.safeApiCall
import com.wx.camera.hifun.model.repository.datasource.DataSource

class MaRepository(val mainDatasource: DataSource) {
    /**
     * Suspends, so it must be called from a coroutine; callers get back a CommonResultData of
     * HqUpdateBean.
     */
    suspend fun getUpdate(request: HqUpdateRequest): CommonResultData<HqUpdateBean> =
        safeApiCall { mainDatasource.getUpdate(request) }
}
