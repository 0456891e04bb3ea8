package com.syberix.drug.utils

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.core.content.ContextCompat

/**
 * 動畫幫助類
 * 
 * 提供統一的動畫管理功能
 * 
 * 功能：
 * - 單個動畫播放
 * - 多階段動畫播放
 * - 循環動畫控制
 * - 動畫生命週期管理
 */
object AnimationHelper {
    
    /**
     * 動畫配置
     * 
     * @param resources 動畫幀資源ID列表
     * @param frameDuration 每幀持續時間（毫秒）
     * @param repeatCount 重複次數 (0=播放一次, -1=無限循環, 正數=指定次數)
     * @param onAnimationStart 動畫開始回調
     * @param onAnimationEnd 動畫結束回調
     * @param onAnimationRepeat 每次重複時的回調
     */
    data class AnimationConfig(
        val resources: List<Int>,
        val frameDuration: Int = 100,
        val repeatCount: Int = 0, // 0 = 播放一次
        val onAnimationStart: (() -> Unit)? = null,
        val onAnimationEnd: (() -> Unit)? = null,
        val onAnimationRepeat: (() -> Unit)? = null
    )
    
    /**
     * 多階段動畫配置
     * 
     * @param stages 動畫階段列表
     * @param onAllStagesEnd 所有階段結束回調
     */
    data class MultiStageConfig(
        val stages: List<AnimationConfig>,
        val onAllStagesEnd: (() -> Unit)? = null
    )
    
    /**
     * 動畫控制器
     * 用於停止和管理動畫
     */
    class AnimationController {
        /**
         * Each controller owns its own main-looper handler, so every end and repeat check runs on
         * the UI thread. Clearing this handler in stop() leaves other controllers untouched.
         */
        var handler: Handler = Handler(Looper.getMainLooper())
        var currentAnimation: AnimationDrawable? = null
        var imageView: ImageView? = null
        var isRunning: Boolean = false
        var currentStage: Int = 0
        var multiStageConfig: MultiStageConfig? = null
        var totalFrames: Int = 0
        var framesPlayed: Int = 0
        var endCheckRunnable: Runnable? = null
        
        /**
         * 停止當前動畫
         */
        fun stop() {
            // This drops every pending end and repeat check posted by this controller. Without it
            // a stopped animation could still fire onAnimationEnd or onAnimationRepeat later.
            handler.removeCallbacksAndMessages(null)
            currentAnimation?.stop()
            isRunning = false
            currentStage = 0
            // Clearing this makes any later playNextStage call on this controller return without
            // playing anything.
            multiStageConfig = null
            framesPlayed = 0
            endCheckRunnable = null
        }
        
        /**
         * 暫停動畫
         */
        fun pause() {
            // With isRunning false, a pending end or repeat check exits without posting itself
            // again. resume() restarts the drawable and posts those checks again.
            isRunning = false
            currentAnimation?.stop()
        }
        
        /**
         * 恢復動畫
         */
        fun resume() {
            isRunning = true
            currentAnimation?.start()
            endCheckRunnable?.run()
        }
    }
    
    /**
     * 啟動單個動畫
     * 
     * @param imageView ImageView 實例
     * @param config 動畫配置
     * @return AnimationController 用於控制動畫
     */
    fun startSingleAnimation(
        imageView: ImageView,
        config: AnimationConfig
    ): AnimationController {
        val controller = AnimationController()
        
        // 創建動畫
        val animation = AnimationDrawable()
        for (resourceId in config.resources) {
            val frame = ContextCompat.getDrawable(imageView.context, resourceId)
            if (frame != null) {
                animation.addFrame(frame, config.frameDuration)
            }
        }
        // 設置 oneShot 模式：無限循環時設為 false，否則根據 repeatCount 設置
        // oneShot = true 表示播放一次後停止
        // oneShot = false 表示可以循環播放（配合 repeatCount 使用）
        animation.isOneShot = (config.repeatCount == 0)
        
        // 確保動畫開始時可以正確檢測
        controller.totalFrames = config.resources.size
        controller.framesPlayed = 0
        
        // 設置控制器
        controller.currentAnimation = animation
        controller.imageView = imageView
        
        // 開始播放
        imageView.setImageDrawable(animation)
        // Starting inside post() runs on the controller's handler queue. So isRunning, the start
        // callback and end detection all happen after this method has returned.
        controller.handler.post {
            animation.start()
            controller.isRunning = true
            config.onAnimationStart?.invoke()
            
            // 如果使用 oneShot 模式，設置結束檢測
            if (config.repeatCount == 0) {
                startEndDetection(controller, config)
            }
        }
        
        // 如果不是 oneShot，設置重複監聽（用於無限循環或多次重複）
        if (config.repeatCount != 0 && config.onAnimationRepeat != null) {
            setupRepeatListener(controller, config)
        }
        
        return controller
    }
    
    /**
     * 開始檢測動畫結束（用於 oneShot 模式）
     */
    private fun startEndDetection(controller: AnimationController, config: AnimationConfig) {
        // Example: 4 frames at 375 ms gives 1500 ms, so the fallback fires at 1600 ms. totalFrames
        // counts every resource ID, including any whose drawable was null and skipped.
        val totalDuration = controller.totalFrames * config.frameDuration
        
        // 設置一個檢測任務，在動畫時長後通知結束
        controller.handler.postDelayed(Runnable {
            // Both this fallback and the frame-by-frame check guard on isRunning and clear it. So
            // onAnimationEnd runs at most once per start.
            if (controller.isRunning) {
                controller.isRunning = false
                config.onAnimationEnd?.invoke()
            }
        }, totalDuration.toLong() + 100)
        
        // 使用更可靠的方法：通過延遲檢測動畫狀態
        startFrameByFrameDetection(controller, config)
    }
    
    /**
     * 使用更可靠的方法檢測每一幀（通過延遲檢測）
     */
    private fun startFrameByFrameDetection(
        controller: AnimationController,
        config: AnimationConfig
    ) {
        val frameInterval = config.frameDuration.toLong()
        val checkRunnable = object : Runnable {
            override fun run() {
                if (controller.isRunning) {
                    // 嘗試獲取當前動畫幀
                    val currentIndex = getCurrentFrameIndex(controller.currentAnimation)
                    if (currentIndex >= 0) {
                        // This turns the zero-based index into a count of frames played. If the
                        // index is -1, the previous count is kept.
                        controller.framesPlayed = currentIndex + 1
                    }
                    
                    // 檢查是否播放完所有幀
                    if (controller.framesPlayed >= controller.totalFrames) {
                        controller.isRunning = false
                        config.onAnimationEnd?.invoke()
                    } else {
                        // 繼續檢測
                        controller.handler.postDelayed(this, frameInterval)
                    }
                }
            }
        }
        
        controller.endCheckRunnable = Runnable {
            controller.handler.removeCallbacks(checkRunnable)
            controller.handler.postDelayed(checkRunnable, frameInterval)
        }
        controller.handler.postDelayed(checkRunnable, frameInterval)
    }
    
    /**
     * 獲取當前動畫幀索引
     */
    private fun getCurrentFrameIndex(animationDrawable: AnimationDrawable?): Int {
        if (animationDrawable == null) return -1
        
        // Any exception from the lookup yields -1. The frame-by-frame check then keeps
        // polling until the fallback timer ends it.
        return try {
            // 嘗試獲取當前幀
            val currentDrawable: Drawable? = animationDrawable.current
            
            if (currentDrawable != null) {
                // 遍歷所有幀找到匹配的
                for (i in 0 until animationDrawable.numberOfFrames) {
                    // This matches against the frame drawables added earlier.
                    if (animationDrawable.getFrame(i) == currentDrawable) {
                        return i
                    }
                }
            }
            
            -1
        } catch (e: Exception) {
            // 獲取失敗時返回 -1
            -1
        }
    }
    
    /**
     * 處理無限循環或重複動畫
     */
    private fun setupRepeatListener(
        controller: AnimationController,
        config: AnimationConfig
    ) {
        val frameCount = config.resources.size
        // One cycle lasts frameCount × frameDuration, for example 6 × 100 = 600 ms between repeat
        // callbacks.
        val duration = frameCount * config.frameDuration
        
        // 使用 Handler 來檢測重複
        var repeatCount = 0
        val checkRunnable = object : Runnable {
            override fun run() {
                if (controller.isRunning) {
                    repeatCount++
                    config.onAnimationRepeat?.invoke()
                    
                    // With repeatCount -1 this condition is never true, so the check keeps running
                    // until stop() or pause().
                    if (config.repeatCount > 0 && repeatCount >= config.repeatCount) {
                        // 達到指定次數，停止
                        controller.currentAnimation?.stop()
                        controller.isRunning = false
                        config.onAnimationEnd?.invoke()
                    } else {
                        // 繼續檢測下一次
                        controller.handler.postDelayed(this, duration.toLong())
                    }
                }
            }
        }
        
        controller.endCheckRunnable = Runnable {
            controller.handler.removeCallbacks(checkRunnable)
            controller.handler.postDelayed(checkRunnable, duration.toLong())
        }
        // 開始檢測
        controller.handler.postDelayed(checkRunnable, duration.toLong())
    }
    
    /**
     * 啟動多階段動畫
     * 
     * 從第一階段開始播放
     * 
     * @param imageView ImageView 實例
     * @param config 多階段動畫配置
     * @return AnimationController 用於控制動畫
     */
    fun startMultiStageAnimation(
        imageView: ImageView,
        config: MultiStageConfig
    ): AnimationController {
        val controller = AnimationController()
        controller.multiStageConfig = config
        controller.imageView = imageView
        
        // 開始第一階段
        playNextStage(controller, 0)
        
        return controller
    }
    
    /**
     * 播放指定階段動畫
     * 
     * @param controller 動畫控制器
     * @param stageIndex 階段索引
     */
    private fun playNextStage(controller: AnimationController, stageIndex: Int) {
        // This returns silently once stop() has cleared the config or the view.
        val multiStageConfig = controller.multiStageConfig ?: return
        val imageView = controller.imageView ?: return
        // Drops the previous stage's pending end and repeat checks, so they cannot end this stage.
        controller.handler.removeCallbacksAndMessages(null)
        
        // An empty stages list reaches this branch on the first call, so onAllStagesEnd runs at
        // once.
        if (stageIndex >= multiStageConfig.stages.size) {
            // 所有階段播放完畢
            multiStageConfig.onAllStagesEnd?.invoke()
            return
        }
        
        controller.currentStage = stageIndex
        val stage = multiStageConfig.stages[stageIndex]
        
        // 創建當前階段的動畫
        val animation = AnimationDrawable()
        for (resourceId in stage.resources) {
            val frame = ContextCompat.getDrawable(imageView.context, resourceId)
            if (frame != null) {
                animation.addFrame(frame, stage.frameDuration)
            }
        }
        // 設置 oneShot 模式
        animation.isOneShot = (stage.repeatCount == 0)
        
        // 確保動畫開始時可以正確檢測
        controller.totalFrames = stage.resources.size
        controller.framesPlayed = 0
        
        // 更新控制器
        controller.currentAnimation = animation
        controller.endCheckRunnable = null
        
        // 開始播放當前階段
        imageView.setImageDrawable(animation)
        controller.handler.post {
            animation.start()
            controller.isRunning = true
            stage.onAnimationStart?.invoke()
            
            // 如果使用 oneShot 模式，設置結束檢測
            // 階段結束後播放下一階段
            val stageConfig = stage.copy(onAnimationEnd = {
                stage.onAnimationEnd?.invoke()
                playNextStage(controller, stageIndex + 1)
            })
            if (stage.repeatCount == 0) {
                startEndDetection(controller, stageConfig)
            } else {
                setupRepeatListener(controller, stageConfig)
            }
        }
    }
    
    /**
     * 啟動兩階段動畫（便捷方法）
     * 
     * 以兩個階段建立多階段動畫配置並啟動
     * 
     * @param imageView ImageView 實例
     * @param firstStageResources 第一階段動畫幀資源ID列表
     * @param secondStageResources 第二階段動畫幀資源ID列表
     * @param firstStageDuration 第一階段總時長（毫秒）
     * @param secondStageDuration 第二階段總時長（毫秒，用於計算 frameDuration）
     * @param secondStageRepeat 第二階段是否循環（true=無限循環, false=播放一次）
     * @param onFirstStageEnd 第一階段結束回調
     * @param onSecondStageRepeat 第二階段每次重複回調
     * @param onAllStagesEnd 所有階段結束回調
     * @return AnimationController 用於控制動畫
     */
    fun startTwoStageAnimation(
        imageView: ImageView,
        firstStageResources: List<Int>,
        secondStageResources: List<Int>,
        firstStageDuration: Long = 1500,
        secondStageDuration: Long = 1500,
        secondStageRepeat: Boolean = true,
        onFirstStageEnd: (() -> Unit)? = null,
        onSecondStageRepeat: (() -> Unit)? = null,
        onAllStagesEnd: (() -> Unit)? = null
    ): AnimationController {
        // 計算每幀持續時間
        val firstStageFrameDuration = if (firstStageResources.isNotEmpty()) {
            (firstStageDuration / firstStageResources.size).toInt().coerceAtLeast(1)
        } else {
            // An empty list falls back to 100 ms, and that stage has no frames.
            100
        }
        
        // Long division truncates: 1500 ms over 7 frames gives 214 ms per frame, or 1498 ms in
        // total. 1500 ms over 2000 frames gives 0, which is raised to 1 ms.
        val secondStageFrameDuration = if (secondStageResources.isNotEmpty()) {
            (secondStageDuration / secondStageResources.size).toInt().coerceAtLeast(1)
        } else {
            100
        }
        
        // The first stage always plays once, and onFirstStageEnd is its end callback.
        val config = MultiStageConfig(
            stages = listOf(
                AnimationConfig(
                    resources = firstStageResources,
                    frameDuration = firstStageFrameDuration,
                    repeatCount = 0, // 播放一次
                    onAnimationEnd = onFirstStageEnd
                ),
                AnimationConfig(
                    resources = secondStageResources,
                    frameDuration = secondStageFrameDuration,
                    repeatCount = if (secondStageRepeat) -1 else 0, // -1 = 無限循環
                    onAnimationRepeat = onSecondStageRepeat
                )
            ),
            onAllStagesEnd = onAllStagesEnd
        )
        
        return startMultiStageAnimation(imageView, config)
    }
    
    /**
     * 停止動畫
     * 
     * @param controller 動畫控制器
     */
    fun stopAnimation(controller: AnimationController?) {
        controller?.stop()
    }
    
    /**
     * 暫停動畫
     * 
     * @param controller 動畫控制器
     */
    fun pauseAnimation(controller: AnimationController?) {
        controller?.pause()
    }
    
    /**
     * 恢復動畫
     * 
     * @param controller 動畫控制器
     */
    fun resumeAnimation(controller: AnimationController?) {
        controller?.resume()
    }
}
