/*
 * Hosts the warehouse tab screen, swapping fragments inside one container and sharing a
 * SharedViewModel with them. getFragment creates each of the four fragments at most once and
 * caches it in a field. switchFragment hides the current fragment and shows or adds the target,
 * and showSelectTv restyles the tab header. initData must set viewModel and fragmentManager before
 * the first switchFragment call, because switching reads both.
 */
package com.syberix.drug.aty.warehouse

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.syberix.drug.R
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityWarehouseBinding
import com.syberix.drug.fragment.warehouse.DeliveryFragment
import com.syberix.drug.fragment.warehouse.GivenFragment
import com.syberix.drug.fragment.warehouse.RegisterFragment
import com.syberix.drug.fragment.warehouse.RepurchaseFragment
import com.syberix.drug.model.SharedViewModel
import com.hjq.shape.view.ShapeView

class WarehouseActivity : BaseActivity<ActivityWarehouseBinding>(ActivityWarehouseBinding::inflate) {

    private lateinit var viewModel: SharedViewModel
    private var registerFragment: RegisterFragment? = null
    private var deliveryFragment: DeliveryFragment? = null
    private var givenFragment: GivenFragment? = null
    private var repurchaseFragment: RepurchaseFragment? = null

    override fun initData() {
        baseTitleBar.setTitle("我的仓库")
        viewModel = ViewModelProvider(this).get(SharedViewModel::class.java)

        // This is assigned before switchFragment(getFragment(0)) below, which would otherwise read
        // an uninitialized lateinit property.
        fragmentManager = supportFragmentManager

        binding.registerTitle.setOnClickListener {
            selectIndex = 0
            showSelectTv(binding.registerTitle, binding.registerTitleView)
            // 切换到对应的Fragment
            switchFragment(getFragment(selectIndex))
        }

        switchFragment(getFragment(0))

    }

    private lateinit var fragmentManager: FragmentManager
    private var currentFragment: Fragment? = null
    private var selectIndex = 0

    private fun switchFragment(targetFragment: Fragment?) {
        // Null comes from an unknown index. Re-selecting the fragment already on screen does
        // nothing, so its status is not reset again.
        if (targetFragment == null || targetFragment == currentFragment) return
        val transaction = fragmentManager.beginTransaction()
        currentFragment?.apply {
            transaction.hide(this)
        }

        if (targetFragment.isAdded) {
            transaction.show(targetFragment)
        } else {
            transaction.add(R.id.fragmentContainer, targetFragment, targetFragment::class.java.simpleName)
        }
        // Commits synchronously, so isAdded is already true on the next switch and show is used
        // instead of a second add. State loss is allowed, so a switch after state saving does not
        // throw.
        transaction.commitNowAllowingStateLoss()
        currentFragment = targetFragment
        // Once the switch is done, GivenFragment and DeliveryFragment get their status in the
        // shared view model reset to 0. The other fragments leave it unchanged.
        when (targetFragment) {
            is GivenFragment -> {
                viewModel.setGivenStatus(0)
            }

            is DeliveryFragment -> {
                //重置值
                viewModel.setDeliveryStatus(0)
            }
        }
    }

    /**
     * Creates and caches one instance per index, so switching back reuses the same fragment and
     * keeps its state. Any index outside 0..3 returns null.
     */
    private fun getFragment(checkedId: Int): Fragment? = when (checkedId) {
        0 -> {
            registerFragment ?: RegisterFragment.newInstance().also {
                registerFragment = it
            }
        }

        1 -> {
            deliveryFragment ?: DeliveryFragment.newInstance().also {
                deliveryFragment = it
            }
        }

        2 -> {
            givenFragment ?: GivenFragment.newInstance().also {
                givenFragment = it
            }
        }

        3 -> {
            repurchaseFragment ?: RepurchaseFragment.newInstance().also {
                repurchaseFragment = it
            }
        }

        else -> null
    }

    /**
     * Puts the register tab header back to its unselected look: the indicator is hidden and the
     * text is gray and regular.
     */
    private fun initNormalText() {
        // 设置默认状态
        val normalColor = Color.parseColor("#9F9F9F")
        binding.registerTitleView.visibility = View.GONE
        binding.registerTitle.apply {
            text = "已寄存"
            setTextColor(normalColor)
            setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Clears the selection style first, then marks the given tab with a visible indicator and dark
     * bold text.
     */
    private fun showSelectTv(textView: TextView, shapeView: ShapeView) {
        initNormalText()
        shapeView.visibility = View.VISIBLE
        textView.apply {
            setTextColor(Color.parseColor("#3D3D3D"))
            setTypeface(null, Typeface.BOLD)
        }
    }

}
