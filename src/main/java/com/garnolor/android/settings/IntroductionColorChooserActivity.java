/*
 * Developer screen for editing the three colors of the feature introduction overlay: background,
 * primary text and secondary text. onCreate loads one IntroductionColorSetting from the provider.
 * bindColorField then wires each swatch and hex field so that typed text flows through
 * ColorHexWatcher into a setter of that setting, which is passed in as a ColorParser. The test
 * button previews the overlay with the current colors when the setting is valid. The save button
 * persists the setting through the provider and closes the screen on success. Both buttons share
 * the single setting instance captured in onCreate.
 */
package com.garnolor.android.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garnolor.android.R;

import unnamed.ColorHexWatcher;
import unnamed.IntroductionOverlay;
import unnamed.ClickListeners;
import unnamed.IntroductionColorSetting;
import unnamed.IntroductionColorProvider;
import unnamed.PreferencesHelper;

@SuppressLint("ActivityBaseClass")
public class IntroductionColorChooserActivity extends AppCompatActivity {

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_introduction_color_chooser);
        setUpToolbar();

        // Built on the application context, so the provider holds no reference to this activity.
        final IntroductionColorProvider introductionColorProvider = new IntroductionColorProvider(new PreferencesHelper(getApplicationContext()), getApplicationContext());
        // The watchers change this instance in place; nothing is stored until save succeeds.
        final IntroductionColorSetting introductionColorSetting = introductionColorProvider.load();

        final View showView = findViewById(R.id.show_view);

        // The setter reference serves as the ColorParser, so each setter must take the hex String
        // and return an Integer.
        bindColorField(R.id.background_color_view, R.id.background_color_hex, introductionColorSetting.getBackgroundColor().intValue(), introductionColorSetting::setBackgroundColor);
        bindColorField(R.id.primary_text_color_view, R.id.primary_text_color_hex, introductionColorSetting.getPrimaryTextColor().intValue(), introductionColorSetting::setPrimaryTextColor);
        bindColorField(R.id.secondary_text_color_view, R.id.secondary_text_color_hex, introductionColorSetting.getSecondaryTextColor().intValue(), introductionColorSetting::setSecondaryTextColor);

        findViewById(R.id.test_button).setOnClickListener(ClickListeners.wrap(v -> {
            // The preview runs only when isValid() holds; otherwise a toast asks for valid colors
            // and nothing is shown.
            if (introductionColorSetting.isValid()) {
                IntroductionOverlay.show(IntroductionColorChooserActivity.this, showView, introductionColorSetting.getPrimaryTextColor().intValue(),
                    introductionColorSetting.getSecondaryTextColor().intValue(), introductionColorSetting.getBackgroundColor().intValue(), null);
            } else {
                Toast.makeText(getApplicationContext(), "Please set valid colors first!", Toast.LENGTH_SHORT).show();
            }
        }));

        findViewById(R.id.save_button).setOnClickListener(ClickListeners.wrap(v -> {
            // save reports success as a boolean; on false the screen stays open and shows the same
            // message as the test button.
            if (introductionColorProvider.save(introductionColorSetting)) {
                Toast.makeText(getApplicationContext(), "Colors are saved", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Please set valid colors first!", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setUpToolbar() {
        final Toolbar toolbar = findViewById(R.id.hrs_toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Feature Introduction colors");
        }
    }

    /**
     * The watcher is attached before setText, so the initial text also passes through
     * ColorHexWatcher and the setter. Integer.toHexString drops leading zeros and any '#':
     * 0xFF336699 becomes "ff336699", and 0x00FF0000 becomes "ff0000".
     */
    public final void bindColorField(final int viewId, final int hexId, final int color, final ColorParser colorParser) {
        final TextView colorView = findViewById(viewId);
        final EditText hexField = findViewById(hexId);
        hexField.addTextChangedListener(new ColorHexWatcher(this, colorParser, colorView));
        colorView.setBackgroundColor(color);
        hexField.setText(Integer.toHexString(color));
    }

    /**
     * Turns hex text into a color; here each setter of the setting fulfils it.
     */
    public interface ColorParser {
        Integer parseColor(String input);
    }
}
