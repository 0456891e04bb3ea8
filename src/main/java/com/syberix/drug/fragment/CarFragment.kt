/*
 * Shows the shopping cart: the list is fetched from the server on a resume that follows the first
 * load or a "change" event, shown in CarAdapter, and the adapter's callbacks keep the total price,
 * the selected count and the select-all box current. A title toggle switches the bottom button
 * between checkout, which passes the selected items to SubmitActivity, and delete, which confirms
 * and then posts the selected ids. Quantity taps go through a PublishSubject, are debounced per
 * item, and are then posted to the edit endpoint. Network results arrive through lifeOnMain(this),
 * which ties each request to this fragment.
 */
package com.syberix.drug.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CompoundButton
import cc.taylorzhang.singleclick.onSingleClick
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.syberix.drug.R
import com.syberix.drug.adapter.CarAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.SubmitActivity
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.bean.ClickParams
import com.syberix.drug.bean.EventCarChange
import com.syberix.drug.bean.ShoppingCartDetails
import com.syberix.drug.databinding.FragmentCarBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.utils.MoneyUtils
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.showLoading
import com.hjq.toast.Toaster
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp

class CarFragment : BaseFragment<FragmentCarBinding>(FragmentCarBinding::inflate) {

    /**
     * The lazy body first runs when initData assigns the adapter, after construction, so
     * compositeDisposable and clickSubject are already set even though they are declared below.
     */
    private val carAdapter: CarAdapter by lazy {
        CarAdapter(requireActivity()).apply {
            // 监听总价变化
            setOnTotalPriceChanged { totalPrice ->
                updateTotalPrice(totalPrice)
            }
            
            // 监听选中状态变化
            setOnSelectionChanged { allSelected ->
                binding.selectAll.setOnCheckedChangeListener(null)
                // The listener is detached while isChecked is set, so this sync does not call
                // setAllItemsSelected. Otherwise, unticking one of three items would report false
                // and deselect all three.
                binding.selectAll.isChecked = allSelected
                binding.selectAll.setOnCheckedChangeListener(selectAllListener)
                updateSelectedCount()
            }

            // Each quantity tap becomes one subject event carrying the item's new number and its
            // id.
            setNumberClick { number, id ->
                clickSubject.onNext(ClickParams(number, id))
            }

            // 数量变化防抖后提交修改
            compositeDisposable.add(clickSubject.groupBy { it.id }.flatMap { it.debounce(500, TimeUnit.MILLISECONDS) }.subscribe {
                // groupBy keeps a separate debounce timer for each id. Taps to 2, 3 and 4 on item
                // A within 500 ms send only 4, and a tap on item B does not reset A's timer.
                shoppingCartEdit(it.number, it.id)
            })
        }
    }

    /**
     * Holds the debounce subscription until onDestroy clears it.
     */
    private val compositeDisposable = CompositeDisposable()
    
    // 数量变化防抖
    private val clickSubject: PublishSubject<ClickParams> = PublishSubject.create<ClickParams>()
    
    // 全选监听
    private val selectAllListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        carAdapter.setAllItemsSelected(isChecked)
    }

    companion object {
        @JvmStatic
        fun newInstance(): CarFragment {
            val fragment = CarFragment()
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Undoes the registerEvent made in initData and stops the quantity pipeline.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterEvent(this)
        compositeDisposable.clear()
    }

    /**
     * Success is ignored and only errors are surfaced. Each call sends one item's final quantity
     * after debouncing.
     */
    fun shoppingCartEdit(number: Int, id: Long) {
        RxHttp.postJson("/shopping_cart/edit")
            .add("id", id)
            .add("quantity", number)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
            }, {
                show(it)
            })
    }

    /**
     * Registers for EventBus here, paired with the unregister in onDestroy, then wires the list,
     * the mode toggle, the bottom button, select-all and pull-to-refresh.
     */
    override fun initData() {
        registerEvent(this)

        binding.apply {

            // 设置适配器
            goodsRecycle.adapter = carAdapter
            // With no item animator, item updates are applied without change animations.
            goodsRecycle.itemAnimator = null
            // 设置编辑状态切换
            funTitle.setOnClickListener {
                // 切换编辑状态
                carAdapter.isEditing = !carAdapter.isEditing

                // 更新UI状态
                if (carAdapter.isEditing) {
                    // This label "删除" is the exact string the bottom button's click handler
                    // compares to pick delete over checkout.
                    funTitle.text = "退出管理"
                    funTitle.setTextColor(Color.parseColor("#EB5433"))
                    settlementAll.text = "删除"
                    settlementAll.shapeDrawableBuilder
                        .setSolidColor(Color.parseColor("#FA4545"))
                        .intoBackground()
                    allPrice.visibility = View.GONE
                    selectedCountLabel.visibility = View.GONE
                } else {
                    funTitle.text = "管理"
                    funTitle.setTextColor(Color.parseColor("#3D3D3D"))
                    settlementAll.text = "结算"
                    settlementAll.shapeDrawableBuilder
                        .setSolidGradientColors(Color.parseColor("#E77625"), Color.parseColor("#EB5433"))
                        .intoBackground()
                    allPrice.visibility = View.VISIBLE
                    selectedCountLabel.visibility = View.VISIBLE
                }
            }

            // 设置结算按钮点击事件
            settlementAll.onSingleClick {
                //编辑状态下为删除
                if (!("删除" == settlementAll.text.toString())) {
                    //非编辑状态为结算
                    val hasSelectedItems = carAdapter.items.any { it.isSelected }
                    // Mode is read from the button text, not isEditing, so both toggle branches
                    // must keep their strings in step with that comparison.
                    if (hasSelectedItems) {
                        // 跳转到提交页面
                        val bundle = Bundle()
                        bundle.putString("intentType", "car")
                        // This is the displayed text, so it carries the "合计" and "￥" prefix as
                        // well as the amount.
                        bundle.putString("allMoney", binding.allPrice.text.toString())
                        // 将选中的商品传递过去
                        val selectedItems = carAdapter.items.filter { it.isSelected }
                        // Only the ticked rows are copied into the bundle under "carInfo".
                        bundle.putParcelableArrayList("carInfo", ArrayList(selectedItems))

                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                SubmitActivity::class.java
                            ).putExtras(bundle)
                        )
                    } else {
                        Toaster.show("请选择要结算的商品")
                    }
                } else {
                    // 执行删除操作
                    val hasSelectedItems = carAdapter.items.any { it.isSelected }
                    // The ids are captured now, so the dialog's callback deletes the items that
                    // were ticked at the moment of the tap.
                    if (hasSelectedItems) {
                        // 获取选中的ID列表
                        val selectedIds = carAdapter.items
                            .filter { it.isSelected }
                            .map { it.id }
                        // 弹窗
                        CommonDialog.showDialog(requireActivity(),
                            msg = "确定删除？",
                            btnSureCallBack = {
                                showLoading(requireActivity(), "加载中...")
                                shoppingCartDelete(selectedIds)
                            })
                    } else {
                        Toaster.show("请选择要删除的商品")
                    }
                }
            }

            // 初始化UI状态
            updateTotalPrice(BigDecimal.ZERO)
            updateSelectedCount()

            // 设置全选复选框监听器（复用提取的listener）
            selectAll.setOnCheckedChangeListener(selectAllListener)

            // 下拉刷新
            bagsRefresh.setOnRefreshListener { shoppingList() }
        }
    }

    /**
     * 提交删除
     */
    private fun shoppingCartDelete(ids:List<Long>) {
        // All ids go in one request as a list under "id".
        RxHttp.postJson("/shopping_cart/delete")
            .add("id", ids)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                // Loading is hidden first on both success and error, so the indicator opened by
                // the dialog is always closed.
                hideLoading()
                // 移除已选中的商品
                carAdapter.removeSelectedItems()
                // 更新空状态视图
                updateCartEmptyState(carAdapter.items.isEmpty())
                // 若列表为空，提交空列表
                if (carAdapter.items.isEmpty()) {
                    // When nothing is left, an empty list is submitted on top of
                    // removeSelectedItems.
                    carAdapter.submitList(emptyList())
                }

                // 重置选择状态
                binding.selectAll.isChecked = false

                // 更新UI
                updateTotalPrice(BigDecimal.ZERO)
                // selectAll was reset with its listener attached, so if it was ticked,
                // setAllItemsSelected(false) ran. The total is then forced to zero and the count
                // is recounted from the remaining items.
                updateSelectedCount()
            }, {
               hideLoading()
                show(it)
            })
    }

    /**
     * 更新选中数量显示
     */
    private fun updateSelectedCount() {
        // Counted from the adapter's items on each call rather than kept as a running number.
        val selectedCount = carAdapter.items.count { it.isSelected }
        binding.selectedCountLabel.text = "已选${selectedCount}件"
    }

    /**
     * 更新总价显示
     */
    private fun updateTotalPrice(totalPrice: BigDecimal) {
        // The "￥" sign and the amount are bold red, and the amount is sized at 14 dp. The amount
        // is totalPrice.toString() passed through MoneyUtils.fenToYuanOptimal.
        binding.allPrice.text = ("合计".addSpan("￥", listOf(
            ColorSpan(Color.parseColor("#FF441F")),
            StyleSpan(Typeface.BOLD)
        )).addSpan(MoneyUtils.fenToYuanOptimal(totalPrice.toString()) , listOf(
            ColorSpan(Color.parseColor("#FF441F")),
            AbsoluteSizeSpan(14, true),
            StyleSpan(Typeface.BOLD)
        )))
    }

    /**
     * 更新商品列表状态视图
     */
    private fun updateCartEmptyState(isEmpty: Boolean) {
        // The state view is enabled only for an empty list, and the empty layout is set only in
        // that case.
        carAdapter.isStateViewEnable = isEmpty
        //如果为空，则显示空布局
        if (isEmpty) {
            carAdapter.setStateViewLayout(requireActivity(), R.layout.data_empty_layout)
        }
    }

    /**
     * 查询购物车列表
     */
    private fun shoppingList() {
        // finishRefresh runs in both branches, so the pull-to-refresh spinner stops whether the
        // fetch succeeds or fails.
        RxHttp.postJson("/shopping_cart/list")
            .toObservableResponseList(ShoppingCartDetails::class.java)
            .lifeOnMain(this)
            .subscribe({
                binding.bagsRefresh.finishRefresh()
                // 更新空状态视图
                updateCartEmptyState(it.isEmpty())

                // 提交列表
                carAdapter.submitList(it)

                // 重置选择状态并更新UI
                binding.selectAll.isChecked = false
                // A fresh list starts with nothing selected, so the total and the count are reset
                // to match.
                updateTotalPrice(BigDecimal.ZERO)
                updateSelectedCount()
            }, {
                binding.bagsRefresh.finishRefresh()
                show(it)
            })
    }

    /**
     * False means the next onResume fetches the list. It becomes true once a fetch is triggered.
     */
    private var isFirstIn = false

    override fun onResume() {
        super.onResume()
        // 进入时刷新列表
        if (!isFirstIn) {
            // Set before fetching, so later resumes skip the fetch until an event clears the flag.
            isFirstIn = true
            //查询列表
            shoppingList()
        }
    }

    /**
     * Delivered on the main thread. Only type "change" has an effect, and it only arms a refetch
     * for the next onResume instead of fetching right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeCarData(data: EventCarChange){
        if(data.type == "change"){
            isFirstIn = false
        }
    }
}
