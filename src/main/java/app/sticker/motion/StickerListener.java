package app.sticker.motion;

/**
 * Events of a StickerView. A null sticker in onSelectionChanged means nothing is selected.
 */
public interface StickerListener {
    void onSelectionChanged(Sticker sticker);

    void onStickerTouchedDown(Sticker sticker);

    void onStickerAdded(Sticker sticker);

    void onStickerClicked(Sticker sticker);

    void onStickerZoomFinished(Sticker sticker);

    void onStickerDeleted(Sticker sticker);

    void onStickerDragFinished(Sticker sticker);
}
