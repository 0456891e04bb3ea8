/*
 * Shows the user's delivery addresses, one row per DataUserAddress. A leading check icon marks the
 * default address, and the row also shows the district, street address and a contact line.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.R
import com.syberix.drug.bean.DataUserAddress
import com.syberix.drug.databinding.ItemUserAddressListBinding

class AddressListAdapter :BaseQuickAdapter<DataUserAddress, AddressListAdapter.VH>(){

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
      return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: DataUserAddress?
    ) {
        val binding = holder.binding
        item?.let {
            // Only is_default equal to 1 counts as default, while 0 or any other value shows the
            // unselected icon. Both branches set the drawable, so a recycled row never keeps the
            // other state.
            if(item.is_default == 1){
                binding.itemDefault.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_mall_select,0,0,0)
            } else {
                binding.itemDefault.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_mall_no_select,0,0,0)
            }
            binding.itemAddress.text = item.district
            binding.itemAddressStreet.text = item.address
            // Name and phone are joined by a single space, so name N and phone P give "N P".
            binding.itemUserInfo.text = item.name + " " + item.phone
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemUserAddressListBinding = ItemUserAddressListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
