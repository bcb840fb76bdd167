/*
 * RecyclerView adapter that shows one welcome row for each Integer in items, without reading the
 * values themselves. Each bound row forwards clicks on its message layout to the listener given at
 * construction. The greeting text gets a font chosen by the app's language code. ctx is captured
 * in onCreateViewHolder, which RecyclerView calls before binding, and onBindViewHolder depends on
 * it.
 */
package welcome;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsato.evsato.R;

import font.FontLoader;
import app.ui.util.AppUtils;
import androidx.annotation.NonNull;

import java.util.ArrayList;

public class WelcomeAdapter extends RecyclerView.Adapter<WelcomeAdapter.WelcomeViewHolder> {
    public ArrayList<Integer> items;
    public View.OnClickListener listener;
    public Context ctx;

    public static class WelcomeViewHolder extends RecyclerView.ViewHolder {
        /**
         * messageLayout is also the view that SwipeToDeleteCallback passes to onSelected when a
         * gesture starts.
         */
        public RelativeLayout messageLayout, contentLayout;
        public TextView welcomeText;

        public WelcomeViewHolder(@NonNull View itemView) {
            super(itemView);
            messageLayout = itemView.findViewById(R.id.control_welcome_msg_layout);
            welcomeText = itemView.findViewById(R.id.howdy);
        }
    }

    public WelcomeAdapter(ArrayList<Integer> items, View.OnClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull WelcomeViewHolder holder, int position) {
        // Set again on every bind, replacing the listener of a recycled holder. The position is
        // not passed on, so every row calls the same listener with the clicked view.
        holder.messageLayout.setOnClickListener(v -> {
            onItemClick(v);
        });

        // Language routing: "en" uses the Bariol font, "ko" uses Nanum Square Round, and any other
        // code uses Rounded Mgen+.
        if (AppUtils.getLanguageCode(ctx).equals("en")) {
            Typeface typeface = FontLoader.loadFont(ctx, R.font.bariol_bold_webfont);
            holder.welcomeText.setTypeface(typeface);
        } else if (AppUtils.getLanguageCode(ctx).equals("ko")) {
            Typeface typeface = FontLoader.loadFont(ctx, R.font.nanum_square_round_bb);
            holder.welcomeText.setTypeface(typeface);
        } else {
            Typeface typeface = FontLoader.loadFont(ctx, R.font.rounded_mgenplus_2p_bold);
            holder.welcomeText.setTypeface(typeface);
        }
    }

    private void onItemClick(View view) {
        listener.onClick(view);
    }

    @NonNull
    @Override
    public WelcomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved for onBindViewHolder's font and language lookups.
        ctx = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // RecyclerView attaches item views itself, so the row is inflated with the parent's layout
        // params but not added to the parent here.
        View contactView = inflater.inflate(R.layout.list_welcom_layout, parent, false);
        return new WelcomeViewHolder(contactView);
    }

    @Override
    public int getItemCount() {
        // items must be non-null; its size alone sets the row count.
        return items.size();
    }
}
