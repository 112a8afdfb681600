// Stand-in for the alert dialog of the release build's appcompat library (b.b.a.l); its builder l.a_2 is on
// android.app.AlertDialog.Builder.
package b.b.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class l {

    /** Alert dialog builder. */
    public static class a_2 {
        public final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** Message. */
        public a_2 a(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        /** Positive button. */
        public a_2 b(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        /** Negative button. */
        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        /** Content view. */
        public a_2 a(View view) {
            builder.setView(view);
            return this;
        }

        /** Creates the dialog (not shown). */
        public Dialog a() {
            return builder.create();
        }
    }
}
