/*
 * Holds one audio item as a mutable Parcelable with public fields, and exposes the same fields
 * under a second set of getter names for the sounds screens. The no-argument constructor sets type
 * to 1, identifier to "1" and every other string to an empty string. The Parcel constructor and
 * writeToParcel move the seven fields in one fixed order.
 */
package com.hp.babyplus.database.dao;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

public class BabyAudioModel implements Parcelable {

  public int type;
  public String fileName;
  public String remoteKey;
  public String localPath;
  public String url;
  public String thumbnailPath;
  public String identifier;

  public BabyAudioModel() {
    this.type = 1;
    this.fileName = "";
    this.remoteKey = "";
    this.localPath = "";
    this.url = "";
    this.thumbnailPath = "";
    this.identifier = "1";
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
   * place without the other shifts every later value.
   */
  public BabyAudioModel(Parcel in) {
    type = in.readInt();
    fileName = in.readString();
    remoteKey = in.readString();
    localPath = in.readString();
    url = in.readString();
    thumbnailPath = in.readString();
    identifier = in.readString();
  }

  // A type of -1 falls back to the file name.
  public String getDisplayName() {
    return type != -1 ? identifier : fileName;
  }

  public String getUrl() {
    return url;
  }

  /**
   * The dot is always added; for a url ending in clip.mp3 and a fileName of lullaby, the result is
   * lullaby.mp3.
   */
  public String getFullFileName() {
    return fileName + "." + MimeTypeMap.getFileExtensionFromUrl(url);
  }

  public String getFileName() {
    return fileName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getLocalPath() {
    return localPath;
  }

  public int getType() {
    return type;
  }

  public String getRemoteKey() {
    return remoteKey;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(type);
    dest.writeString(fileName);
    dest.writeString(remoteKey);
    dest.writeString(localPath);
    dest.writeString(url);
    dest.writeString(thumbnailPath);
    dest.writeString(identifier);
  }

  /**
   * Lets Android rebuild the model from a Parcel, for example when it is passed in an Intent or
   * Bundle.
   */
  public static final Creator<BabyAudioModel> CREATOR = new Creator<BabyAudioModel>() {

    @Override
    public BabyAudioModel createFromParcel(Parcel in) {
      return new BabyAudioModel(in);
    }

    @Override
    public BabyAudioModel[] newArray(int size) {
      return new BabyAudioModel[size];
    }
  };

  /**
   * Stores the number as its decimal text, so 7 becomes "7"; getDisplayName and getAnalyticsId
   * then return that text.
   */
  public void setIdentifier(int identifier) {
    this.identifier = String.valueOf(identifier);
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setLocalPath(String localPath) {
    this.localPath = localPath;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setThumbnailPath(String thumbnailPath) {
    this.thumbnailPath = thumbnailPath;
  }

  public void setRemoteKey(String remoteKey) {
    this.remoteKey = remoteKey;
  }

  // The names the sounds screens read these fields by: type is the sound's pk, fileName its audio
  // id, remoteKey its title, localPath its image and url its audio.
  public int getPk() {
    return type;
  }

  public String getAudioId() {
    return fileName;
  }

  /**
   * Returns the same value as getAudioId.
   */
  public String getId() {
    return fileName;
  }

  public String getTitle() {
    return remoteKey;
  }

  public String getImage() {
    return localPath;
  }

  public String getAudio() {
    return url;
  }

  public String getAnalyticsId() {
    return identifier;
  }
}
