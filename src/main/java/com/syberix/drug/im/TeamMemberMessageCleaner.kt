/*
 * Deletes one member's messages from a team conversation by paging through its history
 * newest-first, keeping only messages from that sender inside an optional createTime window, and
 * then deleting the matches in batches. The public entry points pick a DeleteScope, time bounds,
 * an optional starting anchor and page or match caps, and all of them end in the full private
 * deleteMemberHistory. That method checks the input and starts queryCloudHistoryPage or
 * queryLocalHistoryPage. These call themselves again from each SDK success callback with the next
 * anchor, and every page adds its matches to one shared mutable list. When paging stops, the list
 * is deduplicated and passed to deleteMessageBatch, which chains the deletions and reports to the
 * caller's callback on the first error or after the last batch.
 */
package com.syberix.drug.im

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageQueryDirection
import com.netease.nimlib.sdk.v2.message.option.V2NIMCloudMessageListOption
import com.netease.nimlib.sdk.v2.message.option.V2NIMMessageListOption
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil

/**
 * 按成员清理群聊历史消息。
 *
 * 设计说明：
 * - 以群为会话范围，只删除 from=当前成员 的消息；
 * - 可选地通过 createTime 上下限限定删除范围。
 */
object TeamMemberMessageCleaner {
    private const val TAG = "TeamMsgCleaner"
    /**
     * Page size for each history query, so a protected local run reads at most 6 × 100 = 600
     * messages.
     */
    private const val QUERY_LIMIT = 100
    /**
     * Maximum messages per delete call: 120 matches are deleted as 50, 50, then 20.
     */
    private const val DELETE_LIMIT = 50
    /**
     * Used only by deleteMemberHistoryLocalProtected. The other entry points pass Int.MAX_VALUE,
     * so they keep paging until there is no next anchor or the lower bound is reached.
     */
    private const val LOCAL_PROTECTED_MAX_QUERY_PAGES = 6
    /**
     * Checked only after a whole page has been collected, so a run can go past it: 180 collected
     * plus a page adding 90 stops at 270, and all 270 are deleted.
     */
    private const val LOCAL_PROTECTED_MAX_TARGET_MESSAGES = 200

    /**
     * The scope decides whether pages come from the cloud or from the local store, and
     * onlyDeleteLocal is passed unchanged to deleteMessage and deleteMessages.
     */
    private enum class DeleteScope(val onlyDeleteLocal: Boolean) {
        CLOUD(onlyDeleteLocal = false),
        LOCAL(onlyDeleteLocal = true)
    }

    /**
     * Result of a finished run. deletedCount counts distinct deleted messages, and
     * latestDeletedCreateTime is the newest createTime among them, or 0 if there were none.
     * hasMore is true only when a cap stopped paging while a next anchor still existed, and
     * nextAnchorMessage is the point to resume from.
     */
    data class DeleteHistoryResult(
        val deletedCount: Int,
        val latestDeletedCreateTime: Long,
        val hasMore: Boolean = false,
        val nextAnchorMessage: V2NIMMessage? = null
    )

    /**
     * Fetched on first use, so the NIMClient service must be available before the first deletion
     * starts.
     */
    private val messageService by lazy {
        NIMClient.getService(V2NIMMessageService::class.java)
    }

    /**
     * 清理指定群内某成员的所有历史消息（远端同步删除 + 本地同步删除）。
     */
    fun deleteMemberHistory(
        teamId: String,
        accountId: String,
        callback: (success: Boolean, errorMsg: String?) -> Unit
    ) {
        // Behaves the same as deleteMemberHistoryFromCloud.
        deleteMemberHistoryFromCloud(teamId, accountId, callback)
    }

    /**
     * 清理群内成员的远端历史消息，同时同步删除本地消息。
     */
    fun deleteMemberHistoryFromCloud(
        teamId: String,
        accountId: String,
        callback: (success: Boolean, errorMsg: String?) -> Unit
    ) {
        // Cloud run with no time bounds and no caps. Only success and the error message reach the
        // caller; the DeleteHistoryResult is discarded.
        deleteMemberHistory(
            teamId = teamId,
            accountId = accountId,
            deleteScope = DeleteScope.CLOUD,
            maxCreateTime = null
        ) { success, errorMsg, _ ->
            callback(success, errorMsg)
        }
    }

    /**
     * 清理 createTime <= maxCreateTime 的成员远端历史消息，同时同步删除本地消息。
     */
    fun deleteMemberHistoryFromCloudUntil(
        teamId: String,
        accountId: String,
        maxCreateTime: Long,
        callback: (success: Boolean, errorMsg: String?, result: DeleteHistoryResult?) -> Unit
    ) {
        // maxCreateTime is inclusive and there is no lower bound. With no caps, paging ends only
        // when no next anchor comes back, so hasMore comes back false.
        deleteMemberHistory(
            teamId = teamId,
            accountId = accountId,
            deleteScope = DeleteScope.CLOUD,
            maxCreateTime = maxCreateTime,
            callback = callback
        )
    }

    /** 仅清理本地历史（不影响云端会话/消息）。 */
    fun deleteMemberHistoryLocal(
        teamId: String,
        accountId: String,
        callback: (success: Boolean, errorMsg: String?) -> Unit
    ) {
        // Local run with no bounds. The result is discarded here just as in the cloud variant.
        deleteMemberHistory(
            teamId = teamId,
            accountId = accountId,
            deleteScope = DeleteScope.LOCAL,
            maxCreateTime = null
        ) { success, errorMsg, _ ->
            callback(success, errorMsg)
        }
    }

    /** 仅清理本地 createTime <= maxCreateTime 的成员历史消息。 */
    fun deleteMemberHistoryLocalUntil(
        teamId: String,
        accountId: String,
        maxCreateTime: Long,
        callback: (success: Boolean, errorMsg: String?, result: DeleteHistoryResult?) -> Unit
    ) {
        deleteMemberHistory(
            teamId = teamId,
            accountId = accountId,
            deleteScope = DeleteScope.LOCAL,
            maxCreateTime = maxCreateTime,
            callback = callback
        )
    }

    /** 仅清理本地 minCreateTimeExclusive < createTime <= maxCreateTimeInclusive 的成员历史消息。 */
    fun deleteMemberHistoryLocalProtected(
        teamId: String,
        accountId: String,
        minCreateTimeExclusive: Long,
        maxCreateTimeInclusive: Long,
        anchorMessage: V2NIMMessage? = null,
        callback: (success: Boolean, errorMsg: String?, result: DeleteHistoryResult?) -> Unit
    ) {
        // Pages newest-first from anchorMessage, or from the query's default start when it is
        // null. A run stops after 6 pages or once 200 or more matches are collected. When hasMore
        // is true, passing nextAnchorMessage back in continues the scan. Example: min=1000 and
        // max=5000 delete local messages from accountId with createTime 1001 through 5000.
        deleteMemberHistory(
            teamId = teamId,
            accountId = accountId,
            deleteScope = DeleteScope.LOCAL,
            minCreateTimeExclusive = minCreateTimeExclusive,
            maxCreateTime = maxCreateTimeInclusive,
            anchorMessage = anchorMessage,
            maxQueryPages = LOCAL_PROTECTED_MAX_QUERY_PAGES,
            maxTargetMessages = LOCAL_PROTECTED_MAX_TARGET_MESSAGES,
            callback = callback
        )
    }

    /**
     * Overload for the entry points with no bounds: no lower bound, no anchor, and both caps set
     * to Int.MAX_VALUE.
     */
    private fun deleteMemberHistory(
        teamId: String,
        accountId: String,
        deleteScope: DeleteScope,
        maxCreateTime: Long?,
        callback: (success: Boolean, errorMsg: String?, result: DeleteHistoryResult?) -> Unit
    ) {
        deleteMemberHistory(
            teamId = teamId,
            accountId = accountId,
            deleteScope = deleteScope,
            minCreateTimeExclusive = null,
            maxCreateTime = maxCreateTime,
            anchorMessage = null,
            maxQueryPages = Int.MAX_VALUE,
            maxTargetMessages = Int.MAX_VALUE,
            callback = callback
        )
    }

    private fun deleteMemberHistory(
        teamId: String,
        accountId: String,
        deleteScope: DeleteScope,
        minCreateTimeExclusive: Long?,
        maxCreateTime: Long?,
        anchorMessage: V2NIMMessage?,
        maxQueryPages: Int,
        maxTargetMessages: Int,
        callback: (success: Boolean, errorMsg: String?, result: DeleteHistoryResult?) -> Unit
    ) {
        // Blank IDs fail before any SDK call, and the result is null here as on every failure
        // path.
        if (teamId.isBlank() || accountId.isBlank()) {
            callback(false, "群ID或成员ID为空", null)
            return
        }
        // An empty window counts as a successful no-op. For example, min=1000 and max=1000 return
        // a zero result without running any query.
        if (
            maxCreateTime != null &&
            minCreateTimeExclusive != null &&
            maxCreateTime <= minCreateTimeExclusive
        ) {
            callback(true, null, DeleteHistoryResult(0, 0L, hasMore = false, nextAnchorMessage = null))
            return
        }

        // Both scopes query the team conversation built from teamId; accountId is used only as the
        // sender filter.
        val conversationId = V2NIMConversationIdUtil.conversationId(
            teamId,
            V2NIMConversationType.V2NIM_CONVERSATION_TYPE_TEAM
        )

        // Each run starts at page count 0 with a new list, which every later page of the same run
        // shares.
        when (deleteScope) {
            DeleteScope.CLOUD -> queryCloudHistoryPage(
                conversationId = conversationId,
                accountId = accountId,
                minCreateTimeExclusive = minCreateTimeExclusive,
                maxCreateTime = maxCreateTime,
                anchorMessage = anchorMessage,
                currentPageCount = 0,
                maxQueryPages = maxQueryPages,
                maxTargetMessages = maxTargetMessages,
                targetMessages = mutableListOf(),
                callback = callback
            )

            DeleteScope.LOCAL -> queryLocalHistoryPage(
                conversationId = conversationId,
                accountId = accountId,
                minCreateTimeExclusive = minCreateTimeExclusive,
                maxCreateTime = maxCreateTime,
                anchorMessage = anchorMessage,
                currentPageCount = 0,
                maxQueryPages = maxQueryPages,
                maxTargetMessages = maxTargetMessages,
                targetMessages = mutableListOf(),
                callback = callback
            )
        }
    }

    /**
     * Fetches one cloud page of QUERY_LIMIT messages in descending order, adds its matches to
     * targetMessages, and then either asks for the next page from inside the success callback or
     * hands the whole list to deleteMessageBatch.
     */
    private fun queryCloudHistoryPage(
        conversationId: String,
        accountId: String,
        minCreateTimeExclusive: Long?,
        maxCreateTime: Long?,
        anchorMessage: V2NIMMessage?,
        currentPageCount: Int,
        maxQueryPages: Int,
        maxTargetMessages: Int,
        targetMessages: MutableList<V2NIMMessage>,
        callback: (success: Boolean, errorMsg: String?, result: DeleteHistoryResult?) -> Unit
    ) {
        val option = V2NIMCloudMessageListOption.V2NIMCloudMessageListOptionBuilder
            .builder(conversationId)
            .withLimit(QUERY_LIMIT)
            .withDirection(V2NIMMessageQueryDirection.V2NIM_QUERY_DIRECTION_DESC)
            .apply {
                // The anchor is set only when one is present.
                anchorMessage?.let { withAnchorMessage(it) }
            }
            .build()

        messageService.getCloudMessageList(
            option,
            { result ->
                val pageMessages = result?.messages ?: emptyList()
                // Filtering runs before the stop checks, so a page that crosses the lower bound
                // still adds its messages that fall inside the window.
                collectTargetMessages(
                    pageMessages = pageMessages,
                    accountId = accountId,
                    minCreateTimeExclusive = minCreateTimeExclusive,
                    maxCreateTime = maxCreateTime,
                    targetMessages = targetMessages
                )

                val nextAnchor = result?.anchorMessage
                val nextPageCount = currentPageCount + 1
                // Pages go newest-first, so once a page reaches the lower bound, every older page
                // is outside the window and is not fetched.
                val reachedLowerBound = reachedLowerBound(pageMessages, minCreateTimeExclusive)
                // nextPageCount already includes this page, so maxQueryPages=6 allows exactly 6
                // queries.
                val shouldContinue = !reachedLowerBound &&
                    nextAnchor != null &&
                    nextPageCount < maxQueryPages &&
                    targetMessages.size < maxTargetMessages
                if (!shouldContinue) {
                    // When the lower bound was reached, the anchor is dropped and hasMore is
                    // false, so a caller never resumes below the window.
                    deleteMessageBatch(
                        messages = distinctMessages(targetMessages),
                        startIndex = 0,
                        deleteScope = DeleteScope.CLOUD,
                        hasMore = !reachedLowerBound && nextAnchor != null,
                        nextAnchorMessage = if (reachedLowerBound) null else nextAnchor,
                        callback = callback
                    )
                    return@getCloudMessageList
                }

                // The same targetMessages list is passed on, so matches build up across pages
                // until deletion.
                queryCloudHistoryPage(
                    conversationId = conversationId,
                    accountId = accountId,
                    minCreateTimeExclusive = minCreateTimeExclusive,
                    maxCreateTime = maxCreateTime,
                    anchorMessage = nextAnchor,
                    currentPageCount = nextPageCount,
                    maxQueryPages = maxQueryPages,
                    maxTargetMessages = maxTargetMessages,
                    targetMessages = targetMessages,
                    callback = callback
                )
            },
            { error ->
                logError("queryCloudHistoryPage", error)
                // A failed query ends the run before any deletion, so nothing collected so far is
                // deleted.
                callback(false, error?.desc ?: "查询群消息失败", null)
            }
        )
    }

    /**
     * Runs the same paging loop as queryCloudHistoryPage, but reads only the local store through
     * getMessageListEx, and the deletion it triggers uses the LOCAL scope.
     */
    private fun queryLocalHistoryPage(
        conversationId: String,
        accountId: String,
        minCreateTimeExclusive: Long?,
        maxCreateTime: Long?,
        anchorMessage: V2NIMMessage?,
        currentPageCount: Int,
        maxQueryPages: Int,
        maxTargetMessages: Int,
        targetMessages: MutableList<V2NIMMessage>,
        callback: (success: Boolean, errorMsg: String?, result: DeleteHistoryResult?) -> Unit
    ) {
        val option = V2NIMMessageListOption.V2NIMMessageListOptionBuilder
            .builder(conversationId)
            .withLimit(QUERY_LIMIT)
            .withDirection(V2NIMMessageQueryDirection.V2NIM_QUERY_DIRECTION_DESC)
            .withOnlyQueryLocal(true)
            .apply {
                anchorMessage?.let { withAnchorMessage(it) }
            }
            .build()

        messageService.getMessageListEx(
            option,
            { result ->
                val pageMessages = result?.messages ?: emptyList()
                collectTargetMessages(
                    pageMessages = pageMessages,
                    accountId = accountId,
                    minCreateTimeExclusive = minCreateTimeExclusive,
                    maxCreateTime = maxCreateTime,
                    targetMessages = targetMessages
                )

                val nextAnchor = result?.anchorMessage
                val nextPageCount = currentPageCount + 1
                val reachedLowerBound = reachedLowerBound(pageMessages, minCreateTimeExclusive)
                val shouldContinue = !reachedLowerBound &&
                    nextAnchor != null &&
                    nextPageCount < maxQueryPages &&
                    targetMessages.size < maxTargetMessages
                if (!shouldContinue) {
                    deleteMessageBatch(
                        messages = distinctMessages(targetMessages),
                        startIndex = 0,
                        deleteScope = DeleteScope.LOCAL,
                        hasMore = !reachedLowerBound && nextAnchor != null,
                        nextAnchorMessage = if (reachedLowerBound) null else nextAnchor,
                        callback = callback
                    )
                    return@getMessageListEx
                }

                queryLocalHistoryPage(
                    conversationId = conversationId,
                    accountId = accountId,
                    minCreateTimeExclusive = minCreateTimeExclusive,
                    maxCreateTime = maxCreateTime,
                    anchorMessage = nextAnchor,
                    currentPageCount = nextPageCount,
                    maxQueryPages = maxQueryPages,
                    maxTargetMessages = maxTargetMessages,
                    targetMessages = targetMessages,
                    callback = callback
                )
            },
            { error ->
                logError("queryLocalHistoryPage", error)
                // As with the cloud query, a failure here means nothing from this run gets
                // deleted.
                callback(false, error?.desc ?: "查询本地消息失败", null)
            }
        )
    }

    /**
     * Deletes messages from startIndex on in chunks of DELETE_LIMIT. Each chunk starts from the
     * previous chunk's success callback, so delete calls never overlap. Example: 101 messages are
     * deleted as [0,50), [50,100), then [100,101), and that last single message goes through
     * deleteMessage.
     */
    private fun deleteMessageBatch(
        messages: List<V2NIMMessage>,
        startIndex: Int,
        deleteScope: DeleteScope,
        hasMore: Boolean = false,
        nextAnchorMessage: V2NIMMessage? = null,
        callback: (success: Boolean, errorMsg: String?, result: DeleteHistoryResult?) -> Unit
    ) {
        if (messages.isEmpty()) {
            // No matches still counts as success, and hasMore and the anchor are passed on so the
            // caller can continue past a window with no matches.
            callback(true, null, DeleteHistoryResult(0, 0L, hasMore, nextAnchorMessage))
            return
        }
        if (startIndex >= messages.size) {
            // This is reached only after every chunk succeeded, so deletedCount is the size of the
            // whole deduplicated list.
            callback(
                true,
                null,
                DeleteHistoryResult(
                    deletedCount = messages.size,
                    latestDeletedCreateTime = messages.maxOfOrNull { it.createTime } ?: 0L,
                    hasMore = hasMore,
                    nextAnchorMessage = nextAnchorMessage
                )
            )
            return
        }

        val endIndex = minOf(startIndex + DELETE_LIMIT, messages.size)
        val batch = messages.subList(startIndex, endIndex)
        // 只剩一条时走单条删除，否则批量删除。
        if (batch.size == 1) {
            messageService.deleteMessage(
                batch[0],
                null,
                deleteScope.onlyDeleteLocal,
                { _ ->
                    deleteMessageBatch(
                        messages,
                        endIndex,
                        deleteScope,
                        hasMore,
                        nextAnchorMessage,
                        callback
                    )
                },
                { error ->
                    logError("deleteMessageBatch-single", error)
                    // An error stops the chain with a null result, and chunks that were already
                    // deleted stay deleted.
                    callback(false, error?.desc ?: "删除群消息失败", null)
                }
            )
        } else {
            messageService.deleteMessages(
                batch,
                null,
                deleteScope.onlyDeleteLocal,
                { _ ->
                    deleteMessageBatch(
                        messages,
                        endIndex,
                        deleteScope,
                        hasMore,
                        nextAnchorMessage,
                        callback
                    )
                },
                { error ->
                    logError("deleteMessageBatch-batch", error)
                    callback(false, error?.desc ?: "批量删除群消息失败", null)
                }
            )
        }
    }

    /**
     * Keeps messages from accountId with min < createTime <= max; a null bound leaves that side
     * open.
     */
    private fun collectTargetMessages(
        pageMessages: List<V2NIMMessage>,
        accountId: String,
        minCreateTimeExclusive: Long?,
        maxCreateTime: Long?,
        targetMessages: MutableList<V2NIMMessage>
    ) {
        if (pageMessages.isEmpty()) return
        targetMessages += pageMessages.filter {
            it.senderId == accountId &&
                (minCreateTimeExclusive == null || it.createTime > minCreateTimeExclusive) &&
                (maxCreateTime == null || it.createTime <= maxCreateTime)
        }
    }

    private fun reachedLowerBound(
        pageMessages: List<V2NIMMessage>,
        minCreateTimeExclusive: Long?
    ): Boolean {
        if (pageMessages.isEmpty()) return false
        // A null or non-positive lower bound never stops paging early, so min=0 pages through all
        // history while still filtering createTime > 0.
        if (minCreateTimeExclusive == null || minCreateTimeExclusive <= 0) return false
        val pageOldestTime = pageMessages.minOfOrNull { it.createTime } ?: return false
        // Example: min=1000 with page times from 1500 down to 990 gives an oldest time of 990 <=
        // 1000, so this returns true.
        return pageOldestTime <= minCreateTimeExclusive
    }

    /**
     * Keeps the first copy of each message in its original order, so a message found on two pages
     * is deleted and counted once.
     */
    private fun distinctMessages(messages: List<V2NIMMessage>): List<V2NIMMessage> {
        val seen = HashSet<String>()
        return buildList(messages.size) {
            for (message in messages) {
                // The key is messageClientId, or messageServerId plus createTime when the client
                // ID is null.
                val key = message.messageClientId ?: "${message.messageServerId}_${message.createTime}"
                if (seen.add(key)) {
                    add(message)
                }
            }
        }
    }

    private fun logError(stage: String, error: V2NIMError?) {
        return
    }
}
