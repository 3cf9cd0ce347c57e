/*
 * Loads typefaces bundled in the app's assets, mapping each enum constant to one font file. Load
 * failures are reported through the app's exception tracking rather than thrown, so callers
 * receive null instead.
 */
package ir.jalnonia.hiholiday.util;

import android.content.Context;
import android.graphics.Typeface;

import ir.jalnonia.hiholiday.HiHoliday;

public class FontLoader {

    public enum FontType {
        Awesome,
        IranSansBold,
        IranSans,
        IranSansLight,
        IranSansUltraLight

    }

    public static Typeface loadTypeface(Context context, FontType fontType) {

        // Stays null when createFromAsset throws, so callers must handle a null result.
        Typeface typeface = null;

        try {

            // A null fontType throws NullPointerException here; it is caught below and null is
            // returned.
            switch (fontType) {

                case Awesome:
                    typeface = Typeface.createFromAsset(context.getAssets(), "Awesome.ttf");
                    break;
                case IranSansBold:
                    typeface = Typeface.createFromAsset(context.getAssets(), "IranSansBold.ttf");
                    break;

                case IranSans:
                    typeface = Typeface.createFromAsset(context.getAssets(), "IranSans.ttf");
                    break;

                case IranSansLight:
                    typeface = Typeface.createFromAsset(context.getAssets(), "IranSansLight.ttf");
                    break;

                case IranSansUltraLight:
                    typeface = Typeface.createFromAsset(context.getAssets(), "IranSansUltraLight.ttf");
                    break;

                // Reached only by a constant not listed above, which then gets the bold file.
                default:
                    typeface = Typeface.createFromAsset(context.getAssets(), "IranSansBold.ttf");
                    break;
            }

        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }

        return typeface;

    }
}
