package unnamed

/** An error's text: a code (-1 when the message is shown as it is) and its message. */
open class ErrorDescription(var code: Int = -1, var message: String = "")
