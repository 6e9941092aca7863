/*
 * Checks the player screen under Robolectric: each test opens it with an id in its launch intent,
 * then checks what the player view shows, which id a next or previous click passes on, where the
 * banner ad sits and how a failed player start is reported. The start helper builds the intent
 * that press later reads back from the started screen.
 */
package com.tellelix.coolthingstobuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YouTubePlayerActivityTest {

    private static YouTubePlayerActivity start(String videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouTubePlayerActivity.class)
                .putExtra(YouTubePlayerActivity.VIDEO, videoId);
        // setup() takes the screen through create, start and resume, so its layout, player and ad
        // are in place on return.
        return Robolectric.buildActivity(YouTubePlayerActivity.class, intent).setup().get();
    }

    /** Presses a button and returns the id that the started player screen is to play. */
    private static String press(YouTubePlayerActivity activity, int button) {
        activity.findViewById(button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), next.getComponent().getClassName());
        // Flags are compared whole, so the started intent must carry no-history and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, next.getFlags());
        return next.getStringExtra(YouTubePlayerActivity.VIDEO);
    }

    @Test
    public void playsTheGivenIdAndARestoredPlayerLoadsNothing() {
        YouTubePlayerActivity activity = start("uVwXyZaBcD3");
        YouTubePlayerView view = activity.findViewById(R.id.youtube_view);
        // The player view's loadVideo sets its text, so the text is the id loaded while the screen
        // started.
        assertEquals("uVwXyZaBcD3", view.getText().toString());

        // With wasRestored true the screen must not load a video; this player fails the test if it
        // does.
        activity.onInitializationSuccess(view, new YouTubePlayer() {
            public void setFullscreenControlFlags(int flags) {
            }

            public void loadVideo(String videoId) {
                fail("a restored player loaded " + videoId);
            }
        }, true);
    }

    @Test
    public void nextStepsOnAndWrapsToTheFirst() {
        // kLmNoPqRsT2 steps on to uVwXyZaBcD3, while the last entry, eFgHiJkLmN4, wraps round to
        // aBcDeFgHiJ1.
        assertEquals("uVwXyZaBcD3", press(start("kLmNoPqRsT2"), R.id.imageButton_next));
        assertEquals("aBcDeFgHiJ1", press(start("eFgHiJkLmN4"), R.id.imageButton_next));
    }

    @Test
    public void previousStepsBackToATrimmedIdAndWrapsToTheLast() {
        assertEquals("kLmNoPqRsT2", press(start("uVwXyZaBcD3"), R.id.imageButton_previous));
        // From the first entry, aBcDeFgHiJ1, previous wraps round to the last, eFgHiJkLmN4.
        assertEquals("eFgHiJkLmN4", press(start("aBcDeFgHiJ1"), R.id.imageButton_previous));
    }

    @Test
    public void anUnlistedIdStepsLikeTheFirstEntry() {
        // An id missing from the list gets the first entry's neighbours: previous gives
        // eFgHiJkLmN4 and next gives kLmNoPqRsT2.
        assertEquals("eFgHiJkLmN4", press(start("unlisted"), R.id.imageButton_previous));
        assertEquals("kLmNoPqRsT2", press(start("unlisted"), R.id.imageButton_next));
    }

    @Test
    public void loadsABannerAdAboveThePlayer() {
        YouTubePlayerActivity activity = start("aBcDeFgHiJ1");
        ViewGroup container = activity.findViewById(R.id.adView);
        ViewGroup screen = (ViewGroup) container.getParent();
        // A lower child index in their shared parent places the ad container before the player.
        assertTrue(screen.indexOfChild(container) < screen.indexOfChild(activity.findViewById(R.id.youtube_view)));

        // The ad becomes visible and shows Ad only after loadAd, so these checks also prove the
        // screen loaded it.
        AdView ad = (AdView) container.getChildAt(0);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Ad", ad.getText().toString());
        // setWidth and setHeight fix the maximum too, so 320 by 50 is the BANNER size at
        // Robolectric's default density of 1.
        assertEquals(320, ad.getMaxWidth());
        assertEquals(50, ad.getMaxHeight());
    }

    @Test
    public void initializationFailureShowsTheDialogOrAToast() {
        YouTubePlayerActivity activity = start("aBcDeFgHiJ1");
        YouTubePlayerView view = activity.findViewById(R.id.youtube_view);

        // SERVICE_MISSING is the user-recoverable result, so its error dialog is expected.
        activity.onInitializationFailure(view, YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // INTERNAL_ERROR is not recoverable, so a toast naming the result is expected instead.
        activity.onInitializationFailure(view, YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals("There was an error initializing the YouTubePlayer (INTERNAL_ERROR)",
                ShadowToast.getTextOfLatestToast());
    }
}
