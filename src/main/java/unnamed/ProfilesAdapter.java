/*
 * Binds the rows of the profiles list to the presenter: the row count, the texts and the click
 * handling all go through it. Each row uses the platform's two-line item, with text1 for the name
 * and text2 for the details.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the booking profiles list: each profile's name, and its guests, orderer e-mail and
 * phone below. A tap opens the profile, unless a sync runs.
 */
public class ProfilesAdapter extends RecyclerView.Adapter<ProfilesAdapter.ProfileViewHolder> {

    public ProfilesPresenter presenter;

    public void setPresenter(ProfilesPresenter presenter) {
        this.presenter = presenter;
        // A full refresh, since the row count depends on the presenter.
        notifyDataSetChanged();
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ProfileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        // data is not null here: rows exist only when getCount is above 0, which needs a presenter
        // that holds data.
        ProfilesPresenter.ProfileDataSource data = presenter.getData();
        holder.name.setText(data.getProfileName(position));
        List<String> details = new ArrayList<>();
        for (String detail : new String[]{data.getGuests(position), data.getOrdererEmail(position),
                data.getOrdererPhone(position)}) {
            // Null and empty details are skipped, so a profile without an e-mail shows guests and
            // phone on two lines.
            if (!TextUtils.isEmpty(detail)) {
                details.add(detail);
            }
        }
        holder.details.setText(TextUtils.join("\n", details));
        holder.itemView.setEnabled(!presenter.isSyncRunning());
        // The presenter checks the bound position against its current count and ignores clicks
        // during a sync.
        holder.itemView.setOnClickListener(ClickListeners.wrap(v -> presenter.onProfileClicked(position)));
    }

    @Override
    public int getItemCount() {
        return presenter == null ? 0 : presenter.getCount();
    }

    public static class ProfileViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView details;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            details = itemView.findViewById(android.R.id.text2);
        }
    }
}
