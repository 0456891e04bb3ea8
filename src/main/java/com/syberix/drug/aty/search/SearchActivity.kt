/*
 * Search entry screen: typing a keyword and searching, or pressing the search button, records it
 * in the searchList history and opens SearchResultActivity with it as "searchName". Tapping a
 * history item opens the results for that name. The hot tag is hidden and hot item clicks do
 * nothing.
 */
package com.syberix.drug.aty.search

import android.os.Bundle
import android.content.Intent
import android.view.View
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.databinding.ActivitySearchBinding
import com.gyf.immersionbar.ImmersionBar

class SearchActivity : BaseNoTitleActivity<ActivitySearchBinding>(ActivitySearchBinding::inflate) {
    override fun initData() {
        ImmersionBar.with(this)
            .statusBarView(binding.statusView)
            .statusBarDarkFont(true)
            .init()

        binding.backImg.setOnClickListener {
            finish()
            // Closes with no animation, unlike goSearchResult, which uses aty_in and aty_out.
            overridePendingTransition(0, 0)
        }
        // The first callback is left empty; the second records the value it receives, while the
        // result page gets the field's current text.
        binding.searchLayout.setOnTextSearchListener({
        }, {
            binding.searchList.doSearchContent(it)
            goSearchResult(binding.searchLayout.searchEdit.text.toString())
        })
        binding.searchList.hotTag?.visibility = View.GONE
        binding.searchBtn.onSingleClick {
            binding.searchList.doSearchContent(binding.searchLayout.searchEdit.text.toString())
            goSearchResult(binding.searchLayout.searchEdit.text.toString())
        }

        binding.searchList.setOnHotItemClickListener { name, index ->
        }
        binding.searchList.setOnHistoryItemClickListener { name, index ->
            goSearchResult(name)
        }
    }

    /**
     * The name is passed untrimmed, and an empty string is passed as is.
     */
    private fun goSearchResult(name:String) {
        val bundle = Bundle()
        bundle.putString("searchName", name)
        val intent = Intent(this, SearchResultActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        this.overridePendingTransition(R.anim.aty_in, R.anim.aty_out)
    }
}
