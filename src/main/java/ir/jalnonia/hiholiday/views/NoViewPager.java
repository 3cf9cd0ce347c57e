/*
 * Overrides only ViewPager's two touch hooks; both constructors pass straight through, so the
 * pager can be built in code or from layout attributes.
 */
package ir.jalnonia.hiholiday.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that ignores swipes; pages change only through setCurrentItem.
 */
public class NoViewPager extends ViewPager
{
    public NoViewPager( Context context )
    {
        super( context );
    }

    public NoViewPager( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }

    @Override
    public boolean onTouchEvent( MotionEvent event )
    {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent( MotionEvent event )
    {
        // Returning false lets events pass on to the page views, so taps inside a page still reach
        // them.
        return false;
    }
}
