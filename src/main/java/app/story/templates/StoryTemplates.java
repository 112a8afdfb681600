/*
 * Builds fixed story layouts as Template objects and provides a few Android helpers used around
 * them. Each createTemplate method creates new Layer objects and places each with a Bounds of four
 * Points. It sets optional fields such as background, backgroundMode, opacity, rotation, style,
 * alignment, visibility and a colorMatrix list of ratios. It then adds the layers to a list in a
 * chosen order and wraps them in a Template of Math.round(920 * 1.155f) by 1890, which is 1063 by
 * 1890. The static helpers convert dp to pixels, rasterize a Drawable, start the camera into a new
 * temp file, save a PNG thumbnail and delete a file tree.
 */
package app.story.templates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.story.maker.core.model.Bounds;
import app.story.maker.core.model.Point;
import app.story.maker.core.model.Layer;
import app.story.maker.core.model.Template;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import storyart.instastory.featured.storymaker.View.ActivityMain;

/**
 * Has only static methods and no fields, so it keeps no state between calls. Each call to a
 * template method builds a new list and new Layer objects, so a caller can change the returned
 * Template without affecting Templates built by earlier or later calls.
 */
public class StoryTemplates {

    /**
     * Builds seven layers: a large image, a photo layer with a 14-value ratio list on a green-rect
     * background, a 953-by-64 green-rect strip and four text layers. Of the text layers, only the
     * last (the slogan) starts hidden. In every Bounds here the first value of each Point is 0f,
     * and the third and fourth Points carry the layer's width and height. The ratio comments below
     * confirm this, since their divisors equal those two values.
     */
    public static Template createTemplateA(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

        // base image
        Layer imBG = new Layer("IMG", new Bounds(new Point(0f, 18f), new Point(0f, 16f), new Point(0f, 1032f), new Point(0f, 1539f)), "");

                // work photo
                Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 311f), new Point(0f, 1304f), new Point(0f, 770), new Point(0f, 361)), "");
                // Every layer in this class that carries a colorMatrix list also gets matrixType 3
                // (templates A, D, F, G, K, M and S), so keep the two together when adding or
                // removing a ratio list.
                image1.matrixType = 3;
                // The background is read from a static field of ActivityMain when this method
                // runs, not when the layer is drawn. ActivityMain must therefore assign its
                // background fields before any template is built. Otherwise the layer stores
                // whatever value the field holds at that moment.
                image1.background = ActivityMain.greenRectBackground;
                // Throughout this class, greenRectBackground always goes with backgroundMode 7 and
                // gradientBackground with 8. Likewise strokeRectBackground pairs with 1,
                // dotsBackground with 2, noiseBackground with 3, rainbowRectBackground with 4,
                // shapeBackground with 5 and colorRectBackground with 6. A new layer should keep
                // the same pairing.
                image1.backgroundMode = 7;
                // Each layer given a background in this class also sets hasBackground to true
                // beside it. A layer with a background field but no flag would differ from every
                // shown use.
                image1.hasBackground = true;

                // The list holds 14 floats in insertion order. The zero-based entries 6 and 8 are
                // 656/770 ≈ 0.852, and entries 9 and 11 are 313/361 ≈ 0.867. The divisors 770 and
                // 361 are this layer's own width and height values, so resizing the layer's Bounds
                // means recomputing these entries by hand. The remaining entries are the constants
                // 0 and 1.
                List<Float> colorMatrix = new ArrayList<>();
                colorMatrix.add(0.00f);
                colorMatrix.add(0.00f);
                colorMatrix.add(1.00f);
                colorMatrix.add(0.00f);

                colorMatrix.add(1.00f);
                colorMatrix.add(1.00f);
                colorMatrix.add(656.0f/770); // iWidth/oWidth
                colorMatrix.add(1.00f);

                colorMatrix.add(656.0f/770); // iWidth/oWidth
                colorMatrix.add(313.0f/361); // iHeight/oHeight
                colorMatrix.add(0.00f);
                colorMatrix.add(313.0f/361); // iHeight/oHeight

                colorMatrix.add(0.00f);
                colorMatrix.add(0.00f);
                // The list object itself is stored, not a copy, so adding to or changing
                // colorMatrix through this local after this point would also change the layer's
                // values.
                image1.colorMatrix = colorMatrix;

            // Photo in background
            Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 0f), new Point(0f, 1629f), new Point(0f, 953f), new Point(0f, 64f)), "");
            image2.background = ActivityMain.greenRectBackground;
            image2.backgroundMode = 7;
            image2.hasBackground = true;

             // title
            Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 250f), new Point(0f, 1710f), new Point(0f, 701f), new Point(0f, 54f)), "STORY MAKER");

                // sub title
                Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 364f), new Point(0f, 1344f), new Point(0f, 435f), new Point(0f, 22f)), "CREATE BEAUTIFUL");
                // The pair textAlignX 1 with textAlignY -1 is the only alignment combination
                // assigned anywhere in this class. It recurs on many text layers, and every other
                // text layer keeps the Layer defaults.
                text2.textAlignX = 1;
                text2.textAlignY = -1;

            // date text
            Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 362f), new Point(0f, 1388f), new Point(0f, 663f), new Point(0f, 212f)), "2020");
            text3.textAlignX = 1;
            text3.textAlignY = -1;
            // style is a plain int with no range check here. Across the templates it takes every
            // value from 0 to 11, and 1 is used on nearly every date layer.
            text3.style = 1;

            // subscrip text
            Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 250f), new Point(0f, 1788f), new Point(0f, 703f), new Point(0f, 23f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");


        // Visibility is set after construction. text4, the slogan, is still added to the list
        // below, so it exists in the Template but starts hidden until something sets visible to
        // true.
        text1.visible = true;
        text2.visible = true;
        text3.visible = true;
        text4.visible = false;

        // The add order fixes each layer's position in the list the Template receives. Here it
        // follows declaration order, with all image layers before all text layers.
        layers.add(imBG);
        layers.add(image1);
        layers.add(image2);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        // 920 * 1.155f is about 1062.6 in float arithmetic and Math.round gives 1063, so this
        // template, like every other, is 1063 by 1890. Layers whose width value is 1063 span
        // exactly this first size argument.
        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds seven layers: a large image, two 346-by-524 image slots, a 1063-by-246 gradient band
     * with opacity 204, and three text layers. The sub title is set hidden and the other two text
     * layers are shown.
     */
    public static Template createTemplateB(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

        // templateEX and templateExY are both 0, so every subtraction below leaves its literal
        // unchanged. templateEX is subtracted from the first value of every Point, but templateExY
        // only from the second value of the first two Points. A non-zero templateExY would
        // therefore shift the first two values while leaving width and height as written.
        float templateEX = 0.0f;
        float templateExY = 0.0f;

            // No background fields are set on imBG, so it is a plain image layer of 659 by 1853
            // with every other field at the Layer defaults.
            Layer imBG = new Layer("IMG", new Bounds(new Point(0f - templateEX, 384f - templateExY), new Point(0f - templateEX, 20f - templateExY), new Point(0f - templateEX, 659f), new Point(0f - templateEX, 1853f)), "");

                // Left bottom image
                Layer image1 = new Layer("IMG", new Bounds(new Point(0f - templateEX, 19f - templateExY), new Point(0f - templateEX, 568f - templateExY), new Point(0f - templateEX, 346f), new Point(0f - templateEX, 524f)), "");

                // right image
                Layer image2 = new Layer("IMG", new Bounds(new Point(0f - templateEX, 19f - templateExY), new Point(0f - templateEX, 23f - templateExY), new Point(0f - templateEX, 346f), new Point(0f - templateEX, 524f)), "");

                // Gradient image
                Layer image3 = new Layer("IMG", new Bounds(new Point(0f - templateEX, 0f - templateExY), new Point(0f - templateEX, 1111f - templateExY), new Point(0f - templateEX, 1063f), new Point(0f - templateEX, 246f)), "");
                // This band's width of 1063 equals the Template width passed at the end, so it
                // runs edge to edge. The gradient background goes with mode 8 as everywhere else.
                image3.background = ActivityMain.gradientBackground;
                image3.backgroundMode = 8;
                // Opacity is set on only three layers in the class: 204 here, 127 on template D's
                // gradient band and 242 on template R's green-rect band. All other layers keep the
                // Layer default.
                image3.opacity = 204;
                image3.hasBackground = true;

            // Description
            Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 32f), new Point(0f, 1386f), new Point(0f, 991f), new Point(0f, 72f)), "STORY MAKER");

                // Sub title
                Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 29f), new Point(0f, 1488f), new Point(0f, 675f), new Point(0f, 29f)), "CREATE BEAUTIFUL");

            // date text
            Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 21f), new Point(0f, 1139f), new Point(0f, 604f), new Point(0f, 193f)), "2020");
            // style 1 is the value used for nearly every date layer. Here it marks the large
            // 604-by-193 "2020" text.
            text3.style = 1;

        // text2 is built and added but hidden, so of the three text layers only the title and the
        // date start visible.
        text1.visible = true;
        text2.visible = false;
        text3.visible = true;


        layers.add(imBG);
        layers.add(image1);
        layers.add(image2);
        layers.add(image3);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);

        // The size is recomputed with the same expression in every method, giving 1063 by 1890.
        // Changing the canvas size means editing each method separately.
        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds seven layers: a green-rect line, a colour-rect square, a 1032-by-1032 main image and
     * four text layers. All four text layers are set hidden, so only the image layers are left at
     * their default visibility.
     */
    public static Template createTemplateC(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

        // Avatar image
        Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 322f), new Point(0f, 222f), new Point(0f, 422f), new Point(0f, 9f)), "");
        image0.background = ActivityMain.greenRectBackground;
        image0.backgroundMode = 7;
        image0.hasBackground = true;

            // image rainbow
            Layer image1 = new Layer("IMG", new Bounds(new Point(0f, -49f), new Point(0f, 310f), new Point(0f, 1172f), new Point(0f, 1173f)), "");
            // colorRectBackground with mode 6 appears only in this template. This layer starts at
            // -49 with width 1172, wider than the 1063 template, so it reaches beyond both sides
            // of the canvas.
            image1.background = ActivityMain.colorRectBackground;
            image1.backgroundMode = 6;
            image1.hasBackground = true;

                // Main image
                Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 19f), new Point(0f, 381f), new Point(0f, 1032f), new Point(0f, 1032f)), "");
                // matrixType 1 appears only on this layer, and no colorMatrix list is attached.
                // Every other matrixType in the class is 3 and comes with a ratio list.
                image2.matrixType = 1;

                // Title
                Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 50f), new Point(0f, 1438f), new Point(0f, 973f), new Point(0f, 285f)), "STORY MAKER");
                text1.style = 2;

            // sub title
            Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 490f), new Point(0f, 1690f), new Point(0f, 506f), new Point(0f, 22f)), "CREATE BEAUTIFUL");

            // date text
            Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 400f), new Point(0f, 107f), new Point(0f, 318f), new Point(0f, 125f)), "2020");
            // style 9 is used only by this date layer.
            text3.style = 9;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 321f), new Point(0f, 243f), new Point(0f, 422f), new Point(0f, 19f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");


        // All four text layers are switched off here. They still occupy list positions 3 to 6,
        // after the three images.
        text1.visible = false;
        text2.visible = false;
        text3.visible = false;
        text4.visible = false;

        layers.add(image0);
        layers.add(image1);
        layers.add(image2);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds eight layers: a square photo, a gradient band with opacity 127, two 1026-wide image
     * slots that share one 30-value ratio list, and four visible text layers. The title text is
     * split into "STORY" and "MAKER" layers with different styles.
     */
    public static Template createTemplateD(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;
        // Both offsets are 0 as in template B, so coordinates and ratio numerators and divisors
        // below keep their written values.
        float templateEX = 0.0f;
        float templateExY = 0.0f;

            // bg photo
            Layer image0 = new Layer("IMG", new Bounds(new Point(0f - templateEX, 18f - templateExY), new Point(0f - templateEX, 844f - templateExY), new Point(0f - templateEX, 1027f), new Point(0f - templateEX, 1027f)), "");

                // Gradient image
                Layer image1 = new Layer("IMG", new Bounds(new Point(0f - templateEX, 0f - templateExY), new Point(0f - templateEX, 876f - templateExY), new Point(0f - templateEX, 1063f), new Point(0f - templateEX, 348f)), "");
                image1.background = ActivityMain.gradientBackground;
                image1.backgroundMode = 8;
                image1.hasBackground = true;
                image1.opacity = 127;

                    // model in background
                    Layer image2 = new Layer("IMG", new Bounds(new Point(0f - templateEX, 18f - templateExY), new Point(0f - templateEX, 24f - templateExY), new Point(0f - templateEX, 1026f), new Point(0f - templateEX, 339f)), "");
                    // Ratio-list layer, so matrixType 3 as on every layer that carries a
                    // colorMatrix.
                    image2.matrixType = 3;

                    // colorMatrixB holds 30 floats. Each ratio divides by 1026 - templateExY, and
                    // 1026 is image2's width. With the offsets at 0 the ratios are 322/1026 ≈
                    // 0.314, 696/1026 ≈ 0.678, 340/1026 ≈ 0.331 and 678/1026 ≈ 0.661. The
                    // remaining entries are the constants 0 and 1.
                    List<Float> colorMatrixB = new ArrayList<>();
                    colorMatrixB.add(0.00f);
                    colorMatrixB.add(0.00f);
                    colorMatrixB.add((322.0f - templateEX) / (1026 - templateExY)); // iWidth/oWidth
                    colorMatrixB.add(0.00f);

                    colorMatrixB.add((322.0f - templateEX) / (1026 - templateExY)); // iWidth/oWidth
                    colorMatrixB.add(1.00f);
                    colorMatrixB.add(0.00f);
                    colorMatrixB.add(1.00f);

                    colorMatrixB.add(0.00f);
                    colorMatrixB.add(0.00f);
                    colorMatrixB.add((696.0f - templateEX) / (1026 - templateExY)); // iWidth/oWidth
                    colorMatrixB.add(0.00f);

                    colorMatrixB.add(1.00f);
                    colorMatrixB.add(0.00f);
                    colorMatrixB.add(1.00f);
                    colorMatrixB.add(1.00f);

                    colorMatrixB.add((696.0f - templateEX) / (1026 - templateExY)); // iWidth/oWidth
                    colorMatrixB.add(1.00f);
                    colorMatrixB.add((696.0f - templateEX) / (1026 - templateExY)); // iWidth/oWidth
                    colorMatrixB.add(0.00f);

                    colorMatrixB.add((340.0f - templateEX) / (1026 - templateExY)); // iWidth/oWidth
                    colorMatrixB.add(0.00f);
                    colorMatrixB.add((678.0f - templateEX) / (1026 - templateExY)); // iWidth/oWidth
                    colorMatrixB.add(0.00f);

                    colorMatrixB.add((678.0f - templateEX) / (1026 - templateExY)); // iWidth/oWidth
                    colorMatrixB.add(1.00f);
                    colorMatrixB.add((340.0f - templateEX) / (1026 - templateExY)); // iWidth/oWidth
                    colorMatrixB.add(1.00f);

                    colorMatrixB.add((340.0f - templateEX) / (1026 - templateExY)); // iWidth/oWidth
                    colorMatrixB.add(0.00f);
                    // image2 receives the list object built above, which is reused unchanged for
                    // image3 further down.
                    image2.colorMatrix = colorMatrixB;

                // In background
                Layer image3 = new Layer("IMG", new Bounds(new Point(0f - templateEX, 18f - templateExY), new Point(0f - templateEX, 450f - templateExY), new Point(0f - templateEX, 1026f), new Point(0f - templateEX, 305f)), "");
                image3.matrixType = 3;
                // image3 gets the same list instance as image2, not a copy, so a change to one
                // layer's colorMatrix contents shows in the other. image3 is also 1026 wide, which
                // keeps the shared ratios consistent with its own width.
                image3.colorMatrix = colorMatrixB;

            // Title
            Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 221f), new Point(0f, 920f), new Point(0f, 620f), new Point(0f, 189f)), "STORY");
            // style 8 appears only on this "STORY" layer, while the companion "MAKER" layer below
            // uses style 7.
            text1.style = 8;

        // sub title
        Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 272f), new Point(0f, 390f), new Point(0f, 506f), new Point(0f, 22f)), "CREATE BEAUTIFUL");

        // second title word
        Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 562f), new Point(0f, 1132f), new Point(0f, 240f), new Point(0f, 56f)), "MAKER");
        // style 7 is shared with template F's sub title.
        text3.style = 7;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 154f), new Point(0f, 790f), new Point(0f, 743f), new Point(0f, 23f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");


        // All four text layers are shown, so this template's visible text is "STORY", "MAKER", the
        // sub title and the slogan.
        text1.visible = true;
        text2.visible = true;
        text3.visible = true;
        text4.visible = true;

        // Eight layers are added in declaration order: photo, gradient, the two ratio-list slots,
        // then the four text layers.
        layers.add(image0);
        layers.add(image1);
        layers.add(image2);
        layers.add(image3);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds eight layers: a 745-by-3 green-rect line, a noise-textured panel, a stroke-outlined
     * panel, a main image and four visible text layers. Each of the three image boxes is smaller
     * than the one before (844 by 1239, 571 by 970 and 494 by 900), with larger first two values.
     */
    public static Template createTemplateE(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;
        float templateEX = 0.0f;
        float templateExY = 0.0f;

            Layer imBG = new Layer("IMG", new Bounds(new Point(0f - templateEX, 164f - templateExY), new Point(0f - templateEX, 197f - templateExY), new Point(0f - templateEX, 745f), new Point(0f - templateEX, 3f)), "");
            imBG.background = ActivityMain.greenRectBackground;
            imBG.backgroundMode = 7;
            imBG.hasBackground = true;

                // inside background
                Layer image0 = new Layer("IMG", new Bounds(new Point(0f - templateEX, 111f - templateExY), new Point(0f - templateEX, 329f - templateExY), new Point(0f - templateEX, 844f), new Point(0f - templateEX, 1239f)), "");
                // noiseBackground with mode 3 is used only in this template.
                image0.background = ActivityMain.noiseBackground;
                image0.backgroundMode = 3;
                image0.hasBackground = true;

                // inside Image
                Layer image1 = new Layer("IMG", new Bounds(new Point(0f - templateEX, 250f - templateExY), new Point(0f - templateEX, 463f - templateExY), new Point(0f - templateEX, 571f), new Point(0f - templateEX, 970f)), "");
                // strokeRectBackground with mode 1 is used here and in template R.
                image1.background = ActivityMain.strokeRectBackground;
                image1.backgroundMode = 1;
                image1.hasBackground = true;


            // main image
            Layer image2 = new Layer("IMG", new Bounds(new Point(0f - templateEX, 286f - templateExY), new Point(0f - templateEX, 495f - templateExY), new Point(0f - templateEX, 494f), new Point(0f - templateEX, 900f)), "");

            // Title
            Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 167f), new Point(0f, 123f), new Point(0f, 743f), new Point(0f, 54f)), "STORY MAKER");

        // sub title
        Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 165f), new Point(0f, 1616f), new Point(0f, 820f), new Point(0f, 107f)), "CREATE BEAUTIFUL");
        // style 10 appears only on this sub title, which has a taller 820-by-107 box than most sub
        // titles.
        text2.style = 10;

        // date text
        Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 458f), new Point(0f, 1742f), new Point(0f, 156f), new Point(0f, 51f)), "2020");
        // style 6 is used only on this date, which is unusually small at 156 by 51 compared with
        // style-1 dates.
        text3.style = 6;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 187f), new Point(0f, 220f), new Point(0f, 703f), new Point(0f, 23f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");

        // All four text layers are shown.
        text1.visible = true;
        text2.visible = true;
        text3.visible = true;
        text4.visible = true;

        // Images are added from the outer panel inward, then the four text layers.
        layers.add(imBG);
        layers.add(image0);
        layers.add(image1);
        layers.add(image2);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        // Same 1063-by-1890 size as every other template.
        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds seven layers: a 1014-by-1572 base image with a 12-value ratio list, two green-rect
     * pieces, and four text layers. The title and date are tilted by rotation values 38 and -23,
     * and the lowercase sub title starts hidden.
     */
    public static Template createTemplateF(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // base image
            Layer image = new Layer("IMG", new Bounds(new Point(0f, 23f), new Point(0f, 24f), new Point(0f, 1014f), new Point(0f, 1572f)), "");
            // Ratio-list layer, hence matrixType 3.
            image.matrixType = 3;

            // The list holds 12 floats. The height ratios divide by 1572 and the single width
            // ratio by 1014, the base image's height and width. They work out as 1177/1572 ≈
            // 0.749, 401/1014 ≈ 0.395, 1440/1572 ≈ 0.916 and 1132/1572 ≈ 0.720.
            List<Float> colorMatrix = new ArrayList<>();
            colorMatrix.add(0.00f);
            colorMatrix.add(0.00f);
            colorMatrix.add(1.00f);
            colorMatrix.add(0.00f);

            colorMatrix.add(1.00f);
            colorMatrix.add(1177.0f/1572); // iHeight/oHeight
            colorMatrix.add(401f/1014); // iWidth/oWidth
            colorMatrix.add(1440.0f/1572); // iHeight/oHeight

            colorMatrix.add(0.00f);
            colorMatrix.add(1132f/1572); // iHeight/oHeight
            colorMatrix.add(0.00f);
            colorMatrix.add(0.00f);
            image.colorMatrix = colorMatrix;

            // image1
            Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 0f), new Point(0f, 1638f), new Point(0f, 123f), new Point(0f, 119f)), "");
            // image1 is a small 123-by-119 green-rect block, while image2 below is a 1063-by-3
            // full-width line with the same background.
            image1.background = ActivityMain.greenRectBackground;
            image1.backgroundMode = 7;
            image1.hasBackground = true;

            // image2
            Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 0f), new Point(0f, 1817f), new Point(0f, 1063f), new Point(0f, 3f)), "");
            image2.background = ActivityMain.greenRectBackground;
            image2.backgroundMode = 7;
            image2.hasBackground = true;

            // Title
            Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 50f), new Point(0f, 1190f), new Point(0f, 500f), new Point(0f, 40f)), "STORY MAKER");
            // rotation 38 and the -23 on the date are the only non-multiple-of-30 rotations in the
            // class.
            text1.rotation = 38;

                // date text
                Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 440f), new Point(0f, 1450f), new Point(0f, 650f), new Point(0f, 150f)), "2020");
                text2.rotation = -23;
                // Date uses the usual style 1 on top of its -23 rotation.
                text2.style = 1;

        // sub title
        Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 129f), new Point(0f, 1638f), new Point(0f, 820f), new Point(0f, 80f)), "Create beautiful");
        // style 7 as on template D's "MAKER" layer. This layer is set hidden below.
        text3.style = 7;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 221f), new Point(0f, 1732f), new Point(0f, 729f), new Point(0f, 23f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");


        // Only the sub title is hidden. The other three text layers are shown.
        text1.visible = true;
        text2.visible = true;
        text3.visible = false;
        text4.visible = true;

        // The add order differs from declaration: image2 goes before image1, and text4 goes before
        // text2 and text3. List positions therefore do not follow the variable numbers.
        layers.add(image);
        layers.add(image2);
        layers.add(image1);
        layers.add(text1);
        layers.add(text4);
        layers.add(text2);
        layers.add(text3);

        // Same 1063-by-1890 size.
        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds six layers: a 1017-by-1524 base image with the longest ratio list in the class (26
     * values), a 745-by-3 green-rect line, and four visible text layers. One of the text layers is
     * a date stacked one digit per line.
     */
    public static Template createTemplateG(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

        // base image
        Layer image = new Layer("IMG", new Bounds(new Point(0f, 24f), new Point(0f, 20f), new Point(0f, 1017f), new Point(0f, 1524)), "");
        // Ratio-list layer, so matrixType 3.
        image.matrixType = 3;

        // The list holds 26 floats. Each non-constant entry is a height ratio over 1524, the base
        // image's height: 1021/1524 ≈ 0.670, 1297/1524 ≈ 0.851, 1048/1524 ≈ 0.688 and 1267/1524 ≈
        // 0.831. The first 20 entries put 0, 1 and ratios in the same positions as template K's
        // list.
        List<Float> colorMatrix = new ArrayList<>();
        colorMatrix.add(0.00f);
        colorMatrix.add(0.00f);
        colorMatrix.add(1.00f);
        colorMatrix.add(0.00f);

        colorMatrix.add(1.00f);
        colorMatrix.add(1021.0f/1524); // iHeight/oHeight
        colorMatrix.add(0.00f);
        colorMatrix.add(1021.0f/1524); // iHeight/oHeight

        colorMatrix.add(0.00f);
        colorMatrix.add(0.00f);
        colorMatrix.add(0.00f);
        colorMatrix.add(1297.0f/1524); // iHeight/oHeight

        colorMatrix.add(1.00f);
        colorMatrix.add(1297.0f/1524); // iHeight/oHeight
        colorMatrix.add(1.00f);
        colorMatrix.add(1.00f);

        colorMatrix.add(0.00f);
        colorMatrix.add(1.00f);
        colorMatrix.add(0.00f);
        colorMatrix.add(1297.0f/1524); // iHeight/oHeight

        colorMatrix.add(0.00f);
        colorMatrix.add(1048.0f/1524); // iHeight/oHeight
        colorMatrix.add(1.00f);
        colorMatrix.add(1048.0f/1524); // iHeight/oHeight

        colorMatrix.add(1.00f);
        colorMatrix.add(1267.0f/1524); // iHeight/oHeight
        colorMatrix.add(0.00f);
        colorMatrix.add(1267.0f/1524); // iHeight/oHeight

        colorMatrix.add(0.00f);
        colorMatrix.add(1048.0f/1524); // iHeight/oHeight
        image.colorMatrix = colorMatrix;

            // right image
            Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 164f), new Point(0f, 1673f), new Point(0f, 745f), new Point(0f, 3f)), "");
            // This 745-by-3 line uses the same green-rect pairing as template E's imBG but sits at
            // different first values.
            image1.background = ActivityMain.greenRectBackground;
            image1.backgroundMode = 7;
            image1.hasBackground = true;

            // Title
            Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 167f), new Point(0f, 1587f), new Point(0f, 743f), new Point(0f, 54f)), "STORY MAKER");

                    // sub title
                    Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 277f), new Point(0f, 977f), new Point(0f, 506f), new Point(0f, 22f)), "CREATE BEAUTIFUL");
                    text2.textAlignX = 1;
                    text2.textAlignY = -1;

                // date text
                Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 75f), new Point(0f, 142f), new Point(0f, 92f), new Point(0f, 685f)), "2\n0\n2\n0");
                // The date text has a newline between each digit and a narrow 92-by-685 box, so
                // the digits are laid out as a tall column. Template N and template S use the same
                // text and box shape.
                text3.textAlignX = 1;
                text3.textAlignY = -1;
                text3.style = 1;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 187f), new Point(0f, 1696f), new Point(0f, 703f), new Point(0f, 23f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");


        // All four text layers are shown.
        text1.visible = true;
        text2.visible = true;
        text3.visible = true;
        text4.visible = true;

        // Six layers in declaration order, the base image first.
        layers.add(image);
        layers.add(image1);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds seven layers: a 1019-by-1531 image, a 1019-by-306 image, a 618-by-273 gradient band
     * and four visible text layers. The image variables are named image3, image0 and image2 with
     * no image1, and image3 is added first.
     */
    public static Template createTemplateH(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // big one
            Layer image3 = new Layer("IMG", new Bounds(new Point(0f, 21f), new Point(0f, 341f), new Point(0f, 1019f), new Point(0f, 1531f)), "");

            // small right top
            Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 21f), new Point(0f, 18f), new Point(0f, 1019f), new Point(0f, 306f)), "");

                // small right bottom
                Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 0f), new Point(0f, 1421f), new Point(0f, 618f), new Point(0f, 273f)), "");
                // Gradient background with mode 8, without an opacity override.
                image2.background = ActivityMain.gradientBackground;
                image2.backgroundMode = 8;
                image2.hasBackground = true;

            // Title
            Layer titleText = new Layer("TXT", new Bounds(new Point(0f, 159f), new Point(0f, 144f), new Point(0f, 743f), new Point(0f, 64f)), "STORY MAKER");

            // sub title
            Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 84f), new Point(0f, 1376f), new Point(0f, 528f), new Point(0f, 22f)), "CREATE BEAUTIFUL");
            // Alignment pair 1 / -1 on the sub title only.
            text1.textAlignX = 1;
            text1.textAlignY = -1;

                // date text
                Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 57f), new Point(0f, 1494f), new Point(0f, 503f), new Point(0f, 122f)), "2020");
                // Date in style 1.
                text2.style = 1;

        // sub title
        Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 248f), new Point(0f, 1720f), new Point(0f, 743f), new Point(0f, 23f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");

        // All four text layers are shown, with the title held in titleText rather than text1.
        titleText.visible = true;
        text1.visible = true;
        text2.visible = true;
        text3.visible = true;

        // Added in declaration order: the two images, the gradient band, then titleText and text1
        // to text3.
        layers.add(image3);
        layers.add(image0);
        layers.add(image2);
        layers.add(titleText);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }

    /**
     * Builds nine layers: a 1024-by-683 image, two 511/494-by-1151 image slots side by side, a
     * 692-by-263 rainbow box with a smaller 633-by-210 gradient box inside its extent, and four
     * visible text layers.
     */
    public static Template createTemplateI(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // big one
            Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 20f), new Point(0f, 20f), new Point(0f, 1024f), new Point(0f, 683f)), "");

            // small top
            Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 20f), new Point(0f, 721f), new Point(0f, 511f), new Point(0f, 1151f)), "");

                // smalls right image
                Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 550f), new Point(0f, 721f), new Point(0f, 494f), new Point(0f, 1151f)), "");

            // Rainbow
            Layer image3 = new Layer("IMG", new Bounds(new Point(0f, 178f), new Point(0f, 1517f), new Point(0f, 692f), new Point(0f, 263f)), "");
            // rainbowRectBackground with mode 4 is used here and in template M.
            image3.background = ActivityMain.rainbowRectBackground;
            image3.backgroundMode = 4;
            image3.hasBackground = true;

            // Abstract
            Layer image4 = new Layer("IMG", new Bounds(new Point(0f, 209f), new Point(0f, 1545f), new Point(0f, 633f), new Point(0f, 210f)), "");
            // The gradient box is added after the rainbow box, so it comes later in the list.
            image4.background = ActivityMain.gradientBackground;
            image4.backgroundMode = 8;
            image4.hasBackground = true;

                // Title
                Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 67f), new Point(0f, 361f), new Point(0f, 933f), new Point(0f, 226f)), "STORY MAKER");
                // The title combines the 1 / -1 alignment pair with style 2.
                text1.textAlignX = 1;
                text1.textAlignY = -1;
                text1.style = 2;

            // sub title
            Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 277f), new Point(0f, 814f), new Point(0f, 528f), new Point(0f, 22f)), "CREATE BEAUTIFUL");

            // date text
            Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 278f), new Point(0f, 1588f), new Point(0f, 503f), new Point(0f, 122f)), "2020");
            // Date in style 1 without alignment, unlike the slogan below, which gets the 1 / -1
            // pair.
            text3.style = 1;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 461f), new Point(0f, 549f), new Point(0f, 551f), new Point(0f, 23f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");
        text4.textAlignX = 1;
        text4.textAlignY = -1;

        // All four text layers are shown.
        text1.visible = true;
        text2.visible = true;
        text3.visible = true;
        text4.visible = true;

        // Nine layers: five images, then four text layers.
        layers.add(image0);
        layers.add(image1);
        layers.add(image2);
        layers.add(image3);
        layers.add(image4);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds eight layers: three 335-by-1765 columns, a 723-by-225 green-rect box and four visible
     * text layers. By their first values the columns sit at 15, 365 and 712 with gaps of 15 and
     * 12, and the last ends at 712 + 335 = 1047, 16 short of the 1063 width. They are added in the
     * order 15, 712, 365, not left to right.
     */
    public static Template createTemplateJ(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // right big one
            Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 15f), new Point(0f, 11f), new Point(0f, 335f), new Point(0f, 1765f)), "");

                    // Left big one
                    Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 712f), new Point(0f, 11f), new Point(0f, 335f), new Point(0f, 1765f)), "");

                        // Center big one
                        Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 365f), new Point(0f, 11f), new Point(0f, 335f), new Point(0f, 1765f)), "");

                    // grid image
                    Layer image3 = new Layer("IMG", new Bounds(new Point(0f, 167f), new Point(0f, 1413f), new Point(0f, 723f), new Point(0f, 225f)), "");
                    // Green-rect box with mode 7.
                    image3.background = ActivityMain.greenRectBackground;
                    image3.backgroundMode = 7;
                    image3.hasBackground = true;

            // Title
            Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 92f), new Point(0f, 1663f), new Point(0f, 895f), new Point(0f, 82f)), "STORY MAKER");
            // The title takes the 1 / -1 alignment pair.
            text1.textAlignX = 1;
            text1.textAlignY = -1;

                // sub title
                Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 314f), new Point(0f, 1372f), new Point(0f, 528f), new Point(0f, 22f)), "CREATE BEAUTIFUL");
                // rotation -90 on the sub title, which also has the alignment pair.
                text2.rotation = -90;
                text2.textAlignX = 1;
                text2.textAlignY = -1;

                // date text
                Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 277f), new Point(0f, 1462f), new Point(0f, 503f), new Point(0f, 122f)), "2020");
                text3.textAlignX = 1;
                text3.textAlignY = -1;
                // Date in style 1 with the alignment pair.
                text3.style = 1;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 169f), new Point(0f, 1822f), new Point(0f, 743f), new Point(0f, 23f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");

        // All four text layers are shown.
        text1.visible = true;
        text2.visible = true;
        text3.visible = true;
        text4.visible = true;

        // The column list order is image0, image1, image2, which by first value is 15, 712, 365.
        layers.add(image0);
        layers.add(image1);
        layers.add(image2);
        layers.add(image3);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds six layers: a tall 757-by-1806 image with a 20-value ratio list, a 129-by-440
     * green-rect slot, and four visible text layers. Three of the text layers are turned by
     * rotation -90 or 90.
     */
    public static Template createTemplateK(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // Big image
            Layer image3 = new Layer("IMG", new Bounds(new Point(0f, 147f), new Point(0f, 44f), new Point(0f, 757f), new Point(0f, 1806f)), "");
            // Ratio-list layer, so matrixType 3.
            image3.matrixType = 3;

            // The list holds 20 floats. Its ratios divide by 1806, image3's height: 1366/1806 ≈
            // 0.756 and 1407/1806 ≈ 0.779. The positions of its 0, 1 and ratio entries match the
            // first 20 entries of template G's list.
            List<Float> colorMatrix = new ArrayList<>();
            colorMatrix.add(0.00f);
            colorMatrix.add(0.00f);
            colorMatrix.add(1.00f);
            colorMatrix.add(0.00f);

            colorMatrix.add(1.00f);
            colorMatrix.add(1366f/1806); // iHeight/oHeight
            colorMatrix.add(0.00f);
            colorMatrix.add(1366f/1806); // iHeight/oHeight

            colorMatrix.add(0.00f);
            colorMatrix.add(0.00f);
            colorMatrix.add(0.00f);
            colorMatrix.add(1407f/1806); // iHeight/oHeight

            colorMatrix.add(1.00f);
            colorMatrix.add(1407f/1806); // iHeight/oHeight
            colorMatrix.add(1.00f);
            colorMatrix.add(1.00f);

            colorMatrix.add(0.00f);
            colorMatrix.add(1.00f);
            colorMatrix.add(0.00f);
            colorMatrix.add(1407f/1806); // iHeight/oHeight
            image3.colorMatrix = colorMatrix;

                // left image
                Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 10f), new Point(0f, 1450f), new Point(0f, 129f), new Point(0f, 440f)), "");
                // Green-rect slot with mode 7.
                image0.background = ActivityMain.greenRectBackground;
                image0.backgroundMode = 7;
                image0.hasBackground = true;

            // Title
            Layer titleText = new Layer("TXT", new Bounds(new Point(0f, 29f), new Point(0f, 1406f), new Point(0f, 1363f), new Point(0f, 100f)), "STORY MAKER");
            // The title is 1363 wide, more than the 1063 template width, and only fits the
            // canvas's 1890 height once turned by -90.
            titleText.rotation = -90;

            // sub title
            Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 277f), new Point(0f, 1410f), new Point(0f, 528f), new Point(0f, 22f)), "CREATE BEAUTIFUL");

        // date text
        Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 10f), new Point(0f, 1890f), new Point(0f, 440f), new Point(0f, 129f)), "2020");
        // The date's second value is 1890, equal to the template height. It is combined with
        // rotation -90, style 1 and the alignment pair.
        text2.rotation = -90;
        text2.style = 1;
        text2.textAlignX = 1;
        text2.textAlignY = -1;

        // sub title
        Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 951f), new Point(0f, 51f), new Point(0f, 1798f), new Point(0f, 31f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");
        // rotation 90 here is opposite to the -90 on the title and date.
        text3.rotation = 90;

        // All four text layers are shown.
        titleText.visible = true;
        text1.visible = true;
        text2.visible = true;
        text3.visible = true;

        // Added in declaration order, the large image first.
        layers.add(image3);
        layers.add(image0);
        layers.add(titleText);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds six layers: a 651-by-3 green-rect line, one 653-by-1281 image and four text layers.
     * The title and the date are set hidden, so only the sub title and slogan show.
     */
    public static Template createTemplateL(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // Big image
            Layer imBG = new Layer("IMG", new Bounds(new Point(0f, 212f), new Point(0f, 1542f), new Point(0f, 651f), new Point(0f, 3f)), "");
            // Thin green-rect line with mode 7.
            imBG.background = ActivityMain.greenRectBackground;
            imBG.backgroundMode = 7;
            imBG.hasBackground = true;

                // right inside image
                Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 203f), new Point(0f, 0f), new Point(0f, 653f), new Point(0f, 1281f)), "");

            // Title
            Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 214f), new Point(0f, 1571f), new Point(0f, 657f), new Point(0f, 53f)), "STORY MAKER");

                // sub title
                Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 213f), new Point(0f, 1654f), new Point(0f, 658f), new Point(0f, 28f)), "CREATE BEAUTIFUL");

                // date text
                Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 211f), new Point(0f, 1362f), new Point(0f, 645f), new Point(0f, 156f)), "2020");
                // Date in style 1, although it is hidden below.
                text3.style = 1;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 115f), new Point(0f, 1824f), new Point(0f, 839f), new Point(0f, 23f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");

        // Only text2 and text4 are shown.
        text1.visible = false;
        text2.visible = true;
        text3.visible = false;
        text4.visible = true;

        // Six layers in declaration order.
        layers.add(imBG);
        layers.add(image0);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds nine layers: a 1025-by-939 image, a 1025-by-543 image with a 20-value ratio list, a
     * rainbow box with a smaller gradient box inside its extent, a 790-by-3 green-rect line and
     * four text layers. Of the text layers, the title and the slogan start hidden.
     */
    public static Template createTemplateM(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // Left show image
            Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 19f), new Point(0f, 937f), new Point(0f, 1025), new Point(0f, 939)), "");

                // bottom right
                Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 19), new Point(0f, 369), new Point(0f, 1025), new Point(0f, 543f)), "");
                // Ratio-list layer, so matrixType 3.
                image1.matrixType = 3;

                // The list holds 20 floats. Its ratios divide by 1025, image1's width: 512/1025 ≈
                // 0.500 and 536/1025 ≈ 0.523. The positions of its 0, 1 and ratio entries match
                // the first 20 entries of template D's colorMatrixB.
                List<Float> colorMatrixB = new ArrayList<>();
                colorMatrixB.add(0.00f);
                colorMatrixB.add(0.00f);
                colorMatrixB.add((512f) / (1025)); // iWidth/oWidth
                colorMatrixB.add(0.00f);

                colorMatrixB.add((512f) / (1025)); // iWidth/oWidth
                colorMatrixB.add(1.00f);
                colorMatrixB.add(0.00f);
                colorMatrixB.add(1.00f);

                colorMatrixB.add(0.00f);
                colorMatrixB.add(0.00f);
                colorMatrixB.add((536f) / (1025)); // iWidth/oWidth
                colorMatrixB.add(0.00f);

                colorMatrixB.add(1.00f);
                colorMatrixB.add(0.00f);
                colorMatrixB.add(1.00f);
                colorMatrixB.add(1.00f);

                colorMatrixB.add((536f) / (1025)); // iWidth/oWidth
                colorMatrixB.add(1.00f);
                colorMatrixB.add((536f) / (1025)); // iWidth/oWidth
                colorMatrixB.add(0.00f);
                image1.colorMatrix = colorMatrixB;
            // Left + rotation + grid
            Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 62f), new Point(0f, 767f), new Point(0f, 942f), new Point(0f, 307f)), "");
            // Rainbow box with mode 4, larger than the gradient box added next.
            image2.background = ActivityMain.rainbowRectBackground;
            image2.backgroundMode = 4;
            image2.hasBackground = true;

            // Left + Black
            Layer image3 = new Layer("IMG", new Bounds(new Point(0f, 88f), new Point(0f, 792f), new Point(0f, 889f), new Point(0f, 257f)), "");
            // Gradient box with mode 8, 889 by 257 against the rainbow's 942 by 307.
            image3.background = ActivityMain.gradientBackground;
            image3.backgroundMode = 8;
            image3.hasBackground = true;

            // Right
            Layer image4 = new Layer("IMG", new Bounds(new Point(0f, 136f), new Point(0f, 943f), new Point(0f, 790f), new Point(0f, 3f)), "");
            // Green-rect line with mode 7.
            image4.background = ActivityMain.greenRectBackground;
            image4.backgroundMode = 7;
            image4.hasBackground = true;

                // Title
                Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 135f), new Point(0f, 854f), new Point(0f, 792f), new Point(0f, 72f)), "STORY MAKER");
                // style 11 appears only on this title, which is set hidden below.
                text1.style = 11;

        // The sub title keeps every Layer default except visibility, which is set to true below.
        Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 278f), new Point(0f, 312f), new Point(0f, 528f), new Point(0f, 22f)), "CREATE BEAUTIFUL");

            // date text
            Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 286f), new Point(0f, 147f), new Point(0f, 513f), new Point(0f, 125f)), "2020");
            text3.style = 1;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 187f), new Point(0f, 959f), new Point(0f, 703f), new Point(0f, 23f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");

        // Only the sub title and the date are shown.
        text1.visible = false;
        text2.visible = true;
        text3.visible = true;
        text4.visible = false;

        // Nine layers: five images, then four text layers.
        layers.add(image0);
        layers.add(image1);
        layers.add(image2);
        layers.add(image3);
        layers.add(image4);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        // Same 1063-by-1890 size.
        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds eight layers: a 503-by-1812 image, a 449-by-855 image, two green-rect bands and four
     * text layers. text1 is hidden where it is created and is not set again.
     */
    public static Template createTemplateN(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // top small
            Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 45f), new Point(0f, 35f), new Point(0f, 503f), new Point(0f, 1812f)), "");

            // top gradient
            Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 207f), new Point(0f, 1530f), new Point(0f, 805f), new Point(0f, 189f)), "");
            // Green-rect band with mode 7.
            image1.background = ActivityMain.greenRectBackground;
            image1.backgroundMode = 7;
            image1.hasBackground = true;

                // right top small
                Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 560f), new Point(0f, 662f), new Point(0f, 449f), new Point(0f, 855f)), "");

                // bottom big
                Layer image3 = new Layer("IMG", new Bounds(new Point(0f, 0f), new Point(0f, 1453f), new Point(0f, 845f), new Point(0f, 52f)), "");
                // The second green-rect band, 845 by 52, also uses mode 7.
                image3.background = ActivityMain.greenRectBackground;
                image3.backgroundMode = 7;
                image3.hasBackground = true;

                    // Title
                    Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 243f), new Point(0f, 1596f), new Point(0f, 743f), new Point(0f, 54f)), "STORY MAKER");
                    text1.textAlignX = 1;
                    text1.textAlignY = -1;
                    // Set hidden here rather than in the visibility block below, which leaves
                    // text1 out.
                    text1.visible = false;

                        // sub title
                        Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 711f), new Point(0f, 54f), new Point(0f, 592f), new Point(0f, 24f)), "CREATE BEAUTIFUL");
                        // rotation 90 on the sub title.
                        text2.rotation = 90;

                // date text
                Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 568f), new Point(0f, 44f), new Point(0f, 82f), new Point(0f, 604f)), "2\n0\n2\n0");
                // Digits separated by newlines in an 82-by-604 box, styled like other dates.
                text3.style = 1;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 17f), new Point(0f, 1460f), new Point(0f, 703f), new Point(0f, 23f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");
        text4.textAlignX = 1;
        text4.textAlignY = -1;

        // text1 is absent from this block because it was already set hidden above. Adding it here
        // with true would override that.
        text2.visible = true;
        text3.visible = true;
        text4.visible = true;

        // Eight layers in declaration order.
        layers.add(image0);
        layers.add(image1);
        layers.add(image2);
        layers.add(image3);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds eight layers: two image slots, two dotted panels and four text layers. The title and
     * the slogan are hidden, while the -90-rotated sub title and date show.
     */
    public static Template createTemplateO(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // top big
            Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 260f), new Point(0f, 652f), new Point(0f, 776f), new Point(0f, 1218f)), "");

            // top small
            Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 24f), new Point(0f, 23f), new Point(0f, 731f), new Point(0f, 608f)), "");

                // right top small
                Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 25f), new Point(0f, 686f), new Point(0f, 956f), new Point(0f, 1142f)), "");
                // dotsBackground with mode 2 is used here and in template S.
                image2.background = ActivityMain.dotsBackground;
                image2.backgroundMode = 2;
                image2.hasBackground = true;

                // The second dotted panel, 973 by 536, uses the same background pairing as image2.
                Layer image3 = new Layer("IMG", new Bounds(new Point(0f, 64f), new Point(0f, 60f), new Point(0f, 973f), new Point(0f, 536f)), "");
                image3.background = ActivityMain.dotsBackground;
                image3.backgroundMode = 2;
                image3.hasBackground = true;

                    // Title
                    Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 67f), new Point(0f, 726f), new Point(0f, 884f), new Point(0f, 81f)), "STORY MAKER");
                    // style 5 appears only on this title, which is set hidden on the next line.
                    text1.style = 5;
                    text1.visible = false;

                        // sub title
                        Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 826f), new Point(0f, 576f), new Point(0f, 485f), new Point(0f, 21f)), "CREATE BEAUTIFUL");
                        // rotation -90 also applies to the date and the slogan below.
                        text2.rotation = -90;

                // date text
                Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 881f), new Point(0f, 570f), new Point(0f, 484f), new Point(0f, 122f)), "2020");
                text3.rotation = -90;
                text3.style = 1;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 149f), new Point(0f, 1780f), new Point(0f, 954f), new Point(0f, 27f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");
        // The slogan is rotated but hidden by the block below.
        text4.rotation = -90;

        // text1's visibility was set above and is not repeated here.
        text2.visible = true;
        text3.visible = true;
        text4.visible = false;

        // Eight layers in declaration order.
        layers.add(image0);
        layers.add(image1);
        layers.add(image2);
        layers.add(image3);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds seven layers: a 305-by-1843 column, two stacked slots of 687 by 262 and 690 by 1308,
     * and four text layers. Three of the text layers are rotated -90, and the title is hidden at
     * construction.
     */
    public static Template createTemplateP(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // left big
            Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 731f), new Point(0f, 26f), new Point(0f, 305f), new Point(0f, 1843f)), "");

            // top
            Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 27f), new Point(0f, 1351f), new Point(0f, 687f), new Point(0f, 262f)), "");

                // bottom
                Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 26f), new Point(0f, 26f), new Point(0f, 690f), new Point(0f, 1308f)), "");

                    // Title
                    Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 953f), new Point(0f, 1835f), new Point(0f, 743f), new Point(0f, 54f)), "STORY MAKER");
                    // The title is rotated and hidden at once and is left out of the later
                    // visibility block.
                    text1.rotation = -90;
                    text1.visible = false;

                        // sub title
                        Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 640f), new Point(0f, 1305f), new Point(0f, 1232f), new Point(0f, 50f)), "CREATE BEAUTIFUL");
                        // The sub title's 1232 width exceeds the 1063 template width and relies on
                        // the -90 rotation.
                        text2.rotation = -90;
                        text2.textAlignX = 1;
                        text2.textAlignY = -1;

                // date text
                Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 34f), new Point(0f, 1643f), new Point(0f, 675f), new Point(0f, 192f)), "2020");
                // Date in style 1.
                text3.style = 1;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 899f), new Point(0f, 1831f), new Point(0f, 1195f), new Point(0f, 31f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");
        // The slogan is also 1195 wide, beyond the 1063 width, and is rotated -90 with the
        // alignment pair.
        text4.rotation = -90;
        text4.textAlignX = 1;
        text4.textAlignY = -1;

        // text1 stays hidden and the other three are shown.
        text2.visible = true;
        text3.visible = true;
        text4.visible = true;

        // Seven layers in declaration order.
        layers.add(image0);
        layers.add(image1);
        layers.add(image2);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds eight layers: two 875-wide image slots stacked vertically, two green-rect bands, and
     * four text layers. text1 is declared after text2 and text3 but added before them.
     */
    public static Template createTemplateQ(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // bottom big
            Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 94f), new Point(0f, 541f), new Point(0f, 875f), new Point(0f, 1312f)), "");

            // top small
            Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 94f), new Point(0f, 43f), new Point(0f, 875f), new Point(0f, 297f)), "");

                // rainbow
                Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 383f), new Point(0f, 1623f), new Point(0f, 690f), new Point(0f, 165f)), "");
                // Green-rect band with mode 7.
                image2.background = ActivityMain.greenRectBackground;
                image2.backgroundMode = 7;
                image2.hasBackground = true;

                    // A second green-rect band, 915 by 46, with the same pairing.
                    Layer image3 = new Layer("IMG", new Bounds(new Point(0f, 0f), new Point(0f, 1797f), new Point(0f, 915f), new Point(0f, 46f)), "");
                    image3.background = ActivityMain.greenRectBackground;
                    image3.backgroundMode = 7;
                    image3.hasBackground = true;

                        // sub title
                        Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 98f), new Point(0f, 470f), new Point(0f, 870f), new Point(0f, 28f)), "CREATE BEAUTIFUL");
                        // Visibility is set where each text layer is built, not in a separate
                        // block.
                        text2.visible = true;

                // date text
                Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 422f), new Point(0f, 1646f), new Point(0f, 503f), new Point(0f, 122f)), "2020");
                text3.textAlignX = 1;
                text3.textAlignY = -1;
                // Date in style 1 with the alignment pair.
                text3.style = 1;
                text3.visible = true;

        // The title gets no style or alignment, only visibility.
        Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 101f), new Point(0f, 387f), new Point(0f, 869f), new Point(0f, 63f)), "STORY MAKER");
        text1.visible = true;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 179f), new Point(0f, 1800f), new Point(0f, 780f), new Point(0f, 23f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");
        // text4's visibility is never assigned, so it keeps whatever default the Layer constructor
        // sets.
        text4.textAlignX = 1;
        text4.textAlignY = -1;

        // Order: four images, then text1 before text2 and text3, despite the declaration order.
        layers.add(image0);
        layers.add(image1);
        layers.add(image2);
        layers.add(image3);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds eleven layers, the most in the class: four equal 1004-by-369 image rows, a green-rect
     * strip, a stroke-outlined band, a green-rect band with opacity 242 and four text layers. The
     * rows sit at 142, 527, 912 and 1297, one step of 385 (369 plus a gap of 16) apart.
     */
    public static Template createTemplateR(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // 1
            Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 28f), new Point(0f, 142f), new Point(0f, 1004f), new Point(0f, 369f)), "");

            // 2
            Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 28f), new Point(0f, 527f), new Point(0f, 1004f), new Point(0f, 369f)), "");

            // 3
            Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 28f), new Point(0f, 912f), new Point(0f, 1004f), new Point(0f, 369f)), "");

            // 4
            Layer image3 = new Layer("IMG", new Bounds(new Point(0f, 28f), new Point(0f, 1297f), new Point(0f, 1004f), new Point(0f, 369f)), "");

            // right
            Layer image4 = new Layer("IMG", new Bounds(new Point(0f, 158f), new Point(0f, 1751f), new Point(0f, 749f), new Point(0f, 116f)), "");
            // Green-rect strip with mode 7.
            image4.background = ActivityMain.greenRectBackground;
            image4.backgroundMode = 7;
            image4.hasBackground = true;

                // left
                Layer image5 = new Layer("IMG", new Bounds(new Point(0f, -41f), new Point(0f, 782f), new Point(0f, 1209f), new Point(0f, 242f)), "");
                // This band starts at -41 and is 1209 wide, so it extends past both sides of the
                // 1063 template.
                image5.background = ActivityMain.strokeRectBackground;
                image5.backgroundMode = 1;
                image5.hasBackground = true;

                    // background
                    Layer image6 = new Layer("IMG", new Bounds(new Point(0f, 0f), new Point(0f, 811f), new Point(0f, 1209f), new Point(0f, 184f)), "");
                    // Green-rect band with mode 7.
                    image6.background = ActivityMain.greenRectBackground;
                    image6.backgroundMode = 7;
                    image6.hasBackground = true;
                    // Opacity 242 is the highest value set in the class.
                    image6.opacity = 242;

                        // Title
                        Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 33f), new Point(0f, 869f), new Point(0f, 998f), new Point(0f, 73f)), "STORY MAKER");
                        text1.textAlignX = 1;
                        text1.textAlignY = -1;
                        // style 4 appears only on this title.
                        text1.style = 4;

                            // sub title
                            Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 155f), new Point(0f, 63f), new Point(0f, 753f), new Point(0f, 31f)), "CREATE BEAUTIFUL");
                            text2.visible = true;

                // date text
                Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 183f), new Point(0f, 1773f), new Point(0f, 706f), new Point(0f, 75f)), "2020");
                text3.textAlignX = 1;
                text3.textAlignY = -1;
                text3.style = 1;
                // Date in style 1 with the alignment pair.
                text3.visible = true;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 165f), new Point(0f, 1716f), new Point(0f, 743f), new Point(0f, 23f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");
        text4.visible = true;

        // Eleven layers in declaration order.
        layers.add(image0);
        layers.add(image1);
        layers.add(image2);
        layers.add(image3);
        layers.add(image4);
        layers.add(image5);
        layers.add(image6);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        // Same 1063-by-1890 size.
        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds nine layers: three image slots that share one 10-value ratio list, two dotted bands
     * rotated -30 and four text layers. Three of the text layers are rotated -30 and the sub title
     * 90.
     */
    public static Template createTemplateS(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // right big one
            Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 259f), new Point(0f, 424f), new Point(0f, 780f), new Point(0f, 992f)), "");
            // Ratio-list layer, so matrixType 3.
            image0.matrixType = 3;

            // colorMatrixA holds 10 floats. Its two fractional entries, 0.546371f and 0.45362902f,
            // add up to 1.0. Unlike the other templates' lists, they are written as literals
            // rather than as ratios of this layer's bound values.
            List<Float> colorMatrixA = new ArrayList<>();
            colorMatrixA.add(1.00f);
            colorMatrixA.add(0.00f);
            colorMatrixA.add(1.00f);
            colorMatrixA.add(0.546371f);

            colorMatrixA.add(0.00f);
            colorMatrixA.add(1.00f);
            colorMatrixA.add(0.00f);
            colorMatrixA.add(0.45362902f);

            colorMatrixA.add(1.00f);
            colorMatrixA.add(0.00f);
            image0.colorMatrix = colorMatrixA;

            // top small
            Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 24f), new Point(0f, 25f), new Point(0f, 716f), new Point(0f, 956f)), "");
            // image1 and image2 get the same list instance as image0, so all three layers see any
            // change to its contents, even though their sizes differ.
            image1.colorMatrix = colorMatrixA;
            image1.matrixType = 3;

                // bottom small
                Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 24f), new Point(0f, 1132f), new Point(0f, 780f), new Point(0f, 992f)), "");
                image2.colorMatrix = colorMatrixA;
                image2.matrixType = 3;

                    // Right big rocket
                    Layer image3 = new Layer("IMG", new Bounds(new Point(0f, 210f), new Point(0f, 512f), new Point(0f, 1063f), new Point(0f, 500f)), "");
                    image3.background = ActivityMain.dotsBackground;
                    image3.backgroundMode = 2;
                    image3.hasBackground = true;
                    // The dotted band is rotated -30.
                    image3.rotation = -30;

            // Top rightB
            Layer image4 = new Layer("IMG", new Bounds(new Point(0f, -400f), new Point(0f, 1100f), new Point(0f, 2000f), new Point(0f, 500f)), "");
            // This band starts at -400 and is 2000 wide, far beyond the 1063 template width on
            // both sides, and is rotated -30.
            image4.background = ActivityMain.dotsBackground;
            image4.backgroundMode = 2;
            image4.hasBackground = true;
            image4.rotation = -30;

                // Title
                Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 30f), new Point(0f, 1260f), new Point(0f, 800f), new Point(0f, 150f)), "STORY MAKER");
                text1.rotation = -30;
                // style 3 appears only on this title.
                text1.style = 3;

                    // sub title
                    Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 988f), new Point(0f, 1112f), new Point(0f, 679f), new Point(0f, 30f)), "CREATE BEAUTIFUL");
                    text2.rotation = 90;
                    text2.visible = true;

            // date text
            Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 845f), new Point(0f, 1108f), new Point(0f, 92f), new Point(0f, 685f)), "2\n0\n2\n0");
            // Digit-per-line date in style 1.
            text3.style = 1;
            text3.visible = true;

        // sub title
        Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 164f), new Point(0f, 960f), new Point(0f, 800f), new Point(0f, 35f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");
        // The slogan is rotated -30 like the title and the two dotted bands.
        text4.rotation = -30;
        text4.visible = true;

        // Nine layers in declaration order.
        layers.add(image0);
        layers.add(image1);
        layers.add(image2);
        layers.add(image3);
        layers.add(image4);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds seven layers: a 504-by-908 image between two 253-by-1597 columns, a two-line title
     * and three text layers. text1 is the only layer in the class given an explicit text colour
     * and stroke width.
     */
    public static Template createTemplateT(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // Big image
            Layer image3 = new Layer("IMG", new Bounds(new Point(0f, 278f), new Point(0f, 483f), new Point(0f, 504f), new Point(0f, 908f)), "");

            // small right bottom
            Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 11f), new Point(0f, 12f), new Point(0f, 253f), new Point(0f, 1597f)), "");

                // big one in bottom
                Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 797f), new Point(0f, 282f), new Point(0f, 253f), new Point(0f, 1597f)), "");

                // Title
                Layer titleText = new Layer("TXT", new Bounds(new Point(0f, 298f), new Point(0f, 282f), new Point(0f, 462f), new Point(0f, 178f)), "STORY\nMAKER");
                // The title's newline splits it into two lines within a 462-by-178 box.
                titleText.visible = true;

            // sub title
            Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 295f), new Point(0f, 1581f), new Point(0f, 494f), new Point(0f, 22f)), "CREATE BEAUTIFUL");
            // Color.BLACK and a strokeWidth of 2 are set nowhere else. Every other text layer
            // keeps the Layer defaults for both.
            text1.textColor = Color.BLACK;
            text1.strokeWidth = 2;
            text1.textAlignX = 1;
            text1.textAlignY = -1;

                // date text
                Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 282f), new Point(0f, 1432f), new Point(0f, 503f), new Point(0f, 122f)), "2020");
                // Date in style 1.
                text2.style = 1;
                text2.visible = true;

        // sub title
        Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 305f), new Point(0f, 232f), new Point(0f, 738f), new Point(0f, 22f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");

        // image3 is added before image0 and image1. text1 and text3 never get a visibility
        // assignment and keep the Layer default.
        layers.add(image3);
        layers.add(image0);
        layers.add(image1);
        layers.add(titleText);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds nine layers: a 909-by-1506 image, four 216-by-215 thumbnails, a shape-background box
     * and three text layers. Unlike most templates, there is no slogan layer. The thumbnails start
     * at 80, 311, 542 and 773 (steps of 231, width 216 plus a gap of 15), and the last ends at
     * 989.
     */
    public static Template createTemplateU(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // Big image
            Layer image3 = new Layer("IMG", new Bounds(new Point(0f, 77f), new Point(0f, 73f), new Point(0f, 909f), new Point(0f, 1506f)), "");

            // small left side
            Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 80f), new Point(0f, 1594f), new Point(0f, 216f), new Point(0f, 215f)), "");

                // left side 2nd
                Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 311f), new Point(0f, 1594f), new Point(0f, 216f), new Point(0f, 215f)), "");

                // left side 3rd
                Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 542f), new Point(0f, 1594f), new Point(0f, 216f), new Point(0f, 215f)), "");

                // last
                Layer image4 = new Layer("IMG", new Bounds(new Point(0f, 773f), new Point(0f, 1594f), new Point(0f, 216f), new Point(0f, 215f)), "");

                    // U image
                    Layer image5 = new Layer("IMG", new Bounds(new Point(0f, 355f), new Point(0f, 662f), new Point(0f, 355f), new Point(0f, 143f)), "");
                    // shapeBackground with mode 5 is used only in this template.
                    image5.background = ActivityMain.shapeBackground;
                    image5.backgroundMode = 5;
                    image5.hasBackground = true;

                        // Title
                        Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 137f), new Point(0f, 403f), new Point(0f, 804f), new Point(0f, 161f)), "STORY MAKER");
                        // style 2 with the alignment pair on the title.
                        text1.style = 2;
                        text1.textAlignX = 1;
                        text1.textAlignY = -1;

            // sub title
            Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 519f), new Point(0f, 545f), new Point(0f, 412f), new Point(0f, 22f)), "CREATE BEAUTIFUL");
            // The sub title is the only layer that assigns style 0 explicitly.
            text2.style = 0;
            text2.textAlignX = 1;
            text2.textAlignY = -1;

            // date text
            Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 413f), new Point(0f, 707f), new Point(0f, 228f), new Point(0f, 55f)), "2020");
            // The date uses style 1 and the alignment pair, in a 228-by-55 box.
            text3.style = 1;
            text3.visible = true;
            text3.textAlignX = 1;
            text3.textAlignY = -1;

        // The large image goes first, then the thumbnails in left-to-right order of first value,
        // the shape box, then the text.
        layers.add(image3);
        layers.add(image0);
        layers.add(image1);
        layers.add(image2);
        layers.add(image4);
        layers.add(image5);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);

        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }
    /**
     * Builds eight layers: three 317-by-1543 columns, a 319-by-3 green-rect line and four text
     * layers. Here text1 holds the slogan and text2 the title, the reverse of most templates. The
     * columns start at 42, 375 and 708, steps of 333 (317 plus a gap of 16), and the middle one
     * sits lower at 309.
     */
    public static Template createTemplateV(){
        List<Layer> layers = new ArrayList<Layer>();
        Template template;

            // 1st pic on left
            Layer image0 = new Layer("IMG", new Bounds(new Point(0f, 42f), new Point(0f, 41f), new Point(0f, 317f), new Point(0f, 1543f)), "");

                // 1st pic on right
                Layer image1 = new Layer("IMG", new Bounds(new Point(0f, 708f), new Point(0f, 41f), new Point(0f, 317f), new Point(0f, 1543f)), "");

                    // 2nd pic on right
                    Layer image2 = new Layer("IMG", new Bounds(new Point(0f, 375f), new Point(0f, 309f), new Point(0f, 317f), new Point(0f, 1543f)), "");

                        // 3rd pic on center
                        Layer image3 = new Layer("IMG", new Bounds(new Point(0f, 375f), new Point(0f, 164f), new Point(0f, 319f), new Point(0f, 3f)), "");
                        // Green-rect line with mode 7.
                        image3.background = ActivityMain.greenRectBackground;
                        image3.backgroundMode = 7;
                        image3.hasBackground = true;
                        // WE support title
                        Layer text1 = new Layer("TXT", new Bounds(new Point(0f, 172f), new Point(0f, 1772f), new Point(0f, 703f), new Point(0f, 23f)), "WE SUPPORT PHOTO AND VIDEO MEDIA");

                            // Title
                            Layer text2 = new Layer("TXT", new Bounds(new Point(0f, 83f), new Point(0f, 1682f), new Point(0f, 912f), new Point(0f, 66f)), "STORY MAKER");
                            text2.visible = true;

                    // Create beautiful title
                    Layer text3 = new Layer("TXT", new Bounds(new Point(0f, 380f), new Point(0f, 205f), new Point(0f, 306f), new Point(0f, 56f)), "CREATE\nBEAUTIFUL");
                    text3.visible = true;

                // Date title
                Layer text4 = new Layer("TXT", new Bounds(new Point(0f, 378f), new Point(0f, 45f), new Point(0f, 315f), new Point(0f, 101f)), "2020");
                // Date in style 1.
                text4.style = 1;
                text4.visible = true;


        // text1, the slogan, has no visibility assignment and keeps the Layer default.
        layers.add(image0);
        layers.add(image1);
        layers.add(image2);
        layers.add(image3);
        layers.add(text1);
        layers.add(text2);
        layers.add(text3);
        layers.add(text4);

        // Same 1063-by-1890 size.
        template = new Template(layers, Math.round(920 * 1.155f), 1890);

        return template;
    }

    /**
     * Multiplies dp by the density from Resources.getSystem(), the system-wide resources. Display
     * overrides applied to the app's own Resources are therefore not reflected. For example,
     * density 2.75 and 16 dp give 44.0, which Math.round turns into 44. Math.round on a float
     * returns int, so very large inputs saturate at Integer.MAX_VALUE.
     */
    public static int dpToPx(float dp) {
        return Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    /**
     * Always returns a reqWidth-by-reqHeight ARGB_8888 bitmap, whatever the drawable's intrinsic
     * size. At four bytes per pixel, a 1063-by-1890 request allocates 1063 * 1890 * 4 = 8,036,280
     * bytes. Zero or negative sizes make Bitmap.createBitmap throw IllegalArgumentException.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int reqWidth, int reqHeight) {

        // the intrinsic size is queried but the bitmap always takes the requested size
        if (drawable.getIntrinsicWidth() > 0) {
            drawable.getIntrinsicHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A Drawable draws only inside its bounds, which start empty, so this must come before
        // draw. The call changes the passed drawable's own bounds, and any other holder of the
        // same drawable sees the new bounds afterwards.
        drawable.setBounds(0, 0, reqWidth, reqHeight);
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Returns the file the camera app is asked to write into, which the caller must keep to read
     * the photo when the result for requestCode arrives. It returns null when no activity handles
     * ACTION_IMAGE_CAPTURE or when the file cannot be created. If launching throws
     * SecurityException, a toast is shown and the already-created empty file is still returned.
     */
    public static File startCameraCapture(int requestCode, Activity activity) {
        File photoFile = null;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed activity matches the intent. photoFile
        // then stays null and nothing is launched.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {

            try {
                // The empty target file is created on disk before the camera starts, so it exists
                // even if the user cancels.
                photoFile = StoryTemplates.createImageFile(activity);
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }

            Uri photoURI;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoURI = Uri.fromFile(photoFile);
            } else {
                photoURI = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider",
                        photoFile);
            }
            // "output" is the string value of MediaStore.EXTRA_OUTPUT. The camera app writes the
            // full-size image to this Uri instead of returning only a thumbnail in the result.
            takePictureIntent.putExtra("output", photoURI);
            try {
                activity.startActivityForResult(takePictureIntent, requestCode);
                // Replaces the default transition with a fade. It runs only if
                // startActivityForResult did not throw.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            } catch (SecurityException ex) {
                Toast.makeText(activity, "Permission not gain!", Toast.LENGTH_SHORT).show();
            }
        }

        return photoFile;
    }

    /**
     * Creates an empty file named JPEG_, then a yyyyMMdd_HHmmss timestamp, an underscore,
     * generated characters and .jpg, in the app-specific external Pictures folder. createTempFile
     * adds the generated part, so two calls within the same second still get distinct files.
     * getExternalFilesDir can return null when shared storage is unavailable, and createTempFile
     * then uses the system temp directory. The timestamp follows the default locale and time zone.
     */
    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    public static File saveThumbnail(Bitmap bitmap, String storyName, Context context) throws IOException {
        // The folder name is a fixed literal inside the app's internal files directory, shared by
        // every story's thumbnail.
        File directory = new File(context.getFilesDir(), "STORY_PROJECTS_OLD_FILEFOLDER");
        if (!directory.exists()) {
            // mkdir creates one level, which is enough because getFilesDir already exists. Its
            // boolean result is ignored, and a failure shows up as FileNotFoundException when the
            // stream opens.
            directory.mkdir();
        }

        File imageFolder = new File(directory, storyName);
        if (!imageFolder.exists()) {
            // mkdirs also creates missing parents, so a storyName containing path separators
            // produces nested folders.
            imageFolder.mkdirs();
        }

        // The file name is constant, so saving again for the same storyName overwrites the
        // previous thumbnail.
        File thumbnailFile = new File(imageFolder, "STORY_PROJECTS_THUMBANAIL_FILENAME");

        // try-with-resources closes the stream even if compress or flush throws. The IOException
        // then propagates to the caller.
        try (FileOutputStream outputStream = new FileOutputStream(thumbnailFile)) {
            // PNG is lossless, so the quality argument of 90 is ignored by Bitmap.compress.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
        }

        return thumbnailFile;
    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that still has entries. It
     * returns false at the first child that cannot be deleted. Siblings processed before it are
     * already gone, the rest remain, and the directory itself is kept.
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                // Each child is handled by the same method, so nested folders are emptied before
                // their parent is deleted.
                boolean anything = deleteRecursively(new File(fileOrDirectory, children[i]));
                if (!anything) {
                    return false;
                }
            }
        }

        // For a plain file, or a directory whose children were all removed, this single delete
        // gives the final result.
        return fileOrDirectory.delete();
    }
}
