/*
 * At startup, reads the font name saved under "entire_font" in the "TTS" preferences, loads the
 * matching typeface and writes it into the static Typeface.SERIF field by reflection, so code that
 * later asks for the serif typeface gets the chosen font. Any exception along the way is
 * swallowed, and SERIF then keeps its previous value.
 */
package com.daltevio.ttssimpel;

import androidx.core.content.res.ResourcesCompat;

import android.app.Application;
import android.graphics.Typeface;

import app.typeface.FontFactory;

import java.lang.reflect.Field;

public class App extends Application {
    @Override public final void onCreate() {
        super.onCreate();
        try {
            Typeface typeface;
            FontFactory fontFactory = new FontFactory(getApplicationContext());
            // The default "Croissant" has no case of its own: it, and any name not listed, reaches
            // the default branch.
            String fontFamily = getSharedPreferences("TTS", MODE_PRIVATE).getString("entire_font", "Croissant");

            switch (fontFamily) {
                case "Podkova":
                    // Podkova alone is loaded from the app's font resources; every other case asks
                    // FontFactory for the NORMAL style.
                    typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.podkova);
                    break;
                case "Fondamento":
                    typeface = fontFactory.fondamento(Typeface.NORMAL);
                    break;
                case "Frijole":
                    typeface = fontFactory.frijole(Typeface.NORMAL);
                    break;
                case "Ewert":
                    typeface = fontFactory.ewert(Typeface.NORMAL);
                    break;
                case "Serif":
                    typeface = fontFactory.serif(Typeface.NORMAL);
                    break;
                case "Special Elite":
                    typeface = fontFactory.specialElite(Typeface.NORMAL);
                    break;
                case "Ribeye Marrow":
                    typeface = fontFactory.ribeyeMarrow(Typeface.NORMAL);
                    break;
                case "Vast Shadow":
                    typeface = fontFactory.vastShadow(Typeface.NORMAL);
                    break;
                case "Cabin Sketch":
                    typeface = fontFactory.cabinSketch(Typeface.NORMAL);
                    break;
                default:
                    typeface = fontFactory.croissant(Typeface.NORMAL);
            }
            // SERIF is static, so set() is given null as its target object.
            Field field = Typeface.class.getDeclaredField("SERIF");
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (final Exception ignored) { }
    }
}
