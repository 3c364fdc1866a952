package unnamed

import com.hp.babyplus.model.TrackerType

/**
 * What the settings, actions, yearbook and start screens ask about the memories: whether the
 * parent has started a face-a-day series (its reminder, action and yearbook section depend on it).
 */
class MemoriesUseCases(private val databaseManager: BabyDataRepository) {

    fun hasMemories(): Boolean = databaseManager.hasTracker(TrackerType.FACE_A_DAY)

    fun isFaceADayEnabled(): Boolean = hasMemories()
}
