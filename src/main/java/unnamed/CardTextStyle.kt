package unnamed

/** A card text's gravity (Gravity flags) and alpha ("0.6" shows it at 60%). */
class CardTextStyle(val gravity: Int, val alpha: String)
