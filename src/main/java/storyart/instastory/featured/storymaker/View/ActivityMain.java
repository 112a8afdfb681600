/*
 * Hosts the story editor's screens in one container and keeps two lists indexed by page, templates
 * and stickerViews, which it saves as a draft folder holding a JSON file and PNG images. onCreate
 * either loads a draft, taking the story name from the folder of the JSON path, and opens the
 * story screen, or starts a new story on the templates screen. saveState walks each existing page
 * canvas and turns its stickers into JSON through writeSticker. loadState parses the file back
 * through readSticker into detached StickerViews sized as saved. Photos return through
 * onActivityResult to the current edit fragment, and leaving goes through the interstitial ad when
 * one is loaded.
 */
package storyart.instastory.featured.storymaker.View;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.crop.ui.AdCloseListener;
import app.crop.ui.DismissDialogListener;
import app.crop.ui.EditFragment;
import app.crop.ui.ExitConfirmListener;
import app.crop.ui.FontLoader;
import app.crop.ui.PreviewFragment;
import app.crop.ui.StoryFragment;
import app.crop.ui.TemplatesFragment;
import app.editor.task.ProcessTask;
import app.sticker.motion.AspectLockedSticker;
import app.sticker.motion.Sticker;
import app.sticker.motion.TextSticker;
import app.story.maker.core.model.Layer;
import app.story.maker.core.model.Template;
import app.story.templates.StoryTemplates;
import storyart.instastory.featured.storymaker.StickerViewPk.StickerView;
import storyeditor.storyart.storymaker.igstory.instastory.R;

/**
 * The story editor: screens 1 story, 2 templates, 3 edit (page currentIndex) and 4 preview, and
 * the story's draft on disk.
 */
public class ActivityMain extends FragmentActivity {
    /**
     * EXTRA_NAME carries a new story's name; EXTRA_JSON carries a draft's JSON path, whose parent
     * folder name then overrides the name.
     */
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_JSON = "json";
    /**
     * Request codes matched in onActivityResult; a result with any other code is ignored.
     */
    public static final int REQUEST_GALLERY = 11;
    public static final int REQUEST_CAMERA = 12;

    public static String tempStickerName = "TEMP_STICKER";
    // Template art, read by StoryTemplates when a layout is built.
    public static Drawable greenRectBackground, gradientBackground, dotsBackground, strokeRectBackground,
            rainbowRectBackground, shapeBackground, noiseBackground, colorRectBackground;

    /**
     * One canvas per page, null until the page is first edited; templates has the same index.
     */
    public List<StickerView> stickerViews = new ArrayList<>();
    /**
     * Parallel to stickerViews: saveState calls templates.get(p) for every non-null view p, so
     * this list must be at least as long.
     */
    public List<Template> templates = new ArrayList<>();
    public List<Typeface> typefaces = new ArrayList<>();
    /**
     * Index of the page open in the edit screen.
     */
    public int currentIndex;
    public boolean isNewPage;
    public boolean isNewStory;
    /**
     * Created here so onActivityResult has a target before screen 3 is first shown; showScreen(3)
     * replaces it with a new instance.
     */
    public EditFragment editFragment = new EditFragment();
    public StoryFragment storyFragment;
    public Dialog loadingDialog;
    public Dialog saveHistoryDialog;
    public Uri cropImageUri;
    public File cameraFile;
    /**
     * Story name and draft folder name; it must be non-null before getDraftFolder, since
     * File(parent, null) throws NullPointerException.
     */
    public String pageName;
    public InterstitialAd interstitialAd;

    public interface OnCloseListener {
        void onClose();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each template art is a plain colour drawable, reassigned on every onCreate; the fields
        // are static, so all instances share the latest ones.
        greenRectBackground = new ColorDrawable(0xFF4CAF50);
        gradientBackground = new ColorDrawable(0xFFFF9800);
        dotsBackground = new ColorDrawable(0xFF9C27B0);
        strokeRectBackground = new ColorDrawable(0xFF3F51B5);
        rainbowRectBackground = new ColorDrawable(0xFFE91E63);
        shapeBackground = new ColorDrawable(0xFF00BCD4);
        noiseBackground = new ColorDrawable(0xFF795548);
        colorRectBackground = new ColorDrawable(0xFFFFEB3B);

        // Starts a ProcessTask with a FontLoader and requests an interstitial ad early, so exit
        // can show it if loading finished by then.
        new ProcessTask(this, new FontLoader(this)).execute();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());

        pageName = getIntent().getStringExtra(EXTRA_NAME);
        String json = getIntent().getStringExtra(EXTRA_JSON);
        if (json != null) {
            // A draft: its folder is named after the story.
            pageName = new File(json).getParentFile().getName();
            // Fills templates and stickerViews before the story screen is requested.
            loadState();
            showScreen(1);
        } else {
            // A new story has no pages yet, so it opens on the templates screen.
            isNewStory = true;
            showScreen(2);
        }
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Screens 1 to 3 each get a new fragment; any other number, 4 included, shows the preview. The
     * commit is asynchronous, so the fragment replaces the container after the current work
     * finishes.
     */
    public void showScreen(int screen) {
        Fragment fragment;
        switch (screen) {
            case 1:
                // The page edited last is saved or gone by now.
                isNewPage = false;
                storyFragment = new StoryFragment();
                fragment = storyFragment;
                break;
            case 2:
                fragment = new TemplatesFragment();
                break;
            case 3:
                // The field follows the fragment on screen, so photo results reach this instance.
                editFragment = new EditFragment();
                fragment = editFragment;
                break;
            default:
                fragment = new PreviewFragment();
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.setCustomAnimations(R.anim.fade_in, 0);
        trans.replace(R.id.main_container, fragment);
        trans.commit();
    }

    /**
     * The gallery's or the camera's photo goes to the crop screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result returns early and leaves cropImageUri as it was.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            cropImageUri = data.getData();
        } else if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            cropImageUri = Uri.fromFile(cameraFile);
        } else {
            // An unknown request, or a gallery result without a Uri, forwards nothing.
            return;
        }
        // cropImageUri is set first, so the edit fragment can read it when it moves to the crop
        // step.
        editFragment.showFadeFragment();
    }

    public static InterstitialAd getInterstitialAd(ActivityMain activity) {
        return activity.interstitialAd;
    }

    /**
     * Both buttons get this activity: OK goes to ExitConfirmListener, Cancel to
     * DismissDialogListener.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_exit);
        builder.setPositiveButton(R.string.ok, new ExitConfirmListener(this));
        builder.setNegativeButton(R.string.cancel, new DismissDialogListener(this));
        builder.create().show();
    }

    /**
     * Leaves the story through the interstitial ad, back to the start screen.
     */
    public void exit() {
        // Shared close action: opens ActivityStart with FLAG_ACTIVITY_CLEAR_TOP, which removes
        // activities above an existing ActivityStart, then finishes this one.
        OnCloseListener listener = new OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(ActivityMain.this, ActivityStart.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        };
        // With no loaded ad the close action runs at once; otherwise AdCloseListener is handed it
        // and the ad is shown.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdCloseListener(this, listener));
            interstitialAd.show();
        } else {
            listener.onClose();
        }
    }

    public File getDraftFolder() {
        // For example, pageName "Trip" gives filesDir/STORY_PROJECTS_OLD_FILEFOLDER/Trip.
        return new File(new File(getFilesDir(), "STORY_PROJECTS_OLD_FILEFOLDER"), pageName);
    }

    /**
     * Writes the story as a draft: the JSON file, a PNG beside it for each photo or template art,
     * and the thumbnail from the first page.
     */
    public void saveState() {
        File folder = getDraftFolder();
        // Creates missing parent folders too; the result is not checked, so a failure surfaces
        // later as an IOException on write.
        folder.mkdirs();
        try {
            JSONArray pages = new JSONArray();
            StickerView first = null;
            // Null views, for pages never edited, are skipped, so JSON page positions can differ
            // from p: with views [null, A], one page is saved and its images are named img_1_*.
            for (int p = 0; p < stickerViews.size(); p++) {
                StickerView view = stickerViews.get(p);
                if (view == null) continue;
                // The first existing page supplies the thumbnail.
                if (first == null) first = view;
                JSONObject page = new JSONObject();
                page.put("width", templates.get(p).getWidth());
                page.put("height", templates.get(p).getHeight());
                // The view size in pixels is stored because sticker matrices are in those pixels;
                // loadState lays each canvas out to this size.
                page.put("viewWidth", view.getWidth());
                page.put("viewHeight", view.getHeight());
                page.put("bgColor", view.getColorBG());
                page.put("bgIndex", view.getindexBG());
                JSONArray stickers = new JSONArray();
                for (Sticker sticker : view.getStickerViewList()) {
                    // The image name combines page index p with the sticker's position, read
                    // before put: the third sticker of page 2 gives img_2_2.png. writeSticker
                    // writes a file only for photo stickers.
                    stickers.put(writeSticker(sticker, folder, "img_" + p + "_" + stickers.length() + ".png"));
                }
                page.put("stickers", stickers);
                pages.put(page);
            }
            JSONObject root = new JSONObject();
            root.put("pages", pages);
            // Written as UTF-8, replacing any earlier file of that name.
            Files.write(new File(folder, "STORY_PROJECTS_JSONCONTENT_FILENAME").toPath(),
                    root.toString().getBytes(StandardCharsets.UTF_8));
            // The thumbnail is rendered after the JSON is written; with no existing page, none is
            // saved.
            if (first != null) StoryTemplates.saveThumbnail(first.createBitmap(), pageName, this);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the nine matrix values, then fields by type; every sticker that is not a TextSticker
     * must be an AspectLockedSticker, or the cast throws ClassCastException.
     */
    public JSONObject writeSticker(Sticker sticker, File folder, String imageName) throws JSONException, IOException {
        JSONObject o = new JSONObject();
        float[] values = new float[9];
        // getValues fills the 3x3 matrix row by row; readSticker restores it with setValues in the
        // same order.
        sticker.matrix.getValues(values);
        JSONArray matrix = new JSONArray();
        for (float v : values) matrix.put((double) v);
        o.put("matrix", matrix);
        if (sticker instanceof TextSticker) {
            TextSticker t = (TextSticker) sticker;
            o.put("type", "TXT");
            o.put("text", t.text);
            o.put("fontIndex", t.fontIndex);
            // Text size is stored in paint pixels; the matrix's scale is saved separately in the
            // matrix values.
            o.put("textSize", (double) t.paint.getTextSize());
            o.put("textColor", t.textColor);
            // Alphas are saved apart from the colours because setTextColor and setBackground take
            // alpha as a separate argument.
            o.put("textAlpha", t.paint.getAlpha());
            o.put("textColorIndex", t.textColorIndex);
            o.put("bgColor", t.bgColor);
            o.put("bgAlpha", t.bgPaint.getAlpha());
            o.put("bgColorIndex", t.bgColorIndex);
            o.put("bold", t.isBold);
            o.put("italic", t.isItalic);
            o.put("underline", t.isUnderline);
            // Stored by enum name so readSticker can restore it with Layout.Alignment.valueOf.
            o.put("align", t.alignment.name());
            o.put("lineSpacingMult", (double) t.lineSpacingMult);
            o.put("lineSpacingAdd", (double) t.lineSpacingAdd);
            o.put("letterSpacing", (double) t.getLetterSpacing());
            o.put("mirrored", t.mirrored);
        } else {
            AspectLockedSticker a = (AspectLockedSticker) sticker;
            o.put("type", "IMG");
            o.put("width", a.width);
            o.put("height", a.height);
            o.put("lockAspect", a.lockAspect);
            o.put("editable", a.editable);
            o.put("shape", a.shape);
            o.put("border", a.border);
            o.put("orientation", a.orientation);
            o.put("alpha", a.alpha);
            o.put("color", a.color);
            o.put("colorPosition", a.colorPosition);
            o.put("fromBitmap", a.fromBitmap);
            o.put("isIcon", a.isIcon);
            o.put("iconResId", a.iconResId);
            // Only photo stickers (fromBitmap and not isIcon) get a PNG; icons are rebuilt from
            // iconResId, others from the placeholder.
            if (a.fromBitmap && !a.isIcon) {
                Drawable d = a.drawable;
                // Other drawables are drawn into a bitmap of the sticker's size, at least 1 by 1,
                // because a bitmap cannot have zero size.
                Bitmap bitmap = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap()
                        : StoryTemplates.drawableToBitmap(d, Math.max(1, a.width), Math.max(1, a.height));
                try (FileOutputStream out = new FileOutputStream(new File(folder, imageName))) {
                    // PNG is lossless, so the quality value of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                o.put("image", imageName);
            }
        }
        return o;
    }

    /**
     * Reads the draft of pageName back into templates and stickerViews.
     */
    public void loadState() {
        // Parses into local lists and replaces templates and stickerViews only after the whole
        // file is read, so a failure leaves the current pages unchanged.
        File folder = getDraftFolder();
        try {
            String text = new String(Files.readAllBytes(new File(folder, "STORY_PROJECTS_JSONCONTENT_FILENAME").toPath()),
                    StandardCharsets.UTF_8);
            JSONArray pages = new JSONObject(text).getJSONArray("pages");
            List<Template> loadedTemplates = new ArrayList<>();
            List<StickerView> loadedViews = new ArrayList<>();
            for (int p = 0; p < pages.length(); p++) {
                JSONObject page = pages.getJSONObject(p);
                // Loaded templates carry only their size, with an empty layer list.
                loadedTemplates.add(new Template(new ArrayList<Layer>(), page.getInt("width"), page.getInt("height")));
                StickerView view = new StickerView(this);
                // layout gives the detached view its saved size, so getWidth and getHeight work in
                // saveState and createBitmap before the view is attached.
                view.layout(0, 0, page.getInt("viewWidth"), page.getInt("viewHeight"));
                view.setBackground(page.getInt("bgColor"), page.getInt("bgIndex"));
                JSONArray stickers = page.getJSONArray("stickers");
                for (int s = 0; s < stickers.length(); s++) {
                    // Added straight to the list, bypassing add, so no onStickerAdded callback
                    // fires.
                    view.getStickerViewList().add(readSticker(stickers.getJSONObject(s), folder));
                }
                loadedViews.add(view);
            }
            templates.clear();
            templates.addAll(loadedTemplates);
            stickerViews.clear();
            stickerViews.addAll(loadedViews);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses writeSticker key by key; a missing key throws JSONException, and the whole load
     * fails.
     */
    public Sticker readSticker(JSONObject o, File folder) throws JSONException, IOException {
        Sticker sticker;
        if (o.getString("type").equals("TXT")) {
            TextSticker t = new TextSticker(this);
            t.text = o.getString("text");
            t.fontIndex = o.getInt("fontIndex");
            // The typeface comes from asset font/<fontIndex>.ttf; bold and italic are added by
            // updateLayout below.
            t.paint.setTypeface(Typeface.createFromAsset(getAssets(), "font/" + t.fontIndex + ".ttf"));
            t.paint.setTextSize((float) o.getDouble("textSize"));
            // setTextColor sets the colour, then the alpha, so the saved alpha replaces the
            // colour's own alpha.
            t.setTextColor(o.getInt("textColor"), o.getInt("textAlpha"));
            t.textColorIndex = o.getInt("textColorIndex");
            t.setBackground(o.getInt("bgColor"), o.getInt("bgAlpha"));
            t.bgColorIndex = o.getInt("bgColorIndex");
            t.isBold = o.getBoolean("bold");
            t.isItalic = o.getBoolean("italic");
            t.isUnderline = o.getBoolean("underline");
            // Underline is set on the paint; the isUnderline field alone does not change drawing.
            t.paint.setUnderlineText(t.isUnderline);
            t.alignment = Layout.Alignment.valueOf(o.getString("align"));
            t.lineSpacingMult = (float) o.getDouble("lineSpacingMult");
            t.lineSpacingAdd = (float) o.getDouble("lineSpacingAdd");
            // Set on the paint directly instead of through setLetterSpacing, which would rebuild
            // the layout; one updateLayout follows below.
            t.paint.setLetterSpacing((float) o.getDouble("letterSpacing"));
            t.setMirrored(o.getBoolean("mirrored"));
            // One layout for all of the above (typeface with bold and italic, size, spacing).
            t.updateLayout();
            sticker = t;
        } else {
            Drawable drawable;
            if (o.getBoolean("isIcon")) {
                // Icons load from asset icon/<iconResId>.png.
                drawable = Drawable.createFromStream(getAssets().open("icon/" + o.getInt("iconResId") + ".png"), null);
            } else if (o.has("image")) {
                // The PNG written by writeSticker, found in the draft folder.
                drawable = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(new File(folder, o.getString("image")).getPath()));
            } else {
                // A sticker with neither an icon nor a saved image gets the placeholder art.
                drawable = getResources().getDrawable(R.drawable.bg_place_holder);
            }
            AspectLockedSticker a = new AspectLockedSticker(drawable, this);
            a.width = o.getInt("width");
            a.height = o.getInt("height");
            a.lockAspect = o.getBoolean("lockAspect");
            a.setEditable(o.getBoolean("editable"));
            a.setShape(o.getInt("shape"));
            a.border = o.getInt("border");
            a.orientation = o.getInt("orientation");
            a.setAlpha(o.getInt("alpha"));
            a.color = o.getInt("color");
            a.colorPosition = o.getInt("colorPosition");
            a.fromBitmap = o.getBoolean("fromBitmap");
            a.isIcon = o.getBoolean("isIcon");
            a.iconResId = o.getInt("iconResId");
            // An empty placeholder gets the preview one by the rule of the editor's Save (edit_save).
            if (!a.isLocked() && a.shape == 10 && a.isIcon == false) {
                a.setPreviewDrawable(getResources().getDrawable(R.drawable.bg_place_holder_preview));
            }
            sticker = a;
        }
        JSONArray matrix = o.getJSONArray("matrix");
        float[] values = new float[9];
        for (int i = 0; i < 9; i++) values[i] = (float) matrix.getDouble(i);
        // The matrix is restored last, replacing whatever transform the constructor set.
        sticker.matrix.setValues(values);
        return sticker;
    }
}
