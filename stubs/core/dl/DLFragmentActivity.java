// Stand-in for the host app's plug-in base activity: a plain support FragmentActivity whose
// `that` is the activity itself, and which tells DLActivityManager that it is open.
package core.dl;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import core.dl.internal.DLActivityManager;

public class DLFragmentActivity extends FragmentActivity {

    protected FragmentActivity that = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DLActivityManager.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        DLActivityManager.getInstance().remove(this);
        super.onDestroy();
    }
}
