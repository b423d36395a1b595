package com.midaren.drawanimation.animationcreator.feature.home

import com.midaren.drawanimation.animationcreator.utils.Constants.ThemeType as CategoryType
import android.content.Intent

import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity
import com.midaren.drawanimation.animationcreator.feature.template.TemplateActivity
import com.midaren.drawanimation.animationcreator.model.AnimationModel

// Runs one of several deferred actions, selected by caseId.
class HomeLambdaInvoker(
    private val caseId: Int,
    private val target: Any?,
    private val argument: Any?
) : () -> Any {

    /**
     * Each caseId expects a different target/argument type pair. A mismatched pair throws
     * ClassCastException, so call sites must use matching numbers.
     */
    override fun invoke(): Any {
        when (this.caseId) {
            0 -> {
                return (this.target as HomeFragment).onSeeMoreOpen(
                    this.argument as CategoryType
                )
            }

            // A negative request code means startActivityForResult delivers no result back. The
            // model goes under "template", the extra CreateAnimActivity reads.
            1 -> {
                val activity = this.target as TemplateActivity
                val animationModel = this.argument as AnimationModel
                val intent = Intent(activity, CreateAnimActivity::class.java)
                intent.putExtra("template", animationModel)
                activity.startActivityForResult(intent, -1, null)
                return Unit
            }

            else -> return Unit
        }
    }
}
