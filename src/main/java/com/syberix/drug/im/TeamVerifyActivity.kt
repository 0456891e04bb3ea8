/*
 * Hosts two tabs of pending applications, team verification first and friend verification second,
 * inside a ViewPager2 linked to a tab layout. The title bar's right action clears the list of
 * whichever tab is selected by calling clearVerifyList on the matching fragment. Both fragments
 * are created lazily and shared between the adapter and that action, so the button acts on the
 * same instance the pager displays.
 */
package com.syberix.drug.im

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityTeamVerifyBinding
import com.syberix.drug.im.fragment.FriendVerifyListFragment
import com.syberix.drug.im.fragment.TeamVerifyFragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

class TeamVerifyActivity : BaseActivity<ActivityTeamVerifyBinding>(ActivityTeamVerifyBinding::inflate) {


    /**
     * The tags "f0" and "f1" follow FragmentStateAdapter's "f" plus item id naming. After
     * recreation, the restored fragment is reused instead of a fresh, unattached one that
     * clearVerifyList would reach.
     */
    private val teamVerifyFragment by lazy {
        supportFragmentManager.findFragmentByTag("f0") as? TeamVerifyFragment ?: TeamVerifyFragment()
    }

    private val friendVerifyFragment by lazy {
        supportFragmentManager.findFragmentByTag("f1") as? FriendVerifyListFragment ?: FriendVerifyListFragment()
    }


    override fun initData() {
        baseTitleBar.setTitle("申请信息")
        baseTitleBar.setRightTitle("全部清除")
        baseTitleBar.setBackgroundColor(Color.parseColor("#FFFFFF"))

        statusView.setBackgroundColor(Color.parseColor("#FFFFFF"))

        initTabViewPagerAdapter()

        baseTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                super.onRightClick(titleBar)
                if (binding.myTeamTabLayout.dslSelector.dslSelectIndex == 0) {
                    teamVerifyFragment.clearVerifyList()
                } else {
                    friendVerifyFragment.clearVerifyList()
                }
            }

        })

    }


    private fun initTabViewPagerAdapter() {
        ViewPager2Delegate.install(binding.invitedViewPager, binding.myTeamTabLayout)

        binding.invitedViewPager.apply {
            adapter = tabViewPagerAdapter
            // With only two pages, keeping one page off screen means both tabs stay created once
            // the pager is laid out.
            offscreenPageLimit = 1
        }

    }


    //适配器是懒加载的
    private val tabViewPagerAdapter: FragmentStateAdapter by lazy {

        object : FragmentStateAdapter(this@TeamVerifyActivity.supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return 2
            }

            /**
             * Position 0 maps to the team list and any other position to the friend list, matching
             * the selected-index check in onRightClick.
             */
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    teamVerifyFragment
                } else {
                    friendVerifyFragment

                }
            }
        }
    }
}
