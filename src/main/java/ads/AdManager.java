package ads;

import android.app.Activity;
import android.content.Intent;

/**
 * Ads of one screen. This build has no ad network: a load never fills, so no ad is ever shown
 * and openActivity always starts its intent straight away.
 */
public class AdManager {

    public final Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Requests an ad. With no ad network the request never fills, so nothing is kept.
     */
    public void load() {
    }

    /**
     * Starts intent from the activity; no ad is ever shown first.
     */
    public void openActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public void resume() {
    }

    public void destroy() {
    }
}
