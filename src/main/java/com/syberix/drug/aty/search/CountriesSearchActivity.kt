/*
 * Shows goods filtered by a search keyword and a nation, with pull-to-refresh and paged load-more.
 * The nation comes from the "countryName" and "nationId" extras, or later from a picker whose list
 * is the server's nations after a leading "不限" entry. The fields page, searchKeyword and
 * selectedNationId are shared by every request, and each change of keyword or nation sets page
 * back to 1 before loadGoodsList runs. The picker is built only after the nation list loads, so
 * showCountryPicker does nothing until then.
 */
package com.syberix.drug.aty.search

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import cc.taylorzhang.singleclick.onSingleClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.CountriesSearchAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.GoodsDetailsActivity
import com.syberix.drug.aty.login.LoginActivity
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.DataGoodsNation
import com.syberix.drug.bean.MainGoodsData
import com.syberix.drug.databinding.ActivityCountriesSearchBinding
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.picker.PickerInitHelper
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.picker.OptionPicker
import rxhttp.wrapper.param.RxHttp

/**
 * 国家搜索结果页
 * 顶部搜索栏 + 国家筛选器 + 商品列表
 */
class CountriesSearchActivity : BaseNoTitleActivity<ActivityCountriesSearchBinding>(
    ActivityCountriesSearchBinding::inflate
), OptionPicker.OnOptionSelectListener {

    /**
     * Sent as goods_nation_id, where 0 means no nation filter; the picker's "不限" entry carries -1,
     * which onOptionSelect turns into 0.
     */
    private var selectedNationId: Int = 0  // 选中的国家ID
    /**
     * Position in the picker list, where "不限" holds 0, so the nation at nationList index i sits at
     * i + 1.
     */
    private var selectedNationIndex: Int = 0  // 选中的国家索引
    /**
     * One-based page number: set to 1 on refresh, search or nation change, raised by load-more,
     * and lowered again when a load-more fails.
     */
    private var page: Int = 1  // 页码
    private val limit: Int = 10  // 每页数据量
    private val countriesSearchAdapter: CountriesSearchAdapter by lazy {
        CountriesSearchAdapter()
    }
    /**
     * Matched by name against the server's nations in loadNationList; emptied when "不限" is picked.
     */
    private var selectedCountryName: String = ""  // 选中的国家名称
    private var searchKeyword: String = ""  // 搜索关键词
    
    /**
     * Server nations without the "不限" entry; it stays empty until loadNationList succeeds.
     */
    private var nationList: List<DataGoodsNation> = listOf()

    override fun initData() {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            selectedCountryName = bundle.getString("countryName", "")
            // HomeFragment puts "nationId" as an Int; it is read as one (0: no filter).
            selectedNationId = bundle.getInt("nationId", 0)
        }

        // Closes with the same transition as the hardware back key in onKeyDown.
        binding.backImg.onSingleClick {
            finish()
            this.overridePendingTransition(R.anim.aty_in, R.anim.aty_out)
        }
        binding.searchBtn.onSingleClick {
            performSearch()
        }
        // 键盘搜索键或回车触发搜索
        binding.searchEdit.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                performSearch()
                true
            } else {
                false
            }
        }
        binding.countryFilterLayout.onSingleClick {
            showCountryPicker()
        }
        binding.goodsRecycler.adapter = countriesSearchAdapter
        // 未登录跳转登录页，已登录进入商品详情
        countriesSearchAdapter.setOnDebouncedItemClick { _, view, position ->
            if (AccountManager.getInstance().token.isNullOrEmpty()) {
                this.startActivity(Intent(this, LoginActivity::class.java))
                return@setOnDebouncedItemClick
            }
            var goodsId: Long = 0
            val bundle = Bundle()
            // If the adapter has no item at the position, id 0 is passed on.
            goodsId = countriesSearchAdapter.getItem(position)?.id ?: 0
            bundle.putLong("id", goodsId)
            val intent = Intent(this, GoodsDetailsActivity::class.java)
            intent.putExtras(bundle)
            this.startActivity(intent)
        }
        // 下拉刷新与上拉加载更多
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadGoodsList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                loadGoodsList()
            }
        })
        // 初始化国家筛选文字 - 已选状态显示国家名称
        if (selectedCountryName.isNotEmpty()) {
            binding.countryText.text = "国家-$selectedCountryName"
            binding.countryText.setTextColor(0xFFEB5433.toInt())
            binding.countryArrow.setImageResource(R.mipmap.icon_countries_select)
        } else {
            binding.countryText.setTextColor(0xFF3D3D3D.toInt())
            binding.countryArrow.setImageResource(R.mipmap.icon_countries_unselect)
        }
        
        // 进入页面后加载国家列表与商品列表
        loadNationList()
        loadGoodsList()
    }

    private fun loadNationList() {
        RxHttp.postJson("/goods_nation/list")
            .toObservableResponseList(DataGoodsNation::class.java)
            .lifeOnMain(this)
            .subscribe({ list ->
                nationList = list
                // 匹配选中的国家
                if (selectedCountryName.isNotEmpty()) {
                    // A name match overrides the id from the extras; with no match the extra id is
                    // kept.
                    nationList.find { it.name == selectedCountryName }?.let { nation ->
                        selectedNationId = nation.id
                        binding.countryText.text = "国家-${nation.name}"
                    }
                }
                // 初始化选择器
                PickerInitHelper.initDefaultPicker(this)
                initCountryPicker()
            }, {
                show(it)
            })
    }

    private lateinit var countryPicker: OptionPicker

    private fun initCountryPicker() {
        val countryList: MutableList<DataGoodsNation> = mutableListOf()
        
        // 默认添加"不限" (id=-1)
        countryList.add(DataGoodsNation(-1, "不限", ""))
        
        countryList.addAll(nationList)
        
        // The activity is passed as the select listener, so picks arrive in onOptionSelect.
        countryPicker = OptionPicker.Builder(this, 1, this).create()
        countryPicker.setData(countryList)
        
        // 匹配选中的国家 - 如果 selectedNationId 为 0，默认选中"不限"
        val selectedCountry = if (selectedNationId != 0) {
            nationList.find { it.id == selectedNationId }?.name ?: "不限"
        } else {
            "不限"
        }
        countryPicker.setSelectedWithValues(selectedCountry)
        
        // 计算选中索引（"不限"占第 0 位）
        selectedNationIndex = if (selectedCountry == "不限") {
            0
        } else {
            // Found by name, so with duplicate names the first one wins.
            nationList.indexOfFirst { it.name == selectedCountry } + 1
        }
    }

    /**
     * 显示选择器
     */
    private fun showCountryPicker() {
        // Before the nation list loads, or if that load failed, a tap does nothing.
        if (::countryPicker.isInitialized) {
            countryPicker.show()
        }
    }

    override fun onOptionSelect(picker: OptionPicker, selectedPosition: IntArray, selectedOptions: Array<out OptionDataSet>) {
        selectedNationIndex = selectedPosition[0]
        
        // Options that are not a DataGoodsNation change no state and trigger no reload.
        val country = selectedOptions[0] as? DataGoodsNation
        if (country != null) {
            // The -1 marker of the "不限" entry becomes 0, the no-filter value for requests.
            if (country.id == -1) {
                // 选择"不限"
                selectedCountryName = ""
                selectedNationId = 0
                binding.countryText.text = "国家-不限"
                binding.countryText.setTextColor(0xFF3D3D3D.toInt())
                binding.countryArrow.setImageResource(R.mipmap.icon_countries_unselect)
            } else {
                selectedCountryName = country.name
                selectedNationId = country.id
                binding.countryText.text = "国家-${country.name}"
                binding.countryText.setTextColor(0xFFEB5433.toInt())
                binding.countryArrow.setImageResource(R.mipmap.icon_countries_select)
            }
            
            page = 1
            loadGoodsList()
        }
    }

    private fun performSearch() {
        // The trimmed text is kept for later pages and refreshes; an empty keyword is sent as an
        // empty name.
        searchKeyword = binding.searchEdit.text.toString().trim()
        page = 1
        loadGoodsList()
    }

    private fun loadGoodsList() {
        // Snapshot of the page this request asks for: if a page-3 load-more is still pending when
        // a refresh resets page to 1, the page-3 reply is dropped here.
        val requestPage = page
        RxHttp.postJson("/goods/list")
            .add("page", page)
            .add("limit", limit)
            .add("is_level_valid", 0)
            .add("name", searchKeyword)
            .add("goods_nation_id", selectedNationId)
            .toObservableResponseList(MainGoodsData::class.java)
            .lifeOnMain(this)
            .subscribe({ list ->
                if (requestPage != page) return@subscribe
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // 返回数量不足一页时不再加载更多
                if (list.isNullOrEmpty() || list.size < limit) {
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    binding.refreshLayout.setNoMoreData(false)
                }
                // 第一页替换数据，其余页追加
                if (page == 1) {
                    // The empty-state layout is enabled only for an empty first page, and turned
                    // off again when results come back.
                    countriesSearchAdapter.isStateViewEnable = list.isEmpty()
                    if (list.isEmpty()) {
                        countriesSearchAdapter.setStateViewLayout(this, R.layout.data_empty_layout)
                    }
                    countriesSearchAdapter.submitList(list)
                } else {
                    countriesSearchAdapter.addAll(list)
                }
            }, {
                // A failed load-more goes back one page so the next pull asks again: a failing
                // page 3 leaves page at 2, and the retry requests 3. A failed first page keeps
                // page at 1.
                if (requestPage > 1 && requestPage == page) page -= 1
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                show(it)
            })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            this.overridePendingTransition(R.anim.aty_in, R.anim.aty_out)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
