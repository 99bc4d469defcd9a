/*
 * Turns font files in the app's assets into Typeface objects on request. Each public method names
 * one font file and passes the style through to the private load method.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Builds the app's typefaces from the font files in assets/fonts, each with the given style
 * (Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC). Podkova is not here: it is the resource
 * R.font.podkova.
 */
public final class FontFactory {

    /**
     * The context gives access to the app's AssetManager.
     */
    public final Context context;

    public FontFactory(Context context) {
        this.context = context;
    }

    /**
     * A method asked for "special_elite" reads fonts/special_elite.ttf. Each call reads the file
     * again and builds a new Typeface with no cache. A missing file makes createFromAsset fail.
     */
    private Typeface load(String name, int style) {
        return Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf"), style);
    }

    /**
     * Built from fonts/croissant.ttf.
     */
    public final Typeface croissant(int style) {
        return load("croissant", style);
    }

    /**
     * Built from fonts/serif.ttf in the assets, not the system serif.
     */
    public final Typeface serif(int style) {
        return load("serif", style);
    }

    /**
     * Built from fonts/fondamento.ttf.
     */
    public final Typeface fondamento(int style) {
        return load("fondamento", style);
    }

    /**
     * Built from fonts/frijole.ttf.
     */
    public final Typeface frijole(int style) {
        return load("frijole", style);
    }

    /**
     * Built from fonts/ewert.ttf.
     */
    public final Typeface ewert(int style) {
        return load("ewert", style);
    }

    /**
     * The file name uses an underscore: fonts/special_elite.ttf.
     */
    public final Typeface specialElite(int style) {
        return load("special_elite", style);
    }

    /**
     * Built from fonts/ribeye_marrow.ttf.
     */
    public final Typeface ribeyeMarrow(int style) {
        return load("ribeye_marrow", style);
    }

    /**
     * Built from fonts/vast_shadow.ttf.
     */
    public final Typeface vastShadow(int style) {
        return load("vast_shadow", style);
    }

    /**
     * Built from fonts/cabin_sketch.ttf.
     */
    public final Typeface cabinSketch(int style) {
        return load("cabin_sketch", style);
    }
}
