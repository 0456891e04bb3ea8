/*
 * Displays shopping-cart rows and lets the user select items and change quantities, either by
 * typing or with the plus and minus buttons. Every quantity change writes item.quantity,
 * recomputes the total over the selected items and invokes numberClick with the new quantity and
 * the item id. Typed input is debounced per row by a coroutine on that holder's MainScope. The
 * shared editLimit flag makes the watcher skip text that the adapter writes itself. Checkbox
 * changes go through one cached listener that reads the row position from the checkbox tag, then
 * refresh the total and report the all-selected state.
 */
package com.syberix.drug.adapter

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.spannable.addSpan
import com.syberix.drug.bean.ShoppingCartDetails
import com.syberix.drug.databinding.ItemCarGoodsBinding
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils
import com.hjq.toast.Toaster

import java.math.BigDecimal

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Any type other than the default 1 hides both checkboxes on every bound row.
 */
class CarAdapter(private val activity: Activity, private val type: Int = 1) :
    BaseQuickAdapter<ShoppingCartDetails, CarAdapter.VH>() {

    /**
     * True while the adapter writes text itself, so afterTextChanged ignores that text; one flag
     * is shared by all rows.
     */
    private var editLimit = false

    init {

        // 1. 启用稳定 ID 支持
        setHasStableIds(true)
    }

    /**
     * Holds the inflated row binding plus per-row state: the pending debounce job, the watcher
     * currently attached to the quantity field, and a key into activeViewHolders.
     */
    class VH(parent: ViewGroup, val binding: ItemCarGoodsBinding = ItemCarGoodsBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )) : RecyclerView.ViewHolder(binding.root) {
        var debounceJob: Job? = null
        /**
         * Because this is MainScope, the debounced block runs on the main thread and can touch the
         * EditText directly.
         */
        val scope = MainScope() // 防抖协程的作用域
        var textWatcher: TextWatcher? = null // 持有 TextWatcher 引用
        /**
         * -1 means the holder is not registered; it is set on the first bind and reset on recycle.
         */
        var holderKey: Int = -1
    }

    /**
     * Only a real change rebinds the rows; assigning the same value again does nothing.
     */
    var isEditing: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // 全局刷新所有可见项
                notifyDataSetChanged()
            }
        }

    /**
     * Incremented on every key assignment, so a holder that is registered again after recycling
     * gets a fresh key.
     */
    private var nextHolderKey: Int = 0

    // 活跃的 ViewHolder，按 holderKey 存储
    private val activeViewHolders = SparseArray<VH>()
    override fun onBindViewHolder(holder: VH, position: Int, item: ShoppingCartDetails?) {
        // 分配稳定 key（只分配一次）
        if (holder.holderKey == -1) {
            holder.holderKey = nextHolderKey++
            // 注册/覆盖 — SparseArray 覆盖不会引起泄漏，因为旧 holder 会被 recycled 回调释放
            activeViewHolders.put(holder.holderKey, holder)
        }

        val binding = holder.binding

        // 1. 公共 UI 初始化
        if (type!=1){
            binding.itemCheck.visibility = View.GONE
            binding.itemFailureCheck.visibility = View.GONE
        }
        // The item!! assertion throws if a null item is bound at this position.
        bindCommonViews(binding, item!!, position)


        // 2. 数量控制
        bindQuantityControls(binding, item, holder)
    }

    // --- 数量控制逻辑 ---
    private fun bindQuantityControls(
        binding: ItemCarGoodsBinding, item: ShoppingCartDetails, holder: VH
    ) {
        val editText = binding.itemNumberEdit
        // The watcher from a previous bind must be detached first, or edits in a reused row would
        // also update the item that row showed before.
        holder.textWatcher?.let { editText.removeTextChangedListener(it) }
        // 1. 文本输入监听
        val watcher = object : TextWatcher {
            // Each edit cancels the pending job, so only the last edit within 500 ms reaches
            // updateQuantityAndPrice.
            override fun afterTextChanged(s: Editable?) {
                holder.debounceJob?.cancel()
                // A limit_quantity of 0 means there is no purchase limit.
                if (s != null && s.isNotEmpty() && !editLimit) {
                    if (item.limit_quantity != 0) {
                        // Text that does not parse, such as a digit string beyond the Int range,
                        // becomes Int.MAX_VALUE and so counts as over the limit; for example, with
                        // limit 5, typing 12 shows the toast and restores the stored quantity.
                        val currentQuantity = s.toString().toIntOrNull() ?: Int.MAX_VALUE
                        if (currentQuantity > item.limit_quantity) {
                            editLimit = true
                            // The restore runs 200 ms later, and editLimit stays true until then,
                            // so edits in that window are ignored.
                            Handler(editText.context.mainLooper).postDelayed({
                                binding.itemNumberEdit.setText(item.quantity.toString())
                                editLimit = false
                            }, 200)
                            // 限购数量超过时显示提示信息
                            Toaster.show("当前商品限购${item.limit_quantity}件")
                            return
                        }
                    }
                    // 创建协程并保存到 holder
                    holder.debounceJob = holder.scope.launch {
                        delay(500) // 500ms 防抖延迟
                        updateQuantityAndPrice(editText, item)
                        // s is the Editable captured at launch, so its length at run time puts the
                        // cursor after the final text.
                        editText.setSelection(s.length) // 光标移到末尾
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        holder.textWatcher=watcher
        editText.addTextChangedListener(watcher)

        // 2. 键盘隐藏监听：失焦时也要更新数据并更新UI
        KeyboardVisibilityEvent.setEventListener(activity) { isOpen ->
            if (!isOpen) {
                editText.clearFocus()
                updateQuantityAndPrice(editText, item)
            }
        }
        // editLimit wraps this setText so the newly attached watcher skips the value being shown.
        editLimit = true
        holder.binding.itemNumberEdit.setText(item.quantity.toString())
        editLimit = false

        // With limit 3 and quantity 3, only the toast appears; with quantity 2, the quantity
        // becomes 3 and the callbacks fire.
        binding.itemAdd.setOnClickListener {
            // 限购判断
            if (item.limit_quantity != 0 && item.quantity >= item.limit_quantity) {
                // 限购提示
                Toaster.show("当前商品限购${item.limit_quantity}件")
                return@setOnClickListener
            }

            // 数量自增并更新UI
            binding.itemNumberEdit.clearFocus() // 清除焦点
            val newQuantity = item.quantity + 1
            item.quantity = newQuantity
            // This setText triggers the watcher, but its debounced update then finds the quantity
            // unchanged and fires nothing again.
            binding.itemNumberEdit.setText(newQuantity.toString())
            // 调用更新总价方法
            updateTotalPrice()
            // 回调通知数量变化
            numberClick?.invoke(newQuantity, item.id)
        }

        binding.itemSub.setOnClickListener {
            binding.itemNumberEdit.clearFocus() // 清除焦点
            // The minus button stops at 1; at quantity 1 it only clears focus.
            if (item.quantity > 1) {
                val newQuantity = item.quantity - 1
                item.quantity = newQuantity
                binding.itemNumberEdit.setText(newQuantity.toString())
                // 调用更新总价方法
                updateTotalPrice()
                // 回调通知数量变化
                numberClick?.invoke(newQuantity, item.id)
            }
        }
    }

    private fun bindCommonViews(
        binding: ItemCarGoodsBinding,
        item: ShoppingCartDetails,
        position: Int
    ) {
        // 绑定商品选中状态
        binding.itemCheck.tag = position
        // The listener is cleared before isChecked is set, so rebinding a reused row does not
        // report a selection change.
        binding.itemCheck.setOnCheckedChangeListener(null)
        binding.itemCheck.isChecked = item.isSelected
        // 使用缓存的 OnCheckedChangeListener
        binding.itemCheck.setOnCheckedChangeListener(checkChangeListener)

        // 绑定商品标题、规格、价格和预览
        binding.itemTitle.text = item.goods_name
        binding.itemSpecification.text = item.goods_sku_name
        // A vip_price of "0" means there is no VIP price, so non-VIP users and such items show the
        // regular price; calculateTotalPrice uses the same rule.
        val isVip =
            AccountManager.getInstance().isUserVip() && "0" != item.vip_price
        val price = if (isVip) item.vip_price else item.price
        binding.itemPrice.text = "¥".addSpan(
            price, AbsoluteSizeSpan(14, true)
        )

        // 加载商品圆角图片
        ImageLoader.loadRoundedImage(
            context, item.picture, binding.itemImg, ScreenUtils.dpToPx(12)
        )
    }

    /**
     * 根据输入框更新数量和价格
     */
    private fun updateQuantityAndPrice(editText: EditText, item: ShoppingCartDetails) {
        // 获取输入框数字并限制范围（1到Int.MAX_VALUE）
        val newQuantity =
            editText.text.toString().toIntOrNull()?.coerceIn(1, Int.MAX_VALUE) ?: run {
                // 非法输入时重置为当前有效数量
                editText.setText(item.quantity.toString())
                return
            }

        // 数量发生变化时更新数据
        if (item.quantity != newQuantity) {
            // Only a different value fires the callbacks, so committing the same value twice, from
            // the debounce and the keyboard listener, reports once.
            item.quantity = newQuantity
            // 更新总价
            updateTotalPrice()
            // 回调通知数量变化
            numberClick?.invoke(item.quantity, item.id)
        }
    }

    /**
     * Receives the new quantity and the item id after each quantity change.
     */
    @JvmField var numberClick: ((Int, Long) -> Unit)? = null
    /**
     * Receives whether every item is selected; an empty list reports true, because all() on an
     * empty list is true.
     */
    @JvmField var onSelectionChanged: ((Boolean) -> Unit)? = null
    /**
     * Receives the sum over selected items computed by calculateTotalPrice.
     */
    @JvmField var onTotalPriceChanged: ((BigDecimal) -> Unit)? = null

    fun setNumberClick(listener: (Int, Long) -> Unit) { numberClick = listener }
    fun setOnSelectionChanged(listener: (Boolean) -> Unit) { onSelectionChanged = listener }
    fun setOnTotalPriceChanged(listener: (BigDecimal) -> Unit) { onTotalPriceChanged = listener }

    // 1. 缓存选中状态监听器（避免重复创建）
    private val checkChangeListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        // 依赖 View.tag 存储正确位置
        val position = (button.tag as? Int)?.takeIf { it in items.indices }
        position?.let { handleItemSelection(items[it], it, isChecked) }
    }

    // 2. 批量操作
    fun setAllItemsSelected(selected: Boolean) {
        // The list is refreshed and the callbacks fire only if at least one item actually changed
        // state.
        var anyChanged = false
        items.forEach { item ->
            if (item.isSelected != selected) {
                item.isSelected = selected
                anyChanged = true
            }
        }
        if (anyChanged) {
            notifyDataSetChanged() // 全选需刷新整个列表
            updateTotalPrice()
            checkAllSelected()
        }
    }

    /**
     * 删除当前列表中所有已选中的购物车项
     */
    fun removeSelectedItems() {
        // 1. 确定要删除的项（选中的项）
        val toRemove =
            items.filter { it.isSelected }.toSet().size.takeIf { it > 0 }?.let { size ->
                items.filter { it.isSelected }.toSet()
            } ?: return // 没有要删除的项，直接返回

        // 2. 移除选中项
        val remaining =
            items.toMutableList().apply { removeAll(toRemove) }

        // 3. 提交新列表
        submitList(remaining)

        // 4. 后续更新
        updateTotalPrice()
        // No remaining item is selected, so this reports false, or true if the list became empty.
        checkAllSelected()
    }

    private fun checkAllSelected() {
        val isAllSelected = items.all { it.isSelected }
        onSelectionChanged?.invoke(isAllSelected)
    }

// 3. 选中状态变更处理（复用同一方法）

    private fun handleItemSelection(
        item: ShoppingCartDetails, position: Int, isChecked: Boolean
    ) {
        item.isSelected = isChecked
        updateTotalPrice()
        // 更新全选状态
        checkAllSelected()
    }

// 4. 总价计算（支持外部调用）

    fun updateTotalPrice() {
        onTotalPriceChanged?.invoke(calculateTotalPrice())
    }

    private fun calculateTotalPrice(): BigDecimal {
        return items.filter { it.isSelected }.fold(BigDecimal.ZERO) { acc, cartDetail ->
            // VIP 价格优先（若为 0 则回退普通价格）
            val priceToUse = (if (AccountManager.getInstance()
                    .isUserVip() && "0" != cartDetail.vip_price
            ) cartDetail.vip_price else cartDetail.price).toBigDecimalOrNull() ?: BigDecimal.ZERO

            acc + priceToUse.multiply(BigDecimal(cartDetail.quantity))
        }
    }

    // 3. 回收时清理资源
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VH) {
            // Cancelling here stops a recycled row from committing stale text to its old item; the
            // next bind attaches a new watcher.
            holder.debounceJob?.cancel()
            holder.binding.itemNumberEdit.also {
                it.removeTextChangedListener(holder.textWatcher) // 移除监听器
                holder.textWatcher = null // 释放引用
            }
            // 从活跃集合移除
            if (holder.holderKey != -1) {
                // After removal the key is -1, so the next bind registers the holder under a new
                // key.
                activeViewHolders.remove(holder.holderKey)
                holder.holderKey = -1 // 重置，防止重复 remove
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
