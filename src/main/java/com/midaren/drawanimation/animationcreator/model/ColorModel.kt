/*
 * Pairs a color string with a selection flag and prints both fields in toString.
 */
package com.midaren.drawanimation.animationcreator.model

data class ColorModel(var color: String, var isSelect: Boolean) {
    override fun toString(): String {
        return "ColorModel(color=$color, isSelect=$isSelect)"
    }
}
