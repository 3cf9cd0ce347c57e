/*
 * Text view that draws with the Awesome.ttf asset font. Every constructor applies it, and the
 * style-taking setTypeface override ignores its arguments and loads the same font again.
 */
package ir.jalnonia.hiholiday.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class AwesomeTextView extends AppCompatTextView
{
	/**
	 * Loaded once per instance, after the superclass constructor has returned.
	 */
	Typeface awesomeFont = Typeface.createFromAsset( getContext().getAssets(),"Awesome.ttf" );

	public AwesomeTextView( Context context )
	{
		super( context );
		setTypeface( awesomeFont );
	}

	public AwesomeTextView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		setTypeface( awesomeFont );
	}

	public AwesomeTextView( Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );
		setTypeface( awesomeFont );
	}

	@Override
	public void setTypeface( Typeface tf, int style )
	{
		// Both tf and style are ignored, so a textStyle from XML or code cannot move this view off
		// the Awesome font.
		super.setTypeface( Typeface.createFromAsset( getContext().getAssets(), "Awesome.ttf"));
	}
}
