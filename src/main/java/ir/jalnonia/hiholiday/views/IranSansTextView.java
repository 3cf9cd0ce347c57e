/*
 * Text view that shows its text in the IranSans asset fonts, bold or regular. Constructors pick
 * the font from the style of the typeface the superclass set up. The style-taking setTypeface
 * override picks it from the requested style alone, ignoring the typeface argument.
 */
package ir.jalnonia.hiholiday.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class IranSansTextView extends AppCompatTextView
{
    /**
     * Loaded for every instance, and only after the superclass constructor returns.
     */
    Typeface boldFont =  Typeface.createFromAsset( getContext().getAssets(), "IranSansBold.ttf" );
    Typeface regularFont = Typeface.createFromAsset( getContext().getAssets(), "IranSans.ttf" );

    public IranSansTextView( Context context )
    {
        super( context );

        // An exact BOLD match selects the bold file, while ITALIC, BOLD_ITALIC and NORMAL all
        // select regular.
        if( Typeface.BOLD == getTypeface().getStyle() )
        {
            // Goes through the base one-argument setTypeface, which this class leaves unchanged.
            super.setTypeface( boldFont );
        }
        else
        {
            super.setTypeface( regularFont );
        }
    }

    public IranSansTextView( Context context, AttributeSet attrs )
    {
        super( context, attrs );

        if( Typeface.BOLD == getTypeface().getStyle() )
        {
            super.setTypeface( boldFont );
        }
        else
        {
            super.setTypeface( regularFont );
        }
    }

    public IranSansTextView( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );

        if( Typeface.BOLD == getTypeface().getStyle() )
        {
            super.setTypeface( boldFont );
        }
        else
        {
            super.setTypeface( regularFont );
        }
    }

    @Override
    public void setTypeface( Typeface tf, int style )
    {
        // Any call from the superclass constructor runs before the fields are set, so the fonts
        // are created here.
        final Typeface regularFont = Typeface.createFromAsset( getContext().getAssets(), "IranSans.ttf" );
        final Typeface boldFont = Typeface.createFromAsset( getContext().getAssets(), "IranSansBold.ttf" );

        // For example, style BOLD loads IranSansBold.ttf and style NORMAL loads IranSans.ttf.
        if( style == Typeface.BOLD )
        {
            super.setTypeface( boldFont );
        }
        else
        {
            super.setTypeface( regularFont );
        }
    }
}
