/*
 * Runs a paged product search for a keyword passed in the launching intent and shows the hits in a
 * pull-to-refresh list. initData reads the extras, wires the back controls, refresh callbacks and
 * item clicks, and then starts the first request. Refresh and load-more both change the shared
 * page counter before calling searchResult. searchResult either replaces the list (page 1) or
 * appends to it (later pages), and on failure it winds the page counter back.
 */
package com.syberix.drug.aty.search

import android.os.Bundle
import android.content.Intent
import android.view.KeyEvent

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.SearchResultAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.GoodsDetailsActivity
import com.syberix.drug.aty.login.LoginActivity
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.MainGoodsData
import com.syberix.drug.databinding.ActivitySearchResultBinding
import com.syberix.drug.utils.AccountManager
import com.gyf.immersionbar.ImmersionBar
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import rxhttp.wrapper.param.RxHttp

/**
 * 搜索更多
 */
class SearchResultActivity :
    BaseNoTitleActivity<ActivitySearchResultBinding>(ActivitySearchResultBinding::inflate) {

    //关键字
    private var msg: String = ""

    //请求页
    private var page: Int = 1
    /**
     * Page size sent to the server, and also the test for the last page: a reply shorter than this
     * ends load-more.
     */
    private val limit = 10

    //是否是在会员任务跳转进来
    private var intentType: String? = null

    //是否是会员（1：是、0：否）
    private var isLevelValid: Int = 0

    private val searchResultAdapter by lazy {
        SearchResultAdapter()
    }

    override fun initData() {
        intent.extras?.let {
            //关键字
            msg = it.getString("searchName") ?: ""
            intentType = it.getString("intentType")
            // Only the "vipTask" entry changes the filter: isLevelValid becomes 1 and is sent as
            // is_level_valid on every page. Any other value keeps 0.
            if (intentType == "vipTask") {
                isLevelValid = 1
            }
        }
        ImmersionBar.with(this)
            .statusBarView(binding.statusView)
            .statusBarDarkFont(true)
            .init()
        binding.backImg.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.aty_in, R.anim.aty_out)
        }

        // Tapping the search bar closes this screen the same way as the back icon, returning to
        // whatever screen opened it.
        binding.layoutSearch.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.aty_in, R.anim.aty_out)
        }

        // Each request reads the query from this field, not from msg, so the field must be filled
        // before the first searchResult call.
        binding.searchText.setText(msg)
        binding.searchRecycle.adapter = searchResultAdapter
        binding.searchRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                searchResult()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, and the error branch lowers it again so a
                // failed load retries the same page.
                page++
                searchResult()
            }
        })

        // Without a token the user is sent to login instead. Otherwise the tapped item's id goes
        // to the details screen, or 0 when no item is found at that position.
        searchResultAdapter.setOnDebouncedItemClick { adapter, _, position ->
            if (AccountManager.instance.token.isNullOrEmpty()) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                val bundle = Bundle()
                bundle.putLong("id", adapter.getItem(position)?.id ?: 0L)
                startActivity(Intent(this, GoodsDetailsActivity::class.java).apply {
                    putExtras(bundle)
                })
            }
        }

        searchResult()
    }

    //搜索
    private fun searchResult() {
        RxHttp.postJson("/goods/list")
            .add("page", page)
            .add("limit", limit)
            .add("is_level_valid", isLevelValid)//传1则展示会员产品
            .add("name", binding.searchText.text.toString())
            .toObservableResponseList<MainGoodsData>()
            .lifeOnMain(this)
            .subscribe({
                binding.searchRefresh.finishRefresh()
                binding.searchRefresh.finishLoadMore()
                // Example: with limit 10, a reply of 7 items turns off load-more. A full reply of
                // 10 leaves it on, and the next page, if empty, turns it off.
                if (it.isEmpty() || it.size < limit) {
                    binding.searchRefresh.setNoMoreData(true)
                } else {
                    binding.searchRefresh.setNoMoreData(false)
                }
                // Page 1 replaces the whole list and shows the empty-state layout only when the
                // first page has no items. Later pages append.
                if (page == 1) {
                    searchResultAdapter.isStateViewEnable = it.isEmpty()
                    if (it.isEmpty()) {
                        searchResultAdapter.setStateViewLayout(
                            this@SearchResultActivity,
                            R.layout.data_empty_layout
                        )
                    }
                    searchResultAdapter.submitList(it)
                } else {
                    searchResultAdapter.addAll(it)
                }
            }, {
                show(it)
                if (page > 1) {
                    page--
                }
                binding.searchRefresh.finishRefresh()
                binding.searchRefresh.finishLoadMore()
            })
    }

    /**
     * 返回键关闭页面并播放退出动画
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here (returns true) so the same exit animation plays as with the
        // on-screen back controls.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(R.anim.aty_in, R.anim.aty_out)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
