/*
 * Shows a full-screen popup that plays a two-stage frame animation on a single ImageView. A short
 * intro plays once, then a longer sequence loops until the popup is dismissed. The constructor's
 * animType picks the frame pair: 1 uses the "alget" frames and 2 uses the "success" frames, and
 * any other value starts no animation. Frame IDs are looked up by name on first use, and onCreate
 * passes them to the first stage, whose end listener starts the second. Both stages share the
 * valueAnimator field, which onDismiss cancels and clears along with the binding.
 */
package com.syberix.drug.aty.gift

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.widget.ImageView
import com.syberix.drug.R
import com.syberix.drug.databinding.DialogGiftLayoutBinding
import com.lxj.xpopup.impl.FullScreenPopupView

class GiftDialog(context: Context, val animType: Int) :
    FullScreenPopupView(context) {

    /**
     * Set in onCreate and cleared in onDismiss, so it is null outside that window.
     */
    private var binding: DialogGiftLayoutBinding? = null
    /**
     * Holds the animator of whichever stage is running, because the second stage overwrites the
     * first's reference, so onDismiss always cancels the live one.
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * Reads 0 while idle and 1 or 2 while that stage runs; onDismiss resets it to 0.
     */
    private var currentAnimationStage = 0

    /**
     * Holds 13 IDs for icon_gift_success_1 to _13. getIdentifier returns 0 when no mipmap has that
     * name, and such frames fall back to dialog_eggs_1, so the list always has 13 entries and
     * every animator index stays valid.
     */
    private val giftSuccessStepOneDrawables by lazy {
        (1..13).map { number ->
            val drawableName = "icon_gift_success_$number"
            val resourceId = resources.getIdentifier(drawableName, "mipmap", context.packageName)
            if (resourceId != 0) {
                resourceId
            } else {
                R.mipmap.dialog_eggs_1 // 默认资源ID
            }
        }
    }
    /**
     * Holds 48 IDs for frames 14 to 61, with dialog_eggs_26 substituted for any name that does not
     * resolve.
     */
    private val giftSuccessStepTwoDrawables by lazy {
        (14..61).map { number ->
            val drawableName = "icon_gift_success_$number"
            val resourceId = resources.getIdentifier(drawableName, "mipmap", context.packageName)
            if (resourceId != 0) {
                resourceId
            } else {
                R.mipmap.dialog_eggs_26 // 默认资源ID
            }
        }
    }

    /**
     * Uses the same 13-frame lookup and fallback as the success intro, with the icon_gift_alget_
     * prefix.
     */
    private val giftGetStepOneDrawables by lazy {
        (1..13).map { number ->
            val drawableName = "icon_gift_alget_$number"
            val resourceId = resources.getIdentifier(drawableName, "mipmap", context.packageName)
            if (resourceId != 0) {
                resourceId
            } else {
                R.mipmap.dialog_eggs_1 // 默认资源ID
            }
        }
    }
    /**
     * Uses the same 48-frame lookup as the success loop, with the icon_gift_alget_ prefix.
     */
    private val giftGetStepTwoDrawables by lazy {
        (14..61).map { number ->
            val drawableName = "icon_gift_alget_$number"
            val resourceId = resources.getIdentifier(drawableName, "mipmap", context.packageName)
            if (resourceId != 0) {
                resourceId
            } else {
                R.mipmap.dialog_eggs_26 // 默认资源ID
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gift_layout
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to the view the base class already inflated from getImplLayoutId, instead of
        // inflating a second copy.
        binding = DialogGiftLayoutBinding.bind(getPopupImplView())
        binding?.apply {
            when (animType) {
                1 -> startFirstStageAnimation(
                    animLayout,
                    giftGetStepOneDrawables,
                    giftGetStepTwoDrawables
                )

                2 -> startFirstStageAnimation(
                    animLayout,
                    giftSuccessStepOneDrawables,
                    giftSuccessStepTwoDrawables
                )
            }

            // Tapping the animation closes the popup, and onDismiss then stops whichever stage is
            // running.
            animLayout.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * 开启第一阶段动画（播放一次后触发第二阶段）
     */
    private fun startFirstStageAnimation(imageView: ImageView, resOneId: List<Int>, resTwoId: List<Int>) {
        // 标记当前为第一阶段
        currentAnimationStage = 1
        // 创建第一阶段动画（播放一次）
        valueAnimator = ValueAnimator.ofInt(0, resOneId.size - 1)
        // With 13 frames this animates 0 to 12 over 800 ms, which is about 62 ms per frame.
        valueAnimator?.apply {
            duration = 800L
            repeatCount = 0 // 只播放一次

            // 更新监听：设置图片
            addUpdateListener { animation ->
                val position = animation.animatedValue as Int
                imageView.setImageResource(resOneId[position])
            }

            // 动画结束监听：触发第二阶段
            addListener(object : Animator.AnimatorListener {
                // ValueAnimator.cancel calls onAnimationCancel and then onAnimationEnd, so
                // onAnimationEnd alone cannot tell a finished run from a cancelled one. This flag
                // records the difference.
                private var isCanceled = false

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {
                    isCanceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    // 被取消时（如弹窗关闭）不进入第二阶段
                    if (isCanceled) return
                    // 第一阶段结束，启动第二阶段
                    startSecondStageAnimation(imageView, resTwoId)
                }
            })
            // 启动第一阶段
            start()
        }
    }

    /**
     * 开启第二阶段动画
     */
    private fun startSecondStageAnimation(imageView: ImageView, resId: List<Int>) {
        currentAnimationStage = 2
        // With 48 frames this counts 0 to 47 over 1200 ms, about 25 ms per frame, and restarts at
        // frame 0 on each loop.
        valueAnimator = ValueAnimator.ofInt(0, resId.size - 1)
        valueAnimator?.apply {
            duration = 1200L
            repeatCount = ValueAnimator.INFINITE // 无限循环

            addUpdateListener { animation ->
                val frame = animation.animatedValue as Int
                imageView.setImageResource(resId[frame])
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}

                // Fires once each time the infinite loop wraps back to the first frame.
                override fun onAnimationRepeat(animation: Animator) {
                    onSecondStageAnimationRepeat()
                }
            })
            start()
        }
    }

    private fun onSecondStageAnimationRepeat() {

    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling stops the infinite loop, which would otherwise keep calling setImageResource.
        // In stage one, cancelling sets isCanceled, so stage two never starts.
        valueAnimator?.cancel()
        valueAnimator = null
        binding = null
        currentAnimationStage = 0
    }
}
