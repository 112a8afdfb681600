/*
 * Runs the callback's loadFonts on a background thread, then its onLoadComplete on the main thread
 * once that returns. Both calls cast the callback to FontLoader, so it must be one, or the task
 * throws ClassCastException.
 */
package app.editor.task;

import android.content.Context;
import android.os.AsyncTask;

import app.crop.ui.FontLoader;

public class ProcessTask extends AsyncTask<Void, Void, Void> {

    public ProcessCallback listener;

    public interface ProcessCallback {
        void loadFonts();

        void onLoadComplete();

    }

    public ProcessTask(Context context, ProcessCallback processCallback) {

        listener = processCallback;
    }


    @Override
    public Void doInBackground(Void... voids) {
        ((FontLoader)((ProcessCallback) listener)).loadFonts();

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        ((FontLoader)((ProcessCallback) listener)).onLoadComplete();
        super.onPostExecute(result);
    }
}
