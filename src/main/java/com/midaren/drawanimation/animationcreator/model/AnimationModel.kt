/*
 * Describes one animation template and is Serializable, so it can travel as the
 * "template_selected" Intent extra.
 */
package com.midaren.drawanimation.animationcreator.model

import java.io.Serializable

data class AnimationModel(val id: Int? = null, var name: String?, var anmImg: String, var listImg: String? = null, var thumbNail: String? = null, var anmType: String?= null, var hasAds: Int? = null ) :
    Serializable
