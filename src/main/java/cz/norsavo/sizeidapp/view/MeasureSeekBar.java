/*
 * Adapts an Android SeekBar to measurements in half-centimetre steps between min and max. Slider
 * progress counts half-centimetres above min, and getValue converts it back to centimetres with
 * one decimal. User drags and setValue both redraw the thumb with the value in "cm" and report it
 * to OnChangeValueListener. The firstSet flag suppresses reports during internal positioning.
 * setValue uses it so the final move is always a reported change.
 */
package cz.norsavo.sizeidapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import cz.norsavo.sizeidapp.R;

import java.math.BigDecimal;

public class MeasureSeekBar {

    private Context context;
    private SeekBar seekBar;

    private double min;
    private double max;

    /**
     * True until the first setValue finishes, and again while setValue positions the slider. While
     * true, progress changes are neither drawn nor reported.
     */
    private boolean firstSet = true;

    private OnChangeValueListener onChangeValueListener;

    public MeasureSeekBar(Context context, SeekBar seekBar, double min, double max, OnChangeValueListener onChangeValueListener) {
        this.context = context;
        this.seekBar = seekBar;
        this.min = min;
        this.max = max;
        this.onChangeValueListener = onChangeValueListener;
        init();
    }

    private int getMax() {
        // Number of half-centimetre steps, rounded half-up. For min 150 and max 200 this gives
        // 100, which becomes the SeekBar's max.
        return new BigDecimal((max - min) * 2.0).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    private int getMin() {
        // Min expressed in half-centimetres. For example, 150 gives 300, the offset added to
        // progress.
        return new BigDecimal(min * 2.0).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    private void init() {
        seekBar.setMax(getMax());

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a change made while firstSet is false redraws the value and reaches the
                // listener.
                if (!firstSet) {
                    setSeekBarThumb();
                    onChangeValueListener.changeValue(getValue());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The thumb also redraws when a touch starts or ends, so it shows the current
                // value during a drag.
                setSeekBarThumb();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setSeekBarThumb();
            }

        });
    }

    public double getValue() {
        // Progress plus the min offset, halved and rounded to one decimal. With min 150, progress
        // 45 gives (45 + 300) / 2 = 172.5.
        BigDecimal bigDecimal = new BigDecimal(seekBar.getProgress() + getMin());
        return bigDecimal.divide(new BigDecimal(2), 1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setValue(double value) {
        // Zero means no value: blank thumb text and the slider at its start. firstSet is held
        // true while the slider moves there, so nothing is reported.
        if (value == 0) {
            setSeekBarThumbNothing();
            firstSet = true;
            seekBar.setProgress(0);
            firstSet = false;
        } else {
            // Rounds to one decimal, doubles, and truncates with intValue, so a value snaps down
            // to a half step. For example, 172.3 gives 344.6 and then 344, which reads back as
            // 172.0, while 172.5 gives 345 exactly.
            BigDecimal bigDecimal = new BigDecimal(value * 2);
            double result;
            result = bigDecimal.divide(new BigDecimal(2), 1, BigDecimal.ROUND_HALF_UP).doubleValue();
            bigDecimal = new BigDecimal(result * 2);
            firstSet = true;
            // move to a different position first so the final setProgress fires a change
            int resultValue = bigDecimal.intValue() - getMin();
            // SeekBar reports only real changes, so the slider is first moved one step off the
            // target. At either end of the range the temporary position is 1. For target 45 it is
            // 46.
            if (resultValue == 0) {
                seekBar.setProgress(1);
            } else if (resultValue == getMax()) {
                seekBar.setProgress(1);
            } else {
                seekBar.setProgress(resultValue + 1);
            }
            firstSet = false;
            // The real move. Because firstSet is now false, it redraws the thumb and calls the
            // listener. A target outside 0 to max is clamped by SeekBar.
            seekBar.setProgress(bigDecimal.intValue() - getMin());
        }
    }

    private String getText() {
        // For example, "172.5 cm".
        return getValue() + " cm";
    }


    private void setSeekBarThumb() {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.sizer);

        // Resource bitmaps decode as immutable, so a mutable ARGB_8888 copy is drawn on instead.
        Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas c = new Canvas(bmp);

        String text = getText();

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface tf = Typeface.DEFAULT;
        p.setTypeface(tf);
        float scale = context.getResources().getDisplayMetrics().density;
        // 15 dp in pixels, rounded to nearest. At density 2.0 this is 30 px.
        int textSize = (int) (15 * scale + 0.5f);
        p.setTextSize(textSize);
        p.setColor(Color.WHITE);

        int width = (int) (p.measureText(text));
        // ascent is negative, so subtracting half of descent plus ascent centres the text
        // vertically.
        int yPos = (int) ((c.getHeight() / 2) - ((p.descent() + p.ascent()) / 2));

        // Centred horizontally by the measured text width.
        c.drawText(text, (bmp.getWidth() - width) / 2, yPos, p);

        seekBar.setThumb(new BitmapDrawable(context.getResources(), bmp));
    }

    /**
     * Called from setValue for a zero value, before the slider is moved to 0.
     */
    private void setSeekBarThumbNothing() {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.sizer);

        Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas c = new Canvas(bmp);

        // Same thumb as setSeekBarThumb, but with only the unit, for a missing value.
        String text = "    cm";

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface tf = Typeface.DEFAULT;
        p.setTypeface(tf);
        float scale = context.getResources().getDisplayMetrics().density;
        int textSize = (int) (15 * scale + 0.5f);
        p.setTextSize(textSize);
        p.setColor(Color.WHITE);

        int width = (int) (p.measureText(text));
        int yPos = (int) ((c.getHeight() / 2) - ((p.descent() + p.ascent()) / 2));

        c.drawText(text, (bmp.getWidth() - width) / 2, yPos, p);

        // Replaces the thumb drawable, as setSeekBarThumb does.
        seekBar.setThumb(new BitmapDrawable(context.getResources(), bmp));
    }

    /**
     * Receives each value in centimetres with one decimal, from user drags and from setValue.
     */
    public interface OnChangeValueListener {
        void changeValue(double value);
    }
}
