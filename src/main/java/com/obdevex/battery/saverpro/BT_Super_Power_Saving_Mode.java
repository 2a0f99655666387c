package com.obdevex.battery.saverpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * A mode screen; BT_Sleep_Mode and BT_Advance_Customized_Mode are the same screen. Apply hands
 * the "Mode" extra back to BT_Mode_Setting_List with flags 1, which stores it; back returns
 * nothing.
 */
public class BT_Super_Power_Saving_Mode extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bt_mode);
		Button btnApply = (Button) findViewById(com.dornevel.batterysaverfree.R.id.btnApply);
		btnApply.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				// Echoes the "Mode" extra it was started with, so the list knows which row was
				// applied.
				data.putExtra("Mode", getIntent().getStringExtra("Mode"));
				// Flags 1 marks an applied choice; ModeListTest shows that a result with flags 3
				// is not stored.
				data.setFlags(1);
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}
}
