/*
 * Response handler for the more-apps request. It parses the body as a JSON array and appends one
 * item per object to the activity's list. It then builds a new adapter over that list and sets it
 * on the activity's RecyclerView. Malformed JSON goes to the error listener as a parse error.
 */
package app.crop.ui;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.MoreAppAdapter;
import app.model.MoreAppItem;
import storyart.instastory.featured.storymaker.View.ActivityMoresApp;

/**
 * Response listener of the more-apps request: the JSON list becomes the items the adapter shows.
 */
public class MoresAppStringListener implements com.android.volley.Response.Listener<String>  {
   public final ActivityMoresApp app;

   public MoresAppStringListener(ActivityMoresApp activityMoresApp) {
       app = activityMoresApp;
   }

   @Override
   public void onResponse(String response) {
       try {
           JSONArray array = new JSONArray(response);
           for (int i = 0; i < array.length(); i++) {
               JSONObject o = array.getJSONObject(i);
               // Each object needs all four string keys. A missing key throws JSONException, so
               // items already appended stay in the list and no adapter is set.
               app.items.add(new MoreAppItem(o.getString("icon"), o.getString("name"),
                       o.getString("description"), o.getString("packageName")));
           }
           app.adapter = new MoreAppAdapter(app.items, app);
           app.recyclerView.setAdapter(app.adapter);
       } catch (JSONException e) {
           new MoresAppErrorListener(app).onErrorResponse(new com.android.volley.ParseError(e));
       }
   }
}
