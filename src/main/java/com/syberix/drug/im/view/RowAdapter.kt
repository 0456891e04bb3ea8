/*
 * A generic RecyclerView adapter: the caller supplies a binding inflater and a bind function.
 * submit replaces every item and redraws all rows. Items sit in a public mutable list, which
 * TeamVerifyFragment reads to test for emptiness.
 */
package com.syberix.drug.im.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list of rows of one binding type, each bound from its item by [bind]. */
class RowAdapter<T, B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    private val bind: (B, T) -> Unit
) : RecyclerView.Adapter<RowAdapter.Holder<B>>() {
    val items = mutableListOf<T>()

    class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    fun submit(list: List<T>) {
        items.clear()
        items.addAll(list)
        // There is no diffing, so each submit rebinds every visible row even when nothing changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder<B>, position: Int) = bind(holder.binding, items[position])
}
