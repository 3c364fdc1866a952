package com.hp.babyplus.baby20.memories.yearbook;

import com.hp.babyplus.model.YearbookMoment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CreationDateComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        // Arguments go to ComparisonsKt.compareValues swapped, second before first, which reverses its order on creation
        // dates.
        return ComparisonsKt.compareValues(((YearbookMoment)second).getCreationDate(), ((YearbookMoment)first).getCreationDate());
    }
}
