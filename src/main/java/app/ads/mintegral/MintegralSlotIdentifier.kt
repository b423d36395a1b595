/*
 * Holds an ad unit id and a placement id together as one comparable value.
 */
package app.ads.mintegral

data class MintegralSlotIdentifier(
    val adUnitId: String,
    val placementId: String
)
