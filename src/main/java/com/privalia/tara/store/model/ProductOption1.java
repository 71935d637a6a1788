/*
 * Describes one entry of a product's first option list, as a Parcelable. Product keeps these in
 * option1, writes them as a parcelable array and joins their names for display. Both parcel
 * directions handle productOption1Seq, then productSeq, then name, and the two ints must stay in
 * that order to keep from swapping.
 */
package com.privalia.tara.store.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductOption1 implements Parcelable {
    private String name;
    private int productOption1Seq;
    private int productSeq;
    /**
     * Found by name by Android when a parcelable array of these entries is read back.
     */
    public static final Parcelable.Creator<ProductOption1> CREATOR = new Parcelable.Creator<ProductOption1>() {

        public ProductOption1 createFromParcel(Parcel p) {
            return new ProductOption1(p);
        }

        public ProductOption1[] newArray(int size1) {
            return new ProductOption1[size1];
        }
    };

    public ProductOption1(Parcel src)
    {
        readFromParcel(src);
    }

    private void readFromParcel(Parcel src)
    {
        // Mirrors writeToParcel's order; a mismatch would silently swap the two int values.
        productOption1Seq = src.readInt();
        productSeq = src.readInt();
        name=src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public int getProductOption1Seq() {
        return productOption1Seq;
    }

    public int getProductSeq() {
        return productSeq;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductOption1Seq(int productOption1Seq) {
        this.productOption1Seq = productOption1Seq;
    }

    public void setProductSeq(int productSeq) {
        this.productSeq = productSeq;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Defines the order that readFromParcel depends on.
        dest.writeInt(productOption1Seq);
        dest.writeInt(productSeq);
        dest.writeString(name);
    }
}
