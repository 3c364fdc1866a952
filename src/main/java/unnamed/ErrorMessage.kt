package unnamed

/** An error description whose code may be replaced by a string resource. */
class ErrorMessage(code: Int = -1, message: String = "") : ErrorDescription(code, message) {
    fun setMessageRes(messageRes: Int) {
        code = messageRes
    }
}
