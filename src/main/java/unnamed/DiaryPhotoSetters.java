/*
 * Static helpers that each write one collaborator straight into a FragmentAddDiaryPhoto field,
 * with no checks; each call overwrites the current value, so a null argument clears that field.
 */
package unnamed;

import com.hp.babyplus.baby20.memories.diary.FragmentAddDiaryPhoto;
import com.hp.babyplus.utils.ImageTasks;

public abstract class DiaryPhotoSetters
{
	public static void setRequest(FragmentAddDiaryPhoto fragmentAddDiaryPhoto, ImageLoader request)
	{
		fragmentAddDiaryPhoto.delegate = request;
	}

	public static void setImageTasks(FragmentAddDiaryPhoto fragmentAddDiaryPhoto, ImageTasks imageTasks)
	{
		fragmentAddDiaryPhoto.imageTasks = imageTasks;
	}

	public static void setRxEventing(FragmentAddDiaryPhoto fragmentAddDiaryPhoto, RxEventing rxEventing)
	{
		fragmentAddDiaryPhoto.rxEventing = rxEventing;
	}
}
