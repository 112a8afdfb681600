/*
 * Renders sticker views to PNG files on a background thread while a horizontal progress dialog is
 * shown. Each non-null view at the chosen index is drawn to a bitmap, or every view when the index
 * is negative. Each file is written as <index>.png under the app's external Pictures directory, in
 * a STORY MAKER subfolder and then the given folder. Each written file is announced to the media
 * scanner and collected. On completion the dialog closes and the listener receives that list.
 */
package app.editor.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.WindowManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import storyart.instastory.featured.storymaker.StickerViewPk.StickerView;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class SaveImagesTask extends AsyncTask<Void, Integer, Void>
{
    public Activity activity;
    public ArrayList<File> savedFiles;
    public ProgressDialog progressDialog;
    public List<StickerView> views;
    public String folderName;

    public SaveResultListener callback;

    public int targetIndex = -100;

    public SaveImagesTask(int targetIndex, List<StickerView> views, String folderName, Activity activity, SaveResultListener callback) {
        this.callback = callback;
        this.activity = activity;
        this.folderName = folderName;
        this.views = views;
        savedFiles = new ArrayList<>();
        this.targetIndex = targetIndex;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity, R.style.MyProgressDialogStyle);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(true);
            // The window is non-focusable while the activity's system UI visibility is copied onto
            // it; the flag is then cleared so the dialog takes input again.
            progressDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            progressDialog.show();
            progressDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            progressDialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            progressDialog.show();
        }
    }

    @Override
    public Void doInBackground(Void... params)
    {
        // Save images
        for (int i = 0; i < views.size(); i++)
        {
            // A negative index saves every view; otherwise only the view at that position is
            // saved. For example, index 2 writes only 2.png.
            if (targetIndex < 0 || targetIndex == i) {
                Log.i("Constraints", "img save >> " + i);
                StickerView view = views.get(i);

                if (view != null) {

                    File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/STORY MAKER");
                    if (!dir.exists())
                        dir.mkdirs();

                    File folder = new File(dir + "/" + folderName);
                    folder.mkdirs();

                    // The name comes from the list position, so saving into the same folder again
                    // overwrites the earlier file for that index.
                    File file = new File(folder, i + ".png");

                    Bitmap bitmap = view.createBitmap();
                    try {
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                        }

                        // Progress is the share of positions handled so far; for example, the
                        // first of 3 views gives 33. A single target always reports 99. Null views
                        // are skipped but still count toward the share.
                        publishProgress(targetIndex < 0 ? (int) (((float) (i + 1) / views.size()) * 100) : 99);

                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(file);
                        mediaScanIntent.setData(contentUri);
                        activity.sendBroadcast(mediaScanIntent);

                        Log.e("galleryAddPic", "ok");

                        savedFiles.add(file);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Recycled after success and failure alike, freeing the bitmap before the next
                    // view.
                    bitmap.recycle();
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();
        // Called on the main thread with only the files that were written, in index order.
        callback.onImagesSaved(savedFiles);
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        progressDialog.setProgress(values[0]);
    }

    public interface SaveResultListener {
        void onImagesSaved(ArrayList<File> savedFiles);
    }
}
