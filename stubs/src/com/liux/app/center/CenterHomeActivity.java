// Stand-in for the user centre service: shows which centre and which page was asked for.
package com.liux.app.center;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CenterHomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(label() + ": page " + getIntent().getIntExtra("url_type", 0));
        setContentView(text);
    }

    protected String label() {
        return "User centre (stand-in)";
    }
}
