/*
 * Replacement for the scanner library's overlay (the library is served by no registry): a View
 * that holds graphics and draws them.
 */
package com.edwardvanraak.materialbarcodescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {

    /** One thing drawn over the camera picture, in the picture's coordinates. */
    public abstract static class Graphic {
        public final GraphicOverlay<?> overlay;

        public Graphic(GraphicOverlay<?> overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /** The stand-in camera's picture is drawn at its own size, so picture and view coordinates match. */
        public float translateX(float x) {
            return x;
        }

        public float translateY(float y) {
            return y;
        }
    }

    private final Set<T> graphics = new LinkedHashSet<>();

    public GraphicOverlay(Context context) {
        super(context);
    }

    public void add(T graphic) {
        synchronized (graphics) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (graphics) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (graphics) {
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
