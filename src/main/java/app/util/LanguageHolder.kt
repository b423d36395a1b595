package app.util

/** Hands the language-start screen and its native-ad manager to the list rows (ActionClickListener case 4). */
class LanguageHolder(val kind: Int, val screen: Any, val nativeManager: Any?)
