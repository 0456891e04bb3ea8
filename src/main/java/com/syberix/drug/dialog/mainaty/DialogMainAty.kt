/*
 * A centered popup that shows an image chosen by `type`. Types 1 and 2 play a two-stage frame
 * animation built from numbered mipmap resources: the first stage plays once, then the second
 * loops. Type 3 shows the static resource `imgUrl`. The cancel button and the image each dismiss
 * the popup and then run their callback. The running animator is kept in `valueAnimator` so that
 * `onDismiss` can cancel whichever stage is active.
 */
package com.syberix.drug.dialog.mainaty

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.databinding.DialogMainAtyBinding
import com.syberix.drug.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * `imgUrl` is a drawable resource id and is read only for type 3; any type other than 1 to 3 sets
 * no image and leaves the cancel button's margin unchanged.
 */
class DialogMainAty(
    context: Context,
    val imgUrl: Int,
    val type: Int,
    private val imgClick: () -> Unit,
    private val cancelClick: (Int) ->Unit={}
) : CenterPopupView(context) {
    private var binding: DialogMainAtyBinding? = null

    // 0 when idle, 1 while the one-shot stage runs, 2 once the looping stage has started.
    private var currentAnimationStage = 0
    private var valueAnimator: ValueAnimator? = null

    // Each frame id is looked up by name on first use; a missing name falls back to the sequence's
    // first frame, so the list always holds 25 entries and animator indexes stay in range.
    private val eggOneDrawables: List<Int> by lazy {
        mutableListOf<Int>().apply {
            for (i in 1..25) {
                val resourceName = "dialog_eggs_$i"
                val resourceId = resources.getIdentifier(resourceName, "mipmap", context.packageName)
                add(if (resourceId != 0) resourceId else R.mipmap.dialog_eggs_1)
            }
        }
    }

    private val eggTwoDrawables: List<Int> by lazy {
        mutableListOf<Int>().apply {
            for (i in 26..50) {
                val resourceName = "dialog_eggs_$i"
                val resourceId = resources.getIdentifier(resourceName, "mipmap", context.packageName)
                add(if (resourceId != 0) resourceId else R.mipmap.dialog_eggs_26)
            }
        }
    }

    private val newPeopleOneDrawables: List<Int> by lazy {
        mutableListOf<Int>().apply {
            for (i in 1..25) {
                val resourceName = "dialog_new_$i"
                val resourceId = resources.getIdentifier(resourceName, "mipmap", context.packageName)
                add(if (resourceId != 0) resourceId else R.mipmap.dialog_new_1)
            }
        }
    }

    // This list covers frames 26 to 75, so it holds 50 entries, twice the length of the egg second
    // stage, in the same 1500 ms.
    private val newPeopleTwoDrawables: List<Int> by lazy {
        mutableListOf<Int>().apply {
            for (i in 26..75) {
                val resourceName = "dialog_new_$i"
                val resourceId = resources.getIdentifier(resourceName, "mipmap", context.packageName)
                add(if (resourceId != 0) resourceId else R.mipmap.dialog_new_26)
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_main_aty

    override fun onCreate() {
        super.onCreate()
        // Binds to `popupImplView`, which is the layout inflated from `getImplLayoutId`.
        binding = DialogMainAtyBinding.bind(popupImplView)
        binding?.run {
            dialogCancel.setOnClickListener {
                dismissWith {
                    // Cancel passes the popup's own type back to the caller, so one handler can
                    // tell the dialogs apart.
                    cancelClick(type)
                }

            }
            when (type) {
                1 -> {
                    startFirstStageAnimation(
                        itemImg,
                        eggOneDrawables,
                        eggTwoDrawables
                    )
                    val layoutParams =
                        dialogCancel.layoutParams
                    val layout = layoutParams as ViewGroup.MarginLayoutParams
                    // A negative top margin pulls the cancel button 10 dp up for the egg
                    // animation; type 3 pushes it 20 dp down instead.
                    layout.topMargin = -ScreenUtils.dpToPx(10)
                    dialogCancel.layoutParams = layout
                }

                2 -> {
                    startFirstStageAnimation(
                        itemImg,
                        newPeopleOneDrawables,
                        newPeopleTwoDrawables
                    )

                }

                3 -> {
                    itemImg.setImageResource(imgUrl)
                    val layoutParams =
                        dialogCancel.layoutParams
                    val layout = layoutParams as ViewGroup.MarginLayoutParams
                    layout.topMargin = ScreenUtils.dpToPx(20)
                    dialogCancel.layoutParams = layout
                }
            }

            itemImg.onSingleClick {
                dismissWith {
                    imgClick()
                }

            }

        }
    }
    private fun startFirstStageAnimation(imageView: ImageView, resOneId: List<Int>, resTwoId : List<Int>) {
        currentAnimationStage = 1
        // The animated value is used directly as a frame index; for 25 frames it runs 0 to 24 over
        // 1500 ms, about 60 ms per frame.
        val animator = ValueAnimator.ofInt(0, resOneId.size - 1).apply {
            duration = 1500
            repeatCount = 0 // 播放一次
            addUpdateListener { animation ->
                val currentIndex = animation.animatedValue as Int
                imageView.setImageResource(resOneId[currentIndex])
            }
            addListener(object : Animator.AnimatorListener {
                // Cancelling an animator also triggers `onAnimationEnd`, so without this flag a
                // dismissal during stage one would still start the looping stage.
                private var cancelled = false

                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) {
                        startSecondStageAnimation(imageView, resTwoId)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animator.start()
        // The stored animator is replaced by stage two when it starts, so `onDismiss` always
        // cancels the current stage.
        valueAnimator = animator
    }


    private fun startSecondStageAnimation(imageView: ImageView, resId : List<Int>) {
        currentAnimationStage = 2
        val animator = ValueAnimator.ofInt(0, resId.size - 1).apply {
            duration = 1500
            // The loop only stops when `onDismiss` cancels it.
            repeatCount = ValueAnimator.INFINITE // 无限循环
            addUpdateListener { animation ->
                val currentIndex = animation.animatedValue as Int
                imageView.setImageResource(resId[currentIndex])
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {
                    onSecondStageAnimationRepeat()
                }
            })
        }
        animator.start()
        valueAnimator = animator
    }

    // Called once at the end of each loop of stage two; it currently does nothing.
    private fun onSecondStageAnimationRepeat() {
        // 可在此处添加动画每次重复一次播放后的逻辑，例如停止动画等

    }


    override fun onDismiss() {
        super.onDismiss()
        // Cancelling here, then clearing the reference and stage, stops frame updates on a popup
        // that is no longer shown.
        valueAnimator?.cancel()
        valueAnimator = null
        currentAnimationStage = 0
    }
}
