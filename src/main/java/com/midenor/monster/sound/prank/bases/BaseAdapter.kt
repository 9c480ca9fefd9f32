/*
 * Base adapter for lists whose rows use a view-binding holder, exposing a data list and loadData
 * to subclasses.
 */
package com.midenor.monster.sound.prank.bases

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<VB : ViewBinding, VH : BaseViewHolder<VB>, DT> : RecyclerView.Adapter<VH>() {
    abstract var data: ArrayList<DT>
    abstract fun loadData(data: List<DT>)
}
