/*
 * Draws a detected barcode as four corner brackets plus its display text on the scanner overlay. A
 * tracker writes the barcode field and requests a redraw. draw then reads that field, takes the
 * bounding box of the barcode's corner points, maps its edges into the overlay's coordinates and
 * strokes each corner as two short lines. Box and text share the colour given to the constructor.
 */
package app.barcode.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.edwardvanraak.materialbarcodescanner.GraphicOverlay;
import com.google.android.gms.vision.barcode.Barcode;

public class BarcodeBoxGraphic extends GraphicOverlay.Graphic {


    public Paint boxPaint;

    public int strokeWidth=24;
    public int cornerLength=64;
    /**
     * Computed once from strokeWidth's starting value, 24 / 2 = 12. Horizontal strokes reach this
     * far past the box edge so they cover the outer half of the vertical stroke, and the corner
     * looks closed. Assigning strokeWidth later changes neither this value nor the paint's width.
     */
    public int cornerOffset=strokeWidth/2;

    public Paint textPaint;
    /**
     * Written by the tracker and read in draw; volatile makes a new value visible to the drawing
     * thread. While it is null, draw paints nothing.
     */
    public volatile Barcode barcode;

    public BarcodeBoxGraphic(GraphicOverlay<?> overlay,int boxColor) {
        super(overlay);

        boxPaint =new Paint();
        boxPaint.setColor(boxColor);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(strokeWidth);

        textPaint=new Paint();
        textPaint.setColor(boxColor);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(46f);
    }

    @Override
    public void draw (Canvas canvas){

        // Read once into a local so the whole frame uses one barcode, even if the tracker replaces
        // the field during the draw.
        Barcode currentBarcode = barcode;
        if (currentBarcode ==null){
            return;
        }

        // Bounding box of the corner points. For corners (10,40), (90,30), (95,80) and (5,85) this
        // gives left 5, top 30, right 95 and bottom 85.
        int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE;
        for (int i = 0; i <  currentBarcode.cornerPoints.length; i++) {
            Point point =  currentBarcode.cornerPoints[i];
            minX = Math.min(minX,point.x);
            maxX = Math.max(maxX,point.x);
            minY = Math.min(minY,point.y);
            maxY = Math.max(maxY,point.y);
        }

        Rect rect = new Rect(minX,minY,maxX,maxY);
        RectF rectF = new RectF(rect);

        // Each edge is mapped on its own through translateX and translateY into the overlay's
        // coordinates before any line is drawn.
        rectF.left = translateX(rectF.left);
        rectF.top = translateY(rectF.top);
        rectF.right = translateX(rectF.right);
        rectF.bottom = translateY(rectF.bottom);

        //Top Left Corner
        canvas.drawLine(rectF.left-cornerOffset,rectF.top,rectF.left+cornerLength,rectF.top,boxPaint);
        // With left 100 and top 200, the top-left corner is a horizontal stroke from x 88 to 164
        // and a vertical stroke from y 200 to 264.
        canvas.drawLine(rectF.left,rectF.top,rectF.left,rectF.top+cornerLength,boxPaint);

        //Bottom Left Corner
        canvas.drawLine(rectF.left,rectF.bottom,rectF.left,rectF.bottom-cornerLength,boxPaint);
        canvas.drawLine(rectF.left-cornerOffset,rectF.bottom,rectF.left+cornerLength,rectF.bottom,boxPaint);

        //Top Right Corner
        canvas.drawLine(rectF.right+cornerOffset,rectF.top,rectF.right-cornerLength,rectF.top,boxPaint);
        canvas.drawLine(rectF.right,rectF.top,rectF.right,rectF.top+cornerLength,boxPaint);

        //Bottom Right Corner
        canvas.drawLine(rectF.right+cornerOffset,rectF.bottom,rectF.right-cornerLength,rectF.bottom,boxPaint);
        canvas.drawLine(rectF.right,rectF.bottom,rectF.right,rectF.bottom-cornerLength,boxPaint);

        // The label starts at the box's left edge, 100 px below its bottom edge. With left 40 and
        // bottom 300, the text baseline starts at (40, 400).
        canvas.drawText(
                currentBarcode.displayValue,
                rectF.left,
                rectF.bottom + 100f,textPaint);

    }
}
