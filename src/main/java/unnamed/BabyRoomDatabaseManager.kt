package unnamed

/**
 * The name some screens use for BabyDataRepository.
 */
typealias BabyRoomDatabaseManager = BabyDataRepository
