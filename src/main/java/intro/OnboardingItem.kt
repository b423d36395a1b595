package intro

/**
 * One onboarding page: its picture, title and description, and an id used for the page events. The
 * titles "1" and "2" mark the two native-ad pages (OnboardingAdapter.getItemViewType).
 */
data class OnboardingItem(
    val imageRes: Int,
    val title: String,
    val description: String,
    val id: String,
)
