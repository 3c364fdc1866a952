/*
 * Adds one cropped photo in the background. It saves a Face a Day moment, records its id, has the
 * fragment write a resized copy, and inserts the ImageInfo into the fragment's cached list at its
 * sorted position. Back on the main thread, it opens the editor at that index.
 */
package com.hp.babyplus.baby20.memories.faceaday;

import android.net.Uri;
import android.os.AsyncTask;

import com.hp.babyplus.baby20.utils.FragmentCropImageContainer;
import com.hp.babyplus.components.ImageInfo;

import java.util.ArrayList;

import unnamed.BabyDataRepository;
import unnamed.CrashReporter;
import unnamed.FaceADayMomentFactory;

public final class SortedImageInsertTask extends AsyncTask<Void, Void, Void>
{
  public final FaceADayFragment fragment;
  public final Uri uri;
  public final FragmentCropImageContainer.PhotoSource photoSource;
  public final ImageInfo info;
  /**
   * Starts at 0, stays 0 when the list is null, and keeps the last scanned value if an exception
   * interrupts the scan.
   */
  public int insertIndex;

  public SortedImageInsertTask( final ImageInfo imageInfo, final FaceADayFragment fragment, final Uri uri, final FragmentCropImageContainer.PhotoSource photoSource )
  {
    this.info = imageInfo;
    this.fragment = fragment;
    this.uri = uri;
    this.photoSource = photoSource;
  }

  @Override
  public Void doInBackground( final Void... voids )
  {
    try
    {
      info.setMomentId( BabyDataRepository.insertMoment$default( fragment.getBabyRoomDatabaseManager(), FaceADayMomentFactory.createFaceADayMoment( this.info, fragment.getBabyRoomDatabaseManager() ), 0, 2, null ) );
      FaceADayFragment.addImageInfoFor( fragment, info );
      // find the first image that sorts at or after the new one
      ArrayList<ImageInfo> images;
      // Keeps ascending order: with photos that compare as 1, 3 and 5, a new photo comparing as 4
      // stops the scan at index 2. A photo later than all of them lands at the end.
      while( ( images = FaceADayFragment.imagesOf( fragment ) ) != null && insertIndex < images.size() )
      {
        if( images.get( insertIndex ).compareTo( info ) >= 0 )
        {
          break;
        }
        insertIndex++;
      }
      ArrayList<ImageInfo> list = FaceADayFragment.imagesOf( fragment );
      if( list != null )
      {
        list.add( insertIndex, info );
      }
    }
    catch( Exception e )
    {
      // Failures are reported and swallowed, so onPostExecute still runs and may open the editor.
      CrashReporter.recordThrowable( e );
    }

    return null;
  }


  @Override
  public void onPostExecute( final Void aVoid )
  {
    super.onPostExecute( aVoid );
    if( uri != null )
    {
      fragment.showEditor( info, true, insertIndex, photoSource );
    }
  }
}
