/*
 * Holds one colour as RGBA, CMYK, HSL, HSV, HWB and hex at once and keeps them in agreement.
 * convert takes the id of the model that changed (1 or 2 RGB, 3 HSV, 4 HSL, 5 HWB, 6 CMYK, 7 hex),
 * rebuilds RGB from it when needed, and refreshes the other models through the rgbTo methods, each
 * gated by its channelEnabled slot. Most of those methods call convert after each field write.
 * Because conversionEnabled is off during a conversion, those inner calls return at once, and the
 * listener is told only once, at the end.
 */
package app.color.model;

import app.color.ColorSwatch;
import app.color2.HslColor;
import app.color2.RgbColor;

import colormath.ColorMath;

import java.util.HashMap;

import maps.ColorMaps;

import mathutil.MathUtils;

import runtime.ClassConverterEntry;

/**
 * Keeps RGB, HSV, HSL, HWB, CMYK and hex in step; changing one model recomputes the others through
 * convert.
 */
public final class ColorSpaceConverter {
    /**
     * Long literals are cast to int, so values above Integer.MAX_VALUE become negative ints. Alias
     * pairs such as aqua/cyan and grey/gray share one value.
     */
    public static final HashMap NAMED_COLORS = ColorMaps.fromEntries(new ClassConverterEntry[]{
            new ClassConverterEntry("black", (int) 4278190080L),
            new ClassConverterEntry("darkgray", (int) 4282664004L),
            new ClassConverterEntry("gray", (int) 4286611584L),
            new ClassConverterEntry("lightgray", (int) 4291611852L),
            new ClassConverterEntry("white", (int) 4294967295L),
            new ClassConverterEntry("red", (int) 4294901760L),
            new ClassConverterEntry("green", (int) 4278255360L),
            new ClassConverterEntry("blue", (int) 4278190335L),
            new ClassConverterEntry("yellow", (int) 4294967040L),
            new ClassConverterEntry("cyan", (int) 4278255615L),
            new ClassConverterEntry("magenta", (int) 4294902015L),
            new ClassConverterEntry("aqua", (int) 4278255615L),
            new ClassConverterEntry("fuchsia", (int) 4294902015L),
            new ClassConverterEntry("darkgrey", (int) 4282664004L),
            new ClassConverterEntry("grey", (int) 4286611584L),
            new ClassConverterEntry("lightgrey", (int) 4291611852L),
            new ClassConverterEntry("lime", (int) 4278255360L),
            new ClassConverterEntry("maroon", (int) 4286578688L),
            new ClassConverterEntry("navy", (int) 4278190208L),
            new ClassConverterEntry("olive", (int) 4286611456L),
            new ClassConverterEntry("purple", (int) 4286578816L),
            new ClassConverterEntry("silver", (int) 4290822336L),
            new ClassConverterEntry("teal", (int) 4278222976L)
    });

    // Indexed by the color space id passed to convert()
    public final boolean[] channelEnabled;
    /**
     * hex keeps red, green and blue in its hue, saturation and lightness fields; case 7 reads them
     * back that way.
     */
    public final HslColor hex;
    /**
     * lightness holds value (V) as 0 to 100.
     */
    public final HslColor hsv; // Hue-Saturation-Value (HSV) color model

    /**
     * Notified once per top-level conversion, after every model is updated.
     */
    public ColorSwatch listener;
    /**
     * Hue in degrees from 0 to 360, saturation and lightness from 0 to 100, as written by
     * rgbToHsl.
     */
    public final HslColor hsl; // Hue-Saturation-Lightness (HSL) color model
    /**
     * Whiteness is stored in saturation and blackness in lightness, both 0 to 100.
     */
    public final HslColor hwb; // Hue-Whiteness-Blackness (HWB) color model
    /**
     * Cleared while convert runs, so the convert calls made by nested setters return at once
     * instead of recursing.
     */
    public boolean conversionEnabled = true;
    /**
     * Channels run from 0 to 255, and every derived model is computed from these values.
     */
    public final RgbColor rgba;
    /**
     * Cyan, magenta, yellow and black are stored in red, green, blue and alpha as 0 to 100.
     */
    public final RgbColor cmyk; // Cyan-Magenta-Yellow-Black (CMYK) color model

    /**
     * Pass -1 for any part to leave it unset. Example: (10, 20, 30, -1) sets RGB and keeps rgba's
     * own alpha, while (10, -1, 30, 255) sets only the alpha.
     */
    public ColorSpaceConverter(int red, int green, int blue, int alpha) {

        // Indexes 3 to 7 gate the HSV, HSL, HWB, CMYK and hex refresh; index 0 is never read here.
        this.channelEnabled = new boolean[]{
        false, true, true, true, true, true, true, true
        };
        this.rgba = new RgbColor(this);
        // cmyk is built without the converter and given it as owner afterwards; rgbToCmyk reaches
        // convert(6) through that owner.
        this.cmyk = new RgbColor();
        this.cmyk.owner = this;
        this.hsl = new HslColor(1);
        this.hsl.converter = this;
        this.hsv = new HslColor(2);
        this.hsv.converter = this;
        this.hwb = new HslColor(3);
        this.hwb.converter = this;
        this.hex = new HslColor(0);
        this.hex.converter = this;
        // hex's three fields are zeroed here, and rgbToHex overwrites them.
        this.hex.hue = 0;
        this.hex.saturation = 0;
        this.hex.lightness = 0;
        // -1 means "not supplied" for every component.
        if (alpha != -1) {
            this.rgba.alpha = alpha;
        }
        // RGB is applied only when all three are given; if alpha alone is missing, rgba keeps its
        // own alpha.
        if (red == -1 || green == -1 || blue == -1 || alpha == -1) {
            if (red != -1 && green != -1 && blue != -1) {
                this.rgba.setRgba(red, green, blue, this.rgba.alpha);
            }
        } else {
            this.rgba.setRgba(red, green, blue, alpha);
        }
    }

    public final void rgbToCmyk() {
        // With the CMYK slot off, cmyk keeps its previous values instead of following RGB.
        if (!this.channelEnabled[6]) {
            return;
        }

        RgbColor rgba = this.rgba;
        // Channels are scaled to 0 to 1 before the maths, as in each rgbTo method.
        double red = rgba.red / 255.0;
        double green = rgba.green / 255.0;
        double blue = rgba.blue / 255.0;
        double invertedRed = 1.0 - red;
        double invertedGreen = 1.0 - green;
        double invertedBlue = 1.0 - blue;
        // K is the smallest shortfall from full intensity. Example: RGB(51,102,153) has shortfalls
        // 0.8, 0.6 and 0.4, so K = 0.4, C = 0.4/0.6 ≈ 0.667, M ≈ 0.333 and Y = 0.
        double black = Math.min(Math.min(invertedRed, invertedGreen), invertedBlue);
        double cyan;
        double magenta;
        double yellow;
        // Pure black would make the divisor zero, so C, M and Y are forced to 0. Example:
        // RGB(255,0,0) gives C0 M100 Y100 K0.
        if (black == 1.0) {
            cyan = 0.0;
            magenta = 0.0;
            yellow = 0.0;
        } else {
            // divisor is the brightness that remains, 1 − K, and is above 0 on this path.
            double divisor = 1.0 - black;
            cyan = (invertedRed - black) / divisor;
            magenta = (invertedGreen - black) / divisor;
            yellow = (invertedBlue - black) / divisor;
        }

        RgbColor cmyk = this.cmyk;
        // Each convert(6) below returns at once while a conversion is running.
        cmyk.red = MathUtils.toInt(cyan * 100.0);
        cmyk.owner.convert(6);
        cmyk.green = MathUtils.toInt(magenta * 100.0);
        cmyk.owner.convert(6);
        cmyk.blue = MathUtils.toInt(yellow * 100.0);
        cmyk.owner.convert(6);
        cmyk.alpha = MathUtils.toInt(black * 100.0);
        cmyk.owner.convert(6);
    }

    /**
     * Builds the hex string from red, green and blue only; alpha is not passed.
     */
    public final void rgbToHex() {
        // With the hex slot off, the hex fields keep their previous values.
        if (!this.channelEnabled[7]) {
            return;
        }

        RgbColor rgba = this.rgba;
        String hexString = ColorMath.toHexString(rgba.red, rgba.green, rgba.blue, 0, 24);
        this.hex.setFromHex(hexString);
    }

    /**
     * Writes hue in degrees and saturation and lightness as percentages. For example, grey
     * RGB(128,128,128) gives H 0, S 0 and L about 50.
     */
    public final void rgbToHsl() {
        if (!this.channelEnabled[4]) {
            return;
        }

        RgbColor rgba = this.rgba;
        double red = rgba.red / 255.0;
        double green = rgba.green / 255.0;
        double blue = rgba.blue / 255.0;
        double min = Math.min(Math.min(red, green), blue);
        double max = Math.max(Math.max(red, green), blue);
        // delta is the spread between the strongest and weakest channels, and sum serves as the
        // saturation divisor at or below half lightness.
        double delta = max - min;
        double sum = max + min;
        // Lightness is the midpoint of the largest and smallest channels.
        double lightness = sum / 2.0;
        double hue = 0.0;
        double saturation;
        // Grey has zero delta, so hue and saturation stay 0 to avoid dividing by zero.
        if (max == min) {
            saturation = 0.0;
        } else {
            // Both divisors are positive here because max > min. Example: RGB(255,128,0) gives L
            // 0.5, S = 1/1 = 1, and H ≈ 0.502/6 × 360 ≈ 30°.
            saturation = lightness > 0.5 ? delta / (2.0 - max - min) : delta / sum;
            if (max == red) {
                // Adding 6 keeps the hue non-negative, so hue/6 stays in [0, 1).
                hue = (green - blue) / delta + (green < blue ? 6 : 0);
            } else if (max == green) {
                hue = (blue - red) / delta + 2;
            } else if (max == blue) {
                hue = (red - green) / delta + 4;
            }

            // Dividing by 6 turns the sector-based hue into a fraction of a turn, which is
            // multiplied by 360 below.
            hue /= 6.0;
        }

        HslColor hsl = this.hsl;
        // Precondition: outside a conversion, this first convert(4) would already rebuild RGB from
        // the new hue with the old saturation and lightness, so correct results need these methods
        // to be called from inside convert.
        hsl.hue = MathUtils.toInt(hue * 360);
        hsl.converter.convert(4);
        hsl.saturation = MathUtils.toInt(saturation * 100.0);
        hsl.converter.convert(4);
        hsl.lightness = MathUtils.toInt(lightness * 100.0);
        hsl.converter.convert(4);
    }

    /**
     * V is the largest channel and S the spread relative to it. Example: RGB(255,128,0) gives V
     * 100, S 100 and H about 30.
     */
    public final void rgbToHsv() {
        if (!this.channelEnabled[3]) {
            return;
        }

        RgbColor rgba = this.rgba;
        double red = rgba.red / 255.0;
        double green = rgba.green / 255.0;
        double blue = rgba.blue / 255.0;
        double min = Math.min(Math.min(red, green), blue);
        double max = Math.max(Math.max(red, green), blue);
        double delta = max - min;
        double hue = 0.0;
        // The max == 0 guard avoids dividing by zero for black.
        double saturation = max == 0.0 ? 0.0 : delta / max;
        // Equal channels leave hue at 0, so greys report hue 0 in HSV, as they do in HSL.
        if (max != min) {
            if (max == red) {
                double offset = (green - blue) / delta;
                if (green < blue) {
                    hue = 6.0;
                }
                hue += offset;
            } else if (max == green) {
                hue = (blue - red) / delta + 2.0;
            } else if (max == blue) {
                hue = (red - green) / delta + 4.0;
            }

            hue /= 6.0;
        }

        HslColor hsv = this.hsv;
        hsv.setHue(MathUtils.toInt(hue * 360));
        hsv.saturation = MathUtils.toInt(saturation * 100.0);
        hsv.converter.convert(3);
        hsv.lightness = MathUtils.toInt(max * 100.0);
        hsv.converter.convert(3);
    }

    /**
     * Example: RGB(204,102,51) has max 0.8 and min 0.2, giving H 20, W 20 and B 20.
     */
    public final void rgbToHwb() {
        if (!this.channelEnabled[5]) {
            return;
        }

        RgbColor rgba = this.rgba;
        double red = rgba.red / 255.0;
        double green = rgba.green / 255.0;
        double blue = rgba.blue / 255.0;
        double max = Math.max(Math.max(red, green), blue);
        double min = Math.min(Math.min(red, green), blue);
        // Whiteness is min and blackness is 1 − max; the hue is computed the same way as for HSV.
        double blackness = 1 - max;
        double delta = max - min;
        double hue = 0.0;
        if (max != min) {
            if (max == red) {
                double offset = (green - blue) / delta;
                if (green < blue) {
                    hue = 6.0;
                }
                hue = offset + hue;
            } else if (max == green) {
                hue = (blue - red) / delta + 2.0;
            } else if (max == blue) {
                hue = (red - green) / delta + 4.0;
            }

            hue /= 6.0;
        }

        HslColor hwb = this.hwb;
        hwb.hue = MathUtils.toInt(hue * 360);
        hwb.converter.convert(5);
        hwb.saturation = MathUtils.toInt(min * 100.0);
        hwb.converter.convert(5);
        hwb.lightness = MathUtils.toInt(blackness * 100.0);
        hwb.converter.convert(5);
    }

    /**
     * source is the id of the model that changed. That model is not recomputed from the rounded
     * RGB, so its stored values stay as set.
     */
    public final void convert(int source) {
        boolean wasEnabled = this.conversionEnabled;
        if (!wasEnabled) {
            return;
        }
        this.conversionEnabled = false;
        HslColor hsv = this.hsv;
        HslColor hsl = this.hsl;
        RgbColor rgba = this.rgba;
        // Stays 0 unless the HSV branch finds a lightness strictly between 0 and 1.
        double hslSaturation = 0.0;
        switch (source) {
            // RGB changed, so every other model is derived from it.
            case 1:
            case 2:
                this.rgbToCmyk();
                this.rgbToHex();
                this.rgbToHsv();
                this.rgbToHsl();
                this.rgbToHwb();
                break;
            // HSV to RGB by the six-sector method, then CMYK, hex and HWB from the new RGB. HSL is
            // derived from HSV itself rather than from the rounded RGB.
            case 3: {
                double hue = hsv.hue / 360.0;
                double saturation = hsv.saturation / 100.0;
                double value = hsv.lightness / 100.0;
                double red;
                double green;
                double blue;
                // Zero saturation gives a grey at the value level, whatever the hue.
                if (saturation != 0.0) {
                    // sector is the hue measured in sixths of a turn, from 0 to 6.
                    double sector = hue * 6;
                    // Example: hue 90 gives sector 1.5, index 1 and fraction 0.5.
                    int sectorIndex = (int) sector;
                    double fraction = sector - sectorIndex;
                    // p is the lowest channel, while q and t fall and rise across the sector.
                    // Continuing the example with S 1 and V 1: p is 0, q 0.5 and t 0.5, so case 1
                    // gives R 0.5, G 1, B 0.
                    double p = (1 - saturation) * value;
                    double q = (1 - fraction * saturation) * value;
                    double t = (1 - (1 - fraction) * saturation) * value;
                    // The remainder wraps hue 360: sector 6 gives index 0 with fraction 0, which
                    // is pure red.
                    switch (sectorIndex % 6) {
                        case 0:
                            red = value;
                            green = t;
                            blue = p;
                            break;
                        case 1:
                            red = q;
                            green = value;
                            blue = p;
                            break;
                        case 2:
                            red = p;
                            green = value;
                            blue = t;
                            break;
                        case 3:
                            red = p;
                            green = q;
                            blue = value;
                            break;
                        case 4:
                            red = t;
                            green = p;
                            blue = value;
                            break;
                        case 5:
                            red = value;
                            green = p;
                            blue = q;
                            break;
                        // A hue of −60 degrees or lower makes the remainder negative and lands
                        // here, which gives black.
                        default:
                            red = 0.0;
                            green = 0.0;
                            blue = 0.0;
                            break;
                    }
                } else {
                    red = value;
                    green = value;
                    blue = value;
                }

                rgba.setRed(MathUtils.toInt(red * 255.0));
                rgba.setGreen(MathUtils.toInt(green * 255.0));
                rgba.setBlue(MathUtils.toInt(blue * 255.0));
                // CMYK, hex and HWB come from the RGB just written, while HSV keeps the entered
                // values.
                this.rgbToCmyk();
                this.rgbToHex();
                this.rgbToHwb();
                double hsvSaturation = hsv.saturation / 100.0;
                double hsvValue = hsv.lightness / 100.0;
                // L = V(1 − S/2). Example: S 1 and V 1 give L 0.5 and HSL saturation 1/(2 − 1) =
                // 1.
                double lightness = (2.0 - hsvSaturation) * hsvValue / 2.0;
                // At L = 0 or 1 the HSL saturation stays 0, avoiding division by zero.
                if (lightness != 0.0 && lightness != 1.0) {
                    // Example: S 0.5 and V 0.8 give L 0.6, so the second formula yields 0.4/0.8 =
                    // 0.5.
                    if (lightness < 0.5) {
                        hslSaturation = hsvSaturation * hsvValue / (2.0 * lightness);
                    } else {
                        // For in-range input, L is below 1 here, so 2 − 2L stays positive.
                        hslSaturation = hsvSaturation * hsvValue / (2.0 - lightness * 2.0);
                    }
                }

                // HSL is written directly rather than through rgbToHsl, so its enable flag is
                // checked here.
                if (!this.channelEnabled[4]) {
                    break;
                }

                // HSL takes the HSV hue unchanged, since both models use the same hue.
                hsl.hue = hsv.hue;
                hsl.converter.convert(4);
                hsl.saturation = MathUtils.toInt(hslSaturation * 100.0);
                hsl.converter.convert(4);
                hsl.lightness = MathUtils.toInt(lightness * 100.0);
                hsl.converter.convert(4);
                break;
            }
            // HSL to RGB through ColorMath.hueToRgb, then CMYK, hex and HWB from the RGB, and HSV
            // straight from the HSL values.
            case 4: {
                double hue = hsl.hue / 360.0;
                double saturation = hsl.saturation / 100.0;
                // red starts as the lightness, which is also the grey result when saturation is 0.
                double red = hsl.lightness / 100.0;
                double green;
                double blue;
                // Zero saturation skips the hue helper, since every channel equals the lightness.
                if (saturation == 0.0) {
                    green = red;
                    blue = red;
                } else {
                    double lightness = red;
                    double q;
                    // Example: L 0.25 and S 0.5 give q 0.375 and p 0.125, the top and bottom
                    // channel levels.
                    if (lightness < 0.5) {
                        q = (1 + saturation) * lightness;
                    } else {
                        // At or above half lightness, q is L + S − SL. For example, L 0.75 and S
                        // 0.5 give q 0.875 and p 0.625.
                        q = lightness + saturation - saturation * lightness;
                    }
                    double p = 2 * lightness - q;
                    // Red and blue sample the hue one third of a turn ahead of and behind green.
                    red = ColorMath.hueToRgb(p, q, hue + 0.3333333333333333);
                    green = ColorMath.hueToRgb(p, q, hue);
                    blue = ColorMath.hueToRgb(p, q, hue - 0.3333333333333333);
                }

                rgba.setRed(MathUtils.toInt(red * 255.0));
                rgba.setGreen(MathUtils.toInt(green * 255.0));
                rgba.setBlue(MathUtils.toInt(blue * 255.0));
                this.rgbToCmyk();
                this.rgbToHex();
                this.rgbToHwb();
                // HSV is written directly rather than through rgbToHsv, so its enable flag is
                // checked here.
                if (!this.channelEnabled[3]) {
                    break;
                }

                double hslSat = hsl.saturation / 100.0;
                double hslLightness = hsl.lightness / 100.0;
                // chromaPart is S times the distance from L to its nearer end, and V adds it to L.
                double chromaPart = hslSat * (hslLightness < 0.5 ? hslLightness : 1 - hslLightness);
                double value = hslLightness + chromaPart;
                // At lightness 0 the old HSV saturation is kept, avoiding 0/0. Example:
                // HSL(0,100,50) gives V 1 and S 1, so HSV(0,100,100).
                double hsvSaturation = hslLightness > 0.0 ? chromaPart * 2.0 / value : hsv.saturation / 100.0;
                hsv.setHue(hsl.hue);
                hsv.saturation = MathUtils.toInt(hsvSaturation * 100.0);
                hsv.converter.convert(3);
                hsv.lightness = MathUtils.toInt(value * 100.0);
                hsv.converter.convert(3);
                break;
            }
            case 5: {
                // The pure hue is built with the HSL formulas, then each channel is scaled by 1 −
                // W − B and W is added.
                HslColor hwb = this.hwb;
                double whiteness = hwb.saturation / 100.0;
                double blackness = hwb.lightness / 100.0;
                double hue = hwb.hue / 360.0;
                // the pure hue at full saturation and half lightness
                double saturation = 100 / 100.0;
                double red = 50 / 100.0;
                double green;
                double blue;
                if (saturation == 0.0) {
                    blue = red;
                    green = blue;
                } else {
                    // With lightness fixed at 0.5, q becomes 1 and p becomes 0, so the helper
                    // returns each channel of the pure hue.
                    double lightness = red;
                    double q;
                    if (lightness < 0.5) {
                        q = (1 + saturation) * lightness;
                    } else {
                        q = lightness + saturation - saturation * lightness;
                    }
                    double p = 2 * lightness - q;
                    red = ColorMath.hueToRgb(p, q, hue + 0.3333333333333333);
                    green = ColorMath.hueToRgb(p, q, hue);
                    blue = ColorMath.hueToRgb(p, q, hue - 0.3333333333333333);
                }

                // The pure color is rounded to 8-bit channels before mixing.
                int pureColor = ColorMath.toArgb(
                    MathUtils.toInt(red * 255.0), MathUtils.toInt(green * 255.0), MathUtils.toInt(blue * 255.0), 255
                );
                // Unpacks red, green and blue from the packed int back into the range 0 to 1.
                double pureRed = (pureColor >> 16 & 0xff) / 255.0;
                double pureGreen = (pureColor >> 8 & 0xff) / 255.0;
                double pureBlue = (pureColor & 0xff) / 255.0;
                double total = whiteness + blackness;
                // When whiteness + blackness exceeds 1 they are scaled to sum to 1, giving grey.
                // Example: 0.6 and 0.6 become 0.5 and 0.5, so factor 0 and every channel is 0.5.
                if (total > 1.0) {
                    whiteness /= total;
                    blackness /= total;
                }

                // Example: pure red with W 0.2 and B 0.3 gives factor 0.5, so RGB(0.7, 0.2, 0.2),
                // roughly (178, 51, 51).
                double factor = 1.0 - whiteness - blackness;
                double mixedGreen = pureGreen * factor + whiteness;
                double mixedBlue = pureBlue * factor + whiteness;
                rgba.setRed(MathUtils.toInt((pureRed * factor + whiteness) * 255.0));
                rgba.setGreen(MathUtils.toInt(mixedGreen * 255.0));
                rgba.setBlue(MathUtils.toInt(mixedBlue * 255.0));
                // HWB itself is not rewritten, so the entered whiteness and blackness remain even
                // when they were scaled above.
                this.rgbToCmyk();
                this.rgbToHex();
                this.rgbToHsv();
                this.rgbToHsl();
                break;
            }
            // CMYK to RGB, then hex, HSV, HSL and HWB from the result; cmyk itself keeps the
            // entered values.
            case 6: {
                RgbColor cmyk = this.cmyk;
                double cyan = cmyk.red / 100.0;
                double magenta = cmyk.green / 100.0;
                double yellow = cmyk.blue / 100.0;
                // K is read from cmyk's alpha field, where rgbToCmyk stores it.
                double black = cmyk.alpha / 100.0;
                // 1 − K is the brightness that remains for the inks to reduce.
                double inverseBlack = 1.0 - black;
                // Capping at 1 keeps channels from going negative when inputs exceed 100. Example:
                // C0 M100 Y100 K0 gives RGB(255,0,0).
                double red = 1.0 - Math.min(1.0, cyan * inverseBlack + black);
                double green = 1.0 - Math.min(1.0, magenta * inverseBlack + black);
                double blue = 1.0 - Math.min(1.0, yellow * inverseBlack + black);
                rgba.setRed(MathUtils.toInt(red * 255.0));
                rgba.setGreen(MathUtils.toInt(green * 255.0));
                rgba.setBlue(MathUtils.toInt(blue * 255.0));
                this.rgbToHex();
                this.rgbToHsv();
                this.rgbToHsl();
                this.rgbToHwb();
                break;
            }
            // hex is the source here, so only the four other models are refreshed after RGB.
            case 7: {
                HslColor hex = this.hex;
                // The alpha already in rgba is kept.
                RgbColor.setRgbKeepAlpha(rgba, hex.hue, hex.saturation, hex.lightness);
                this.rgbToCmyk();
                this.rgbToHsv();
                this.rgbToHsl();
                this.rgbToHwb();
                break;
            }
            // Unknown ids change no model, but the listener below is still called.
            default:
                break;
        }

        // The listener sees every model already updated, and any convert it calls returns at once
        // because the flag is still off.
        ColorSwatch listener = this.listener;
        if (listener != null) {
            listener.applyConverter(this);
        }
        // wasEnabled is always true here, since a false value returns early.
        this.conversionEnabled = wasEnabled;
    }

    /**
     * Each part uses its model's own toString, in the order RGBA, HSL, HSV, HWB, CMYK, hex.
     */
    @Override
    public final String toString() {
        return "RGBA(" + rgba + "), HSL(" + hsl + "), HSV(" + hsv + "), HWB(" + hwb + "), CMYK(" + cmyk + "), HEX(" + hex + ")";
    }
}
