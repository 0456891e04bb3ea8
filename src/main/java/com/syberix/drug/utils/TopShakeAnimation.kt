/*
 * Runs endless ValueAnimator loops that rotate an ImageView around the middle of its bottom edge
 * using a sine of the animated value. One variant adds a horizontal scale pulse, and another uses
 * a decaying spring curve. Each start method first queues setBottomPivot, then builds, starts and
 * returns an animator that repeats forever, so the caller keeps that animator in order to cancel
 * it. stopShake puts rotation, scale and translation back to fixed defaults rather than to the
 * values captured at start.
 */
package com.syberix.drug.utils

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import kotlin.math.PI
import kotlin.math.exp
import kotlin.math.sin

/**
 * 以底部中心为支点的摇摆动画工具类
 * 纯属性动画实现，动画无限循环
 */
object TopShakeAnimation {

    /**
     * 底部支点正弦摇摆
     *
     * @param imageView 目标视图
     * @param maxAngle 摇摆幅度（默认 15f，单位：度，叠加到原始旋转角）
     * @param duration 单次摇摆周期（默认 800ms）
     */
    fun startBottomPivotShake(
        imageView: ImageView,
        maxAngle: Float = 15f,
        duration: Long = 800L,
    ): ValueAnimator {
        setBottomPivot(imageView)

        // 保存原始旋转角，摇摆在其基础上叠加
        val originalRotation = imageView.rotation

        // 0 to 2π is one full sine cycle that starts and ends at 0, so each repeat joins without a
        // jump; value π/2 gives originalRotation + maxAngle and 3π/2 gives originalRotation −
        // maxAngle.
        return ValueAnimator.ofFloat(0f, (2 * PI).toFloat()).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            // The easing acts on the angle parameter, so the motion slows near the rest angle at
            // each cycle boundary and is fastest at the extremes.
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // View rotation is in degrees, so the default 15f gives a swing of about ±15
                // degrees.
                val offset = maxAngle * sin(value)
                imageView.rotation = originalRotation + offset
            }
            start()
        }
    }

    /**
     * 底部支点摇摆 + 横向呼吸缩放
     *
     * @param imageView 目标视图
     * @param maxAngle 摇摆幅度（默认 12f）
     * @param scaleFactor 横向缩放幅度（默认 0.02f）
     * @param duration 单次摇摆周期（默认 1000ms）
     */
    fun startEnhancedBottomShake(
        imageView: ImageView,
        maxAngle: Float = 12f,
        scaleFactor: Float = 0.02f,
        duration: Long = 1000L,
    ): ValueAnimator {
        setBottomPivot(imageView)

        val originalRotation = imageView.rotation
        // Both start values are read once, before the posted pivot change runs, and every frame
        // offsets from them.
        val originalScaleX = imageView.scaleX

        return ValueAnimator.ofFloat(0f, (2 * PI).toFloat()).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            // The scale term equals scaleFactor·cos(value): with 0.02 and an original scale of 1,
            // scaleX is 1.02 at the rest angle and 0.98 halfway through, and it is back to 1 where
            // the rotation peaks.
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                imageView.rotation =
                    originalRotation + maxAngle * sin(value)
                // 缩放与摇摆相差 1/4 周期
                imageView.scaleX = originalScaleX + scaleFactor * sin(value + (PI / 2).toFloat())
            }
            start()
        }
    }

    /**
     * 底部支点弹簧式摇摆（幅度按指数衰减）
     *
     * @param imageView 目标视图
     * @param maxAngle 摇摆幅度（默认 18f）
     * @param duration 单次周期（默认 600ms）
     */
    fun startSpringBottomShake(
        imageView: ImageView,
        maxAngle: Float = 18f,
        duration: Long = 600L,
    ): ValueAnimator {
        setBottomPivot(imageView)

        val originalRotation = imageView.rotation

        // Value runs from 0 to 5, so the damping exp(-0.5·v) falls from 1 to about 0.082 while
        // sin(5v) covers 25 radians, about four swings; at the end the offset is near −0.2° with
        // the default 18f, so restarting at 0 barely jumps.
        return ValueAnimator.ofFloat(0f, 5f).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // 衰减系数
                val damping = exp(value * -0.5).toFloat()
                val offset = maxAngle * damping * sin(value * 5)
                imageView.rotation = originalRotation + offset
            }
            start()
        }
    }

    /**
     * 底部支点简单摇摆（直接以 maxAngle 作为旋转角幅度）
     *
     * @param imageView 目标视图
     * @param maxAngle 摇摆最大角度（默认 10f，单位：度）
     * @param duration 单次摇摆周期（默认 800ms）
     */
    fun startSimpleBottomShake(
        imageView: ImageView,
        maxAngle: Float = 10f,
        duration: Long = 800L,
    ): ValueAnimator {
        setBottomPivot(imageView)

        return ValueAnimator.ofFloat(0f, (2 * PI).toFloat()).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            // Rotation is set absolutely here, so any rotation the view had before is replaced,
            // unlike in the other variants.
            addUpdateListener { animation ->
                imageView.rotation = maxAngle * sin(animation.animatedValue as Float)
            }
            start()
        }
    }

    /**
     * 停止动画
     */
    fun stopShake(imageView: ImageView) {
        // These calls stop view animations and ViewPropertyAnimator work; the ValueAnimators
        // returned above are separate objects and go on updating the view until they are
        // cancelled.
        imageView.clearAnimation()
        imageView.animate().cancel()
        // 重置可能被修改的属性
        imageView.rotation = 0f
        imageView.scaleX = 1f
        imageView.scaleY = 1f
        imageView.translationX = 0f
        imageView.translationY = 0f
    }

    /**
     * 布局完成后将旋转中心设为底部中间
     */
    private fun setBottomPivot(imageView: ImageView) {
        // Posting delays reading width and height to a later pass of the UI message queue; frames
        // that run before it rotate around whatever pivot the view already had.
        imageView.post {
            // Example: a 100×200 view gets the pivot (50, 200), the middle of its bottom edge.
            imageView.pivotX = imageView.width / 2f
            imageView.pivotY = imageView.height.toFloat()
        }
    }

    private fun cos(x: Float): Float {
        return Math.cos(x.toDouble()).toFloat()
    }
}
