/*
 * Hosts the page editor. It sizes a StickerView canvas to the current template's aspect ratio and
 * fills it with stickers, either from a StickerView the activity already keeps for the page or
 * from the template's visible layers. It then swaps a bottom panel fragment in response to toolbar
 * clicks. onCreateView has to run first, because it sets activity, pageIndex, template,
 * stickerView and the child fragments that onClick and showFragment read. The activity's
 * stickerViews and templates lists are shared state indexed by page: restoreStickers stores a
 * newly built canvas into stickerViews, while goBack and deleteCurrentPage remove entries before
 * switching screens.
 */
package app.crop.ui;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.StaticLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import app.story.maker.core.model.Layer;
import app.story.maker.core.model.Template;
import app.sticker.motion.AspectLockedSticker;
import app.sticker.motion.Sticker;
import app.editor.task.ShowHistoryDialogTask;
import app.sticker.motion.TextSticker;
import storyart.instastory.featured.storymaker.StickerViewPk.StickerView;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyeditor.storyart.storymaker.igstory.instastory.R;

public class EditFragment extends Fragment implements View.OnClickListener{

    public ActivityMain activity;                   // Activity quản lý Fragment này
    public ImageView menuBackgroundView;            // Nút chuyển sang Menu Background ở màn hình edit
    public ImageView menuIconView;                  // Nút chuyển sang Menu Icon ở màn hình edit
    public ImageView menuTextView;                  // Nút chuyển sang Menu Text ở màn hình edit
    public StickerView stickerView;          // Vùng canvas chứa các mảnh ghép ở chế độ edit
    public Drawable placeholderDrawable;            // Drawable placeholder cho ảnh chưa được chọn
    public Sticker sticker;                         // Mảnh ghép
    public Template template;                       // Template chứa các Layers story
    public int pageIndex;                    // Vị trí trang đang chỉnh sửa

    // Các Fragments con. Trong EditFragment
    public TextEditFragment textFragment;
    public IconFragment iconFragment;
    public BackgroundFragment backgroundFragment;
    /**
     * Shown as panel 4 by showFragment; it is also the only panel besides the text panel that gets
     * a sync call when shown.
     */
    public SelectImgFragment shapeFragment;
    /**
     * Unlike the other child fragments, this one is never placed in the panel container:
     * showFadeFragment adds it over the activity's whole content area and closeCrop removes it.
     */
    public app.crop.ui.CropFragment fadeFragment;
    public NoneFragment noneFragment;

    /**
     * Number of the panel last passed to showFragment, and -1 until the first call. The text
     * button adds a new text sticker only when this is not 1, so tapping it again while the text
     * panel is open just re-shows the panel.
     */
    public int currentMenu = -1;

    /**
     * Static helper that takes the fragment as self. If the activity already holds a StickerView
     * at currentIndex, its sticker list and background are copied onto this fragment's canvas.
     * Otherwise stickers are built from the template's layers and the canvas is stored at
     * pageIndex, so the next call for that page takes the first branch.
     */
    public static void restoreStickers (final EditFragment self) {
        if (self.activity.stickerViews.get(self.activity.currentIndex) != null) {
            final List<Sticker> stickerList = self.activity.stickerViews.get(self.activity.currentIndex).getStickerViewList();

            // Uses the same test as the edit_save click (unlocked, shape 10, not an icon), so the
            // image stickers that received the preview drawable on save get the bg_place_holder
            // drawable set here.
            for (Sticker sticker : stickerList) {
                if (sticker instanceof AspectLockedSticker) {
                    AspectLockedSticker aspectLockedSticker = (AspectLockedSticker) sticker;
                    if( !aspectLockedSticker.isLocked() && aspectLockedSticker.shape == 10 && aspectLockedSticker.isIcon == false) {
                        sticker.setDrawable(self.getResources().getDrawable(R.drawable.bg_place_holder));
                    }
                }
            }
            // nạp lại các sticker đã có của trang
            self.stickerView.setStickerList(stickerList);
            // The background colour and background index both come from the saved view, so the
            // restored page looks the same as when it was left.
            self.stickerView.setBackground(
                    self.activity.stickerViews.get(self.activity.currentIndex).getColorBG(),
                    self.activity.stickerViews.get(self.activity.currentIndex).getindexBG());
            self.stickerView.invalidate();

        } else {
            // Lần đầu: dựng các sticker từ dữ liệu template

            int templateWidth = self.template.getWidth();
            int templateHeight = self.template.getHeight();

            for (Layer layer : self.template.layers) {
                if (!layer.visible) continue;
                // Each bound is converted with toPixels, which gets the template's dimension and
                // the canvas's current dimension. Before the canvas has been laid out, getWidth
                // and getHeight return 0.
                int x = (int) layer.bounds.getX().toPixels(templateWidth, self.stickerView.getWidth());
                int y = (int) layer.bounds.getY().toPixels(templateHeight, self.stickerView.getHeight());
                int width = (int) layer.bounds.getWidth().toPixels(templateWidth, self.stickerView.getWidth());
                int height = (int) layer.bounds.getHeight().toPixels(templateHeight, self.stickerView.getHeight());
                int angle = layer.rotation;
                int border = layer.getBorder();

                // The layer type string is compared exactly, so only "TXT" and "IMG" build
                // stickers and any other type is skipped.
                if (layer.type.equals("TXT")) {
                    String text = layer.getText();
                    TextSticker sticker = new TextSticker(self.activity);
                    sticker.text = text;
                    int fontIndex = layer.getFontIndex();
                    // The font is loaded from assets by number; for example, fontIndex 3 loads
                    // font/3.ttf. The index is passed along as well, so the sticker keeps it.
                    sticker.setFont(
                            Typeface.createFromAsset( self.activity.getAssets(), "font/" + fontIndex + ".ttf"),
                            fontIndex);
                    // Colours are applied only when they differ from black text and a white
                    // background; layers with those values keep the sticker's own defaults.
                    if (layer.textColor != Color.BLACK) sticker.setTextColor(layer.textColor, layer.getTextAlpha());
                    if (layer.bgColor != Color.WHITE) sticker.setBackground(layer.bgColor, layer.getBgAlpha());
                    self.stickerView.placeSticker(sticker, x, y);
                    if (angle != 0 ) self.stickerView.addSticker(sticker, angle);
                    if (layer.isMirrored()) sticker.setMirrored(true);
                    // Fitting runs only when all three hold: the text is non-empty, the drawable
                    // has a positive intrinsic size, and startTextSize is above zero. Otherwise
                    // the sticker keeps its initial layout.
                    if (sticker.text != null && sticker.text.length() > 0){
                        if (sticker.drawable.getIntrinsicHeight() > 0 && sticker.drawable.getIntrinsicWidth() > 0){
                            if (!(sticker.startTextSize <= 0f)) {
                                double start = System.currentTimeMillis();

                                String mes = sticker.text;
                                // Paint.setLetterSpacing exists only from API 21 (Lollipop), so on
                                // older devices the spacing is never touched.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    sticker.paint.setLetterSpacing(0);
                                }
                                // Line count for fitsSize, splitting on CRLF, CR or LF. For
                                // example, "A\nB" gives 2. String.split drops trailing empty
                                // parts, so "A\n" gives 1.
                                int lines = mes.split("\r\n|\r|\n").length;
                                float fitWidth = sticker.startTextSize;
                                // Steps the size down by 6 from startTextSize until fitsSize
                                // passes or minTextSize is reached. With start 60 and min 40 it
                                // tries 60, 54, 48, 42 and then 40, and stops at 40 even if that
                                // still does not fit.
                                while (!(sticker.fitsSize(lines, fitWidth, width, height))) {
                                    if (fitWidth > sticker.minTextSize) {
                                        fitWidth = Math.max(fitWidth - 6f, sticker.minTextSize);
                                    } else {
                                        break;
                                    }
                                }
                                Paint paint = sticker.paint;
                                // The paint gets the fitted size plus 4, so the applied size is 4
                                // above the last size that fitsSize tested.
                                paint.setTextSize(fitWidth + 4f);
                                // The elapsed time is only logged and has no effect on the result.
                                double end = System.currentTimeMillis();
                                Log.d("TAG", "TimeCaculate >>>caculateSizeHe: " + (end - start));
                                // fittedText is built with the paint at its final size; a null
                                // result skips the letter-spacing pass.
                                sticker.fittedText = sticker.buildFittedText(sticker.text, sticker.paint);
                                if (sticker.fittedText != null) {
                                    // giảm letter spacing đến khi chữ vừa chiều rộng
                                    float fitLetterSpace = sticker.maxLetterSpacing;
                                    while (!(sticker.fitsLetterSpacing(fitLetterSpace, width))) {
                                        if (fitLetterSpace > sticker.minLetterSpacing) {
                                            fitLetterSpace = Math.max(fitLetterSpace - 0.1f, sticker.minLetterSpacing);
                                        } else {
                                            break;
                                        }
                                    }
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        sticker.paint.setLetterSpacing(fitLetterSpace);
                                    }
                                }


                                double start2 = System.currentTimeMillis();
                                // The layout wraps the full text to the measured width of
                                // fittedText under the final size and spacing. Its width and
                                // height are cached in layoutWidth and layoutHeight.
                                sticker.layout = new StaticLayout(sticker.text, sticker.paint, (int) sticker.paint.measureText(sticker.fittedText), sticker.alignment, sticker.lineSpacingMult, sticker.lineSpacingAdd, true);
                                 sticker.layoutWidth = sticker.layout.getWidth();
                                sticker.layoutHeight = sticker.layout.getHeight();
                                Log.d("TAG", "placeSticker: ---====->> " + sticker.text + ":  " + sticker.layout.getWidth() + "*" + sticker.layout.getHeight());
                            }
                        }
                    }
                }

                else if (layer.type.equals("IMG")) {
                    Drawable drawable;
                    AspectLockedSticker sticker;
                    boolean editable = true;

                    // A layer with no drawable gets the placeholder, which is also stored in
                    // placeholderDrawable, and the sticker stays without fromBitmap and without a
                    // shape. A layer with a drawable is marked fromBitmap and gets its shape
                    // unless the shape is 10.
                    if (layer.getDrawable() == null ){
                        self.placeholderDrawable = self.getResources().getDrawable(R.drawable.bg_place_holder);
                        drawable = self.placeholderDrawable;
                        sticker = new AspectLockedSticker(drawable, self.activity);
                    } else {
                        drawable = layer.getDrawable();
                        sticker = new AspectLockedSticker(drawable, self.activity);
                        sticker.fromBitmap = true;
                        if (layer.shape != 10) {
                            sticker.setShape(layer.shape);
                        }
                    }

                    // A zero border leaves the sticker's own border value unchanged.
                    if (border != 0) {
                        sticker.border = border;
                    }
                    if (angle != 0 ) self.stickerView.addSticker(sticker, angle);

                    // Only orientations 1 and 3 are stored on the sticker. Orientation 3 also sets
                    // the shape from getShapeType, which replaces any shape set above.
                    int orient = layer.getOrientation();
                    if (orient == 1) {
                        sticker.orientation = orient;
                        Log.d("TAG", "onBitmapCropped: " + sticker.orientation);
                    } else if (orient == 3) {
                        sticker.orientation = orient;

                        sticker.setShape(layer.getShapeType());

                    }
                    // editable is never changed from true, so every image sticker built here is
                    // editable.
                    sticker.setEditable(editable);
                    sticker.setAlpha(layer.getAlpha());

                    // Width and height are set before placeSticker, so the sticker is placed with
                    // the template-derived size.
                    sticker.width = width;
                    sticker.height = height;
                    self.stickerView.placeSticker(sticker, x, y);
                }
            }
            self.stickerView.invalidate();
            // List.set needs an existing slot at pageIndex and throws otherwise. Storing the
            // canvas here is what lets later calls reuse it.
            self.activity.stickerViews.set(self.pageIndex, self.stickerView);
        }
    }

    /**
     * Static accessor returning the fragment's canvas, or null before onCreateView has set it.
     */
    public static StickerView getStickerView(EditFragment self) { return self.stickerView; }

    // ---------------------- Events ------------------------
    public void goBack(){
        // A page added in this session (isNewPage) is discarded: its canvas is removed by index
        // and its template by object. The app then shows screen 1 if pages remain and screen 2 if
        // none do. An existing page just returns to screen 1 and keeps its stored canvas.
        if (activity.isNewPage) {
            activity.stickerViews.remove(pageIndex);
            activity.templates.remove(template);
            if (activity.stickerViews.size() > 0)
                activity.showScreen(1);
            else
                activity.showScreen(2);
        } else {
            activity.showScreen(1);
        }
    }
    /**
     * Removes the template and the canvas at the same pageIndex, so the two lists stay aligned
     * page for page.
     */
    public static void deleteCurrentPage (final EditFragment self) {
        // remove template
        self.activity.templates.remove(self.pageIndex);
        // remove stickerView
        self.activity.stickerViews.remove(self.pageIndex);
        self.activity.showScreen(1);
    }

    // Click listener
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Background and icon open their panels, delete asks
        // for confirmation, text may add a sticker, back calls goBack, save closes the editor, and
        // a tap on the canvas view closes any panel.
        switch (view.getId()) {
            case R.id.menu_background:
                showFragment(2);
                break;
            case R.id.menu_delete:
                // Both button listeners get this fragment; what runs on OK is up to
                // ExitClickListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.dialog_delete_photo);
                builder.setPositiveButton(R.string.ok, new ExitClickListener(this));
                builder.setNegativeButton(R.string.cancel, new DismissClickListener(this));
                Dialog dialog = builder.create();
                // The dialog window is made non-focusable before show(). After show() it copies
                // the activity's system UI flags, so the activity's current bar visibility is
                // kept, and then takes focus again.
                if (dialog.getWindow() != null) dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.show();
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        activity.getWindow().getDecorView().getSystemUiVisibility());
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                break;
            case R.id.menu_icon:
                showFragment(3);
                break;
            case R.id.menu_text:
                // Builds a default "STORY MAKER" text sticker with font 0.ttf, but only when the
                // text panel is not already the current one.
                if (currentMenu != 1) {
                    TextSticker sticker = new TextSticker(activity);
                    sticker.text = "STORY MAKER";
                    sticker.setFont(Typeface.createFromAsset( activity.getAssets(), "font/" + 0 + ".ttf"), 0);

                    if (sticker.text != null && sticker.text.length() > 0){
                        if (sticker.drawable.getIntrinsicHeight() > 0 && sticker.drawable.getIntrinsicWidth() > 0){
                            if (!(sticker.startTextSize <= 0f)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                    sticker.paint.setLetterSpacing(0);
                                // The line-spacing multiplier is reset to 1 before the layout is
                                // built.
                                sticker.lineSpacingMult = 1;
                                String mes = sticker.text;
                                // The layout width starts as the drawable's intrinsic width; it is
                                // replaced below by the measured text width, or by 0 when
                                // fittedText is null.
                                int width = sticker.drawable.getIntrinsicWidth();
                                sticker.fittedText = sticker.buildFittedText(mes, sticker.paint);

                                if (sticker.fittedText != null) {
                                    // The text is first measured at the default text-size
                                    // dimension. If it is wider than the default sticker size, it
                                    // is rescaled to fill the drawable width. Otherwise the layout
                                    // takes the measured width.
                                    sticker.paint.setTextSize(sticker.context.getResources().getDimension(R.dimen.sticker_text_defaut_Textsize));
                                    float widthText = sticker.paint.measureText(sticker.fittedText);
                                    if (widthText > sticker.context.getResources().getDimension(R.dimen.sticker_text_defaut_size)) {
                                        Paint paint = sticker.paint;
                                        String fittedText = sticker.fittedText;
                                        paint.setTextSize(TEXT_SIZE);
                                        float widthTextNew = sticker.paint.measureText(fittedText);
                                        // Scales the size linearly so the text spans the drawable
                                        // width. For example, if the text measures 400 px at size
                                        // 48 and the drawable is 200 px wide, newT is 48 / 400 ×
                                        // 200 = 24.
                                        float newT = (TEXT_SIZE / widthTextNew) * width;
                                        paint.setTextSize(newT);
                                    } else {
                                        width = (int) widthText;
                                    }
                                } else {
                                    width = 0;
                                }

                                // The layout wraps to the chosen width; a width of 0 comes from a
                                // null fittedText.
                                sticker.layout = new StaticLayout(sticker.text, sticker.paint, width, sticker.alignment, sticker.lineSpacingMult, sticker.lineSpacingAdd, true);
                                sticker.layoutWidth = sticker.layout.getWidth();
                                sticker.layoutHeight = sticker.layout.getHeight();
                            }
                        }
                    }

                    activity.editFragment.stickerView.addSticker(sticker);
                    activity.editFragment.stickerView.invalidate();
                }
                // The text panel opens whether or not a sticker was just added.
                showFragment(1);
                break;
            case R.id.back:
                goBack();
                break;
            case R.id.edit_save:
                // Image stickers matching the placeholder test get the preview placeholder
                // drawable before the editor is left; restoreStickers sets the normal placeholder
                // on the same stickers when the page is reopened.
                for ( Sticker sticker1 : stickerView.getStickerViewList()) {
                    if (sticker1 instanceof AspectLockedSticker) {
                        AspectLockedSticker aspectLockedSticker1 = (AspectLockedSticker) sticker1;
                        if( !aspectLockedSticker1.isLocked() && aspectLockedSticker1.shape == 10 && aspectLockedSticker1.isIcon == false) {
                            AspectLockedSticker aspectLockedSticker = (AspectLockedSticker) sticker1;
                            aspectLockedSticker.setPreviewDrawable(getResources().getDrawable(R.drawable.bg_place_holder_preview));
                        }
                    }
                }
                stickerView.invalidate();

                activity.showScreen(1);
                // The history task is started after screen 1 is requested, on a host wrapping the
                // activity.
                new ShowHistoryDialogTask(new HistoryDialogHost(activity)).execute();
                break;
            case R.id.edit_stickerView:
                // A tap on the canvas view closes the panel (0 maps to the empty panel) and clears
                // the selected sticker, and invalidate redraws the canvas without it.
                showFragment(0);
                stickerView.currentSticker = null;
                stickerView.invalidate();
        }
    }

    /**
     * Maps 1 to text, 2 to background, 3 to icon and 4 to image select; any other number shows the
     * empty panel. The chosen fragment replaces whatever is in the panel container, with a
     * slide-in enter animation and no exit animation.
     */
    public void showFragment(int numberFragment) {

        Fragment fragment;
        switch (numberFragment) {
            case 1:
                fragment = textFragment;
                break;
            case 2:
                fragment = backgroundFragment;
                break;
            case 3:
                fragment = iconFragment;
                break;
            case 4:
                fragment = shapeFragment;
                break;
            default:
                fragment = noneFragment;
        }

        // commit() only schedules the transaction, so the sync calls below run before the replace
        // has taken effect.
        FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
        trans.setCustomAnimations(R.anim.slide_in_up, 0);
        trans.replace(R.id.deetatail_container, fragment);
        trans.commit();

        if (fragment instanceof TextEditFragment || fragment instanceof IconFragment || fragment instanceof SelectImgFragment) {

            int distanceToBottom = stickerView.getCurrentStickerDistanceToBottom();
            // Text, icon and image panels lift the canvas by three toolbar heights when
            // getCurrentStickerDistanceToBottom() is below that amount. Otherwise the canvas keeps its
            // current offset. All other panels return it to 0.
            final boolean nearBottom = distanceToBottom < (int) activity.getResources().getDimension(R.dimen.toolbar_height) * 3;

            // The offset is negative, which moves the canvas up. With a toolbar height of 56 px
            // the target is -168 px, so a selected sticker 100 px from the bottom triggers the
            // lift.
            int y = -(int) activity.getResources().getDimension(R.dimen.toolbar_height) * 3;

            if (nearBottom) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(stickerView, "translationY", y);
                animator.setDuration(400);
                animator.start();
            }
        } else {
            // move back to the original position
            ObjectAnimator animator = ObjectAnimator.ofFloat(stickerView, "translationY", 0);
            animator.setDuration(400);
            animator.start();
        }

        // Only the text and image panels are told to sync, and only once a canvas exists.
        if (fragment instanceof TextEditFragment) {
            if (stickerView != null) {
                TextEditFragment textEditFragment = (TextEditFragment) fragment;
                textEditFragment.refreshTextControls();
            }
        } else if (fragment instanceof SelectImgFragment) {
            if (stickerView != null) {
                SelectImgFragment selectImgFragment = (SelectImgFragment) fragment;
                selectImgFragment.syncWithSticker();
            }
        }
        // The number is recorded after highlighting. For 4 or 0, highlightMenu tints no button,
        // although currentMenu still changes.
        highlightMenu(numberFragment);
        currentMenu = numberFragment;
    }

    /**
     * Adds the crop fragment on top of the activity's content, leaving the editor and its panel
     * underneath; closeCrop removes the same instance.
     */
    public void showFadeFragment() {
        FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
        trans.add(android.R.id.content, fadeFragment);
        trans.setCustomAnimations(android.R.anim.fade_in,
                android.R.anim.fade_out);
        trans.commit();
    }

    /**
     * Removes the crop screen, which shows the editor again.
     */
    public void closeCrop() {
        FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
        trans.remove(fadeFragment);
        trans.commit();
    }

    /**
     * The lifecycle overrides only call super and log under the activityMAIN tag.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d("activityMAIN", "LifeCycle onPause: >>onPause");

    }

    @Override
    public void onResume() {

        super.onResume();
        Log.d("activityMAIN", "LifeCycle onResume: >>onResume");

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("activityMAIN", "LifeCycle onStart: >>onStart");
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("activityMAIN", "LifeCycle onCreate: >>onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("activityMAIN", "LifeCycle onCreateView: >>onCreateView");


        // The layout is inflated without attaching it to the container; the fragment system
        // attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_edit, container, false);

        // Without an ActivityMain, no view is returned and every field stays unset, so any later
        // click or showFragment call would find null fields.
        activity = (ActivityMain) getActivity();
        if (activity == null)
            return null;
        // Lấy index của trang đang chỉnh sửa
        pageIndex = activity.currentIndex;

        // The template is looked up by pageIndex, so templates must already hold an entry for the
        // current index.
        template = activity.templates.get(pageIndex);

        menuBackgroundView = view.findViewById(R.id.menu_background);
        menuIconView = view.findViewById(R.id.menu_icon);
        menuTextView = view.findViewById(R.id.menu_text);

        menuBackgroundView.setOnClickListener(this);
        menuIconView.setOnClickListener(this);
        menuTextView.setOnClickListener(this);

        view.findViewById(R.id.menu_delete).setOnClickListener(this);
        view.findViewById(R.id.edit_save).setOnClickListener(this);
        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.edit_stickerView).setOnClickListener(this);


        stickerView = view.findViewById(R.id.mStickerView);
        // Selection changes on the canvas are reported to a listener built around this fragment.
        stickerView.setOnSelectionListener(new StickerSelectionListener(this));

        // Fresh child fragments are created on each onCreateView, so panels do not carry state
        // across a rebuilt view.
        textFragment = new TextEditFragment();
        iconFragment = new IconFragment();
        backgroundFragment = new BackgroundFragment();
        shapeFragment = new SelectImgFragment();
        fadeFragment = new app.crop.ui.CropFragment();
        noneFragment = new NoneFragment();

        // Khởi tạo StickView. -> Tạo Ratio cho nó cho đúng
        ViewGroup.LayoutParams params = stickerView.getLayoutParams();

        // Two toolbar heights are reserved from the screen height; the canvas gets the full screen
        // width and the remaining height.
        int dimenSticker = (int) (getResources().getDimension(R.dimen.toolbar_height))  * 2;
        int widthAvailable = activity.getScreenWidth();
        int heightAvalable = activity.getScreenHeight() - dimenSticker;
        // The float cast avoids integer division; for example, a 1080×1920 template gives 0.5625.
        float stickerAspectRatio = (float) template.getWidth() / template.getHeight();

        // calculate the largest possible sticker size within the available space
         if (widthAvailable >= heightAvalable * stickerAspectRatio)  {
            params.width = (int) (heightAvalable * stickerAspectRatio);
            params.height = heightAvalable;
        } else {
            params.width = widthAvailable;
            params.height = (int) (widthAvailable / stickerAspectRatio);
        }


        stickerView.setLayoutParams(params);

        ViewTreeObserver cropObserver = stickerView.getViewTreeObserver();
        // Pre-draw listeners run after layout and before each draw, so the listener sees the
        // canvas at the size set above.
        cropObserver.addOnPreDrawListener(new CropPreDrawListener(this));
        // Starts with no menu button tinted.
        highlightMenu(0);

        return view;
    }


    /**
     * Reference text size used by the text button: the text is measured at 48 and then scaled
     * linearly to the target width.
     */
    private final int TEXT_SIZE = 48;


    /**
     * Clears the tint on all three buttons and then tints one: 3 is icon, 2 is background, 1 is
     * text. Any other value returns early with none tinted.
     */
    public final void highlightMenu(int menu) {
        menuIconView.setColorFilter(null);
        menuBackgroundView.setColorFilter(null);
        menuTextView.setColorFilter(null);
        ImageView v;
        switch (menu) {
            case 3:
                v = menuIconView;
                break;
            case 2:
                v = menuBackgroundView;
                break;
            case 1:
                v = menuTextView;
                break;
            default:
                return;
        }
        v.setColorFilter(activity.getResources().getColor(R.color.colorAccent));
    }
}
