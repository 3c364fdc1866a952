package unnamed

/** Error texts given as string resources. */
object ErrorText {
    class Resource(messageRes: Int) : ErrorDescription(messageRes)
}
