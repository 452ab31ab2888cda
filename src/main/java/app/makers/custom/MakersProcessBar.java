/*
 * Draws a horizontal progress bar with round ends and a round thumb at the progress point. The
 * part after the thumb is painted in a plain background color, and the part before it is painted
 * with a left-to-right gradient. The constructor may replace the default colors with XML
 * attributes, and setColors can swap in a whole new gradient array. setProgressValue stores the
 * value and triggers a redraw. onDraw works out every size from the measured height and the
 * position from the stored progress.
 */
package app.makers.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.valrelin.R;

/**
 * describe: 达人进度条
 */
public class MakersProcessBar extends View {
    private Paint mPaint;

    /**
     * These are the gradient's start and end colors; the constructor overwrites only the slots
     * whose attributes are present in the XML.
     */
    private int[] mColors = {Color.parseColor("#FDD698"),Color.parseColor("#E3A84E")};
    /**
     * This is a percentage; setProgressValue caps it at 100 and onDraw also caps the derived
     * fraction at 1.
     */
    private int progressValue = 0;
    private int backgroundColor = Color.parseColor("#FFFFFF");


    public MakersProcessBar(Context context) {
        this(context,null);
     }

    public MakersProcessBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MakersProcessBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            Resources.Theme theme = context.getTheme();
            // The loop below visits only attributes actually set, so any attribute left out keeps
            // its default field value rather than the getColor fallback.
            TypedArray typedArray =  theme.obtainStyledAttributes(attrs, R.styleable.MakersProgressView,defStyleAttr,0);
            int N = typedArray.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = typedArray.getIndex(i);
                switch (attr) {
                    case R.styleable.MakersProgressView_makersBgColor:
                        backgroundColor = typedArray.getColor(attr, Color.GRAY);
                        break;
                    case R.styleable.MakersProgressView_makersEndColor:
                        mColors[1] = typedArray.getColor(attr, Color.MAGENTA);
                        break;
                    case R.styleable.MakersProgressView_makersStartColor:
                        mColors[0] = typedArray.getColor(attr, Color.RED);
                        break;
                }
            }
            typedArray.recycle();
            // onDraw uses this paint and reconfigures it on every draw.
            mPaint = new Paint();
            progressValue = 0;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setProgressValue(int progressValue){
          // Example: 150 is stored as 100, so the thumb sits at the far end.
          if(progressValue > 100){
            progressValue = 100;
          }
          this.progressValue = progressValue;
          invalidate();
          Log.i("customView", "log: progressValue="+progressValue);
    }

    public void setColors(int[] mColors){
        this.mColors=mColors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w =  getMeasuredWidth();
        int h =  getMeasuredHeight();
        // Every size is a multiple of a tenth of the height; with h = 20 the unit is 2, the stroke
        // is 10 wide, the thumb radii are 10 and 8, and the padding is 10.
        float unit = (float) h/10;

        float thumhHeight = unit*8;
        float thumhWidth = unit*10;

        float viewPadding = unit*5;  //距两边的padding
        // The padding on each side is half the thumb width, so the track runs from padding to w -
        // padding; with w = 200 and h = 20 that is 10 to 190, a length of 180.
        float viewLonger = w - thumhWidth; //直线的长度
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(unit*5);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.TRANSPARENT);
        float pY = h/(float)2;
        // Example: progress 50 gives 0.5, so the thumb centre is at 10 + 0.5 * 180 = 100.
        float percent = progressValue/(float)100;

        if(percent > 1){
           percent = 1;
        }

        int colorCount =  mColors.length;
        int[] colors = new int[colorCount];
        // The gradient is built from a copy, so the array passed to setColors is not handed to the
        // shader.
        System.arraycopy(mColors,0,colors,0,colorCount);

        mPaint.setShader(null);
        mPaint.setColor(backgroundColor);
        // The unfilled remainder is drawn first, from the progress point to the end, with the
        // shader cleared so the plain color shows.
        canvas.drawLine(percent*viewLonger+viewPadding,pY,viewLonger+viewPadding,pY,mPaint);

        // The gradient spans the full width, 0 to w, so each color is tied to an absolute x
        // position rather than stretched over the filled length.
        LinearGradient linearGradient=new LinearGradient(0,0,viewLonger+2*viewPadding,0,colors,null,Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradient);

        // The filled part runs from the left padding to the progress point; at 0 percent both ends
        // meet and the round caps make a dot.
        canvas.drawLine(viewPadding,pY,percent*viewLonger+viewPadding,pY,mPaint);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(null);
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        // The outer thumb circle has a radius of 5 units and is solid white; the next circle, with
        // a radius of 4 units, leaves a white ring of 1 unit.
        canvas.drawCircle(percent*viewLonger+viewPadding,pY,thumhWidth/2,mPaint);
        mPaint.setShader(linearGradient);
        // The shader overrides the white color, so the inner circle shows the gradient at the
        // thumb's position.
        canvas.drawCircle(percent*viewLonger+viewPadding,pY,thumhHeight/2,mPaint);
    }
}
