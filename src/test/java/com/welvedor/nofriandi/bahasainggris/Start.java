/*
 * Finds the app's launcher activity through the package manager and starts it with the launcher
 * intent. It then prints the screen's title and one numbered line per list row, joining the row's
 * two title views with a dash.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import noftastudio.nofiandi.panduanbahasainggris.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command: Robolectric is the host. Starts the manifest's launcher activity and prints
 * what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Scoping the query to the app's own package keeps other packages' launchers out; get(0)
        // then throws if the manifest declares none.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo launcher = pm.queryIntentActivities(main, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();

        System.out.println("== " + activity.getTitle() + " ==");
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convert view makes the adapter build a fresh row for each index; the printed
            // number adds one, so row 0 prints as 1.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(" " + (i + 1) + ". " + ((TextView) row.findViewById(R.id.txtTitle1)).getText()
                    + " - " + ((TextView) row.findViewById(R.id.txtTitle2)).getText());
        }
    }
}
