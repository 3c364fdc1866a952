package com.hp.babyplus.baby20

/** Presenter of a face-a-day grid; the grid fragment is its own presenter and has no lifecycle work. */
interface BaseFaceADayFragmentPresenter : Lifecycle2 {
    override fun start() = Lifecycle2.LifecycleDefaults.startLifecycle(this)

    override fun stop() = Lifecycle2.LifecycleDefaults.stopLifecycle(this)
}
