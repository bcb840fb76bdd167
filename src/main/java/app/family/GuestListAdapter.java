/*
 * Binds a list of WifiCredential entries to profile rows and tracks one chosen entry. Position 0
 * is treated as a fixed add-member row: it never shows the choice marker and never changes the
 * selection. Every other row is matched against the selection by password and styled as chosen or
 * not. When a row is tapped, onProfileClick updates selectedProfile from the view's tag and then
 * forwards the click. Rows are redrawn only when the adapter is notified from outside.
 */
package app.family;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evsato.evsato.R;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import app.ui.util.AppUtils;

import app.wifi.WifiCredential;

import androidx.core.content.ContextCompat;

public class GuestListAdapter extends RecyclerView.Adapter<GuestListAdapter.ProfileViewHolder> {
    public Context context;
    public ArrayList<WifiCredential> profiles;
    public static String TAG = "r2";
    public View.OnClickListener clickListener;
    /**
     * The chosen entry. Rows are compared with it by password rather than by identity, so any two
     * entries with equal passwords both show as chosen.
     */
    public WifiCredential selectedProfile;


    public GuestListAdapter(Context context, ArrayList<WifiCredential> profiles, View.OnClickListener listener) {
        this.context = context;
        this.profiles = profiles;
        this.clickListener = listener;
    }

    /**
     * For rows other than position 0, the tapped entry is read back from the tag set in
     * onBindViewHolder. The outer listener is always told of the click, even for position 0.
     */
    private void onProfileClick(int pos, View view) {
        if(pos > 0) {
            selectedProfile = (WifiCredential) view.getTag();
        }
        clickListener.onClick(view);
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        new StringBuilder().append(" profile size : ").append(profiles.size());

        // The first bind with no selection picks index 1 as the default. For example, with [add,
        // A, B] the selection becomes A. With one entry or none, the selection stays null and no
        // row is marked.
        if(selectedProfile == null) {
            if(profiles.size() > 1) {
                selectedProfile = profiles.get(1);
                new StringBuilder().append(" choiceItem : ").append(selectedProfile.getSsid());
            }
        } else {
            new StringBuilder().append(" choiceItem(Not Null) : ").append(selectedProfile.getSsid());
        }

        WifiCredential item = profiles.get(position);

        if(selectedProfile != null) new StringBuilder().append(" choiceItem==item : ").append(selectedProfile == item);

        // The selection's password must be non-null here, or this line throws.
        boolean isChoiceItem = selectedProfile != null? selectedProfile.getPassword().equals(item.getPassword()) : false;

        // Position 0 never shows the choice marker, even if its password happens to match.
        if(position > 0) {
            ProfileViewHolder.getChoiceView(holder).setVisibility(isChoiceItem ? View.VISIBLE : View.INVISIBLE);
        } else {
            ProfileViewHolder.getChoiceView(holder).setVisibility(View.INVISIBLE);
        }

        // The first row is plain black, a chosen row is bold black and any other row is normal
        // gray. Only the colour and typeface of the manual label stick from these branches.
        if(position == 0) {
            ProfileViewHolder.getNameText(holder).setTextColor(AppUtils.getColorCompat(context, R.color.ninjaBlack));
            ProfileViewHolder.getNameText(holder).setTypeface(null, Typeface.NORMAL);
            ProfileViewHolder.getManualText(holder).setVisibility(View.INVISIBLE);
        } else if(isChoiceItem) {
            ProfileViewHolder.getNameText(holder).setTextColor(AppUtils.getColorCompat(context, R.color.ninjaBlack));
            ProfileViewHolder.getNameText(holder).setTypeface(null, Typeface.BOLD);
            ProfileViewHolder.getManualText(holder).setTextColor(AppUtils.getColorCompat(context, R.color.ninjaBlack));
            ProfileViewHolder.getManualText(holder).setTypeface(null, Typeface.BOLD);
        } else {
            ProfileViewHolder.getNameText(holder).setTextColor(AppUtils.getColorCompat(context, R.color.michaelGray));
            ProfileViewHolder.getNameText(holder).setTypeface(null, Typeface.NORMAL);
            ProfileViewHolder.getManualText(holder).setTextColor(AppUtils.getColorCompat(context, R.color.michaelGray));
            ProfileViewHolder.getManualText(holder).setTypeface(null, Typeface.NORMAL);
        }
        ProfileViewHolder.getNameText(holder).setText(item.getSsid());
        // This applies to every row, position 0 included, so the manual label's visibility rests
        // only on isSecured.
        ProfileViewHolder.getManualText(holder).setVisibility(item.isSecured() ?  View.VISIBLE : View.INVISIBLE);

        ProfileViewHolder.getItemLayout(holder).setTag(item);
        // The lambda captures the bind-time position, which onProfileClick uses only to tell the
        // first row from the others.
        ProfileViewHolder.getItemLayout(holder).setOnClickListener((v) -> onProfileClick(position, v));


        // Rows after the first show an image loaded by Glide from the BSSID string, circle-cropped
        // with a default placeholder, when that string is non-empty. Otherwise the upper-cased
        // first letter of the SSID is shown instead.
        if(position != 0) {
            if(item.getBssid() != null && !item.getBssid().equals("")) {
                ProfileViewHolder.getInitialText(holder).setVisibility(View.INVISIBLE);
                ProfileViewHolder.getAvatar(holder).setVisibility(View.VISIBLE);
                ((RequestBuilder) Glide.with(context).load(item.getBssid()).apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.ic_profile_def))
                        .into(ProfileViewHolder.getAvatar(holder));
            } else {
                ProfileViewHolder.getAvatar(holder).setVisibility(View.INVISIBLE);
                ProfileViewHolder.getInitialText(holder).setVisibility(View.VISIBLE);

                if(item.getSsid() != null && item.getSsid().length() >= 1)
                    ProfileViewHolder.getInitialText(holder).setText(item.getSsid().substring(0, 1).toUpperCase());

                // Colours are inverted for the chosen row. It gets dark text with no background,
                // while other rows get light text on the focused profile drawable.
                ProfileViewHolder.getInitialText(holder).setTextColor(AppUtils.getColorCompat(context, isChoiceItem ? R.color.navySteve : R.color.ghostWhite));
                ProfileViewHolder.getInitialText(holder).setBackgroundResource(isChoiceItem ? 0 : R.drawable.ic_invite_profile_focused);
            }
        } else {
            // The first row always shows the add-member icon. Clearing Glide first stops a pending
            // load from a recycled holder from overwriting that icon.
            ProfileViewHolder.getInitialText(holder).setVisibility(View.INVISIBLE);
            ProfileViewHolder.getAvatar(holder).setVisibility(View.VISIBLE);
            Glide.with(context).clear(ProfileViewHolder.getAvatar(holder));
            ProfileViewHolder.getAvatar(holder).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_member));
        }

        // Edge spacer views appear only on the first and last rows. With a single entry, both
        // spacers show on position 0.
        if(position == 0) {
            ProfileViewHolder.getLeftMargin(holder).setVisibility(View.VISIBLE);
        } else {
            ProfileViewHolder.getLeftMargin(holder).setVisibility(View.GONE);
        }

        if(position == profiles.size() - 1) {
            ProfileViewHolder.getRightMargin(holder).setVisibility(View.VISIBLE);
        } else {
            ProfileViewHolder.getRightMargin(holder).setVisibility(View.GONE);
        }

    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_profile, parent, false);
        ProfileViewHolder holder = new ProfileViewHolder(view);
        return holder;
    }

    /**
     * Matches on password. It selects the first entry with an equal password and leaves the
     * selection unchanged if none match. A null argument throws.
     */
    public void selectByName(String password) {
        for(WifiCredential profile : profiles) {
            if(password.equals(profile.getPassword())) {
                selectedProfile = profile;
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    /**
     * Looks up the row's views once when the holder is created. The static getters only return
     * these fields.
     */
    public static class ProfileViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public ImageView avatar;
        public TextView initialText;
        public View leftMargin;
        public View rightMargin;
        public View choiceIndicator;
        public TextView manualText;
        public TextView nameText;

        public static View getChoiceView(ProfileViewHolder vh) {
            return vh.choiceIndicator;
        }

        public static TextView getNameText(ProfileViewHolder vh) {
            return vh.nameText;
        }

        public static TextView getManualText(ProfileViewHolder vh) {
            return vh.manualText;
        }

        public static LinearLayout getItemLayout(ProfileViewHolder vh) {
            return vh.itemLayout;
        }
        public static ImageView getAvatar(ProfileViewHolder vh) {
            return vh.avatar;
        }
        public static TextView getInitialText(ProfileViewHolder vh) {
            return vh.initialText;
        }
        public static View getLeftMargin(ProfileViewHolder vh) {
            return vh.leftMargin;
        }
        public static View getRightMargin(ProfileViewHolder vh) {
            return vh.rightMargin;
        }

        public ProfileViewHolder(View view) {
            super(view);
            itemLayout = (LinearLayout) view.findViewById(R.id.layout_list_item_profile);
            avatar = (ImageView) view.findViewById(R.id.img_profile);
            initialText = (TextView) view.findViewById(R.id.tv_profile);
            choiceIndicator = (View) view.findViewById(R.id.view_choice);
            nameText = (TextView) view.findViewById(R.id.tv_profile_name);
            manualText = (TextView) view.findViewById(R.id.tv_profile_manual);
            leftMargin = (View) view.findViewById(R.id.left_margin_view);
            rightMargin = (View) view.findViewById(R.id.right_margin_view);
        }
    }
}
