// Stand-in for the host app's record of the plug-in's open activities.
package core.dl.internal;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class DLActivityManager {

    private static final DLActivityManager INSTANCE = new DLActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static DLActivityManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity. */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
