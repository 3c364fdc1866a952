/*
 * Tracks one CMS sync attempt as a status value that callers can observe. The constructor
 * publishes INITIAL. Load publishes LOADING, resets the shared CmsModule's states and subscribes
 * to its card state, and only then starts the sync, so the repository's completion or error is
 * seen and mapped to DONE or ERROR.
 */
package com.hp.babyplus.baby20.cms;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Pair;

import unnamed.CardFieldKeys;
import unnamed.CmsModule;
import unnamed.LiveCardList;

/**
 * Runs the CMS repository task and publishes its progress as a {@link Status}.
 */
public final class CMSDataClearTask {

    public enum Status {
        INITIAL, LOADING, ERROR, DONE
    }

    public LiveCardList statusLiveData = new LiveCardList();

    public CMSDataClearTask() {
        statusLiveData.setValue(Status.INITIAL);
    }

    public CmsModule cmsRepositoryManager;

    public final LiveCardList load(LifecycleOwner lifecycleOwner) {

        statusLiveData.setValue(Status.LOADING);

        cmsRepositoryManager = CmsModule.Companion.getInstance();
        cmsRepositoryManager.initializeStates();
        cmsRepositoryManager.getCardState(CardFieldKeys.stateKey()).observe(lifecycleOwner,
                status -> handleRepositoryStatus((Pair) status));

        clearCmsData();
        return statusLiveData;
    }

    public final void clearCmsData() {
        // If this is called before load, the repository field is still null. The resulting
        // exception is caught here and reported as ERROR, just as a database that is not ready is.
        try {

            if (cmsRepositoryManager.isDatabaseReady()) {
                cmsRepositoryManager.syncRemoteContent();
            } else {
                statusLiveData.setValue(Status.ERROR);
            }
        } catch (Exception e) {
            statusLiveData.setValue(Status.ERROR);
        }
    }


    private void handleRepositoryStatus(Pair status) {
        // Any other repository status leaves the published value unchanged, for example still
        // LOADING.
        if (status.getFirst() == com.hp.babyplus.model.Status.PARTIALLY_COMPLETED || status.getFirst() == com.hp.babyplus.model.Status.COMPLETED) {
            statusLiveData.setValue(Status.DONE);
        } else if (status.getFirst() == com.hp.babyplus.model.Status.ERROR) {
            statusLiveData.setValue(Status.ERROR);
        }
    }
}
