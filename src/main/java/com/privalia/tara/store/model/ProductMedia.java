/*
 * Describes one media entry of a product and can be written to and read from an Android Parcel.
 * Product keeps a list of these and writes them as a parcelable array. The fields travel in one
 * fixed order, the int first and then type and url, both when writing and when reading.
 */
package com.privalia.tara.store.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductMedia implements Parcelable {
    private int productMediaSeq;
    private String type;
    private String url;

    /**
     * Android looks up this field by name when it reads ProductMedia elements back, for example
     * from Product's readFromParcel.
     */
    public static final Parcelable.Creator<ProductMedia> CREATOR = new Parcelable.Creator<ProductMedia>() {

        public ProductMedia createFromParcel(Parcel p) {
            return new ProductMedia(p);
        }

        public ProductMedia[] newArray(int size1) {
            return new ProductMedia[size1];
        }
    };

    public ProductMedia(Parcel src)
    {
        readFromParcel(src);
    }

    private void readFromParcel(Parcel src)
    {
        // Must follow the order that writeToParcel uses, or type and url would swap.
        productMediaSeq = src.readInt();
        type=src.readString();
        url=src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getProductMediaSeq() {
        return productMediaSeq;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setProductMediaSeq(int productMediaSeq) {
        this.productMediaSeq = productMediaSeq;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here defines what readFromParcel expects.
        dest.writeInt(productMediaSeq);
        dest.writeString(type);
        dest.writeString(url);
    }
}
