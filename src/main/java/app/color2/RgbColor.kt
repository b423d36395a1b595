package app.color2

import app.color.model.ColorSpaceConverter

class RgbColor {

    //the mode indicates the type of this object.
    //0 = the object has no associated color converter; toString uses the percent format.
    //1 = the object has an associated color converter, which is notified when a color channel changes.
    private val mode: Int

    private var colorConverter: ColorSpaceConverter? = null
    var red: Int=0
        set(red) {
            field = red
            // Each channel write calls convert(2); with the no-argument constructor colorConverter
            // is null and nothing is notified.
            colorConverter?.convert( 2 )
        }
    var green: Int=0
        set(green) {
            field = green
            colorConverter?.convert( 2 )
        }
    var blue : Int=0
        set(blue) {
            field = blue
            colorConverter?.convert( 2 )
        }
    /**
     * Alpha has no setter, so assigning it alone never notifies the converter.
     */
    var alpha : Int=0

    constructor( ) {
        this@RgbColor.mode = 0
    }

    constructor( colorConverter: ColorSpaceConverter) {
        mode = 1
        this@RgbColor.colorConverter = colorConverter
        // Only this constructor defaults alpha to 255; the other leaves it 0.
        this@RgbColor.alpha = 255//default
    }

    fun setRgbKeepAlpha(red: Int, green: Int, blue: Int) {
        setRgba(red, green, blue, alpha)
    }
    fun setRgba(red: Int, green: Int, blue: Int, alpha: Int) {
        //this prevents unnecessary updates
        val updatesEnabled: Boolean = colorConverter?.isUpdatesEnabled() ?: true
        // The caller's flag is restored rather than forced on, so an outer disabled state
        // survives; one convert(2) then covers all four channels.
        colorConverter?.setUpdatesEnabled(false)
        this.red = red
        this.green = green
        this.blue = blue
        this.alpha = alpha
        colorConverter?.setUpdatesEnabled(updatesEnabled)
        colorConverter?.convert( 2 )
    }
    fun formatPercent( withLabels: Boolean ): String {
        return if ( withLabels ) red.toString() + "%, " + green + "%, " + blue + "%, " + alpha + "%" else "$red $green $blue $alpha"
    }
    /**
     * Only the isPercent form includes alpha, e.g. 10, 20, 30, 255 gives "10, 20, 30, 255".
     */
    fun formatOptions( isPercent: Boolean, hasLabels:Boolean ): String = if ( isPercent ) {
        if ( hasLabels ) "$red, $green, $blue, $alpha" else "$red $green $blue $alpha"
    } else {
        if ( hasLabels ) "$red, $green, $blue" else "$red $green $blue";
    }

    override fun toString(): String {
        // Mode 0 adds percent signs: "10%, 20%, 30%, 255%".
        return when (mode) {
            0 -> formatPercent(true)
            else -> formatOptions(true, true)
        }
    }
}
