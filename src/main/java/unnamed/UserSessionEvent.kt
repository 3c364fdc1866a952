package unnamed

/** Sticky EventBus event: a new user session began, so the feed's impression caches start over. */
class UserSessionEvent
