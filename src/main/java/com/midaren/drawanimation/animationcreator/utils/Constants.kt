/*
 * Gathers the string keys and values used elsewhere, grouped into nested objects and an enum by
 * area. Almost every entry is a compile-time constant. The exceptions are SERVER_URL, a mutable
 * var read once from a system property at initialisation, and animationThumbPath, which is
 * recomputed from SERVER_URL on every read. The AdsKey entries are plain vals rather than const
 * vals.
 */
package com.midaren.drawanimation.animationcreator.utils

import androidx.annotation.StringRes
import com.midaren.drawanimation.animationcreator.R

object Constants {
    const val ANIMATION_PATH = "ANIMTAION_CREATOR"
    const val ANIMATION_FILE_PATH_CREATED = "ANIMATION_FILE_PATH_CREATED"

    /**
     * Top-level CANVAS_SIZE ("canvas_size") differs from CustomizeKey.CANVAS_SIZE
     * ("animation_canvas_size"), so unqualified references inside Constants resolve to this one.
     */
    const val CANVAS_SIZE = "canvas_size"
    const val CANVAS_SIZE_BACKGROUND = "canvas_size_background"
    const val OPTION_BG_PATH = "option_bg_path"
    const val CURRENT_BG_COLOR = "CURRENT_BG_COLOR"
    const val TEMPLATE_SELECTED = "template_selected"
    const val PATH_CROPPED = "pathCropped"
    /**
     * Template server address (the default is the address the app names). The JVM system property
     * "template.server.url" overrides it, so tests and the start command point it at 127.0.0.1.
     * Every server URL (ApiService base, card thumbnails, template frames) is built from it.
     */
    var SERVER_URL: String = System.getProperty("template.server.url") ?: "http://203.0.113.10/app/"
    /**
     * A getter rather than a stored value, so reassigning SERVER_URL changes later reads. The
     * result is SERVER_URL followed directly by the theme folder, so SERVER_URL must end with "/".
     */
    val animationThumbPath: String get() = SERVER_URL + "ASA135DrawAnimation/Theme/"
    const val FRAMES_PER_SECOND = "frames_per_second"
    const val OPTION_SELECT = "option_select"
    // value default
    const val OPTION_VALUE_DEFAULT = "option_value_default"
    const val NOT_SHOW_PERMISSION = "NOT_SHOW_PERMISSION"
    /**
     * GRID and ONION hold strings equal to their own names.
     */
    const val GRID = "GRID"
    const val ONION = "ONION"
    const val MY_SEARCH_LIST = "my_search_list_key"
    const val KEY_COME_FROM_SETTING = "KEY_COME_FROM_SETTING"
    const val PRIVACY = "https://privacy.example/privacy-policy.html"


    /**
     * Every constant here has a value identical to its name, so renaming one without changing its
     * string leaves the value as before.
     */
    object TrackingKeys {
        const val splash_open = "splash_open"

        const val onboarding1_next = "onboarding1_next"
        const val onboarding2_next = "onboarding2_next"
        const val onboarding3_next = "onboarding3_next"

        const val permission_view = "permission_view"
        const val permission_allow = "permission_allow"
        const val permission_go_click = "permission_go_click"

        const val language_fo_open = "language_fo_open"
        const val language_fo_save_click = "language_fo_save_click"
        const val language_name = "language_name"

        const val home_view = "home_view"
        const val home_template_choose = "home_template_choose"
        const val home_template_apply = "home_template_apply"
        const val my_project_view = "my_project_view"
        const val home_create_click = "home_create_click"
        const val home_search_click = "home_search_click"

        const val choose_background = "choose_background"
        /**
         * Holds the same string as Constants.CANVAS_SIZE, and frames_per_second below matches
         * Constants.FRAMES_PER_SECOND. They are separate constants, so editing one does not change
         * the other.
         */
        const val canvas_size = "canvas_size"
        const val frames_per_second = "frames_per_second"
        const val create_animation_continue_click = "create_animation_continue_click"

        const val customize_view = "customize_view"
        const val customize_add_frame_on_left_click = "customize_add_frame_on_left_click"
        const val customize_add_frame_on_right_click = "customize_add_frame_on_right_click"
        const val customize_undo_click = "customize_undo_click"
        const val customize_redo_click = "customize_redo_click"
        const val customize_copy_click = "customize_copy_click"
        const val customize_paste_click = "customize_paste_click"
        const val customize_delete_click = "customize_delete_click"

        const val customize_done_click ="customize_done_click"
        const val customize_play_click ="customize_play_click"

        const val brush = "brush"
        const val paint_fill = "paint_fill"
        const val shape = "shape"
        const val eraser = "eraser"
        const val sticker = "sticker"

        const val success_view = "success_view"
        const val success_share_click = "success_share_click"
        const val success_download_click = "success_download_click"
        const val success_back_to_home_click = "success_back_to_home_click"

        const val template_name = "template_name"
        const val format = "format"
        const val gif = "gif"
    }

    /**
     * nameString is a fixed English label, while nameId refers to a string resource. values()
     * returns them in declaration order: FORYOU, BASIC, MEDIUM, HARD.
     */
    enum class ThemeType(
        val nameString: String,
        @StringRes val nameId: Int,
    ) {
        FORYOU("Templates for you", R.string.templates_for_you),
        BASIC("Basic", R.string.basic),
        MEDIUM("Medium", R.string.medium),
        HARD("Hard", R.string.hard)
    }

    /**
     * These are val rather than const val, so use sites read them through getters instead of
     * having the strings inlined at compile time.
     */
    object AdsKey {
        val BANNER_SPLASH = "banner_splash"
        val OPEN_SPLASH = "open_splash"
        val INTER_SPLASH = "inter_splash"
        val NATIVE_LANG = "native_language"
        val NATIVE_PER = "native_per"
        val NATIVE_INTRO = "native_intro"
        val INTER_INTRO = "inter_intro"
        val RESUME_WB = "resume_wb"
        val NATIVE_WB = "native_wb"
        val BANNER_ALL = "banner_all"
        val INTER_CREATE = "inter_create"
        val INTER_CUSTOM = "inter_custom"
        val REWARD_CUSTOM = "reward_custom"
        val NATIVE_CONGRAT = "native_congrat"
        val NATIVE_HOME = "native_home"
        val REWARD_TEMPLATE = "reward_template"
        val INTERVAL_BETWEEN = "interval_between_interstitial"
        val INTERVAL_START = "interval_interstitial_from_start"
        val RATE_AOA = "rate_aoa_inter_splash"
        val INTERVAL_RELOAD_NATIVE = "interval_reload_native"


    }

    /**
     * Every value except TEMPLATE carries the animation_ prefix, which keeps it distinct from
     * similar top-level keys.
     */
    object CustomizeKey {
        const val NAME = "animation_name"
        const val TYPE = "animation_type"
        const val BG_PATH = "animation_bg_path"
        const val CANVAS_SIZE = "animation_canvas_size"
        /**
         * Holds "animation_fps", not the "frames_per_second" held by Constants.FRAMES_PER_SECOND;
         * mixing the two would read a different key.
         */
        const val FRAME_RATE = "animation_fps"
        const val TEMPLATE = "template"
        const val CREATE_TYPE = "animation_create_type"
    }
}
