/*
 * Plays one video full screen from the Uri passed as the "uri" extra, with a MediaController for
 * user control. The playback position and Uri survive recreation through the saved state. A
 * restored position is shown paused rather than resumed. Leaving by back returns the Uri as the
 * result and logs how much of the video was watched.
 */
package com.hp.babyplus.baby20.memories.faceaday;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hp.babyapp.R;
import com.hp.dpanalytics.DPAnalytics;

import kotlin.Pair;

import unnamed.BabyPlusAnalyticsTracker;
import unnamed.LoadingDialog;
import unnamed.WindowHelper;

public class VideoPlayerActivity extends AppCompatActivity
{
  public Uri videoUri;
  public LoadingDialog loadingDialog;
  public int savedPosition = 0;
  public MediaController mediaController;
  public VideoView videoView;

  public VideoPlayerActivity()
  {
    super();
  }

  @Override
  public void onCreate( Bundle savedInstanceState )
  {
    super.onCreate( savedInstanceState );
    // The theme is set before setContentView so the inflated layout uses it.
    setTheme( R.style.AppThemeBlue );
    WindowHelper.applyWindowStyle( this );
    WindowHelper.applyWindowFlags( this );
    hideStatusBar();
    setContentView( R.layout.activity_video_player );
    Toolbar toolbar = findViewById( R.id.toolbar );
    setSupportActionBar( toolbar );
    toolbar.setBackgroundColor( getResources().getColor( android.R.color.black ) );
    toolbar.setAlpha( (float) 0.5 );
    if( getSupportActionBar() != null )
    {
      getSupportActionBar().hide();
    }
    WindowHelper.configureToolbar( toolbar, false );

    // let's add some controls
    if( mediaController == null )
    {
      mediaController = new MediaController( this );
    }
    loadingDialog = LoadingDialog.create( this, "", "" );
    videoView = findViewById( R.id.video );

    videoView.setMediaController( mediaController );

    // Saved state takes precedence over the launch intent, so after recreation the Uri comes from
    // the bundle written in onSaveInstanceState.
    Bundle extras = savedInstanceState;
    if( extras == null )
    {
      extras = getIntent().getExtras();
    }
    if( extras != null )
    {
      videoUri = extras.getParcelable( "uri" );
    }

    // Without a Uri nothing is given to the view to prepare, so onPrepared never runs and the
    // loading dialog is not dismissed by this code.
    if( videoUri != null )
    {
      videoView.setVideoURI( videoUri );
    }

    videoView.requestFocus();

    videoView.setOnPreparedListener( this::onPrepared );
  }

  public final void onPrepared( MediaPlayer mediaPlayer )
  {
    loadingDialog.dismiss();
    videoView.seekTo( savedPosition );
    // savedPosition is in milliseconds as returned by getCurrentPosition. The default of 0 starts
    // playback right away.
    if( savedPosition == 0 )
    {
      videoView.start();
    }
    else
    { // Restored position: stay paused
      videoView.pause();
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
    BabyPlusAnalyticsTracker babyPlusAnalyticsTracker = new BabyPlusAnalyticsTracker( this );
    babyPlusAnalyticsTracker.trackScreenView( "Tracking", "Face A Day" );
  }

  @Override
  public void onRestoreInstanceState( Bundle savedInstanceState )
  {
    super.onRestoreInstanceState( savedInstanceState );
    // Runs after onCreate, so it can overwrite the Uri read there. The seek is repeated in
    // onPrepared once the media is ready.
    savedPosition = savedInstanceState.getInt( "Position" );
    videoUri = savedInstanceState.getParcelable( "uri" );
    videoView.seekTo( savedPosition );
  }

  @Override
  public void onSaveInstanceState( Bundle savedInstanceState )
  {
    super.onSaveInstanceState( savedInstanceState );
    // The position is stored in milliseconds and playback is paused, so the recreated activity
    // comes back to the same frame, paused.
    savedInstanceState.putInt( "Position", videoView.getCurrentPosition() );
    savedInstanceState.putParcelable( "uri", videoUri );
    videoView.pause();
  }

  public final void hideStatusBar()
  {
    getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                          WindowManager.LayoutParams.FLAG_FULLSCREEN );
  }

  @Override
  public void onBackPressed()
  {
    Intent intent = new Intent();
    // The caller gets the played Uri back as the result data with RESULT_OK.
    intent.setData( videoUri );
    setResult( RESULT_OK, intent );
    trackPlayback();
    finish();
  }

  private void trackPlayback()
  {
    BabyPlusAnalyticsTracker babyPlusAnalyticsTracker = new BabyPlusAnalyticsTracker( this );
    // Converts milliseconds to whole seconds with rounding: a 65,400 ms video watched to 30,600 ms
    // is logged as 65 and 31.
    babyPlusAnalyticsTracker.trackEventWithPairs( "Tracking",
                                            "Played",
                                            new Pair<>( "Type", "Video" ),
                                            new Pair<>( "Total Run Time", String.valueOf( Math.round( videoView.getDuration() / 1000D ) ) ),
                                            new Pair<>( "Time Viewed", String.valueOf( Math.round( videoView.getCurrentPosition() / 1000D ) ) ),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            DPAnalytics.EVENT_TYPE_SCREEN );
  }
}
