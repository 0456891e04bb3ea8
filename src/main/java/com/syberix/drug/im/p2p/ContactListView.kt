/*
 * A FrameLayout that inflates contact_list_view and gives its RecyclerView a vertical
 * LinearLayoutManager. Rows come entirely from whatever adapter the owner passes to setAdapter, as
 * ContactFragment does with its RowAdapter.
 */
package com.syberix.drug.im.p2p

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syberix.drug.R

/** The contact list widget (contact_list_view): a vertical list whose rows its owner's adapter makes. */
class ContactListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val recyclerView: RecyclerView

    init {
        // attachToRoot is true, so the layout becomes this view's child; it must be inflated
        // before findViewById can find contactList.
        LayoutInflater.from(context).inflate(R.layout.contact_list_view, this, true)
        recyclerView = findViewById(R.id.contactList)
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }
}
