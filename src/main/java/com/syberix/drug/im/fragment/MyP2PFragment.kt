/*
 * Container fragment that passes its intentType argument down to a ContactFragment hosted in
 * p2pContainer. newInstance stores the value in the arguments bundle, onCreate reads it back into
 * the field, and initData builds the child from the field. initData therefore relies on onCreate
 * having run first.
 */
package com.syberix.drug.im.fragment

import android.os.Bundle

import com.syberix.drug.R
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.databinding.FragmentMyP2pBinding
import com.syberix.drug.im.p2p.ContactFragment

class MyP2PFragment : BaseFragment<FragmentMyP2pBinding>(FragmentMyP2pBinding::inflate) {

    private var intentType: String? = null

    companion object {
        @JvmStatic
        fun newInstance(intentType: String?): MyP2PFragment {
            return MyP2PFragment().apply {
                arguments = Bundle().apply {
                    this.putString("intentType", intentType)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentType = arguments?.getString("intentType")
    }

    override fun initData() {

        // After a configuration change the child fragment manager restores the existing
        // ContactFragment. Without this check a second copy would be added to the container.
        if (childFragmentManager.findFragmentById(R.id.p2pContainer) != null) return
        val contactFragment = ContactFragment()
        val args = Bundle()
        args.putString("intentType", intentType)
        contactFragment.arguments = args

        childFragmentManager.beginTransaction().add(R.id.p2pContainer, contactFragment).commit()


    }

}
