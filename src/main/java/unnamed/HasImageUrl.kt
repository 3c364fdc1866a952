/*
 * Lets a model expose one readable and writable image URL string.
 */
package unnamed

interface HasImageUrl {
    var imageURL: String
}
