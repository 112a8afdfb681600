/*
 * Runs the start screen. onCreate wires three buttons, hands BillingManager a
 * StartActivityCallback to run when it is ready, and begins a native ad load; onClick then routes
 * each button to the add-project dialog, the billing flow or the more-apps activity. Both new and
 * saved stories go to ActivityMain, by EXTRA_NAME from the dialog's callback or by EXTRA_JSON from
 * openProject. The static helpers take the activity as an argument and work on its public fields;
 * projectAdapter stays null until setupProjectList runs.
 */
package storyart.instastory.featured.storymaker.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.adapter.DraftAdapter;
import app.billing.ui.BillingManager;
import app.crop.ui.AddProjectDialog;
import app.crop.ui.NativeAdLoadedListener;
import app.crop.ui.ProjectSwipeCallback;
import app.crop.ui.StartActivityCallback;
import app.crop.ui.StartDraftListener;
import app.crop.ui.StartAdListener;
import app.crop.ui.StartLoadListener;
import app.story.templates.StoryTemplates;
import storyeditor.storyart.storymaker.igstory.instastory.R;

/**
 * Start screen: the saved drafts (newest first), a new story, the premium dialog, more apps and
 * the native ad.
 */
public class ActivityStart extends FragmentActivity implements AddProjectDialog.AddProjectCallback, View.OnClickListener {

    public RecyclerView recyclerView;
    public View emptyView;
    public DraftAdapter projectAdapter;
    /**
     * The row being swiped, read by the delete dialog's listeners.
     */
    public RecyclerView.ViewHolder viewHolder;
    /**
     * Only cleared here, by updateListVisibility; nothing in this class sets it to true.
     */
    public boolean isDeleting;
    /**
     * Holds StoryTemplates.dpToPx(16), computed once in onCreate; it is not read anywhere in this
     * class.
     */
    public int iconMargin;
    /**
     * Null until setNativeAd or another writer stores an ad; the static getter and setter read and
     * write it for a given activity.
     */
    public UnifiedNativeAd nativeAd;

    public interface ProjectDeleteListener {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        recyclerView = findViewById(R.id.rcv_draft);
        emptyView = findViewById(R.id.start_empty);
        findViewById(R.id.start_new).setOnClickListener(this);
        findViewById(R.id.start_premium).setOnClickListener(this);
        findViewById(R.id.start_more).setOnClickListener(this);
        iconMargin = StoryTemplates.dpToPx(16);

        // The list is set up once billing reports its connection.
        BillingManager.getInstance(this).whenReady(new StartActivityCallback(this));
        // The activity goes to the ad listeners, and the same object goes in again as the Context
        // the AdLoader needs.
        loadNativeAdForActivity(this, this);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three wired in onCreate match no case and do nothing.
        switch (view.getId()) {
            case R.id.start_new:
                AddProjectDialog dialog = new AddProjectDialog();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Added by tag with no container, so the dialog fragment shows as its own window;
                // commit only schedules the transaction, so the dialog appears on a later pass of
                // the main thread.
                transaction.add(dialog, "add_project");
                transaction.commit();
                break;
            case R.id.start_premium:
                // StartLoadListener, given this activity, receives what the billing flow reports
                // back.
                BillingManager.getInstance(this).start(this, new StartLoadListener(this));
                break;
            case R.id.start_more:
                startActivity(new Intent(this, ActivityMoresApp.class));
                break;
        }
    }

    /**
     * Add in AddProjectDialog: opens the editor on a new story of that name.
     */
    @Override
    public void onTextAdded(AddProjectDialog dialog) {
        // An empty entry is passed on unchanged as an empty name; nothing here checks it.
        String name = dialog.contentEditText.getText().toString();
        dialog.dismiss();
        Intent intent = new Intent(this, ActivityMain.class);
        intent.putExtra(ActivityMain.EXTRA_NAME, name);
        startActivity(intent);
    }

    /**
     * Gives ActivityMain a draft's JSON path under EXTRA_JSON instead of a name under EXTRA_NAME.
     */
    public void openProject(String jsonPath) {
        Intent intent = new Intent(this, ActivityMain.class);
        intent.putExtra(ActivityMain.EXTRA_JSON, jsonPath);
        startActivity(intent);
    }

    /**
     * Redraws the rows (a swiped row comes back) and shows the empty view when there are none.
     */
    public void updateListVisibility() {
        // Reset on every refresh, whatever led to the call.
        isDeleting = false;
        if (projectAdapter != null) projectAdapter.notifyDataSetChanged();
        // A null adapter, before setupProjectList has run, counts as empty, so the empty view
        // shows from the very first call.
        boolean empty = projectAdapter == null || projectAdapter.drafts.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Only ever shows my_template2; nothing in this class hides it again.
     */
    public void updateIntroVisibility() {
        findViewById(R.id.my_template2).setVisibility(View.VISIBLE);
    }

    public static UnifiedNativeAd getNativeAd(ActivityStart activity) {
        return activity.nativeAd;
    }

    public static void setNativeAd(ActivityStart activity, UnifiedNativeAd ad) {
        activity.nativeAd = ad;
    }

    public static void loadNativeAdForActivity(ActivityStart activity, Context context) {
        // "native" is the ad unit id passed here; the built loader is not kept, so results arrive
        // only through the two listeners.
        new AdLoader.Builder(context, "native")
                .forUnifiedNativeAd(new NativeAdLoadedListener(activity))
                .withAdListener(new StartAdListener(activity))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static void setupProjectList(ActivityStart activity) {
        // Replaces any earlier adapter; StartDraftListener gets the activity so row events can act
        // on it.
        activity.projectAdapter = new DraftAdapter(activity, new StartDraftListener(activity));
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        activity.recyclerView.setAdapter(activity.projectAdapter);
        // Swiping a row left or right asks to delete its draft.
        new ItemTouchHelper(new ProjectSwipeCallback(activity, 0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT)).attachToRecyclerView(activity.recyclerView);
        // Run only after the adapter is attached, so the empty view reflects the drafts it holds.
        activity.updateListVisibility();
    }
}
