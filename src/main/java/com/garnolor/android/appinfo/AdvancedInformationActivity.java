/*
 * Shows one image that displays a fixed toast on tap and opens AdvancedDealsOfferActivity on long
 * press.
 */
package com.garnolor.android.appinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;

import unnamed.ApplicationComponentHolder;

public class AdvancedInformationActivity extends HrsBaseFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.inject(ApplicationComponentHolder.Companion.getInstance());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_image_wrapper);

		View image = findViewById(R.id.info_default_image);
		image.setOnClickListener(v -> Toast.makeText(AdvancedInformationActivity.this, "aaa0101_bbb0202_ccc0303_ddd0404_eee0505_fff0606", Toast.LENGTH_SHORT).show());
		// Returning true consumes the long press, so the tap listener does not also fire for that
		// touch.
		image.setOnLongClickListener(v -> {
			startActivity(new Intent(AdvancedInformationActivity.this, AdvancedDealsOfferActivity.class));
			return true;
		});

	}

}
