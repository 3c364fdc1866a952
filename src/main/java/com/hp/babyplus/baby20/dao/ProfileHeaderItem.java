package com.hp.babyplus.baby20.dao;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BabyProfile;

/**
 * A header row for profile screens that keeps a header Type, observable title, subtitle and value
 * fields, and the BabyProfile it shows. The base row is built with every default, so its own title
 * and description are empty and it has no click listener. The header content lives only in the
 * observable fields.
 */
public final class ProfileHeaderItem extends BaseListItem {

  public final ObservableField headerTitle;

  public ObservableField headerSubtitle;

  public final ObservableField headerValue;

  public final BabyProfile babyProfile;

  public Type headerType;

  public ProfileHeaderItem(Type headerType, ObservableField headerTitle,
      ObservableField headerSubtitle, ObservableField headerValue,
      BabyProfile babyProfile, Observable.OnPropertyChangedCallback propertyChangedCallback) {
    super(headerType, null, 0, null, false, null, 0, 126, null);
    Intrinsics.checkNotNullParameter(headerType, "headerType");
    Intrinsics.checkNotNullParameter(babyProfile, "babyProfile");

    // headerType repeats the base row's type but is a public, non-final field and can be
    // reassigned, while the base type stays fixed.
    this.headerType = headerType;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.headerValue = headerValue;
    this.babyProfile = babyProfile;

    // The callback is registered on headerValue only when both are non-null. Title and subtitle
    // never receive it.
    if (propertyChangedCallback != null && headerValue != null) {
      headerValue.addOnPropertyChangedCallback(propertyChangedCallback);
    }

  }

  public final BabyProfile getBabyProfile() {
    return this.babyProfile;
  }

  public final Type getHeaderType() {
    return this.headerType;
  }

  public final ObservableField getHeaderSubtitle() {
    return this.headerSubtitle;
  }

  public final ObservableField getHeaderTitle() {
    return this.headerTitle;
  }

  public /* synthetic */ ProfileHeaderItem(Type type, ObservableField headerTitle, ObservableField headerSubtitle, ObservableField headerValue, BabyProfile babyProfile, Observable.OnPropertyChangedCallback propertyChangedCallback, int mask, DefaultConstructorMarker marker) {
    // Mask bits: 8 gives a value field holding an empty byte array, 16 gives a new BabyProfile and
    // 32 gives no callback. Type, title and subtitle are always passed through.
    this(type, headerTitle, headerSubtitle, (mask & 8) != 0 ? new ObservableField(new byte[0]) : headerValue, (mask & 16) != 0 ? new BabyProfile() : babyProfile, (mask & 32) != 0 ? null : propertyChangedCallback);
  }

}
