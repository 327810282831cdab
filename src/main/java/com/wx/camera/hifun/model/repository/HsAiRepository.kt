/*
 * Takes a DataSource at construction but declares no methods or properties.
 */
package com.wx.camera.hifun.model.repository

import com.wx.camera.hifun.model.repository.datasource.DataSource

class HsAiRepository(hsAiDataSource: DataSource)
