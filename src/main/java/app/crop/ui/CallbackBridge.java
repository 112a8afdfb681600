package app.crop.ui;

/**
 * Callback handed to EditTextDialog, holding the text edit fragment that owns it.
 */
public class CallbackBridge implements EditTextDialog.OwnerCallback {
    public final TextEditFragment owner;

    public CallbackBridge(TextEditFragment owner) {
        super();
        this.owner = owner;
    }
}
