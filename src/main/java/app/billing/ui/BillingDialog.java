/*
 * Builds a full-screen dialog that lists purchase items in a vertical RecyclerView, one row per
 * BillingManager.PurchaseItem. The adapter keeps the list it is given, so changes made to that
 * list elsewhere show after notifyDataSetChanged. Each row shows a title with any trailing
 * parenthesised suffix removed, a description, a price line that adds a period label for "subs"
 * items, and a Buy or Restore button wired to PurchaseClickListener. The back button closes the
 * dialog on tap and hands a long press to RestoreLongClickListener, and both of these and the buy
 * button cast the DialogListener to BillingDialogListener.
 */
package app.billing.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class BillingDialog {

    public Dialog dialog;

    public Context context;
    public ItemAdapter adapter;

    public BillingDialog(Context context, ArrayList<BillingManager.PurchaseItem> items, DialogListener callback) {

        this.context = context;
        dialog = new Dialog(context, R.style.AppTheme);
        // The no-title feature must be requested before setContentView, or Android throws an
        // exception.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setCancelable(true);
        this.dialog.setContentView(R.layout.layout_dialog_billing);
        // Views can be looked up only after setContentView; before it these lookups return null.
        RecyclerView rcv = (RecyclerView) this.dialog.findViewById(R.id.rcv_dialog);
        ImageView btnBack = (ImageView) this.dialog.findViewById(R.id.btn_back);
        btnBack.setOnLongClickListener(new RestoreLongClickListener(this, callback));
        btnBack.setOnClickListener(new DialogCloseClickListener(this, callback));
        Window window = dialog.getWindow();
        // Sizing the window to match parent in both directions makes the dialog fill the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter keeps the same list reference, so BillingManager.refreshDialog can redraw
        // rows after editing that list in place.
        adapter = new ItemAdapter(items, callback);
        rcv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Implementations must be BillingDialogListener, because every listener in this package that
     * receives one casts it to that class.
     */
    interface DialogListener {
        void onClose();
    }

    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<BillingManager.PurchaseItem> items;
        public DialogListener listener;

        public ItemAdapter(ArrayList<BillingManager.PurchaseItem> items, DialogListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

            // attachToRoot is false because RecyclerView adds the row view to itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_billing, parent, false);

            return new ItemViewHolder(view);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            final BillingManager.PurchaseItem item = items.get(position);
            String title;
            String titleString = "";
            if (item != null && item.details != null) {
                // Strips a space plus a parenthesised group at the very end of the title; the
                // atomic group stops an earlier group from stretching to the end, so "Gold
                // (Extra)" becomes "Gold" and "A (b) (c)" becomes "A (b)".
                Pattern pattern = Pattern.compile("(?> \\(.+?\\))$", Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(item.details.b.optString("title"));
                titleString = matcher.replaceAll("");
                viewHolder.titleText.setText(titleString);
                viewHolder.descriptionText.setText(item.details.b.optString("description"));
                if (item.isPurchased()) {
                    viewHolder.activeText.setVisibility(View.VISIBLE);
                    if (item.details.c().equals("subs")) {
                        viewHolder.expText.setVisibility(View.INVISIBLE);
                        String purchaseTime = item.purchase.c.optLong("purchaseTime") + "";
                        // millis is the time since purchaseTime, and dividing by 86,400,000 ms per
                        // day truncates, so 3.5 days shows "Exp : 3 d"; a missing purchaseTime
                        // reads as 0 through optLong.
                        final long millis = System.currentTimeMillis() - Long.parseLong(purchaseTime);
                        title = "Exp : " + (millis / (1000 * 60 * 60 * 24)) + " d";
                        viewHolder.expText.setText(title);
                    }
                } else {
                    viewHolder.activeText.setVisibility(View.GONE);
                    viewHolder.expText.setVisibility(View.GONE);
                }
                // For "subs" items the price line is details.a() followed by "/ " and a label for
                // the subscriptionPeriod value, an ISO 8601 duration; "P3M" gives "3 months", and
                // an unlisted value such as "P1W" is appended as is.
                if (item.details.c().equals("subs")) {
                    title = item.details.a() + "/ ";
                    String period = item.details.b.optString("subscriptionPeriod");
                    switch (period) {
                        case "P9M":
                            title += "9 months";
                            break;
                        case "P2M":
                            title += "2 months";
                            break;
                        case "P1M":
                            title += "month";
                            break;
                        case "P3M":
                            title += "3 months";
                            break;
                        case "P6M":
                            title += "6 months";
                            break;
                        case "P1Y":
                            title += "year";
                            break;
                        default:
                            title += period;
                            break;
                    }
                    viewHolder.priceText.setText(title);
                } else {
                    viewHolder.priceText.setText(item.details.a());
                }
            }
            // Only a purchased item whose details.c() is "inapp" gets "Restore";
            // PurchaseClickListener then consumes it instead of starting a purchase flow.
            String actionText = "Buy";
            if (item.isPurchased()) {
                if (item.details.c().equals("inapp")) {
                    actionText = "Restore";
                }
            }
            // enabled comes from BillingManager.updateItemState, which disables items whose level
            // is not above the current level.
            viewHolder.buyButton.setEnabled(item.enabled);
            viewHolder.buyButton.setText(actionText);
            // A new listener is bound on every bind with the row position, so a recycled view
            // clicks through to the item it now shows.
            viewHolder.buyButton.setOnClickListener(new PurchaseClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // A null or empty list counts as zero rows.
            if (items != null && items.size() > 0) {
                return items.size();
            } else {
                return 0;
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText;
            public TextView descriptionText;
            public TextView activeText;
            public TextView priceText;
            public Button buyButton;
            public TextView expText;

            public ItemViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.tvTitltle);
                descriptionText = itemView.findViewById(R.id.tvDescription);
                activeText = itemView.findViewById(R.id.tv_actived);
                priceText = itemView.findViewById(R.id.tvPrice);
                buyButton = itemView.findViewById(R.id.btn_buy);
                expText = itemView.findViewById(R.id.tv_exp);
            }
        }
    }

}
