package unnamed

/** Where the CMS content is read from: the space, its environment and the delivery token. */
class PhotoRepository(val spaceId: String, val environment: String, val accessToken: String)
