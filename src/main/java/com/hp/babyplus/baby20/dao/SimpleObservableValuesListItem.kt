package com.hp.babyplus.baby20.dao

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.hp.babyapp.R

/**
 * A settings row: a switch (state) or a spinner (value, with its choices in spinnerValues). As in
 * EditableListItem, the callback hears both fields; description is the row's text.
 */
class SimpleObservableValuesListItem(
    type: IListItem.Type,
    externalId: String,
    imageResId: Int,
    value: ObservableField<*> = ObservableField<String>(),
    val description: String = "",
    state: ObservableField<*> = ObservableField<Boolean>(),
    spinnerValues: Int = 0,
    callback: Observable.OnPropertyChangedCallback
) : EditableListItem(type, externalId, imageResId, value, callback, state, null, spinnerValues, R.string.type_here)
