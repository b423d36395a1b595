/*
 * Holds one frame's mutable state as a serializable data class: drawing, background, template and
 * frame bitmaps, background colour, brush settings, action stack and selection flag.
 */
package com.midaren.drawanimation.animationcreator.model

import android.graphics.Bitmap
import java.io.Serializable
import actions.ActionStack
import brush.DrawSettings

/**
 * Every field has a default, so FrameModel() gives a frame with bgColor 0, hasDrawing true and
 * nothing selected.
 */
data class FrameModel(
    var id: Double? = null,
    var drawingBitmap: Bitmap? = null, // bitmap for user drawing
    var bgBitmap: Bitmap? = null,
    var temPlateBm: Bitmap? = null,
    var bgColor: Int? = 0,
    var brush: DrawSettings? = null,
    var hasDrawing: Boolean? = true,
    var actionStack: ActionStack? = null,
    var frameBm: Bitmap? = null,
    var isSelected: Boolean = false

) : Serializable
