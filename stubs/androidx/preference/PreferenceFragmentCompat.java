// Stand-in for androidx.preference.PreferenceFragmentCompat (AndroidX preference): a fragment that builds its
// preference screen from XML and shows the visible preferences as rows of a list; a tap on a row goes to its
// preference, which stores its value.
package androidx.preference;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Imitates AndroidX's preference fragment: onCreate makes the manager and calls
 * onCreatePreferences, and every screen change rebuilds the whole list. Unlike AndroidX,
 * onCreateView returns a bare RecyclerView, with no themed layout and no dividers.
 */
public abstract class PreferenceFragmentCompat extends Fragment {
    private static final String ARG_PREFERENCE_ROOT = "androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT";

    private final PreferenceAdapter adapter = new PreferenceAdapter();
    private PreferenceManager preferenceManager;
    private PreferenceScreen preferenceScreen;
    private RecyclerView listView;

    /** Builds the screen, typically with addPreferencesFromResource. */
    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(getContext());
        preferenceManager.setOnScreenChangedListener(adapter::refresh);
        Bundle args = getArguments();
        onCreatePreferences(savedInstanceState, args != null ? args.getString(ARG_PREFERENCE_ROOT) : null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new RecyclerView(inflater.getContext());
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onDestroyView() {
        if (preferenceScreen != null) {
            preferenceScreen.onDetached();
        }
        listView = null;
        super.onDestroyView();
    }

    public final RecyclerView getListView() {
        return listView;
    }

    public PreferenceScreen getPreferenceScreen() {
        return preferenceScreen;
    }

    /**
     * Unlike AndroidX, the new screen is not handed to the PreferenceManager through
     * setPreferences; only this fragment's field and list change.
     */
    public void setPreferenceScreen(PreferenceScreen screen) {
        if (screen != preferenceScreen) {
            if (preferenceScreen != null) {
                preferenceScreen.onDetached();
            }
            preferenceScreen = screen;
            adapter.refresh();
        }
    }

    /** Adds the preferences of this XML resource to the screen (the XML's screen becomes it if there is none). */
    public void addPreferencesFromResource(int preferencesResId) {
        if (preferenceManager == null) {
            throw new IllegalStateException("This should be called after super.onCreate.");
        }
        setPreferenceScreen(preferenceManager.inflateFromResource(getContext(), preferencesResId, preferenceScreen));
    }

    public <T extends Preference> T findPreference(CharSequence key) {
        return preferenceScreen == null ? null : preferenceScreen.findPreference(key);
    }

    /** The visible preferences of the screen in order, a group followed by its own. */
    private final class PreferenceAdapter extends RecyclerView.Adapter<PreferenceViewHolder> {
        private final List<Preference> rows = new ArrayList<>();
        private final List<int[]> kinds = new ArrayList<>();

        void refresh() {
            rows.clear();
            if (preferenceScreen != null) {
                addVisible(preferenceScreen);
            }
            notifyDataSetChanged();
        }

        /**
         * This flattens every visible nested group fully. AndroidX's adapter can instead collapse
         * children past a group's initial expanded count behind an expand row.
         */
        private void addVisible(PreferenceGroup group) {
            for (int i = 0; i < group.getPreferenceCount(); i++) {
                Preference preference = group.getPreference(i);
                if (preference.isVisible()) {
                    rows.add(preference);
                    if (preference instanceof PreferenceGroup) {
                        addVisible((PreferenceGroup) preference);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        /** Rows of one view type share layout, widget layout and (without a layout) being a group or not. */
        @Override
        public int getItemViewType(int position) {
            Preference preference = rows.get(position);
            int[] kind = {preference.getLayoutResource(), preference.getWidgetLayoutResource(),
                    preference instanceof PreferenceGroup ? 1 : 0};
            for (int i = 0; i < kinds.size(); i++) {
                if (Arrays.equals(kinds.get(i), kind)) {
                    return i;
                }
            }
            kinds.add(kind);
            return kinds.size() - 1;
        }

        /** The preference's layout (else a plain row) with its widget layout in the widget frame. */
        @Override
        public PreferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int[] kind = kinds.get(viewType);
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View row = kind[0] != 0 ? inflater.inflate(kind[0], parent, false) : plainRow(parent.getContext(), kind[2] == 1);
            ViewGroup widgetFrame = row.findViewById(android.R.id.widget_frame);
            if (widgetFrame != null) {
                if (kind[1] != 0) {
                    inflater.inflate(kind[1], widgetFrame, true);
                } else {
                    widgetFrame.setVisibility(View.GONE);
                }
            }
            return new PreferenceViewHolder(row);
        }

        private View plainRow(Context context, boolean group) {
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            TextView title = new TextView(context);
            title.setId(android.R.id.title);
            if (group) {
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setPadding(padding, padding, padding, padding / 2);
                return title;
            }
            title.setTextSize(16);
            TextView summary = new TextView(context);
            summary.setId(android.R.id.summary);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(title);
            texts.addView(summary);
            LinearLayout row = new LinearLayout(context);
            row.setPadding(padding, padding * 3 / 4, padding, padding * 3 / 4);
            ImageView icon = new ImageView(context);
            icon.setId(android.R.id.icon);
            row.addView(icon);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout widgetFrame = new LinearLayout(context);
            widgetFrame.setId(android.R.id.widget_frame);
            row.addView(widgetFrame);
            return row;
        }

        @Override
        public void onBindViewHolder(PreferenceViewHolder holder, int position) {
            rows.get(position).onBindViewHolder(holder);
        }
    }
}
