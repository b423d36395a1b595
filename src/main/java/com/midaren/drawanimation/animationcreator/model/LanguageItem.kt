package com.midaren.drawanimation.animationcreator.model

/** One row of the language lists: display name, language code, and whether it is the chosen one. */
data class LanguageItem(
    val name: String,
    val code: String,
    var selected: Boolean = false,
)
