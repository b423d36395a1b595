/*
 * A closed set of screen states: two carry a template list, one for filtering and one for
 * suggestions, and onLoading carries nothing. Because the class is sealed, a when over
 * SearchAction can cover every case without an else branch.
 */
package com.midaren.drawanimation.animationcreator.feature.search

import com.midaren.drawanimation.animationcreator.model.AnimationModel

/** The states SearchViewModel hands to SearchActivity. */
sealed class SearchAction {
    /** The list to filter with the typed text (or, with no text, the suggestions to offer). */
    class onStateSearchChange(val data: List<AnimationModel>) : SearchAction()

    /** The loaded templates, kept by the screen as its suggestion source. */
    class onStateSuggestChange(val data: List<AnimationModel>) : SearchAction()

    object onLoading : SearchAction()
}
