/*
 * Holds an id and an optional bg_img string; as a plain class it compares by identity.
 */
package com.midaren.drawanimation.animationcreator.model

class BackgroundModel (var id: Int, var bg_img: String? = null)
