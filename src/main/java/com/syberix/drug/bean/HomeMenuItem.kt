/*
 * Models home menu entries as a sealed set where only Nation carries data and the rest are
 * singletons.
 */
package com.syberix.drug.bean

sealed class HomeMenuItem {
    data class Nation(val id:Int,val name:String,val flag:String): HomeMenuItem()
    object InviteFriend: HomeMenuItem()
    object ActivitySign : HomeMenuItem()
    object CustomerService : HomeMenuItem()
}
