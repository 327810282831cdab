// Stand-in for BRVAH's BaseQuickAdapter (not served): binds `data`, shows the empty view, reports clicks.
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * This stub's BaseViewHolder is a bare ViewHolder, without BRVAH's view lookup and setter helpers
 * such as getView and setText.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(private val layoutResId: Int, var data: MutableList<T>) :
    RecyclerView.Adapter<VH>() {
    private var emptyView: View? = null
    private var onItemClickListener: OnItemClickListener? = null

    protected abstract fun convert(holder: VH, item: T)

    fun setEmptyView(view: View) {
        emptyView = view
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun getItemCount() = if (emptyView != null && data.isEmpty()) 1 else data.size

    override fun getItemViewType(position: Int) = if (data.isEmpty()) 1 else 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == 1) return BaseViewHolder(FrameLayout(parent.context)) as VH
        val holder = BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, it, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (data.isNotEmpty()) return convert(holder, data[position])
        (emptyView!!.parent as? ViewGroup)?.removeView(emptyView)
        (holder.itemView as FrameLayout).addView(emptyView)
    }

    /** The empty view spans the whole row of a grid. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val grid = recyclerView.layoutManager as? GridLayoutManager ?: return
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (data.isEmpty()) grid.spanCount else 1
        }
    }
}
