package com.hp.babyplus.baby20.memories.yearbook;

import com.hp.babyplus.model.YearbookMoment;

import java.util.Comparator;

import unnamed.ff0;

public final class CreationDateComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        // Arguments go to ff0.d swapped, second before first, which reverses its order on creation
        // dates.
        return ff0.d(((YearbookMoment)second).getCreationDate(), ((YearbookMoment)first).getCreationDate());
    }
}
