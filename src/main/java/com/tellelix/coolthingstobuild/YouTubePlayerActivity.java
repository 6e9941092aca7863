/*
 * Plays one YouTube video, whose id arrives in the launching intent, and shows a banner ad below
 * it. onCreate reads the lyrics.txt asset into an ordered list of ids, finds the index of the
 * current id, and works out its previous and next neighbours with wrap-around. The next and
 * previous buttons relaunch this same activity with a neighbour's id. The player is set up
 * asynchronously: onInitializationSuccess loads the video, and onInitializationFailure shows a
 * dialog or a toast.
 */
package com.tellelix.coolthingstobuild;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class YouTubePlayerActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener {

    /**
     * Intent extra key carrying the video id; it is used both to read this activity's own id and
     * to pass a neighbour's id when relaunching.
     */
    public static final String VIDEO = "video_id";
    public String CurrentVID;

    
    public String NextVID;
    public String PreviousVID;
    // API key for the YouTube Android Player API.
    private static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    private String mVideoId = null;

    AdView adView;
    Context context;
    ImageButton nextbtn;
    ImageButton previousbtn;

    /**
     * Ids in asset line order with duplicates kept; CurrentPosition indexes into this list.
     */
    public ArrayList<String> VIDList = new ArrayList<String>();
    
   String lineVID;
   /**
    * Index of the last line whose id equals CurrentVID, because later matches overwrite it; it
    * stays 0 when nothing matches, so an unknown id behaves like the first entry.
    */
   public int CurrentPosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtubeplayer);
    		
        context = this;

		// Create an ad.
	  	adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId("YOUR_AD_UNIT_ID");
	
	    // Add the AdView to the view hierarchy. The view will have no size
	    // until the ad is loaded.
	    LinearLayout layout = findViewById(R.id.adView);
	    layout.addView(adView);
	
	    // Create an ad request. Check logcat output for the hashed device ID to
	    // get test ads on a physical device.
	AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("YOUR_TEST_DEVICE_ID").build();
	    // Start loading the ad.
	    adView.loadAd(adRequest);
       
	    
       
        
        
        CurrentVID = getIntent().getStringExtra(VIDEO);

        final YouTubePlayerView youTubeView = findViewById(R.id.youtube_view);
        // Initialization completes asynchronously; its outcome arrives in onInitializationSuccess
        // or onInitializationFailure, with this activity as the listener.
        youTubeView.initialize(DEVELOPER_KEY, this);

        
        // Each line of lyrics.txt starts with a video id, fields separated by '|'.
        try (InputStream inputStream = getAssets().open(
		        "lyrics.txt");
		      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
		     
		      String line = reader.readLine();
		      int linePosition = 0;
		      while (line != null)
		      {
		    	  // split takes a regex, so the pipe must be escaped; only field 0 is used.
		    	  String[] linedata = line.split("\\|");
		    	 lineVID = linedata[0].trim();
		    	  VIDList.add(lineVID);
	    		 // A line without '|' yields the whole line as its id. If CurrentVID is null, this throws
	    		 // on the first line.
	    		 if (CurrentVID.equals(lineVID))
	    			 CurrentPosition = linePosition;
		    	 line = reader.readLine();
		    	 
		    	 linePosition++;
		      }
		      
		} catch (IOException e) {
		  e.printStackTrace();
		}
        
        // Wrap-around example: with three ids at position 0, previous is index 2 and next is index
        // 1; at position 2, next returns to index 0. An empty list makes size()-1 equal -1, and
        // get then throws.
        if (CurrentPosition == 0)
        	PreviousVID = VIDList.get(VIDList.size()-1);
        else 
        PreviousVID = VIDList.get(CurrentPosition-1);
        
        if (CurrentPosition == VIDList.size()-1)
        	NextVID = VIDList.get(0);
        else
        NextVID = VIDList.get(CurrentPosition+1);
       
        nextbtn = findViewById(R.id.imageButton_next);
        previousbtn = findViewById(R.id.imageButton_previous);
        nextbtn.setOnClickListener(new View.OnClickListener() {
        
			@Override
			public void onClick(View v) {
				youTubeView.destroyDrawingCache();
				 try {
		                Intent intent = new Intent(YouTubePlayerActivity.this,YouTubePlayerActivity.class);
		                intent.putExtra(VIDEO, NextVID);
                        // Starts a new instance of this activity; NO_HISTORY keeps that new
                        // instance out of the back stack once the user leaves it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		                startActivity(intent);

		            } catch (Exception e) {
		                // Any exception from starting the activity is shown as a short toast
		                // instead of propagating.
		                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
		            }
				 
			}
		
	});
        previousbtn.setOnClickListener(new View.OnClickListener() {
        
			@Override
			public void onClick(View v) {
				youTubeView.destroyDrawingCache();
				 try {
		                Intent intent = new Intent(YouTubePlayerActivity.this,YouTubePlayerActivity.class);
		                intent.putExtra(VIDEO,  PreviousVID);
		                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		                startActivity(intent);

		            } catch (Exception e) {
		                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
		            }
				 
			}
		
	});

        
    
    }
 
    
    

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
            boolean wasRestored) {
        // Passing 0 clears every fullscreen control flag.
        player.setFullscreenControlFlags(0);

        // Reads the extra from the intent again instead of using CurrentVID; both come from the
        // same extra.
        mVideoId = getIntent().getStringExtra(VIDEO);

        // When the player has restored its own state, loadVideo is skipped so playback is not
        // restarted.
        if (!wasRestored) {
            player.loadVideo(mVideoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
            YouTubeInitializationResult error) {
        // Recoverable errors get the library's dialog with request code RECOVERY_DIALOG_REQUEST;
        // any other error only gets a long toast.
        if (error.isUserRecoverableError()) {
            error.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = String.format(
                    "There was an error initializing the YouTubePlayer (%1$s)",
                    error.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

}
