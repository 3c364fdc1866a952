/*
 * Hosts the Face a Day screen as two tabs, faces first and movies second, and owns the in-memory
 * photo list for the current baby. getImages loads that list from the database and reuses it until
 * the baby changes, the list becomes empty, or a deletion is reported. A cropped photo goes from
 * onImageCropped to SortedImageInsertTask, which saves it off the main thread and calls back here
 * to store a resized copy and insert it in order. The task then opens the face editor through
 * showEditor.
 */
package com.hp.babyplus.baby20.memories.faceaday;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment;
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer;
import com.hp.babyplus.baby20.utils.ImageCroppedListener;
import com.hp.babyplus.baby20.utils.PhotoUtils;
import com.hp.babyplus.components.ImageInfo;
import com.hp.babyplus.model.TrackerType;

import java.io.ByteArrayOutputStream;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import unnamed.AppSubComponent;
import unnamed.BaseTabsFragment;
import unnamed.BabyPlusLogger;
import androidx.databinding.DataBindingUtil;
import unnamed.ChartBase;
import unnamed.DatabaseManager;
import unnamed.DrawableProvider2;
import unnamed.DefaultEvent;
import unnamed.DeletionTracker;
import unnamed.FaceADayBinding;
import unnamed.ImageListLoader;
import unnamed.ITabFragment;
import unnamed.RxEventing;
import unnamed.ThreadPools;
import unnamed.TrackerTabsContract;
import unnamed.ValueListener;

public final class FaceADayFragment extends BaseTabsFragment implements ImageCroppedListener, ValueListener
{
  public static final FaceADayFragmentFactory FACTORY = new FaceADayFragmentFactory();

  public FaceADayBinding binding2;

  public ArrayList<ITabFragment> tabs;

  public ArrayList<ImageInfo> cachedImages;
  /**
   * Starts at -1 and is set to the baby id each time the list is loaded; getImages reloads
   * whenever the current id differs.
   */
  public int cachedBabyId=-1;

  public DatabaseManager databaseManager;

  public RxEventing eventBus;
  public final RxEventing getEventBus2()
  {
    return eventBus;
  }

  public DialogNavigator dialogNavigator;

  /**
   * When true, onResume sorts the cached list in reverse natural order; false leaves the list as
   * it is rather than sorting it ascending.
   */
  public boolean sortDescending;

  /**
   * Copied from the movies fragment's action state by applyTabSelection, which stores -1 when that
   * state is null; handleBackPress treats the value 3 specially.
   */
  public int selectedTab=-1;

  public final void setSelectedTab( final int i )
  {
    selectedTab=i;
  }

  /**
   * Falls back to an empty string when the fragment has no activity, so callers never get null.
   */
  public String getHintText()
  {
    Resources r;
    final Context context = getActivity();
    final String result;
    if( context != null && ( r = context.getResources() ) != null )
    {
      result = r.getString( R.string.center_face );
    }
    else
    {
      result = null;
    }
    return result == null ? "" : result;
  }

  @SuppressWarnings("MethodReturnAlwaysConstant")
  @Override
  public int getMenuResId()
  {
    return 0;
  }

  public Uri pendingUri;

  public final void selectTab( final int i )
  {
    final ViewPager pager = getViewPager();
    if( pager != null )
    {
      pager.setCurrentItem( i );
    }
  }

  @Override
  public int getDisplayMode()
  {
    return 0;
  }

  @Override
  public boolean isCropEnabled()
  {
    return ImageCroppedListener.DefaultImpls.isCropEnabled( this );
  }

  @SuppressWarnings("MethodReturnAlwaysConstant")
  @Override
  public int getFreeStyleCropArg()
  {
    return ImageCroppedListener.DefaultImpls.getFreeStyleCropArg( this );
  }

  public final void setSortDescending( final boolean b )
  {
    sortDescending = b;
  }

  /**
   * Moves the pager to the first tab after recording the movies fragment's state.
   */
  public final void applyTabSelection( FaceADayMoviesFragment single )
  {
    final Integer selection = single.getActionState().get();
    setSelectedTab( selection == null ? -1 : selection );
    selectTab( 0 );
  }

  public final ITabFragment createImagesTab()
  {
    final FaceADayFacesFragment faceADayFacesFragment = FaceADayFacesFragment.Companion.newInstance( R.string.faces, 60, 3 );
    faceADayFacesFragment.setTabsContainer( this );
    getBabyPlusGraph( requireContext() ).inject( faceADayFacesFragment );
    return faceADayFacesFragment;
  }

  public final ITabFragment createMoviesTab()
  {
    final FaceADayMoviesFragment single = FaceADayMoviesFragment.Companion.newInstance( R.string.movies, 3, 2 );
    single.setTabsContainer( this );
    getBabyPlusGraph( requireContext() ).inject( single );
    return single;
  }

  @Override
  public void attachTabFragment( final ITabFragment iTabFragment )
  {
    // Faces tabs are never handed to the base attach step; every other tab is.
    if( !( iTabFragment instanceof FaceADayFacesFragment ) )
    {
      super.attachTabFragment( iTabFragment );
    }
  }

  public FaceADayFragment()
  {
    super();
  }

  private static void postRefreshEvent( final FaceADayFragment fragment )
  {
    fragment.getEventBus2().postEvent( 21, new DefaultEvent() );
  }

  @Override
  public int getTitleResId()
  {
    return R.string.face_a_day_title;
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.face_a_day_tabs_fragment_layout;
  }

  @SuppressWarnings("MethodReturnAlwaysConstant")
  @Override
  public int getHierarchyLevel()
  {
    return 2;
  }

  @Override
  public boolean handleBackPress()
  {
    // While selectedTab is 3, the back press is consumed by posting event 21 instead of leaving
    // the screen.
    if( selectedTab == 3 )
    {
      getEventBus2().postEvent( 21, new DefaultEvent() );
      return true;
    }
    else
    {
      return super.handleBackPress();
    }
  }

  @Override
  public void onImageCropped( final Uri s, final FragmentCropImageContainer.PhotoSource fragmentCropImageContainer )
  {
    pendingUri = s;
    cropAndAddImage( s, fragmentCropImageContainer );
  }

  public final void cropAndAddImage( final Uri uri, final FragmentCropImageContainer.PhotoSource photoSource )
  {
    // The new entry is dated now and tied to the current baby. The database insert, file write and
    // list insert happen in the task on the shared executor, and the editor opens when the task
    // finishes.
    ImageInfo imageInfo = new ImageInfo( uri, new Date( DateTime.now().getMillis() ), getBabyRoomDatabaseManager().getBabyId() );
    SortedImageInsertTask insertTask = new SortedImageInsertTask( imageInfo, this, uri, photoSource );
    insertTask.executeOnExecutor( ThreadPools.getExecutor() );
  }

  @Override
  public TrackerTabsContract.View createContractView( final AppSubComponent appSubComponent )
  {
    appSubComponent.inject( this );
    return super.createContractView( appSubComponent );
  }

  @Override
  public void onViewCreated( final View view, final Bundle savedInstanceState )
  {
    super.onViewCreated( view, savedInstanceState );
    rootView = view;
  }

  public View rootView;

  @Override
  public void onViewInflated( final View view )
  {
    final FaceADayBinding view1 = DataBindingUtil.bind( view );
    binding2 = view1;
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Dropping the binding after unregistering makes findViewPager return null, so onTabSelected
    // does nothing until a new view is bound.
    getEventBus2().unregister( this );
    binding2 = null;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    final ArrayList<ImageInfo> images = cachedImages;

    if( images != null && !images.isEmpty() )
    {
      if( sortDescending )
      {
        Collections.sort( images, Collections.reverseOrder() );
      }
    }
  }

  @Override
  public int getTabIndexForTracker( final TrackerType trackerType )
  {

    final Bundle arguments = this.getArguments();
    final Integer tabIndex;
    if( arguments != null )
    {
      // Bundle.getInt yields 0 for a missing key, so tabIndex is null only when there are no
      // arguments at all. For example, newInstance(1) gives tab 1 and a fragment with no arguments
      // gives tab 0.
      tabIndex = arguments.getInt( "TAB_INDEX" );
    }
    else
    {
      tabIndex = null;
    }
    return ( tabIndex != null && tabIndex != -1 ) ? tabIndex : 0;
  }

  @SuppressWarnings("TypeMayBeWeakened")
  @Override
  public List<ITabFragment> getTabFragments()
  {
    // Builds fresh tab fragments on every call and replaces the tabs list. Position 0 is faces and
    // position 1 is movies, which is the tab selectTab(0) returns to.
    tabs = new ArrayList<>();
    tabs.add( createImagesTab() );
    tabs.add( createMoviesTab() );
    return tabs;
  }

  @Override
  public ViewPager findViewPager()
  {
    return this.binding2 != null ? binding2.pager : null;
  }

  @Override
  public void onValueChanged( final int newValue )
  {
    BabyPlusLogger.debug( FaceADayFragment.class.getSimpleName(), "setBottomButtonVisibility" );

  }

  @Override
  public void onTabSelected( final TabLayout.Tab mode )
  {

    // Does nothing for a null tab, before the view is bound, or after it is destroyed.
    if( mode != null && binding2 != null && binding2.pager != null )
    {
      final Fragment fragmentAt = this.getFragmentAt( mode.getPosition() );
      final ITabFragment iTabFragment = fragmentAt instanceof ITabFragment ? (ITabFragment)fragmentAt : null;
      if( iTabFragment != null )
      {
        iTabFragment.onTabResumed();
        attachTabFragment( iTabFragment );
        if( iTabFragment instanceof FaceADayMoviesFragment )
        {
          // For the movies tab, event 21 is posted 300 ms later through a Handler on the current
          // thread's looper. By then applyTabSelection has already moved the pager to tab 0.
          new Handler().postDelayed( () -> postRefreshEvent( FaceADayFragment.this ), 300 );
          applyTabSelection( (FaceADayMoviesFragment)iTabFragment );
        }
      }

    }

  }

  public static final class FaceADayFragmentFactory
  {

    public FaceADayFragmentFactory()
    {
      super();
    }

    @SuppressWarnings("unused")
    public final FaceADayFragment newInstance( final int tabIndex )
    {
      final FaceADayFragment fragment = new FaceADayFragment();
      final Bundle args = new Bundle();
      // The tracker type and requested tab travel in the arguments, and getTabIndexForTracker
      // reads the tab back.
      args.putSerializable( "TRACKER_TYPE", TrackerType.FACE_A_DAY );
      args.putInt( "TAB_INDEX", tabIndex );
      fragment.setArguments( args );
      return fragment;
    }

    // Without a tab index, -1 is stored and the first tab is used
    @SuppressWarnings("unused")
    public final FaceADayFragment newInstance()
    {
      return newInstance( -1 );
    }
  }

  public ArrayList<ImageInfo> getImages()
  {
    final int id = getBabyRoomDatabaseManager().getBabyId();
    // takeDeleted reports an index removed elsewhere, and any value outside 0..size-1 is ignored.
    // For example, with 5 cached photos and 2 reported, the photo at index 2 is removed and 4
    // remain.
    final int deleted = DeletionTracker.takeDeleted();
    if( cachedImages != null && deleted >= 0 && deleted < cachedImages.size() )
    {
      cachedImages.remove( deleted );
    }
    // Reloads when there is no list, when the list is empty (including after the last photo was
    // deleted above), or when the baby changed. Otherwise the same list object is returned, so
    // callers and SortedImageInsertTask share and mutate it.
    if( cachedImages == null || ( cachedImages != null && cachedImages.size()==0 ) || cachedBabyId != id )
    {
      cachedBabyId = id;
      cachedImages = ImageListLoader.loadImages( getBabyRoomDatabaseManager() );
    }
    return cachedImages;

  }

  public final void addImageInfo( ImageInfo imageInfo )
  {
    Point size = PhotoUtils.getImageDimensions( imageInfo.getPhotoUri() );
    imageInfo.setWidth( size.x );
    imageInfo.setHeight( size.y );

    // save a smaller, resized version of the image
    float imageScale = (float)Math.sqrt( (float) 1280 * 960 / ( imageInfo.getWidth() * imageInfo.getHeight() ) );
    int newWidth = (int) ( imageInfo.getWidth() * imageScale );
    int newHeight = (int) ( imageInfo.getHeight() * imageScale );

    Bitmap media = PhotoUtils.decodeToSize( imageInfo.getPhotoUri(), newWidth, newHeight, null );
    if( media != null )
    {
      ByteArrayOutputStream replaceImageStream = new ByteArrayOutputStream();
      // Writes a JPEG at quality 80 into the media folder under the files root, named by the
      // photo's hashed file name; nothing is written when decoding returns null.
      media.compress( Bitmap.CompressFormat.JPEG, 80, replaceImageStream );
      BabyPlusLogger.verbose( "FAD", "Compressed Image to " + replaceImageStream.size() );
      DrawableProvider2.saveFile( DrawableProvider2.getFilesRoot() + "/media/" + imageInfo.getHashedFileName(), replaceImageStream.toByteArray() );
    }

  }

  public void showEditor( final ImageInfo imageInfo, final boolean editingExisting, final int imageIndex, final FragmentCropImageContainer.PhotoSource photoSource )
  {
    // Opens the face editor in the ADD flow with this fragment as its listener.
    FindFaceFragment findFaceFragment = FindFaceFragment.Companion.newInstance( editingExisting, imageInfo, imageIndex, photoSource, ManualTrackerFragment.Flow.ADD );
    findFaceFragment.setFaceADayInteractionListener( this );
    getScreenNavigator().pushFragment( findFaceFragment );
  }

  public static ArrayList<ImageInfo> imagesOf( final FaceADayFragment fragment )
  {
    return fragment.cachedImages;
  }

  public static void addImageInfoFor( final FaceADayFragment fragment, final ImageInfo imageInfo )
  {
    fragment.addImageInfo( imageInfo );
  }

}
