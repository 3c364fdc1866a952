/*
 * Declares how yearbook entries are loaded for the list and how a new yearbook moment is recorded.
 * Its nested helpers pass a source to the shared default Lifecycle2 start and stop handlers.
 */
package com.hp.babyplus.baby20.memories.yearbook;

import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;
import com.hp.babyplus.model.YearbookMoment;

import java.util.List;

public interface YearbookDataSource extends Lifecycle2 {

    List loadYearbookItems();

    YearbookMoment createYearbookMoment(int yearbookNumber, String yearbookFile, YearbookDataModel yearbookDataModel, long creationDate);

    abstract class LifecycleDelegate {
        public static void start(YearbookDataSource dataSource) {
            Lifecycle2.LifecycleDefaults.startLifecycle(dataSource);
        }

        public static void stop(YearbookDataSource dataSource) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(dataSource);
        }
    }
}
