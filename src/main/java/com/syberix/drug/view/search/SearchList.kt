/*
 * Loads the saved history once in init and shows it, with the history and hot words each drawn by
 * a TagAdapter over the same lists this view changes. doSearchContent and the clear button edit
 * history and then call saveHistory, which writes it to MMKV and refreshes the history section.
 * Tag clicks go through nullable listener fields, so listeners set after construction still
 * receive them.
 */
package com.syberix.drug.view.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.syberix.drug.databinding.SearchListBinding
import com.syberix.drug.databinding.SearchTextBinding
import com.syberix.drug.utils.MMKVUtils

/**
 * Search history (newest first, kept in MMKV, cleared by its clear button) and hot words, each shown as a row of tags.
 */
class SearchList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = SearchListBinding.inflate(LayoutInflater.from(context), this, true)
    private val history = ArrayList<String>()
    private val hot = ArrayList<String>()
    /**
     * Read at click time by the adapter lambdas, so a null listener just ignores the click.
     */
    private var onHistoryClick: ((String, Int) -> Unit)? = null
    private var onHotClick: ((String, Int) -> Unit)? = null
    val hotTag: View? get() = binding.tvSearchHotTag

    init {
        // saveHistory joins entries with newlines, so they are split back here and empty pieces
        // are dropped.
        history.addAll(MMKVUtils.decodeString(KEY_HISTORY).split("\n").filter { it.isNotEmpty() })
        binding.rvHistory.layoutManager = FlexboxLayoutManager(context)
        binding.rvHistory.adapter = TagAdapter(history) { text, position -> onHistoryClick?.invoke(text, position) }
        binding.rvHot.layoutManager = FlexboxLayoutManager(context)
        binding.rvHot.adapter = TagAdapter(hot) { text, position -> onHotClick?.invoke(text, position) }
        binding.tvSearchHistoryClear.setOnClickListener {
            history.clear()
            saveHistory()
        }
        showHistory()
    }

    /**
     * Puts the searched text at the top of the history.
     */
    fun doSearchContent(content: String) {
        // Blank text is ignored and never stored.
        if (content.isBlank()) return
        // Removing first moves an existing entry instead of duplicating it. For example, [a, b, c]
        // followed by a search for b gives [b, a, c].
        history.remove(content)
        history.add(0, content)
        // Trims from the end, so at most 10 entries remain and the oldest are the ones dropped.
        while (history.size > MAX_HISTORY) history.removeAt(history.lastIndex)
        saveHistory()
    }

    fun setOnHotItemClickListener(listener: (String, Int) -> Unit) {
        onHotClick = listener
    }

    fun setOnHistoryItemClickListener(listener: (String, Int) -> Unit) {
        onHistoryClick = listener
    }

    private fun saveHistory() {
        MMKVUtils.encode(KEY_HISTORY, history.joinToString("\n"))
        showHistory()
    }

    private fun showHistory() {
        // The whole history section is hidden while there are no entries.
        binding.rlSearchHistoryTag.visibility = if (history.isEmpty()) GONE else VISIBLE
        // Only the history adapter is notified, since this method follows history changes alone.
        binding.rvHistory.adapter?.notifyDataSetChanged()
    }

    private class TagAdapter(private val items: List<String>, private val onClick: (String, Int) -> Unit) :
        RecyclerView.Adapter<TagAdapter.VH>() {
        class VH(val binding: SearchTextBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VH(SearchTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.binding.tvContent.text = items[position]
            holder.binding.root.setOnClickListener {
                // Position is read at click time because the position seen at bind can be stale
                // after the list changes; NO_POSITION means the row is no longer bound.
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) onClick(items[index], index)
            }
        }
    }

    companion object {
        private const val KEY_HISTORY = "search_history"
        private const val MAX_HISTORY = 10
    }
}
