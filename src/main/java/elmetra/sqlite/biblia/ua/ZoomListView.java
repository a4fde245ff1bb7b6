/*
 * A ListView that can be pinch-zoomed between 1x and 3x and dragged while zoomed. onMeasure
 * records the viewing size, and ScaleListener turns each pinch into mScaleFactor plus the most
 * negative offsets maxWidth and maxHeight allowed. onTouchEvent passes every event to the scale
 * detector, follows one active pointer to change mPosX and mPosY, and clamps them to those limits.
 * dispatchDraw then translates and scales the canvas before drawing the children. songLines is
 * stored and returned, but nothing shown here reads it.
 */
package elmetra.sqlite.biblia.ua;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView zoom helper
 */

public class ZoomListView extends ListView {
    private static final int INVALID_POINTER_ID = -1;

    private float mPosX;
    private float mPosY;

    private float mLastTouchX;
    private float mLastTouchY;
    private int mActivePointerId = INVALID_POINTER_ID;
    private ScaleGestureDetector mScaleDetector;
    private float mScaleFactor = 1.f;
    private float width;
    private float height;
    /**
     * Both limits stay 0 until the first pinch, so dragging has no effect before any zoom.
     */
    private float maxWidth = 0;
    private float maxHeight = 0;
    private List<String> songLines = new ArrayList<String>();


    public ZoomListView(Context context) {
        super(context);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }


    public ZoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }


    public ZoomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec); //Size of the viewing area
        height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super runs first so ListView scrolling and item clicks still work, on the touch mapped
        // back through the offset and scale that the list is drawn with. The method always
        // returns true, so this view keeps receiving the rest of the gesture.
        MotionEvent unzoomed = MotionEvent.obtain(ev);
        // Drawing maps content x to mPosX + x * mScaleFactor, and this matrix is its inverse. With
        // scale 2 and mPosX -500, a touch at screen x 100 reaches the list as x 300.
        Matrix drawn = new Matrix();
        drawn.setTranslate(-mPosX, -mPosY);
        drawn.postScale(1 / mScaleFactor, 1 / mScaleFactor);
        unzoomed.transform(drawn);
        super.onTouchEvent(unzoomed);
        unzoomed.recycle();
        final int action = ev.getAction();

        //Let the ScaleGestureDetector inspect all events.
        mScaleDetector.onTouchEvent(ev);

        switch(action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                final float x = ev.getX();
                final float y = ev.getY();

                mLastTouchX = x;
                mLastTouchY = y;
                mActivePointerId = ev.getPointerId(0);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Needs an earlier ACTION_DOWN to have set mActivePointerId, so the index found is
                // valid.
                final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                final float x = ev.getX(pointerIndex);
                final float y = ev.getY(pointerIndex);

                final float dx = x - mLastTouchX;
                final float dy = y - mLastTouchY;

                mPosX += dx;
                mPosY += dy;

                // The offset stays between the negative limit and 0. With width 1000 at scale 2,
                // maxWidth is -1000, so mPosX stays in [-1000, 0] and the zoomed content always
                // covers the view.
                if (mPosX > 0) {
                    mPosX = 0;
                } else if (mPosX < maxWidth) {
                    mPosX = maxWidth;
                }

                if (mPosY > 0) {
                    mPosY = 0;
                } else if (mPosY < maxHeight) {
                    mPosY = maxHeight;
                }

                mLastTouchX = x;
                mLastTouchY = y;

                invalidate();
                break;
            }

            case MotionEvent.ACTION_UP: {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    //This was our active pointer going up. Choose a new
                    //active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mLastTouchX = ev.getX(newPointerIndex);
                    mLastTouchY = ev.getY(newPointerIndex);
                    mActivePointerId = ev.getPointerId(newPointerIndex);
                }
                break;
            }
        }

        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        canvas.translate(mPosX, mPosY);
        canvas.scale(mScaleFactor, mScaleFactor);

        canvas.restore();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();

        // At scale 1 the allowed range is only 0, so the offset is reset in case an earlier drag
        // left it elsewhere.
        if (mScaleFactor == 1) {
            mPosX = 0;
            mPosY = 0;
        }

        canvas.translate(mPosX, mPosY);
        canvas.scale(mScaleFactor, mScaleFactor);

        super.dispatchDraw(canvas);
        canvas.restore();

        // Asks for another draw after each one, so the view keeps redrawing while it is shown.
        invalidate();
    }

    public List<String> getSongLines() {
        return songLines;
    }

  public void setSongLines(List<String> songLines) {
      this.songLines = songLines;
  }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
          @Override
          public boolean onScale(ScaleGestureDetector detector) {
              // The detector's factor is relative to the last scale event, so the factors
              // multiply: 2.5 then 1.5 gives 3.75, which is clamped to 3.0.
              mScaleFactor *= detector.getScaleFactor();

              // Don't let the object get too small or too large.
              mScaleFactor = Math.max(1.f, Math.min(mScaleFactor, 3.0f));
              //Set the maximal drag on the x and y axis
              maxWidth = width - (width * mScaleFactor);
              // The limits are computed from the size saved in onMeasure. A view not yet measured
              // has width 0, so its limits stay 0.
              maxHeight = height - (height * mScaleFactor);

              invalidate();
              return true;
          }
    }
  }
