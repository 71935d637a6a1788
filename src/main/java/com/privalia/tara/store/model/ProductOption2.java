/*
 * Describes one entry of a product's second option list, as a Parcelable. Product stores these in
 * option2, writes them as a parcelable array and joins their names for display. Each direction
 * handles productOption2Seq, then productSeq, then name; keeping both sides in step stops the two
 * ints from trading places.
 */
package com.privalia.tara.store.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductOption2 implements Parcelable {
    private String name;
    private int productOption2Seq;
    private int productSeq;
    /**
     * Android locates this field by name to rebuild entries when Product reads its option2 array.
     */
    public static final Parcelable.Creator<ProductOption2> CREATOR = new Parcelable.Creator<ProductOption2>() {

        public ProductOption2 createFromParcel(Parcel p) {
            return new ProductOption2(p);
        }

        public ProductOption2[] newArray(int size2) {
            return new ProductOption2[size2];
        }
    };

    public ProductOption2(Parcel src) {
        readFromParcel(src);
    }

    private void readFromParcel(Parcel src) {
        // Same order as writeToParcel; the two ints are indistinguishable in the parcel, so only
        // position keeps them apart.
        productOption2Seq = src.readInt();
        productSeq = src.readInt();
        name = src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public int getProductOption2Seq() {
        return productOption2Seq;
    }

    public int getProductSeq() {
        return productSeq;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductOption2Seq(int productOption2Seq) {
        this.productOption2Seq = productOption2Seq;
    }

    public void setProductSeq(int productSeq) {
        this.productSeq = productSeq;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readFromParcel relies on this exact order.
        dest.writeInt(productOption2Seq);
        dest.writeInt(productSeq);
        dest.writeString(name);
    }
}
