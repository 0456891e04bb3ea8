/*
 * Hosts six order tabs in a ViewPager2 linked to a tab layout. intentType from the intent chooses
 * OrderFragment or OrderIntegralFragment for every page and sets the title, while position chooses
 * the starting tab.
 */
package com.syberix.drug.aty.order

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityOrderListBinding

class OrderListActivity :
    BaseActivity<ActivityOrderListBinding>(ActivityOrderListBinding::inflate) {


    var intentType: String? = null
    private var position = 0

    private val tabViewPagerAdapter by lazy {
        object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // intentType is read when each page is created, so initData sets it before the
                // adapter is attached.
                return if (intentType == "order") {
                    OrderFragment.newInstance(position)
                } else {
                    OrderIntegralFragment.newInstance(position)
                }
            }

            override fun getItemCount(): Int { return 6 }
        }
    }

    override fun initData() {
        intent?.extras?.run {
            // Defaults to 0, the first tab, when absent.
            position = getInt("position")
            intentType = getString("intentType", "order")
        }
        baseTitleBar.setTitle(if (intentType == "order") "我的订单" else "积分订单")
        initTabViewPagerAdapter()
        // Both the tab layout and the pager are moved, with smooth scrolling off, so they open
        // together on the same page.
        binding.collectionTabLayout.setCurrentItem(position)
        binding.orderViewPager.setCurrentItem(position, false)
    }

    private fun initTabViewPagerAdapter() {
        val viewPager2 = binding.orderViewPager
        ViewPager2Delegate.install(viewPager2, binding.collectionTabLayout)
        viewPager2.adapter = tabViewPagerAdapter
        // Keeps one page on each side of the current one alive.
        viewPager2.offscreenPageLimit = 1
    }
}
