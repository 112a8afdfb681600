/*
 * Shows a vertical list in rcv_moreapp and sends one GET request to the address in the
 * more_apps_url string, through a Volley queue made for this activity; the reply goes to
 * MoresAppStringListener and any failure to MoresAppErrorListener, each given this activity.
 */
package storyart.instastory.featured.storymaker.View;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MoreAppAdapter;
import app.crop.ui.MoresAppErrorListener;
import app.crop.ui.MoresAppStringListener;
import app.model.MoreAppItem;
import storyeditor.storyart.storymaker.igstory.instastory.R;

/**
 * List of other apps, asked for over HTTP at the address in more_apps_url.
 */
public class ActivityMoresApp extends FragmentActivity {
    public RecyclerView recyclerView;
    public MoreAppAdapter adapter;
    /**
     * Starts empty and is never filled in this class, and adapter is never set here, so both are
     * left to code outside it.
     */
    public List<MoreAppItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapp);
        recyclerView = findViewById(R.id.rcv_moreapp);
        // Set before the request goes out, so the list already has a layout manager while the
        // reply is pending.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        StringRequest request = new StringRequest(Request.Method.GET, getString(R.string.more_apps_url),
                new MoresAppStringListener(this), new MoresAppErrorListener(this));
        // A new queue is built on every onCreate, so recreating the activity sends the request
        // again.
        Volley.newRequestQueue(this).add(request);
    }
}
