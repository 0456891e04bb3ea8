/*
 * Shows points-redeemable items in two layouts chosen per item. Items whose type is 1 use the
 * "more" layout, and every other item uses the single layout, which shows the picture, the name
 * and the price followed by 积分. The "more" binder sets nothing, so that row is displayed exactly
 * as inflated. Both types are registered in init through a builder chain that ends with the type
 * selector.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.syberix.drug.bean.DataIntegral
import com.syberix.drug.databinding.ItemHomeIntegralMoreBinding
import com.syberix.drug.databinding.ItemHomeIntegralSingleBinding
import com.syberix.drug.utils.ImageLoader

class MainHomeIntegralAdapter : BaseMultiItemAdapter<DataIntegral>() {

    init {
        // addItemType returns the adapter, so the second registration and onItemViewType chain on
        // it. Each type constant must match the value the selector returns.
        addItemType(
            TYPE_SINGLE,
            object : OnMultiItemAdapterListener<DataIntegral, ItemSingle> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemSingle {
                    return ItemSingle(
                        ItemHomeIntegralSingleBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), parent, false
                        )
                    )
                }

                override fun onBind(holder: ItemSingle, position: Int, item: DataIntegral?) {
                    val viewBinding = holder.viewBinding
                    viewBinding.apply {
                        item?.let {
                            // The image, name and price are filled only when the item is non-null;
                            // otherwise the recycled views keep their previous content.
                            ImageLoader.loadImage(context, it.picture, itemImg)
                            itemName.text = it.name
                            // For example, a price of 100 shows as "100积分".
                            itemIntegral.text = ("${it.price}积分")
                        }
                    }


                }

            })
            .addItemType(
                TYPE_MORE, object : OnMultiItemAdapterListener<DataIntegral, ItemMore> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemMore {
                        return ItemMore(
                            ItemHomeIntegralMoreBinding.inflate(
                                LayoutInflater.from(
                                    context
                                ), parent, false
                            )
                        )
                    }

                    // Left empty, so the "more" row is static, and any data on the type-1 item is
                    // not displayed.
                    override fun onBind(holder: ItemMore, position: Int, item: DataIntegral?) {

                    }

                })
            .onItemViewType { position, list ->
                if (list[position].type == 1) {
                    // Only type 1 maps to TYPE_MORE; 0 and any other value fall through to
                    // TYPE_SINGLE.
                    return@onItemViewType TYPE_MORE
                }
                return@onItemViewType TYPE_SINGLE
            }
    }


    class ItemSingle(val viewBinding: ItemHomeIntegralSingleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemMore(val viewBinding: ItemHomeIntegralMoreBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * These view-type ids are used only inside this adapter and must stay distinct so that each
     * type has its own holder.
     */
    companion object {
        private const val TYPE_SINGLE = 0
        private const val TYPE_MORE = 1
    }

}
