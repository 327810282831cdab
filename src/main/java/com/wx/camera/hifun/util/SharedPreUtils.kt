package com.wx.camera.hifun.util

import android.content.Context
import com.google.gson.Gson
import com.wx.camera.hifun.App

/** A list of strings per key, kept as JSON in SharedPreferences. */
class SharedPreUtils private constructor(context: Context) {
    private val preferences = context.getSharedPreferences("hifun", Context.MODE_PRIVATE)
    private val gson = Gson()

    /** The list stored under [key], or a new empty one; the caller may change it. */
    fun getDataList(key: String): MutableList<String> =
        gson.fromJson(preferences.getString(key, "[]"), Array<String>::class.java).toMutableList()

    fun setDataList(key: String, list: List<String>) = preferences.edit().putString(key, gson.toJson(list)).apply()

    companion object {
        private val shared by lazy { SharedPreUtils(App.instance) }

        fun getInstance() = shared
    }
}
