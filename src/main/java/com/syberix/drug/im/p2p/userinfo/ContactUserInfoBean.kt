package com.syberix.drug.im.p2p.userinfo

import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend
import java.io.Serializable

/** A user's profile with the friend entry (null when not a friend) and whether this account blocks the user. */
class ContactUserInfoBean(var data: V2NIMUser) : Serializable {
    var friendInfo: UserWithFriend? = null
    var isBlack = false

    /** The friend alias, else the user's name, else the account id. */
    val name: String
        get() = friendInfo?.userName ?: data.name?.takeIf { it.isNotEmpty() } ?: data.accountId
}
