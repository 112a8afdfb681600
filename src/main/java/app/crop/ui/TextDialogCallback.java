/*
 * Carries the owning TextEditFragment for the edit-text dialog's callback.
 */
package app.crop.ui;

public class TextDialogCallback implements EditTextDialog.OwnerCallback {
    public final TextEditFragment owner;

    public TextDialogCallback(TextEditFragment owner) {
        super();
        this.owner = owner;
    }
}
