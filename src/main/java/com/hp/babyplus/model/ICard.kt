package com.hp.babyplus.model

/** The name CardLocalRepository gives Card. */
typealias ICard = Card
