/*
 * Used only as a start-up step: it configures the app, opens HomeActivity and then finishes
 * itself, so it is not left on the back stack.
 */
package com.jalnorix.wshy.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.configure();
		startActivity(new Intent(this, HomeActivity.class));
		finish();
	}
}
