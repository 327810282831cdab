package com.wx.camera.hifun.model.repository

import com.wx.camera.hifun.model.repository.datasource.DataSource

/**
 * Although named hsAiRepository, the parameter is a DataSource and is not stored as a property.
 */
class HsAiRepository(hsAiRepository: DataSource)
