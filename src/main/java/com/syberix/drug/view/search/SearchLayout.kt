/*
 * Inflates its layout into itself, then applies whichever SearchLayout attributes are set before
 * making the field single-line with a search action key. The delete icon starts hidden and is
 * shown or hidden only by the watcher that setOnTextSearchListener adds. Until that method runs,
 * typing does not reveal it.
 */
package com.syberix.drug.view.search

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.syberix.drug.R
import com.syberix.drug.databinding.SearchLayoutBinding

/**
 * Search box: an edit field with a search icon and a delete icon that clears it; styled by the SearchLayout attrs.
 */
class SearchLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = SearchLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    val searchEdit: EditText get() = binding.viewEtContent

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SearchLayout)
        a.getString(R.styleable.SearchLayout_search_hint)?.let { searchEdit.hint = it }
        // hasValue guards mean unset colors keep the layout's own styling instead of the fallback
        // 0.
        if (a.hasValue(R.styleable.SearchLayout_search_color)) searchEdit.setTextColor(a.getColor(R.styleable.SearchLayout_search_color, 0))
        if (a.hasValue(R.styleable.SearchLayout_search_hint_color)) searchEdit.setHintTextColor(a.getColor(R.styleable.SearchLayout_search_hint_color, 0))
        if (a.hasValue(R.styleable.SearchLayout_search_size)) {
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.SearchLayout_search_size, 0f))
        }
        a.getDrawable(R.styleable.SearchLayout_search_icon)?.let { binding.viewIvSearch.setImageDrawable(it) }
        a.getDrawable(R.styleable.SearchLayout_search_icon_delete)?.let { binding.viewIvDelete.setImageDrawable(it) }
        // Recycled only after every attribute has been read.
        a.recycle()
        searchEdit.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchEdit.isSingleLine = true
        binding.viewIvDelete.visibility = GONE
        // Clearing the text also fires the watcher, if installed, which hides this icon and
        // reports an empty string to textChanged.
        binding.viewIvDelete.setOnClickListener { searchEdit.setText("") }
    }

    /**
     * textChanged gets every change of the text; clickSearch gets the text when the keyboard's search key or the search icon is pressed.
     */
    fun setOnTextSearchListener(textChanged: (String) -> Unit, clickSearch: (String) -> Unit) {
        // doAfterTextChanged adds a watcher, so calling this method twice reports each change
        // twice. The editor listener below is replaced instead.
        searchEdit.doAfterTextChanged {
            binding.viewIvDelete.visibility = if (it.isNullOrEmpty()) GONE else VISIBLE
            textChanged(it.toString())
        }
        // Returning true only for the search action consumes it; other actions fall through to the
        // default handling.
        searchEdit.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) clickSearch(v.text.toString())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.viewIvSearch.setOnClickListener { clickSearch(searchEdit.text.toString()) }
    }
}
