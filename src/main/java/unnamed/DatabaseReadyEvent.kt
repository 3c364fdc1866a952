package unnamed

/** Posted once a restored user database is merged and its images are being synced. */
class DatabaseReadyEvent : Event()
