/*
 * Keeps per-member message cleanup cutoffs for normal teams, hides team messages created at or
 * before a sender's cutoff, and deletes that member's local history up to the cutoff. The rules
 * live in the team server extension JSON as accountId → cutoff time. The record, cap and migrate
 * calls fetch the team, rewrite that extension and apply the rules locally once the write
 * succeeds; the sync calls fetch team info and apply it the same way. Applying rules replaces the
 * local rule cache, adjusts the persisted "applied" cache, and enqueues one deletion task per
 * member. Tasks run one at a time and may continue page by page. Queue and cache state is read and
 * written inside synchronized(this).
 */
package com.syberix.drug.im

import android.os.Handler
import android.os.Looper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.attachment.V2NIMMessageNotificationAttachment
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageNotificationType
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.tencent.mmkv.MMKV
import java.util.ArrayDeque
import org.json.JSONObject

object TeamMemberCleanupSync {

  private const val TAG = "TeamCleanupSync"
  /**
   * The lastOpt marker is written into the extension on every rule rewrite, so the team-update
   * notification it triggers can be recognized and hidden by isCleanupRuleNotification.
   */
  private const val KEY_EXTENSION_LAST_OPT_TYPE = "lastOpt"
  private const val LAST_OPT_TYPE_CLEANUP_RULES = "message_cleanup_rules"
  private const val KEY_CLEANUP_RULES = "message_cleanup_rules"
  private const val KEY_CLEANUP_APPLIED_CACHE = "message_cleanup_applied_cache"
  /**
   * Legacy array of member ids; only migrateLegacyCleanupRuleOnUnban reads it.
   */
  private const val LEGACY_KEY_CLEANUP_MEMBER_IDS = "message_cleanup_member_ids"
  /**
   * Delays used by scheduleCleanupRulesForTeam: one immediate fetch, then fetches after 1.5 s and
   * 4 s.
   */
  private val TEAM_PAGE_RETRY_DELAYS = longArrayOf(0L, 1500L, 4000L)

  /**
   * One deletion range for one member: messages with createTime in (appliedCutoffBeforeRun,
   * targetCutoff]. A non-null anchorMessage marks the continuation of a paged deletion.
   */
  private data class CleanupTask(
    val teamId: String,
    val accountId: String,
    val appliedCutoffBeforeRun: Long,
    val targetCutoff: Long,
    val anchorMessage: V2NIMMessage? = null,
  ) {
    // "teamId|accountId"; there is at most one queued or running task per key, because enqueueing
    // skips keys that are already pending.
    val key: String
      get() = buildCleanupTaskKey(teamId, accountId)
  }

  /**
   * Main-looper handler, used only for the delayed retries in scheduleCleanupRulesForTeam.
   */
  private val handler = Handler(Looper.getMainLooper())
  private val teamService by lazy { NIMClient.getService(V2NIMTeamService::class.java) }

  // teamId -> accountId -> cutoffTime
  @Volatile private var cleanupRulesCache: MutableMap<String, MutableMap<String, Long>>? = null
  /**
   * FIFO of pending tasks. Continuations are pushed to the front so a member's paging finishes
   * before other members start.
   */
  private val cleanupTaskQueue = ArrayDeque<CleanupTask>()
  /**
   * Mirrors the keys currently in cleanupTaskQueue, so pending checks need no queue scan.
   */
  private val queuedCleanupTaskKeys = linkedSetOf<String>()
  /**
   * Highest cutoff requested per key while its task is pending. It is read when the task starts
   * and again when it finishes.
   */
  private val latestRequestedCutoffMap = linkedMapOf<String, Long>()
  // 按成员记录已成功清理完成的最大 cutoff，持久化到 MMKV。
  @Volatile private var cleanupAppliedCache: MutableMap<String, MutableMap<String, Long>>? = null
  /**
   * Non-null while a deletion is in flight. processNextCleanupTask checks it, so only one deletion
   * runs at a time.
   */
  @Volatile private var runningCleanupTask: CleanupTask? = null
  /**
   * These two flags coalesce overlapping joined-team syncs: any number of calls made during a run
   * cause only one rerun.
   */
  @Volatile private var joinedTeamsSyncInProgress = false
  @Volatile private var joinedTeamsSyncPending = false

  /**
   * Single-member wrapper around recordCleanupCutoffs; it rejects invalid input before any network
   * call.
   */
  @JvmStatic
  fun recordCleanupCutoff(
    teamId: String,
    accountId: String,
    cutoffTime: Long,
    callback: (Boolean, String?) -> Unit = { _, _ -> },
  ) {
    if (teamId.isBlank() || accountId.isBlank() || cutoffTime <= 0L) {
      callback(false, "群ID、成员ID或时间点为空")
      return
    }
    recordCleanupCutoffs(teamId, mapOf(accountId to cutoffTime), callback)
  }

  @JvmStatic
  fun recordCleanupCutoffs(
    teamId: String,
    cutoffRules: Map<String, Long>,
    callback: (Boolean, String?) -> Unit = { _, _ -> },
  ) {
    // Blank ids and non-positive cutoffs are dropped. If nothing remains, the call fails without
    // fetching the team.
    val normalizedRules = cutoffRules
      .filterKeys { it.isNotBlank() }
      .filterValues { it > 0L }
    if (teamId.isBlank() || normalizedRules.isEmpty()) {
      callback(false, "群ID、成员ID或时间点为空")
      return
    }

    // Read-modify-write of the server extension: fetch the team, merge, write it back. Two
    // concurrent calls can each read the same old extension.
    TeamRepo.getTeamInfo(teamId, object : FetchCallback<V2NIMTeam> {
      override fun onSuccess(data: V2NIMTeam?) {
        val team = data
        if (team == null) {
          callback(false, "未获取到群信息")
          return
        }
        // The merge never lowers an existing cutoff. For example, {a:100} merged with {a:50,
        // b:200} gives {a:100, b:200}.
        val newExtension = mergeCleanupRules(team.serverExtension, normalizedRules)
        TeamRepo.updateTeamExtension(teamId, V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL, newExtension, object : FetchCallback<Void> {
          override fun onSuccess(param: Void?) {
            // Local caches and deletion change only after the server accepts the write. The string
            // just written is applied instead of fetching the team again.
            applyCleanupRules(teamId, newExtension)
            callback(true, null)
          }

          override fun onError(errorCode: Int, errorMsg: String?) {
            callback(false, errorMsg ?: "更新群扩展失败")
          }
        })
      }

      override fun onError(errorCode: Int, errorMsg: String?) {
        callback(false, errorMsg ?: "获取群信息失败")
      }
    })
  }

  /**
   * Reports success without writing when the member already has a cutoff rule or is absent from
   * the legacy list. A null team parses as an empty extension, so that case also returns success.
   */
  @JvmStatic
  fun migrateLegacyCleanupRuleOnUnban(
    teamId: String,
    accountId: String,
    fallbackCutoffTime: Long,
    callback: (Boolean, String?) -> Unit = { _, _ -> },
  ) {
    if (teamId.isBlank() || accountId.isBlank() || fallbackCutoffTime <= 0L) {
      callback(false, "群ID、成员ID或时间点为空")
      return
    }

    TeamRepo.getTeamInfo(teamId, object : FetchCallback<V2NIMTeam> {
      override fun onSuccess(data: V2NIMTeam?) {
        val extensionJson = parseExtension(data?.serverExtension)
        if (parseCleanupRules(extensionJson).containsKey(accountId)) {
          callback(true, null)
          return
        }

        // 只迁移旧版 message_cleanup_member_ids 中记录的成员。
        if (!parseLegacyCleanupMembers(extensionJson).contains(accountId)) {
          callback(true, null)
          return
        }

        // Goes through recordCleanupCutoff, which fetches the team again before merging.
        recordCleanupCutoff(teamId, accountId, fallbackCutoffTime, callback)
      }

      override fun onError(errorCode: Int, errorMsg: String?) {
        callback(false, errorMsg ?: "获取群信息失败")
      }
    })
  }

  /**
   * Lowers a member's cutoff to their join time so messages sent after joining are no longer
   * hidden. Example: cutoff 5000, joinedTime 3000 → rule becomes 3000. A cutoff of 2000 is left
   * unchanged.
   */
  @JvmStatic
  fun capCleanupCutoffAtMemberJoin(
    teamId: String,
    accountId: String,
    joinedTime: Long,
    callback: (Boolean, String?) -> Unit = { _, _ -> },
  ) {
    if (teamId.isBlank() || accountId.isBlank() || joinedTime <= 0L) {
      callback(false, "群ID、成员ID或入群时间为空")
      return
    }

    TeamRepo.getTeamInfo(teamId, object : FetchCallback<V2NIMTeam> {
      override fun onSuccess(data: V2NIMTeam?) {
        val team = data
        if (team == null) {
          callback(false, "未获取到群信息")
          return
        }
        val extensionJson = parseExtension(team.serverExtension)
        val rules = parseCleanupRules(extensionJson).toMutableMap()
        // A member with no rule needs no change and is reported as success.
        val cutoffTime = rules[accountId] ?: run {
          callback(true, null)
          return
        }
        if (cutoffTime <= joinedTime) {
          callback(true, null)
          return
        }

        // This path can lower a cutoff. reconcileAppliedCleanupRules then clamps the member's
        // applied cutoff to the new value.
        rules[accountId] = joinedTime
        val newExtension = buildExtensionWithCleanupRules(extensionJson, rules)
        TeamRepo.updateTeamExtension(teamId, V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL, newExtension, object : FetchCallback<Void> {
          override fun onSuccess(param: Void?) {
            applyCleanupRules(teamId, newExtension)
            callback(true, null)
          }

          override fun onError(errorCode: Int, errorMsg: String?) {
            callback(false, errorMsg ?: "更新群扩展失败")
          }
        })
      }

      override fun onError(errorCode: Int, errorMsg: String?) {
        callback(false, errorMsg ?: "获取群信息失败")
      }
    })
  }

  /**
   * Entry point for team objects already in hand, for example from a team-info update or a fetched
   * team list.
   */
  @JvmStatic
  fun applyCleanupRulesForTeam(team: V2NIMTeam?) {
    if (team == null || team.teamId.isNullOrBlank()) {
      return
    }
    applyCleanupRules(team.teamId, team.serverExtension)
  }

  @JvmStatic
  fun syncCleanupRulesForTeam(teamId: String) {
    if (teamId.isBlank()) {
      return
    }
    // Uses the SDK team service directly; failures go only to logError, and the callers get no
    // result.
    teamService.getTeamInfo(teamId, V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL, { team ->
      applyCleanupRulesForTeam(team)
    }, { error ->
      logError("syncCleanupRulesForTeam($teamId)", error)
    })
  }

  @JvmStatic
  fun scheduleCleanupRulesForTeam(teamId: String) {
    if (teamId.isBlank()) {
      return
    }
    // The zero delay runs on the caller's thread; the others are posted to the main looper.
    // Repeated syncs enqueue the same keys, and enqueueCleanupTask absorbs them through key dedupe
    // and the applied-cutoff check.
    TEAM_PAGE_RETRY_DELAYS.forEach { delay ->
      if (delay == 0L) {
        syncCleanupRulesForTeam(teamId)
      } else {
        handler.postDelayed({
          syncCleanupRulesForTeam(teamId)
        }, delay)
      }
    }
  }

  @JvmStatic
  fun syncCleanupRulesForJoinedTeams() {
    // If a sync is running, only the pending flag is set; finishJoinedTeamsSync then runs one more
    // pass.
    val shouldRun = synchronized(this) {
      if (joinedTeamsSyncInProgress) {
        joinedTeamsSyncPending = true
        false
      } else {
        joinedTeamsSyncInProgress = true
        joinedTeamsSyncPending = false
        true
      }
    }
    if (!shouldRun) {
      return
    }
    syncCleanupRulesForJoinedTeamsInternal()
  }

  /**
   * Reads only the local rule cache, with no network call. Example with cutoff 1000: a message
   * with createTime 1000 is hidden and 1001 is shown. Non-team messages and messages missing
   * sender or conversation ids are never hidden by a rule.
   */
  @JvmStatic
  fun shouldIgnoreMessage(message: V2NIMMessage?): Boolean {
    message ?: return false
    // Checked before the team-type test, so the rule-update notification is hidden even when the
    // sender has no cutoff.
    if (isCleanupRuleNotification(message)) {
      return true
    }

    if (message.conversationType != V2NIMConversationType.V2NIM_CONVERSATION_TYPE_TEAM) {
      return false
    }
    val senderId = message.senderId
    val conversationId = message.conversationId
    if (senderId.isNullOrBlank() || conversationId.isNullOrBlank()) {
      return false
    }
    // The conversation's target id is the team id used as the rule-cache key.
    val teamId = V2NIMConversationIdUtil.conversationTargetId(conversationId)
    if (teamId.isNullOrBlank()) {
      return false
    }
    val cutoffTime = getCleanupCutoff(teamId, senderId)
    // 用 createTime <= cutoffTime 定义跳过范围。
    return cutoffTime > 0L && message.createTime <= cutoffTime
  }

  /**
   * Both the success and error branches call finishJoinedTeamsSync; otherwise the in-progress flag
   * would stay set and later syncs would only mark themselves pending.
   */
  private fun syncCleanupRulesForJoinedTeamsInternal() {
    teamService.getJoinedTeamList(listOf(V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL), { teams ->
      teams.orEmpty().forEach { team ->
        applyCleanupRulesForTeam(team)
      }
      finishJoinedTeamsSync()
    }, { error ->
      logError("syncCleanupRulesForJoinedTeams", error)
      finishJoinedTeamsSync()
    })
  }

  /**
   * Matches a team-info-update notification whose updated server extension carries the lastOpt
   * marker written by buildExtensionWithCleanupRules.
   */
  private fun isCleanupRuleNotification(message: V2NIMMessage): Boolean {
    val attachment = message.attachment as? V2NIMMessageNotificationAttachment ?: return false
    if (attachment.type != V2NIMMessageNotificationType.V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_UPDATE_TINFO) {
      return false
    }
    val updatedTeamInfo = attachment.updatedTeamInfo ?: return false
    val extension = updatedTeamInfo.serverExtension ?: return false
    return parseExtension(extension).optString(KEY_EXTENSION_LAST_OPT_TYPE) == LAST_OPT_TYPE_CLEANUP_RULES
  }

  /**
   * The team's local rules are replaced, not merged: members missing from the extension lose their
   * cutoff, and an empty rule set removes the team.
   */
  private fun applyCleanupRules(teamId: String, teamExtension: String?) {
    val cleanupRules = parseCleanupRules(teamExtension)
    updateLocalCleanupRules(teamId, cleanupRules)
    cleanupRules.forEach { (accountId, cutoffTime) ->
      enqueueCleanupTask(teamId, accountId, cutoffTime)
    }
  }

  /**
   * While a rerun is pending, the in-progress flag stays true, so a call arriving now is queued as
   * pending instead of starting a parallel run.
   */
  private fun finishJoinedTeamsSync() {
    val shouldRunAgain = synchronized(this) {
      if (joinedTeamsSyncPending) {
        joinedTeamsSyncPending = false
        true
      } else {
        joinedTeamsSyncInProgress = false
        false
      }
    }
    if (shouldRunAgain) {
      syncCleanupRulesForJoinedTeamsInternal()
    }
  }

  /**
   * Requests with a blank id or a non-positive cutoff are ignored.
   */
  private fun enqueueCleanupTask(teamId: String, accountId: String, cutoffTime: Long) {
    if (teamId.isBlank() || accountId.isBlank() || cutoffTime <= 0L) {
      return
    }

    val shouldStart = synchronized(this) {
      val taskKey = buildCleanupTaskKey(teamId, accountId)
      // While a task for this key is queued or running, keep the largest cutoff requested, so a
      // late, smaller request cannot lower a pending target.
      val hasPendingTask = runningCleanupTask?.key == taskKey || queuedCleanupTaskKeys.contains(taskKey)
      // Example: a task is running toward 500 and a request for 300 arrives; the stored target
      // stays 500.
      val newestCutoff = if (hasPendingTask) {
        maxOf(latestRequestedCutoffMap[taskKey] ?: 0L, cutoffTime)
      } else {
        cutoffTime
      }
      latestRequestedCutoffMap[taskKey] = newestCutoff

      val appliedCutoffBeforeRun = getAppliedCleanupCutoffLocked(teamId, accountId)
      // The requested range is already deleted, so the request is discarded along with its stored
      // target.
      if (newestCutoff <= appliedCutoffBeforeRun) {
        latestRequestedCutoffMap.remove(taskKey)
        return
      }

      val runningTask = runningCleanupTask
      // A task for this key is already pending. The raised latestRequestedCutoffMap value is
      // picked up when that task starts or finishes, so no second entry is added.
      if (runningTask?.key == taskKey || queuedCleanupTaskKeys.contains(taskKey)) {
        return
      }

      // The applied cutoff becomes the exclusive lower bound. Example: applied 100 and requested
      // 300 → delete createTime in (100, 300].
      cleanupTaskQueue.addLast(
        CleanupTask(
          teamId = teamId,
          accountId = accountId,
          appliedCutoffBeforeRun = appliedCutoffBeforeRun,
          targetCutoff = newestCutoff,
        )
      )
      queuedCleanupTaskKeys.add(taskKey)
      // Starts work only when nothing is running. Otherwise onCleanupTaskFinished drains the
      // queue.
      runningTask == null
    }

    if (shouldStart) {
      processNextCleanupTask()
    }
  }

  private fun processNextCleanupTask() {
    val task = synchronized(this) {
      if (runningCleanupTask != null) {
        return
      }
      while (cleanupTaskQueue.isNotEmpty()) {
        val queuedTask = cleanupTaskQueue.removeFirst()
        queuedCleanupTaskKeys.remove(queuedTask.key)
        // A continuation keeps its original range and anchor, so paging resumes where the previous
        // page stopped.
        if (queuedTask.anchorMessage != null) {
          runningCleanupTask = queuedTask
          break
        }
        // A fresh task is refreshed at dequeue time with the newest requested target and the
        // current applied cutoff. It is skipped if that range is already covered.
        val latestTargetCutoff = latestRequestedCutoffMap[queuedTask.key] ?: queuedTask.targetCutoff
        val appliedCutoffBeforeRun = getAppliedCleanupCutoffLocked(queuedTask.teamId, queuedTask.accountId)
        if (latestTargetCutoff <= appliedCutoffBeforeRun) {
          latestRequestedCutoffMap.remove(queuedTask.key)
          continue
        }
        runningCleanupTask = queuedTask.copy(
          appliedCutoffBeforeRun = appliedCutoffBeforeRun,
          targetCutoff = latestTargetCutoff,
        )
        break
      }
      // The queue emptied without a runnable task; nothing runs.
      runningCleanupTask ?: return
    }

    // Deletion runs outside the lock. The inclusive upper bound matches the createTime <= cutoff
    // rule in shouldIgnoreMessage.
    TeamMemberMessageCleaner.deleteMemberHistoryLocalProtected(
      teamId = task.teamId,
      accountId = task.accountId,
      minCreateTimeExclusive = task.appliedCutoffBeforeRun,
      maxCreateTimeInclusive = task.targetCutoff,
      anchorMessage = task.anchorMessage,
    ) { success, _, result ->
      onCleanupTaskFinished(task, success, result)
    }
  }

  private fun onCleanupTaskFinished(
    task: CleanupTask,
    success: Boolean,
    result: TeamMemberMessageCleaner.DeleteHistoryResult?,
  ) {
    var shouldContinue = false
    synchronized(this) {
      // Cleared first, so the processNextCleanupTask call below can start the next task.
      runningCleanupTask = null
      // On failure, nothing is re-queued and the applied cutoff stays the same, so a later enqueue
      // for this key deletes from the old lower bound again.
      if (success && result != null) {
        if (result.hasMore && result.nextAnchorMessage != null) {
          // Continuation at the front, with the same range and the next anchor. The key is
          // re-added because dequeuing removed it.
          cleanupTaskQueue.addFirst(task.copy(anchorMessage = result.nextAnchorMessage))
          queuedCleanupTaskKeys.add(task.key)
        } else {
          // The whole range is done, so the target becomes the applied cutoff.
          // updateAppliedCleanupCutoffLocked only ever raises it.
          updateAppliedCleanupCutoffLocked(task.teamId, task.accountId, task.targetCutoff)
          val latestTargetCutoff = latestRequestedCutoffMap[task.key] ?: task.targetCutoff
          if (latestTargetCutoff <= task.targetCutoff) {
            latestRequestedCutoffMap.remove(task.key)
          } else {
            cleanupTaskQueue.addLast(
              CleanupTask(
                teamId = task.teamId,
                accountId = task.accountId,
                appliedCutoffBeforeRun = task.targetCutoff,
                targetCutoff = latestTargetCutoff,
              )
            )
            queuedCleanupTaskKeys.add(task.key)
          }
        }
      }
      // The queue keeps draining after a failed task as well.
      shouldContinue = cleanupTaskQueue.isNotEmpty()
    }
    if (shouldContinue) {
      processNextCleanupTask()
    }
  }

  /**
   * Returns 0 for an unknown team or member; shouldIgnoreMessage treats 0 as "no rule".
   */
  private fun getCleanupCutoff(teamId: String, accountId: String): Long {
    return synchronized(this) {
      getMutableCleanupRules()[teamId]?.get(accountId) ?: 0L
    }
  }

  private fun mergeCleanupRules(teamExtension: String?, newRules: Map<String, Long>): String {
    val extensionJson = parseExtension(teamExtension)
    val mergedRules = parseCleanupRules(extensionJson).toMutableMap()
    newRules.forEach { (accountId, cutoffTime) ->
      if (cutoffTime > (mergedRules[accountId] ?: 0L)) {
        mergedRules[accountId] = cutoffTime
      }
    }
    return buildExtensionWithCleanupRules(extensionJson, mergedRules)
  }

  private fun parseCleanupRules(teamExtension: String?): Map<String, Long> {
    return parseCleanupRules(parseExtension(teamExtension))
  }

  /**
   * Keeps entries with a non-blank id and a positive value. optLong falls back to 0 for missing or
   * non-numeric values, which drops them. Insertion order is preserved.
   */
  private fun parseCleanupRules(extensionJson: JSONObject): Map<String, Long> {
    val cleanupRulesJson = extensionJson.optJSONObject(KEY_CLEANUP_RULES) ?: return emptyMap()
    val result = linkedMapOf<String, Long>()
    val keys = cleanupRulesJson.keys()
    while (keys.hasNext()) {
      val accountId = keys.next()
      if (accountId.isNullOrBlank()) {
        continue
      }
      val cutoffTime = cleanupRulesJson.optLong(accountId, 0L)
      if (cutoffTime > 0L) {
        result[accountId] = cutoffTime
      }
    }
    return result
  }

  private fun parseLegacyCleanupMembers(extensionJson: JSONObject): Set<String> {
    val result = linkedSetOf<String>()
    val legacyCleanupMemberIds = extensionJson.optJSONArray(LEGACY_KEY_CLEANUP_MEMBER_IDS) ?: return result
    for (index in 0 until legacyCleanupMemberIds.length()) {
      val accountId = legacyCleanupMemberIds.optString(index)
      if (!accountId.isNullOrBlank()) {
        result.add(accountId)
      }
    }
    return result
  }

  /**
   * Blank or unparseable text yields an empty object, so callers see no rules instead of an
   * exception.
   */
  private fun parseExtension(teamExtension: String?): JSONObject {
    return try {
      if (teamExtension.isNullOrBlank()) {
        JSONObject()
      } else {
        JSONObject(teamExtension)
      }
    } catch (_: Exception) {
      JSONObject()
    }
  }

  /**
   * Mutates extensionJson in place and keeps its other keys. The rules object is rebuilt from
   * rules alone, so members not in the map are removed. The lastOpt stamp lets clients hide the
   * resulting notification.
   */
  private fun buildExtensionWithCleanupRules(extensionJson: JSONObject, rules: Map<String, Long>): String {
    val cleanupRulesJson = JSONObject()
    rules.forEach { (accountId, cutoffTime) ->
      if (!accountId.isNullOrBlank() && cutoffTime > 0L) {
        cleanupRulesJson.put(accountId, cutoffTime)
      }
    }
    extensionJson.put(KEY_CLEANUP_RULES, cleanupRulesJson)
    extensionJson.put(KEY_EXTENSION_LAST_OPT_TYPE, LAST_OPT_TYPE_CLEANUP_RULES)
    return extensionJson.toString()
  }

  /**
   * Both caches are updated and persisted under one lock. The applied cache is reconciled against
   * the new rules, so a lowered or removed rule also lowers or clears what counts as already
   * deleted.
   */
  private fun updateLocalCleanupRules(teamId: String, rules: Map<String, Long>) {
    synchronized(this) {
      val cache = getMutableCleanupRules()
      if (rules.isEmpty()) {
        cache.remove(teamId)
      } else {
        cache[teamId] = rules.toMutableMap()
      }
      saveCleanupRules(cache)

      val appliedCache = getMutableCleanupAppliedRules()
      reconcileAppliedCleanupRules(teamId, rules, appliedCache)
      saveAppliedCleanupRules(appliedCache)
    }
  }

  /**
   * Loaded from MMKV on first use, then served from memory.
   */
  private fun getMutableCleanupRules(): MutableMap<String, MutableMap<String, Long>> {
    return cleanupRulesCache ?: loadCleanupRulesFromDisk().also { cleanupRulesCache = it }
  }

  /**
   * Persists the nested map as {teamId: {accountId: cutoff}} JSON, then replaces the in-memory
   * cache with a deep copy of the nested maps.
   */
  private fun saveCleanupRules(rules: MutableMap<String, MutableMap<String, Long>>) {
    val root = JSONObject()
    rules.forEach { (teamId, memberRules) ->
      root.put(teamId, JSONObject(memberRules))
    }
     MMKV.defaultMMKV().encode(
      "message_cleanup_rules_cache",
      root.toString()
    );
    cleanupRulesCache = rules.mapValuesTo(linkedMapOf()) { (_, v) -> v.toMutableMap() }
  }

  /**
   * Clamps each applied cutoff to its new target and drops members or teams without a rule.
   * Example: applied 5000, rule lowered to 3000 → applied 3000, so a later rise to 4000 deletes
   * (3000, 4000]. A removed member starts again from 0 if re-added.
   */
  private fun reconcileAppliedCleanupRules(
    teamId: String,
    rules: Map<String, Long>,
    appliedCache: MutableMap<String, MutableMap<String, Long>>,
  ) {
    if (rules.isEmpty()) {
      appliedCache.remove(teamId)
      return
    }

    val appliedRules = appliedCache[teamId] ?: emptyMap()
    val reconciledRules = linkedMapOf<String, Long>()
    rules.forEach { (accountId, targetCutoff) ->
      val appliedCutoff = appliedRules[accountId] ?: 0L
      val normalizedAppliedCutoff = when {
        appliedCutoff <= 0L -> 0L
        appliedCutoff > targetCutoff -> targetCutoff
        else -> appliedCutoff
      }
      if (normalizedAppliedCutoff > 0L) {
        reconciledRules[accountId] = normalizedAppliedCutoff
      }
    }
    if (reconciledRules.isEmpty()) {
      appliedCache.remove(teamId)
    } else {
      appliedCache[teamId] = reconciledRules
    }
  }

  /**
   * A missing or unparseable cache yields an empty map. Blank ids, non-object team entries and
   * non-positive cutoffs are skipped.
   */
  private fun loadCleanupRulesFromDisk(): MutableMap<String, MutableMap<String, Long>> {
    val mmkv = MMKV.defaultMMKV()
    val raw = mmkv.decodeString("message_cleanup_rules_cache", "")
    if (raw.isNullOrBlank()) {
      return mutableMapOf()
    }
    return try {
      val result = linkedMapOf<String, MutableMap<String, Long>>()
      val root = JSONObject(raw)
      val teamKeys = root.keys()
      while (teamKeys.hasNext()) {
        val teamId = teamKeys.next()
        if (teamId.isNullOrBlank()) {
          continue
        }
        val memberRules = root.optJSONObject(teamId) ?: continue
        val teamRules = linkedMapOf<String, Long>()
        val memberKeys = memberRules.keys()
        while (memberKeys.hasNext()) {
          val accountId = memberKeys.next()
          if (accountId.isNullOrBlank()) {
            continue
          }
          val cutoffTime = memberRules.optLong(accountId, 0L)
          if (cutoffTime > 0L) {
            teamRules[accountId] = cutoffTime
          }
        }
        if (teamRules.isNotEmpty()) {
          result[teamId] = teamRules
        }
      }
      result
    } catch (_: Exception) {
      mutableMapOf()
    }
  }

  private fun getMutableCleanupAppliedRules(): MutableMap<String, MutableMap<String, Long>> {
    return cleanupAppliedCache ?: loadCleanupAppliedRulesFromDisk().also { cleanupAppliedCache = it }
  }

  /**
   * Called only from inside synchronized(this) blocks. A result of 0 means nothing has been
   * deleted yet, so deletion starts from the earliest messages.
   */
  private fun getAppliedCleanupCutoffLocked(teamId: String, accountId: String): Long {
    return getMutableCleanupAppliedRules()[teamId]?.get(accountId) ?: 0L
  }

  /**
   * Only raises the stored value, and writes to MMKV only when it changes. Called from
   * onCleanupTaskFinished while holding the lock.
   */
  private fun updateAppliedCleanupCutoffLocked(
    teamId: String,
    accountId: String,
    cutoffTime: Long,
  ) {
    if (teamId.isBlank() || accountId.isBlank() || cutoffTime <= 0L) {
      return
    }
    val appliedCache = getMutableCleanupAppliedRules()
    val teamRules = appliedCache.getOrPut(teamId) { linkedMapOf() }
    val currentCutoff = teamRules[accountId] ?: 0L
    if (cutoffTime > currentCutoff) {
      teamRules[accountId] = cutoffTime
      saveAppliedCleanupRules(appliedCache)
    }
  }

  /**
   * Same JSON shape as the rule cache. Non-positive cutoffs and teams left with no members are
   * omitted from what is stored.
   */
  private fun saveAppliedCleanupRules(rules: MutableMap<String, MutableMap<String, Long>>) {
    val root = JSONObject()
    rules.forEach { (teamId, memberRules) ->
      val memberJson = JSONObject()
      memberRules.forEach { (accountId, cutoffTime) ->
        if (cutoffTime > 0L) {
          memberJson.put(accountId, cutoffTime)
        }
      }
      if (memberJson.length() > 0) {
        root.put(teamId, memberJson)
      }
    }
    MMKV.defaultMMKV().encode(KEY_CLEANUP_APPLIED_CACHE, root.toString())
    cleanupAppliedCache = rules.mapValuesTo(linkedMapOf()) { (_, v) -> v.toMutableMap() }
  }

  /**
   * Mirror of loadCleanupRulesFromDisk for the applied cache: empty on a missing or bad value,
   * skipping blank ids and non-positive cutoffs.
   */
  private fun loadCleanupAppliedRulesFromDisk(): MutableMap<String, MutableMap<String, Long>> {
    val raw = MMKV.defaultMMKV().decodeString(KEY_CLEANUP_APPLIED_CACHE, "")
    if (raw.isNullOrBlank()) {
      return mutableMapOf()
    }
    return try {
      val result = linkedMapOf<String, MutableMap<String, Long>>()
      val root = JSONObject(raw)
      val teamKeys = root.keys()
      while (teamKeys.hasNext()) {
        val teamId = teamKeys.next()
        if (teamId.isNullOrBlank()) {
          continue
        }
        val memberRules = root.optJSONObject(teamId) ?: continue
        val teamRules = linkedMapOf<String, Long>()
        val memberKeys = memberRules.keys()
        while (memberKeys.hasNext()) {
          val accountId = memberKeys.next()
          if (accountId.isNullOrBlank()) {
            continue
          }
          val cutoffTime = memberRules.optLong(accountId, 0L)
          if (cutoffTime > 0L) {
            teamRules[accountId] = cutoffTime
          }
        }
        if (teamRules.isNotEmpty()) {
          result[teamId] = teamRules
        }
      }
      result
    } catch (_: Exception) {
      mutableMapOf()
    }
  }

  /**
   * Shared by CleanupTask.key and enqueueCleanupTask, so the queue, key set and requested-cutoff
   * map all use the same key for a member.
   */
  private fun buildCleanupTaskKey(teamId: String, accountId: String): String {
    return "$teamId|$accountId"
  }

  private fun logError(stage: String, error: V2NIMError) {}

}
