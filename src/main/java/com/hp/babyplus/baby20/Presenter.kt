package com.hp.babyplus.baby20

/** A screen's presenter: started and stopped with the screen. */
interface Presenter : Lifecycle2
