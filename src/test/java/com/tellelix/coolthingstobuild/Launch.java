/*
 * Drives the player screen by hand under Robolectric: it opens the screen with the video_id system
 * property, then follows each entry of the comma-separated press property by clicking a button and
 * opening the screen that click started.
 */
package com.tellelix.coolthingstobuild;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the player screen as another app would, in Robolectric:
 * mvn -q test -Dtest=Launch -Dvideo_id=ID -Dpress=next,next,previous
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouTubePlayerActivity.class)
                .putExtra(YouTubePlayerActivity.VIDEO, System.getProperty("video_id"));
        YouTubePlayerActivity activity = show(intent);
        // The default empty property splits into one empty entry, and doubled commas add more;
        // these are skipped.
        for (String press : System.getProperty("press", "").split(",")) {
            if (press.isEmpty()) continue;
            System.out.println("press " + press);
            // Any entry other than next clicks the previous button.
            activity.findViewById(press.equals("next") ? R.id.imageButton_next : R.id.imageButton_previous).performClick();
            // The click only records the started intent, so the next screen is built here and
            // later presses act on it.
            activity = show(shadowOf(activity).getNextStartedActivity());
        }
    }

    private static YouTubePlayerActivity show(Intent intent) {
        YouTubePlayerActivity activity = Robolectric.buildActivity(YouTubePlayerActivity.class, intent).setup().get();
        TextView player = activity.findViewById(R.id.youtube_view);
        System.out.println("playing " + player.getText() + "  previous " + activity.PreviousVID + "  next " + activity.NextVID);
        return activity;
    }
}
