/*
 * RecyclerView decoration that draws the theme's list divider under each visible item and reserves
 * space for it. getItemOffsets leaves room below each row for the divider's height, with 5 extra
 * pixels on top of the first row and no space on the last. onDraw then paints the drawable across
 * the padded width.
 */
package ir.jalnonia.hiholiday.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration
{
    private Drawable divider;

    public DividerDecoration( Context context )
    {
        // The drawable comes from the current theme's listDivider attribute, and the TypedArray is
        // recycled right after it is read, as its contract requires.
        final TypedArray styledAttributes = context.obtainStyledAttributes( new int[]{ android.R.attr.listDivider } );
        divider = styledAttributes.getDrawable( 0 );
        styledAttributes.recycle();
    }

    @Override
    public void onDraw( Canvas c, RecyclerView parent )
    {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        for( int i = 0; i < childCount; i++ )
        {
            View child = parent.getChildAt( i );
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin, in the space getItemOffsets
            // adds. onDraw draws under every visible child, whatever offset each one received.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds( left, top, right, bottom );
            divider.draw( c );
        }
    }

    @Override
    public void getItemOffsets( Rect outRect, int itemPosition, RecyclerView parent )
    {
        // Index of the last item, which needs an adapter to be set. With 10 items count is 9:
        // position 0 gets 5 px on top plus the divider below, 1 to 8 get the divider below, and 9
        // gets nothing. With one item, position 0 takes the first branch.
        int count = parent.getAdapter().getItemCount() - 1;

        if( itemPosition == 0 )
        {
            outRect.set( 0, 5, 0, divider.getIntrinsicHeight() );
        }
        else if( itemPosition == count )
        {
            outRect.set( 0, 0, 0, 0 );
        }
        else
        {
            outRect.set( 0, 0, 0, divider.getIntrinsicHeight() );
        }
    }
}
