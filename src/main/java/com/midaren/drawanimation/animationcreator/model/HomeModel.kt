/*
 * Pairs one theme category with its animations, defaulting to FORYOU and an empty mutable list.
 */
package com.midaren.drawanimation.animationcreator.model

import com.midaren.drawanimation.animationcreator.utils.Constants.ThemeType as CategoryType
import java.io.Serializable

data class HomeModel(var name: CategoryType = CategoryType.FORYOU, var anima: List<AnimationModel> = mutableListOf()) :
    Serializable
