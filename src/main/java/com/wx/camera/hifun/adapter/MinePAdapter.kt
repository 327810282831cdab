/*
 * Binds MinePicBean pictures into list items, decoding each picUrl file path into the item's image
 * view. Edit mode and a set of chosen positions decide whether each item's choose mark shows. The
 * setters only change that state and notify nothing, so marks change on screen only when items are
 * bound again.
 */
package com.wx.camera.hifun.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.wx.camera.hifun.R
import com.wx.camera.hifun.bean.MinePicBean

/** Items show their picture and, in edit mode, a mark when chosen. */
class MinePAdapter(val context: Context, data: MutableList<MinePicBean>) :
    BaseQuickAdapter<MinePicBean, BaseViewHolder>(R.layout.item_mine_pic, data) {
    private var edit = false
    /**
     * Holds layout positions, not items, so a position stays chosen after the data under it
     * shifts, until it is removed or cleared.
     */
    private val chosen = mutableSetOf<Int>()

    fun isEdit(edit: Boolean) {
        this.edit = edit
    }

    fun setChooseDeletePicture(position: Int, choose: Boolean) {
        if (choose) chosen.add(position) else chosen.remove(position)
    }

    /**
     * Same as choosing false: removes the position, and a position not in the set is ignored.
     */
    fun deleteChooseDeletePicture(position: Int) = setChooseDeletePicture(position, false)

    fun setAllPictureNoChoose() = chosen.clear()

    override fun convert(holder: BaseViewHolder, item: MinePicBean) {
        // decodeFile gives null for a missing or undecodable file, which leaves the image view
        // empty.
        holder.itemView.findViewById<ImageView>(R.id.iv_pic).setImageBitmap(BitmapFactory.decodeFile(item.picUrl))
        // Outside edit mode no mark shows, even for positions still in chosen.
        val chosenNow = edit && holder.layoutPosition in chosen
        holder.itemView.findViewById<View>(R.id.iv_choose).visibility = if (chosenNow) View.VISIBLE else View.GONE
    }
}
