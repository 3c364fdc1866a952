/*
 * Handles image events for face-per-day moments. Once start has run, events arriving on channel 16
 * are handled here. For a registered image, it copies a relative content Uri into app storage,
 * finds two landmarks on the first detected face and stores them as eye points, then publishes a
 * loaded event on channel 17. For an alignment request, it saves a cropped face, rebuilds both
 * thumbnails, updates the stored moment and publishes a saved event. deleteImage removes a stored
 * moment and its image file; stop unsubscribes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;

import com.hp.babyplus.baby20.Lifecycle2;

import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;
import com.hp.babyplus.baby20.utils.PhotoUtils;
import com.hp.babyplus.components.ImageInfo;
import com.hp.babyplus.model.FaceADayMoment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class FindFacePresenter implements FindFacePresenterContract {
	public final BabyDataRepository babyRoomDatabase;
	/**
	 * Not null-checked here; saveThumbnails asserts it is non-null and copyToLocal checks it
	 * before opening a stream.
	 */
	public final Context context;
	public final DatabaseManager databaseManager;
	public final RxEventing rxEventing;

	public FindFacePresenter(DatabaseManager databaseManager, BabyDataRepository babyDataRepository, RxEventing rxEventing, Context context) {
		Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
		Intrinsics.checkNotNullParameter(babyDataRepository, "babyRoomDatabaseManager");
		Intrinsics.checkNotNullParameter(rxEventing, "rxEventing");
		this.databaseManager = databaseManager;
		this.babyRoomDatabase = babyDataRepository;
		this.rxEventing = rxEventing;
		this.context = context;
	}

	@Override
	public void start() {
		Lifecycle2.LifecycleDefaults.startLifecycle(this);
		// Subscribes this presenter on channel 16 with the IO scheduler; stop removes the
		// subscription using the same presenter.
		this.rxEventing.subscribe(16, this, Schedulers.io(), event -> onImageEvent$lambda$0(this, event));
	}

	/**
	 * Order matters: the Uri is made local before detection decodes it, and the loaded event goes
	 * out only after the eye points are set. Other event types are ignored.
	 */
	public static final void onImageEvent$lambda$0(FindFacePresenter findFacePresenter, Event event) {
		Intrinsics.checkNotNullParameter(findFacePresenter, "this$0");
		if (event instanceof ImageRegisterEvent) {
			ImageRegisterEvent pickedEvent = (ImageRegisterEvent) event;
			ImageInfo imageInfo = pickedEvent.getImageInfo();
			findFacePresenter.resolveRelativeUri(imageInfo);
			findFacePresenter.detectLandmarks(imageInfo);
			findFacePresenter.rxEventing.publish(17, new ImageLoadedEvent(pickedEvent.getImageInfo()));
			return;
		}
		if (event instanceof AlignmentRequestEvent) {
			AlignmentRequestEvent payloadEvent = (AlignmentRequestEvent) event;
			findFacePresenter.saveThumbnails(payloadEvent.getImageInfo());
			findFacePresenter.rxEventing.publish(17, new ImageSavedEvent(payloadEvent.getImageInfo()));
		}
	}

	@Override
	public void stop() {
		Lifecycle2.LifecycleDefaults.stopLifecycle(this);
		this.rxEventing.unsubscribe(this);
	}

	@Override
	public void deleteImage(ImageInfo imageInfo, int position) {
		if (imageInfo == null) {
			return;
		}
		FaceADayMoment moment = FaceADayMomentFactory.createFaceADayMoment(imageInfo, babyRoomDatabase);
		babyRoomDatabase.deleteMoment(moment);
		DeletionTracker.onDeleted(position);
		Uri uri = imageInfo.resolveImageUri();
		if (uri != null) {
			String path = uri.getPath();
			if (path != null) {
				File file = new File(path);
				if (file.exists()) {
					file.delete();
				}
			}
		}
	}

	public final void saveThumbnails(ImageInfo imageInfo) {
		if (imageInfo == null) {
			return;
		}
		Context context = this.context;
		Intrinsics.checkNotNull(context);
		PhotoUtils.saveCroppedFaceToScreen(context, imageInfo);
		// A missing thumb Uri or path falls back to an empty path.
		Uri thumbUri = imageInfo.getThumbUri(this.context);
		String path;
		if (thumbUri == null || (path = thumbUri.getPath()) == null) {
			path = "";
		}
		File file = new File(path);
		// An old thumbnail that cannot be deleted is only logged, and new bitmaps are still built.
		if (file.exists() && !file.delete()) {
			BabyPlusLogger.warnWithDetail("FindFaceFragment", "FindVaceFragment: ImageSaver", "Unable to delete old thumbnail");
		}
		// Both thumbnails are 128 in size and differ only in the fourth argument.
		imageInfo.setThumbBitmap(PhotoUtils.loadThumbnail(this.context, imageInfo, 128, true, true));
		imageInfo.setEyesThumbBitmap(PhotoUtils.loadThumbnail(this.context, imageInfo, 128, false, true));
		BabyDataRepository babyRoomDatabase = this.babyRoomDatabase;
		// The moment is rebuilt from the updated image info, so it carries the new bitmaps.
		babyRoomDatabase.updateMoment(FaceADayMomentFactory.createFaceADayMoment(imageInfo, babyRoomDatabase));
		BabyPlusLogger.debug("FindFaceFragment", "FindVaceFragment: saved or Updated " + kotlin.Unit.INSTANCE);
	}

	public final void detectLandmarks(ImageInfo imageInfo) {
		List<Face> faces;
		// The image is decoded at width 1024. A null image info decodes from a null Uri.
		Bitmap bitmap = PhotoUtils.decodeToWidth(imageInfo != null ? imageInfo.resolveImageUri() : null, 1024, null);
		// Leaves the image info unchanged when nothing decodes or no face is found; only the first
		// face is used.
		if (bitmap == null || (faces = PhotoUtils.detectFaces(this.context, bitmap)).size() == 0) {
			return;
		}
		Face face = faces.get(0);
		PointF position = null;
		PointF secondPosition = null;
		for (Landmark landmark : face.getLandmarks()) {
			if (landmark.getType() == 10) {
				position = landmark.getPosition();
			} else if (landmark.getType() == 4) {
				secondPosition = landmark.getPosition();
			}
		}
		// Both landmarks are required; if either is missing, no eye points are written.
		if (position == null || secondPosition == null) {
			return;
		}
		// Landmark positions relative to the bitmap size
		PointF firstPoint = new PointF(position.x / bitmap.getWidth(), position.y / bitmap.getHeight());
		// Example: a landmark at (512, 300) in a 1024 by 768 bitmap becomes (0.5, 0.390625).
		PointF secondPoint = new PointF(secondPosition.x / bitmap.getWidth(), secondPosition.y / bitmap.getHeight());
		if (imageInfo != null) {
			// The working and original eye points get separate arrays holding the same PointF
			// objects, so changing a point through one changes the other.
			imageInfo.setEyePoints(new PointF[]{firstPoint, secondPoint});
		}
		if (imageInfo != null) {
			imageInfo.setOriginalEyePoints(new PointF[]{firstPoint, secondPoint});
		}
	}

	public final void resolveRelativeUri(ImageInfo imageInfo) {
		if (imageInfo != null) {
			Uri photoUri = imageInfo.getPhotoUri();
			// Only relative Uris are copied; absolute ones are kept as they are.
			if (photoUri != null && photoUri.isRelative()) {
				Context context = this.context;
				Uri photoUri2 = imageInfo.getPhotoUri();
				Intrinsics.checkNotNullExpressionValue(photoUri2, "getUri(...)");
				imageInfo.setPhotoUri(copyToLocal(context, photoUri2));
			}
		}
	}

	/**
	 * Copies the content behind a content Uri into a local file and returns that file's Uri.
	 */
	public final Uri copyToLocal(Context context, Uri uri) {
		// A Uri with no authority is returned unchanged, without any copying.
		if (uri.getAuthority() == null) {
			return uri;
		}
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			Intrinsics.checkNotNull(context);
			inputStream = context.getContentResolver().openInputStream(uri);
			// A null stream returns null, which resolveRelativeUri then stores as the photo Uri.
			if (inputStream == null) {
				return null;
			}
			File localDir = new File(context.getFilesDir(), "BabyPlus/media/FaceADay/local");
			localDir.mkdirs();
			// The file is named by the Uri's hashCode, so copying the same Uri again overwrites
			// the same file.
			String path = new File(localDir, String.valueOf(uri.hashCode())).getPath();
			fileOutputStream = new FileOutputStream(new File(path));
			// Copies in 1024-byte chunks until read returns -1.
			byte[] buffer = new byte[1024];
			int read = inputStream.read(buffer);
			while (read != -1) {
				fileOutputStream.write(buffer, 0, read);
				read = inputStream.read(buffer);
			}
			Uri uriFromFile = Uri.fromFile(new File(path));
			// Close failures are only logged; the new file Uri is still returned.
			try {
				inputStream.close();
				fileOutputStream.close();
			} catch (IOException e2) {
				BabyPlusLogger.debugWithThrowable("FindFaceFragment", "Error closing streams", e2);
			}
			return uriFromFile;
		} catch (IOException e) {
			// On an IOException, the streams are closed and the original Uri is returned, so the
			// image keeps its source.
			BabyPlusLogger.warnWithThrowable("FindFaceFragment", "Error decoding image", e);
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
				return uri;
			} catch (IOException e4) {
				BabyPlusLogger.debugWithThrowable("FindFaceFragment", "Error closing streams", e4);
				return uri;
			}
		} catch (Throwable th) {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (IOException e5) {
				BabyPlusLogger.debugWithThrowable("FindFaceFragment", "Error closing streams", e5);
			}
			// Other throwables close both streams and then propagate unchanged.
			throw rethrow(th);
		}
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so checked throwables pass through undeclared; the
		// RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
