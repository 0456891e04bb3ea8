/*
 * Builds the home screen: a banner carousel, a grid of country tiles followed by three fixed
 * shortcut tiles, a short row of points goods, and a paged goods list with pull-to-refresh and
 * load-more. initData wires the click handlers and calls initBanner, which binds every adapter and
 * starts the first loads, then loads the country list. Each section fills from its own RxHttp
 * POST, delivered on the main thread and tied to this fragment's lifecycle. The shared page
 * counter drives the goods list: refresh and the vip_change event reset it to 1, load-more raises
 * it, and a failed load lowers it again. Most taps first check for a token and open the login
 * screen when it is null or empty.
 */
package com.syberix.drug.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import cc.taylorzhang.singleclick.onSingleClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.BannerAdapter
import com.syberix.drug.adapter.MainGoodsAdapter
import com.syberix.drug.adapter.MainHomeIntegralAdapter
import com.syberix.drug.adapter.NationAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.GoodsDetailsActivity
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.aty.integral.IntegralGoodsDetailsActivity
import com.syberix.drug.aty.integral.IntegralMainActivity
import com.syberix.drug.aty.login.LoginActivity
import com.syberix.drug.aty.search.CountriesSearchActivity
import com.syberix.drug.aty.search.SearchActivity
import com.syberix.drug.aty.user.TaskCenterActivity
import com.syberix.drug.aty.vip.InvitedFriendActivity
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.bean.DataBanner
import com.syberix.drug.bean.DataGoodsNation
import com.syberix.drug.bean.DataIntegral
import com.syberix.drug.bean.EventCarChange
import com.syberix.drug.bean.HomeMenuItem
import com.syberix.drug.bean.MainGoodsData
import com.syberix.drug.databinding.FragmentHomeBinding
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.ScreenUtils
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zhpan.bannerview.BannerViewPager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp

//首页
class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {
    /**
     * Assigned in initBanner from the layout's banner view; loopingPicturesList pushes the image
     * URLs into it.
     */
    private lateinit var mViewPager: BannerViewPager<Any>

    /**
     * The adapters are created on first access, which happens in initBanner when they are attached
     * to their recyclers.
     */
    private val mainGoodsAdapter by lazy {
        MainGoodsAdapter()
    }

    private val mainHomeIntegralAdapter by lazy {
        MainHomeIntegralAdapter()
    }

    private val nationAdapter by lazy {
        // The first callback handles country tiles and the second handles the fixed tiles, which
        // are told apart only by their label text.
        NationAdapter({ menuItem ->
            // 点击国家
            if (AccountManager.getInstance().getToken().isNullOrEmpty()) {
                requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
            } else {
                val bundle = Bundle().apply {
                    // The cast assumes only Nation items reach this callback; after it, menuItem
                    // is smart-cast, so menuItem.name reads the country name.
                    putInt("nationId", (menuItem as HomeMenuItem.Nation).id)
                    putString("countryName", menuItem.name)
                }
                requireActivity().startActivity(
                    Intent(requireActivity(), CountriesSearchActivity::class.java).putExtras(bundle)
                )
            }
        }, { name ->
            // 点击tab
            if (AccountManager.getInstance().getToken().isNullOrEmpty()) {
                requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
            } else {
                // Labels are matched exactly, so a label that matches no branch does nothing.
                when (name) {
                    "加入星河" -> requireActivity().startActivity(
                        Intent(
                            requireActivity(), InvitedFriendActivity::class.java
                        )
                    )

                    "活动·签到" -> requireActivity().startActivity(
                        Intent(
                            requireActivity(), TaskCenterActivity::class.java
                        )
                    )

                    "在线客服" -> {
                        val bundle = Bundle().apply {
                            // Opens the support chat page inside WebViewActivity under the same
                            // title as the tile.
                            putString("webUrl", "https://chat.example/")
                            putString("title", "在线客服")
                        }
                        requireActivity().startActivity(
                            Intent(requireActivity(), WebViewActivity::class.java).putExtras(bundle)
                        )
                    }
                }
            }
        })
    }

    /**
     * Pages start at 1; limit is both the page size sent to the server and the threshold for
     * deciding whether more pages exist.
     */
    private var page = 1
    private var limit = 10

    override fun initData() {
        // Registers for EventBus so isVip receives events; onDestroy unregisters, keeping the pair
        // balanced over the fragment's life.
        registerEvent(this)
        initBanner()
        // The search box and its text both open SearchActivity, and the 0, 0 transition removes
        // the open animation.
        binding.searchLayout.onSingleClick {
            requireActivity().startActivity(Intent(requireActivity(), SearchActivity::class.java))
            requireActivity().overridePendingTransition(
                0, 0
            )
        }
        binding.searchText.onSingleClick {
            requireActivity().startActivity(Intent(requireActivity(), SearchActivity::class.java))
            requireActivity().overridePendingTransition(
                0, 0
            )
        }

        binding.toIntegralAty.onSingleClick {
            if (AccountManager.getInstance().getToken().isNullOrEmpty()) {
                requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
            } else {
                requireActivity().startActivity(
                    Intent(
                        requireActivity(), IntegralMainActivity::class.java
                    )
                )
            }
        }

        // Tapping a goods item opens its detail page; if the item lookup returns null, id 0 is
        // passed.
        mainGoodsAdapter.setOnDebouncedItemClick { adapter, _, position ->
            if (AccountManager.getInstance().getToken().isNullOrEmpty()) {
                requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
            } else {
                val bundle = Bundle().apply {
                    putLong("id", adapter.getItem(position)?.id ?: 0)
                }
                requireActivity().startActivity(
                    Intent(
                        requireActivity(), GoodsDetailsActivity::class.java
                    ).putExtras(bundle)
                )
            }
        }
        // Same login gate for the points row, which opens the points goods detail page instead.
        mainHomeIntegralAdapter.setOnDebouncedItemClick { adapter, _, position ->
            if (AccountManager.getInstance().getToken().isNullOrEmpty()) {
                requireActivity().startActivity(
                    Intent(
                        requireActivity(), LoginActivity::class.java
                    )
                )
            } else {
                val bundle = Bundle().apply {
                    putLong("id", adapter.getItem(position)?.id ?: 0)
                }
                requireActivity().startActivity(
                    Intent(
                        requireActivity(), IntegralGoodsDetailsActivity::class.java
                    ).putExtras(bundle)
                )
            }
        }

        // Runs after initBanner has attached nationAdapter to its recycler, so submitList has a
        // bound view to update.
        initNationList()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 初始轮播图
     */
    private fun initBanner() {
        // The request starts before mViewPager is assigned; its result is handled in a main-thread
        // callback that runs after this method has finished configuring the banner.
        loopingPicturesList()
        val binding = binding
        binding.run {
            // The layout's banner view has a different type argument, so it is cast to
            // BannerViewPager<Any> to accept the URL list.
            @Suppress("UNCHECKED_CAST")
            mViewPager = mainBanner as BannerViewPager<Any>
            binding.indicatorView.setIndicatorGap(indicatorView.resources.getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorDrawable(
                    R.mipmap.icon_banner_unselect, R.mipmap.icon_banner_select
                )
            // create() must come last in the chain; the lifecycle observer lets the banner follow
            // the fragment's lifecycle, and the slider is 4dp wide when unselected and 10dp when
            // selected.
            mViewPager.setAdapter(BannerAdapter(requireActivity()))
                .setIndicatorView(binding.indicatorView).registerLifecycleObserver(lifecycle)
                .setIndicatorSliderWidth(ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(10))
                .setIndicatorSliderGap(ScreenUtils.dpToPx(2))
                .setIndicatorHeight(ScreenUtils.dpToPx(4)).create()
            mainGoodsRecycler.adapter = mainGoodsAdapter

            // 积分商品
            integralRecycle.adapter = mainHomeIntegralAdapter

            // 国家路线列表
            nationRecycler.layoutManager = GridLayoutManager(requireContext(), 5)
            nationRecycler.adapter = nationAdapter

            // First load of page 1, which also loads the points row.
            initList()
            mainRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting page to 1 makes initList replace the list instead of appending;
                    // the banner and country tiles reload too.
                    page = 1
                    initList()
                    loopingPicturesList()
                    initNationList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // page is raised before the request; the error branch of initList lowers it so
                    // a retry asks for the same page.
                    page++
                    initList()
                }
            })
        }
    }

    /**
     * 初始化国家路线
     */
    private fun initNationList() {
        // Country entries come first and the three fixed tiles always trail them; for example, 7
        // countries give 10 tiles, filling two rows of the 5-column grid.
        RxHttp.postJson("/goods_nation/list").toObservableResponseList<DataGoodsNation>()
            .lifeOnMain(this).subscribe({ listData ->
                val menuItems = listData.map { item ->
                    HomeMenuItem.Nation(item.id, item.name, item.flag)
                } + listOf(
                    HomeMenuItem.InviteFriend, HomeMenuItem.ActivitySign, HomeMenuItem.CustomerService
                )
                nationAdapter.submitList(menuItems)
            }, { error ->
                error.show()
            })
    }

    /**
     * 初始化Banner
     */
    private fun loopingPicturesList() {
        RxHttp.postJson("/looping_pictures/list").add("location", 0)
            .toObservableResponseList<DataBanner>().lifeOnMain(this).subscribe({ listData ->
                val picUrls = ArrayList<String>()
                listData.forEach {
                    // One URL per banner, kept in server order, replaces the carousel pages.
                    picUrls.add(it.src as String)
                }
                mViewPager.refreshData(picUrls)
            }, { error ->
                error.show()
            })
    }

    /**
     * 初始物品列表
     */
    private fun initList() {
        // 处理积分列表
        initIntegral()
        // The main list requests goods with is_integral not set, paged by page and limit.
        RxHttp.postJson("/goods/list").add("page", page).add(
            "limit", limit
        ).add("is_level_valid", 0).add("name", "").toObservableResponseList<MainGoodsData>()
            .lifeOnMain(this).subscribe({ listData ->
                binding.apply {
                    // Both indicators are finished, since this method serves refresh, load-more
                    // and the first load alike.
                    mainRefresh.finishRefresh()
                    mainRefresh.finishLoadMore()
                    // A short page ends paging: with limit 10, 7 items set no-more-data, while
                    // exactly 10 items keep load-more on and the next page decides.
                    if (listData.isEmpty() || listData.size < limit) {
                        mainRefresh.setNoMoreData(true)
                    } else {
                        mainRefresh.setNoMoreData(false)
                    }
                    // Page 1 replaces the list and shows the empty layout only when nothing came
                    // back; later pages append.
                    if (page == 1) {
                        mainGoodsAdapter.isStateViewEnable = listData.isEmpty()
                        if (listData.isEmpty()) {
                            mainGoodsAdapter.setStateViewLayout(
                                requireActivity(), R.layout.data_empty_layout
                            )
                        }
                        mainGoodsAdapter.submitList(listData)
                    } else {
                        mainGoodsAdapter.addAll(listData)
                    }
                }

            }, { error ->
                binding.apply {
                    mainRefresh.finishRefresh()
                    mainRefresh.finishLoadMore()
                    // Page 1 is never lowered, so a failed refresh retries page 1.
                    if (page > 1) page--
                    error.show()
                }
            })
    }

    /**
     * 处理积分商品
     */
    private fun initIntegral() {
        // 处理积分列表，最多取前4条
        RxHttp.postJson("/goods/list").add("page", 1).add("limit", 10)
            .add("is_level_valid", 0).add("is_integral", 1).add("name", "")
            .toObservableResponseList<MainGoodsData>().lifeOnMain(this).subscribe({ listData ->
                val finalList = ArrayList<DataIntegral>()
                // Asks for 10 points goods and keeps at most the first 4: 6 results show 4, and 3
                // results show all 3.
                if (listData.isNotEmpty()) {
                    val shownIntegralGoods = listData.let {
                        if (it.size >= 4) it.subList(0, 4) else it
                    }
                    shownIntegralGoods.forEach {
                        finalList.add(
                            DataIntegral(
                                type = 0,
                                id = it.id,
                                name = it.name,
                                price = it.price,
                                picture = it.picture,
                                vip_price = it.vip_price
                            )
                        )
                    }
                }
                // Submitted even when empty, so an empty response clears the row; every entry is
                // built with type 0.
                mainHomeIntegralAdapter.submitList(finalList)
            }, {
                it.show()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the registration in initData, so no events reach the fragment
        // after it is destroyed.
        unRegisterEvent(this)
    }

    /**
     * Only events whose type is vip_change reload the goods list from page 1, along with the
     * points row; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isVip(data: EventCarChange) {
        if (data.type == "vip_change") {
            page = 1
            initList()
        }
    }

    companion object {
        /**
         * Plain factory with no arguments, so the fragment needs nothing passed in before initData
         * runs.
         */
        @JvmStatic
        fun newInstance() = HomeFragment()
    }
}
