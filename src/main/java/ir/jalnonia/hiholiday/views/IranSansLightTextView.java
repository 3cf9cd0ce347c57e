/*
 * Text view that shows its text in the light IranSans asset fonts. A bold style maps to the light
 * weight and any other style to ultra-light. Constructors read the style of the typeface the
 * superclass left in place. The style-taking setTypeface override reads only the requested style
 * and ignores the typeface passed in.
 */
package ir.jalnonia.hiholiday.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class IranSansLightTextView extends AppCompatTextView
{
    /**
     * Per-instance fonts, set only after the superclass constructor has finished.
     */
    Typeface lightFont = Typeface.createFromAsset( getContext().getAssets(), "IranSansLight.ttf" );
    Typeface ultraLightFont = Typeface.createFromAsset( getContext().getAssets(), "IranSansUltraLight.ttf" );

    public IranSansLightTextView( Context context )
    {
        super( context );

        // Only an exact BOLD style picks the light file; BOLD_ITALIC and all other styles pick
        // ultra-light.
        if( Typeface.BOLD == getTypeface().getStyle() )
        {
            // The one-argument setTypeface of the base class is used, so the override below is not
            // involved.
            super.setTypeface( lightFont );
        }
        else
        {
            super.setTypeface( ultraLightFont );
        }
    }

    public IranSansLightTextView( Context context, AttributeSet attrs )
    {
        super( context, attrs );

        if( Typeface.BOLD == getTypeface().getStyle() )
        {
            super.setTypeface( lightFont );
        }
        else
        {
            super.setTypeface( ultraLightFont );
        }
    }

    public IranSansLightTextView( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );

        if( Typeface.BOLD == getTypeface().getStyle() )
        {
            super.setTypeface( lightFont );
        }
        else
        {
            super.setTypeface( ultraLightFont );
        }
    }

    @Override
    public void setTypeface( Typeface tf, int style )
    {
        // While the superclass constructor runs, the fields above are still null, so any call
        // arriving then needs these local fonts.
        final Typeface lightFont = Typeface.createFromAsset( getContext().getAssets(), "IranSansLight.ttf" );
        final Typeface ultraLightFont = Typeface.createFromAsset( getContext().getAssets(), "IranSansUltraLight.ttf" );

        // For example, textStyle bold gives IranSansLight.ttf and normal gives
        // IranSansUltraLight.ttf.
        if( style == Typeface.BOLD )
        {
            super.setTypeface( lightFont );
        }
        else
        {
            super.setTypeface( ultraLightFont );
        }
    }
}
