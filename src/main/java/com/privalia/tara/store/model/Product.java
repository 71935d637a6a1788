/*
 * Product data model that can be passed between Android components as a Parcelable. writeToParcel
 * and readFromParcel must handle fields in exactly the same order: ints, strings and floats first,
 * then the media, option1 and option2 lists as parcelable arrays, then notice last. Booleans
 * travel as the ints 1 or 0. Two helper methods join option names into display strings.
 */
package com.privalia.tara.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Makes the Jackson library skip JSON properties with no matching field instead of failing on
 * them.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class Product implements Parcelable {
    private int productSeq;
    private float price;
    private float salePrice;
    private String name;
    private boolean isNew;
    private String description;
    private String platformName;
    private String link;
    private String type;
    // company
    private String companyName;
    private String companyEmail;

    private String mainImgUrl;
    /**
     * After writeToParcel this is never null, because writing replaces a null list with an empty
     * one.
     */
    private ArrayList<ProductMedia> detailImgUrls;

    private ArrayList<ProductOption1> option1;

    private ArrayList<ProductOption2> option2;

    private int quantity;

    private boolean soldOut;

    private int availableCount;

    /**
     * Travels last in the parcel, after the three arrays.
     */
    private String notice;


    private int displayCount;

    /**
     * Android finds this static field by name to rebuild Products from a parcel; newArray supplies
     * a typed array when a parcel holds several of them.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Restores every field from a parcel produced by writeToParcel.
     */
    public Product(Parcel src)
    {
        readFromParcel(src);
    }

    private void readFromParcel(Parcel src)
    {
        // Reads must follow the write order exactly; reading one value out of place shifts every
        // later field onto the wrong data.
        productSeq = src.readInt();
        name=src.readString();
        platformName=src.readString();
        companyName=src.readString();
        type=src.readString();
        description=src.readString();
        link=src.readString();
        int v_isnew = src.readInt();
        // Any stored value other than 1 reads back as false.
        isNew = (v_isnew == 1);

        availableCount = src.readInt();
        displayCount = src.readInt();

        quantity = src.readInt();
        soldOut = (src.readInt() == 1);

        companyEmail = src.readString();
        mainImgUrl = src.readString();
        price = src.readFloat();
        salePrice = src.readFloat();

        // Passes ProductMedia's class loader so each element can be rebuilt through its own
        // CREATOR.
        Parcelable[] rawMess = src.readParcelableArray(ProductMedia.class.getClassLoader());
        ProductMedia[] mess = null;
        if(rawMess != null)
            mess = Arrays.copyOf(rawMess, rawMess.length, ProductMedia[].class);
        // Copies into a new ArrayList because Arrays.asList alone gives a fixed-size view that
        // could not be added to later.
        detailImgUrls = new ArrayList<>(Arrays.asList(mess));

        // product option 1
        Parcelable[] rawOption1 = src
                .readParcelableArray(ProductOption1.class.getClassLoader());
        ProductOption1[] pocards = null;
        if(rawOption1 != null)
            pocards = Arrays.copyOf(rawOption1, rawOption1.length,
                ProductOption1[].class);
        // Same copy-and-wrap steps as for media, for the first option list.
        option1 = new ArrayList<ProductOption1>(Arrays.asList(pocards));

        // product option 2
        Parcelable[] rawOption2 = src
                .readParcelableArray(ProductOption2.class.getClassLoader());
        ProductOption2[] poanswers = null;
        if(rawOption2 != null)
            poanswers = Arrays.copyOf(rawOption2, rawOption2.length,
                ProductOption2[].class);
        // Same steps for the second option list.
        option2 = new ArrayList<ProductOption2>(Arrays.asList(poanswers));

        notice = src.readString();
    }

    @Override
    public int describeContents() {
        // 0 flags no file descriptors among the written contents.
        return 0;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<ProductMedia> getDetailImgUrls() {
        return detailImgUrls;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public String getLink() {
        return link;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public ArrayList<ProductOption1> getOption1() {
        return option1;
    }

    /**
     * Joins option1 names with " / ": names "Red" and "Blue" give "Red / Blue", and a null or
     * empty list gives "". The length check keeps a separator off the front.
     */
    public String getOption1DisplayText() {
        String s = "";
        if(option1 != null) {
            for(ProductOption1 p : option1) {
                if(s.length() > 0) s += " / " + p.getName();
                else s += p.getName();
            }
        }
        return s;
    }

    public ArrayList<ProductOption2> getOption2() {
        return option2;
    }

    /**
     * Joins option2 names the same way, for example "S / M" for the names "S" and "M".
     */
    public String getOption2DisplayText() {
        String s = "";
        if(option2 != null) {
            for(ProductOption2 p : option2) {
                if(s.length() > 0) s += " / " + p.getName();
                else s += p.getName();
            }
        }
        return s;
    }

    public String getPlatformName() {
        return platformName;
    }

    public float getPrice() {
        return price;
    }

    public int getProductSeq() {
        return productSeq;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public String getType() {
        return type;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailImgUrls(ArrayList<ProductMedia> detailImgUrls) {
        this.detailImgUrls = detailImgUrls;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOption1(ArrayList<ProductOption1> option1) {
        this.option1 = option1;
    }

    public void setOption2(ArrayList<ProductOption2> option2) {
        this.option2 = option2;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProductSeq(int productSeq) {
        this.productSeq = productSeq;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Debug line; %f prints floats with six decimals, so a price of 12.5 shows as 12.500000.
     */
    public String toString() {
        return String
                .format(
                "[Product-%d] name = %s, price = %f, sale_price = %f, quantity = %d, displayCount = %d",
                        productSeq, name, price, salePrice, quantity, displayCount);
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract that readFromParcel follows.
        dest.writeInt(productSeq);
        dest.writeString(name);
        dest.writeString(platformName);
        dest.writeString(companyName);
        dest.writeString(type);
        dest.writeString(description);
        dest.writeString(link);
        // Stored as 1 or 0 and read back by comparing with 1.
        dest.writeInt(isNew ? 1 : 0);
        dest.writeInt(availableCount);
        dest.writeInt(displayCount);

        dest.writeInt(quantity);
        dest.writeInt(soldOut ? 1 : 0);
        dest.writeString(companyEmail);
        dest.writeString(mainImgUrl);
        dest.writeFloat(price);
        dest.writeFloat(salePrice);

        // Replaces null lists with empty ones on this object before writing, so the reader always
        // finds an array.
        if(detailImgUrls == null) detailImgUrls = new ArrayList<ProductMedia>();
        if(option1 == null) option1 = new ArrayList<ProductOption1>();
        if(option2 == null) option2 = new ArrayList<ProductOption2>();

        // toArray fills the pre-sized array; writeParcelableArray then writes each element with
        // its class name, so the reader can find its CREATOR.
        ProductMedia[] rawMess = new ProductMedia[detailImgUrls.size()];
        rawMess = this.detailImgUrls.toArray(rawMess);
        dest.writeParcelableArray(rawMess,flags);

        ProductOption1[] pocards = new ProductOption1[option1.size()];
        pocards = this.option1.toArray(pocards);
        dest.writeParcelableArray(pocards, flags);

        ProductOption2[] poanswers = new ProductOption2[option2.size()];
        poanswers = this.option2.toArray(poanswers);
        dest.writeParcelableArray(poanswers, flags);

        // Written last, matching the final read.
        dest.writeString(notice);
    }
}
