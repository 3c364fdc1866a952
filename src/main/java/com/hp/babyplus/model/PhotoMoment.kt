package com.hp.babyplus.model

/**
 * A moment that carries a photo (file name).
 */
interface PhotoMoment : Moment {
    var photo: String?
}
