// Stand-in for the web centre service: like CenterHomeActivity with another label.
package com.liux.app.center;

public class CenterWebCenterActivity extends CenterHomeActivity {
    @Override
    protected String label() {
        return "Web centre (stand-in)";
    }
}
