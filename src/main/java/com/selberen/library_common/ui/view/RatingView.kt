/*
 * Shows a score as a horizontal row of five star images, each worth maxScore / 5 points. Init
 * reads the attributes, limits the score to 1..maxScore and builds the five stars once. If the
 * view is clickable, tapping a star sets the score to that star's multiple of one star's worth.
 * updateStars turns the score into a count of filled stars. It runs after every layout pass and
 * after each score change.
 */
package com.selberen.library_common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.ScreenUnits
import com.selberen.library_common.R

class RatingView(context: Context, set: AttributeSet?) : LinearLayout(context, set, 0) {

    /**
     * Star width and height in px, 24 dp by default; it also sets the gap between stars.
     */
    private var starSize = ScreenUnits.dpToPx(24f)//单个星星大小
    /**
     * Limited to 1..maxScore in init when attributes are given.
     */
    private var score = 1//分数
    private var clickable = false //是否可以点击
    /**
     * Integer-divided by 5 to get one star's worth; with 10, each star counts 2.
     */
    private var maxScore = 5//最大分数，分数为最大分数除以最大星星数的整数倍
    private var altStarImage = false//是否使用另一种空星星图标

    init {
        orientation = HORIZONTAL
        if (set != null) {
            val typedArray = context.obtainStyledAttributes(set, R.styleable.RatingView)
            starSize = typedArray.getDimension(
                R.styleable.RatingView_rating_star_size,
                ScreenUnits.dpToPx(24f)
            )
            score = typedArray.getInt(R.styleable.RatingView_rating_score, 1)
            clickable = typedArray.getBoolean(R.styleable.RatingView_rating_clickable, false)
            // 另一种空星星图标的属性
            altStarImage = typedArray.getBoolean(4, false)
            maxScore = typedArray.getInt(R.styleable.RatingView_rating_max_score, 5)
            // These limits run after maxScore is read, so the upper limit uses the attribute's
            // value.
            if (score < 1) {
                score = 1
            }
            if (score > maxScore) {
                score = maxScore
            }
            typedArray.recycle()
        }
        // Exactly five stars are added; updateStars does nothing if the child count is different.
        for (i in 0..4) {
            val star = ImageView(context)
            // 空星星
            star.setImageResource(2131623982)
            star.scaleType = ImageView.ScaleType.CENTER_CROP
            val starParam = LayoutParams(starSize.toInt(), starSize.toInt())
            if (i < 4) {
                // A gap of a quarter star after every star but the last; a 24 px star gives a 6 px
                // gap.
                starParam.rightMargin = (starSize / 4).toInt()
            }
            star.layoutParams = starParam
            if (clickable) {
                star.setOnClickListener {
                    // With maxScore 10, tapping the third star (i = 2) sets the score to 3 * 2 =
                    // 6.
                    score = (i + 1) * (maxScore / 5)
                    updateStars()
                }
            }
            addView(star)
        }
    }

    /**
     * Redrawing here shows the score from init once the children are laid out.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateStars()
    }

    private companion object {
        const val ZERO = 0
    }

    /**
     * The incoming value is limited to 0..maxScore only to compare it with the current score; if
     * they are equal, nothing is redrawn.
     */
    fun setScore(score: Int) {
        val actualScore = if (score < ZERO) ZERO else score
        val theScore = if (actualScore > maxScore) maxScore else actualScore
        if (theScore == this.score) {
            return
        }
        this.score = score
        updateStars()
    }

    private fun updateStars() {
        // Skips the update if the child count is anything other than five.
        if (childCount != 5) {
            return
        }
        if (score < ZERO) {
            score = 0
        }
        if (score > maxScore) {
            score = maxScore
        }
        // Number of full stars, rounded down: with maxScore 10 and score 7, 7 / 2 = 3, so the
        // first three stars are filled.
        val num = score / (maxScore / 5)
        for (i in 0 until childCount) {
            val star = getChildAt(i) as ImageView
            if (num >= i + 1) {
                // 满星星
                star.setImageResource(2131623980)
            } else {
                // The empty-star icon depends on the altStarImage attribute.
                if (altStarImage) {
                    // 另一种空星星
                    star.setImageResource(2131623983)
                } else {
                    // 空星星
                    star.setImageResource(2131623982)
                }
            }
        }
    }

    /**
     * Returns the current score, including values set by tapping a star.
     */
    fun getScore(): Int {
        return score
    }
}
