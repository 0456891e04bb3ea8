/*
 * Shows a contacts screen with two tabs whose tab layout and ViewPager2 are linked through
 * ViewPager2Delegate, so selecting either one moves the other. initData reads an optional
 * "intentType" extra, styles the title bar, installs the pager adapter, and opens the second tab
 * when the extra is "friend". The second page's fragment receives the same intentType value.
 */
package com.syberix.drug.im

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityMyTeamBinding
import com.syberix.drug.im.fragment.MyP2PFragment
import com.syberix.drug.im.fragment.MyTeamFragment

/**
 * 我的团队
 */
class MyTeamActivity : BaseActivity<ActivityMyTeamBinding>(ActivityMyTeamBinding::inflate) {

    /**
     * Set only from the "intentType" extra in initData and left null when the activity starts
     * without extras.
     */
    var intentType: String? = null

    override fun initData() {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            intentType = bundle.getString("intentType")
        }
        baseTitleBar.setTitle("通讯录")
        baseTitleBar.setBackgroundColor(Color.parseColor("#FFFFFF"))
        statusView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        // intentType is read before the adapter is installed, so the second page's fragment is
        // created with its value.
        initTabViewPagerAdapter()


        if (intentType != null) {
            // For "friend", the tab and the pager are both moved to index 1, and the pager jumps
            // there without animation; any other value leaves page 0 showing.
            if ("friend" == intentType) {
                binding.myTeamTabLayout.setCurrentItem(1)
                binding.invitedViewPager.setCurrentItem(1, false)
            }
        }
    }

    /**
     * Created lazily when initTabViewPagerAdapter first assigns it. Position 0 gets
     * MyTeamFragment, and the only other position (count is 2) gets MyP2PFragment with the current
     * intentType.
     */
    private val tabViewPagerAdapter: FragmentStateAdapter by lazy {
        object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                if (position == 0) {
                    return MyTeamFragment.newInstance()
                } else {
                    return MyP2PFragment.newInstance(intentType)
                }
            }
        }
    }

    /**
     * 初始化viewPager
     */
    private fun initTabViewPagerAdapter() {
        //viewPager
        binding.invitedViewPager.apply {
            ViewPager2Delegate.install(this, binding.myTeamTabLayout)
            adapter = tabViewPagerAdapter
            // With just two pages, a limit of 1 keeps both fragments alive while the user swipes
            // between them.
            offscreenPageLimit = 1
        }
    }


    override fun onResume() {
        super.onResume()
    }

}
