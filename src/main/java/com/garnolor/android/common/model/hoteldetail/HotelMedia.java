/*
 * Describes one picture or video as an immutable value with two ways to create it. Builder
 * collects fields with defaults and build() copies them into the constructor. The Parcel
 * constructor reads back exactly what writeToParcel wrote, in the same order. The type field
 * decides which of the URL fields are meaningful, and several getters (getType, getMediaType, e)
 * return that same value.
 */
package com.garnolor.android.common.model.hoteldetail;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.HotelMediaCreator;

/**
 * A picture (type 1) or a video (type 2) of a hotel. A picture has its URL, size, location and
 * category; a video has its preview picture URL, its stream URLs in high and low definition, its
 * format and its duration.
 */
public class HotelMedia implements Parcelable, Serializable {

    /**
     * The fixed id keeps Java-serialized copies readable after the class is recompiled. Change it
     * only when the stored field layout must stop being compatible.
     */
    public static final long serialVersionUID = -3460317402519598342L;

    /**
     * The values stored in type; Builder starts at TYPE_PICTURE.
     */
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * Android finds this field by name when rebuilding a HotelMedia from a Parcel.
     */
    public static final Parcelable.Creator<HotelMedia> CREATOR = new HotelMediaCreator();

    public final String pictureId;
    public final int type;
    public final String url;
    public final String location;
    public final String category;
    public final int width;
    public final int height;
    public final String highDefinitionUrl;
    public final String lowDefinitionUrl;
    public final String format;
    public final long durationMillis;

    /**
     * Copies every Builder field as is, without checks. A Builder left untouched yields a picture
     * with all strings null, width and height -1 and duration 0.
     */
    public HotelMedia(final Builder builder) {
        this.pictureId = builder.pictureId;
        this.type = builder.type;
        this.url = builder.url;
        this.location = builder.location;
        this.category = builder.category;
        this.width = builder.width;
        this.height = builder.height;
        this.highDefinitionUrl = builder.highDefinitionUrl;
        this.lowDefinitionUrl = builder.lowDefinitionUrl;
        this.format = builder.format;
        this.durationMillis = builder.durationMillis;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: strings, then type, then three
     * strings, width, height, three strings and the long. Adding, removing or reordering a field
     * on one side only makes every later read take the wrong value.
     */
    public HotelMedia(final Parcel in) {
        this.pictureId = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        this.location = in.readString();
        this.category = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.highDefinitionUrl = in.readString();
        this.lowDefinitionUrl = in.readString();
        this.format = in.readString();
        this.durationMillis = in.readLong();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Parcel.writeString accepts null, so absent URLs or formats survive the round trip as
        // null.
        dest.writeString(pictureId);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(location);
        dest.writeString(category);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(highDefinitionUrl);
        dest.writeString(lowDefinitionUrl);
        dest.writeString(format);
        dest.writeLong(durationMillis);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getPictureId() {
        return pictureId;
    }

    public int getType() {
        return type;
    }

    /**
     * Same value as getType() and e(); all three read the one type field.
     */
    public int getMediaType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getLocation() {
        return location;
    }

    public String getCategory() {
        return category;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getHighDefinitionUrl() {
        return highDefinitionUrl;
    }

    public String getLowDefinitionUrl() {
        return lowDefinitionUrl;
    }

    public String getFormat() {
        return format;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    // The short names the gallery reads the media by
    public int e() {
        return type;
    }

    public String f() {
        return url;
    }

    public String g() {
        return highDefinitionUrl;
    }

    public String h() {
        return lowDefinitionUrl;
    }

    public static class Builder {
        public String pictureId;
        /**
         * Unless setType is called, a built media counts as a picture.
         */
        public int type = TYPE_PICTURE;
        public String url;
        public String location;
        public String category;
        /**
         * -1 stands for a size that was never set. A real size of 0 is therefore distinguishable
         * from a missing one.
         */
        public int width = -1;
        public int height = -1;
        public String highDefinitionUrl;
        public String lowDefinitionUrl;
        public String format;
        /**
         * Defaults to 0, which is also what a picture keeps.
         */
        public long durationMillis;

        public Builder setPictureId(final String pictureId) {
            this.pictureId = pictureId;
            return this;
        }

        public Builder setType(final int type) {
            this.type = type;
            return this;
        }

        public Builder setUrl(final String url) {
            this.url = url;
            return this;
        }

        /**
         * Alias of setUrl, so both write the same field and the last call wins.
         */
        public Builder url(final String url) {
            return setUrl(url);
        }

        public Builder setLocation(final String location) {
            this.location = location;
            return this;
        }

        public Builder category(final String category) {
            this.category = category;
            return this;
        }

        public Builder setWidth(final int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(final int height) {
            this.height = height;
            return this;
        }

        public Builder setHighDefinitionUrl(final String highDefinitionUrl) {
            this.highDefinitionUrl = highDefinitionUrl;
            return this;
        }

        public Builder setLowDefinitionUrl(final String lowDefinitionUrl) {
            this.lowDefinitionUrl = lowDefinitionUrl;
            return this;
        }

        public Builder setFormat(final String format) {
            this.format = format;
            return this;
        }

        public Builder setDurationMillis(final long durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        /**
         * Each call creates a new HotelMedia from the current Builder values. The Builder can be
         * changed and reused for another media afterwards.
         */
        public HotelMedia build() {
            return new HotelMedia(this);
        }
    }
}
