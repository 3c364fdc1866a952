/*
 * Declares what a Face a Day playback view must offer on top of the Lifecycle2 contract. This
 * covers photo list access, day and week labels, speed cycling, play and stop control, and frame
 * updates driven by a seek bar and three image views.
 */
package com.hp.babyplus.baby20.memories.faceaday;

import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.components.ImageInfo;

import unnamed.BufferLoader;

public interface FaceADayView extends Lifecycle2
{

  /**
   * Static helpers that forward lifecycle start and stop for any FaceADayView to the Lifecycle2
   * defaults.
   */
  abstract class ViewDelegate
  {

    /**
     * Start lifecycle.
     *
     * @param v the view
     */
    @SuppressWarnings("TypeMayBeWeakened")
    public static void startLifecycle( @NonNull final FaceADayView v )
    {
      Lifecycle2.LifecycleDefaults.startLifecycle( v );
    }

    /**
     * Stop lifecycle.
     *
     * @param v the view
     */
    @SuppressWarnings("TypeMayBeWeakened")
    public static void stopLifecycle( @NonNull final FaceADayView v )
    {
      Lifecycle2.LifecycleDefaults.stopLifecycle( v );
    }
  }

  int getTotal();

  void updateDayWeekLabels();

  ArrayList<ImageInfo> getPhotos();

  void togglePlayback( ImageView blendImageView );

  void setPhotos( ArrayList<ImageInfo> imageInfos );

  void refreshLabels();

  void cycleSpeed();

  /**
   * setupAnimation and updateFrame take the same seek bar and three image views.
   */
  void setupAnimation( SeekBar seekBar, ImageView blendImageView, ImageView oldImageView, ImageView tintBitmapView );

  void updateParams();

  void setImageSwitcher( BufferLoader bufferLoader );

  void trackAddition( String s );

  void updateFrame( long framePosition, int currentImageNumber, boolean loopComplete, SeekBar positionSeekBar, ImageView blendImageView, ImageView oldImageView, ImageView tintBitmapView );

  void stopAnimation();

  BlendingListItemModel getLabels();
}
