/*
 * Holds one cart line of a store order (product, up to two chosen options, quantity, prices and
 * seller company) and passes it between Android components as a Parcel. writeToParcel flattens the
 * fields in a fixed order. The Parcel constructor, reached through StoreCartCreator via CREATOR,
 * reads them back in that same order, so the two lists must change together.
 * getHistoryDisplaySubtitle builds a one-line label from the options, quantity and sale price.
 */
package com.privalia.tara.store.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Store cart item
 */
public class StoreCart implements Parcelable {
  private int cartSeq;
  private int platformSeq;
  private int memberSeq;
  private int companySeq;

  private int productSeq;
  private int option1Seq;
  private int option2Seq;
  private int quantity;

  private String option1Name;
  private String option2Name;
  private String productName;
  private String productType;

  private float orderPrice;
  private float saleOrderPrice;
  private float productPrice;
  private boolean prepared;
  private String regDate;

  private String companyName;
  private String mainImgUrl;
  private String productThumbImgUrl;

  /**
   * This is the only constructor, so every instance is built from a Parcel and all its state
   * depends on the writer having followed writeToParcel's layout.
   */
  public StoreCart(Parcel in) {
    readFromParcel(in);
  }

  /**
   * Reads in exactly the sequence writeToParcel writes: eight ints, four strings, three floats,
   * the prepared flag and four more strings. A Parcel stores no field names, so reading one item
   * out of turn shifts every later value into the wrong field.
   */
  private void readFromParcel(Parcel in) {
    cartSeq = in.readInt();
    platformSeq = in.readInt();
    memberSeq = in.readInt();
    companySeq = in.readInt();

    productSeq = in.readInt();
    option1Seq = in.readInt();
    option2Seq = in.readInt();
    quantity = in.readInt();

    option1Name = in.readString();
    option2Name = in.readString();
    productName = in.readString();
    productType = in.readString();

    orderPrice = in.readFloat();
    saleOrderPrice = in.readFloat();
    productPrice = in.readFloat();
    // prepared travels as an int, and only 1 becomes true; 0 or any other value reads as false.
    prepared = in.readInt() == 1;
    regDate = in.readString();

    companyName = in.readString();
    mainImgUrl = in.readString();
    productThumbImgUrl = in.readString();
  }

  /**
   * Android's Parcel looks up a public static field named CREATOR to rebuild StoreCart objects;
   * StoreCartCreator hands the Parcel to the constructor above.
   */
  public static final Creator<StoreCart> CREATOR = new StoreCartCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  public int getCartSeq() {
    return cartSeq;
  }

  public String getCompanyName() {
    return companyName;
  }

  public int getCompanySeq() {
    return companySeq;
  }

  /**
   * Joins the option names that are present, the quantity and the sale price with " / ". Null and
   * empty names are skipped alike, and a separator is added only when something comes before it.
   * Example: option1 "Red", option2 null, quantity 2, saleOrderPrice 19.5 gives "Red / 2 EA /
   * $19.50"; with no options it gives "2 EA / $19.50".
   */
  public String getHistoryDisplaySubtitle() {
    String subtile = "";
    if (option1Name != null && option1Name.length() > 0) {
      subtile = option1Name;
    }
    if (option2Name != null && option2Name.length() > 0) {
      // When option1 was absent, option2 starts the label without a leading separator.
      if (subtile.length() <= 0) {
        subtile = option2Name;
      } else {
        subtile = subtile + " / " + option2Name;
      }
    }
    if (subtile.length() <= 0) {
      subtile = quantity + " EA";
    } else {
      subtile = subtile + " / " + quantity + " EA";
    }
    // The price always ends the label with two decimals. String.format uses the default locale, so
    // the decimal mark follows the device settings.
    subtile = subtile + " / $" + String.format("%.2f", saleOrderPrice);
    return subtile;
  }

  public String getHistoryDisplayTitle() {
    return productName;
  }

  public String getMainImgUrl() {
    return mainImgUrl;
  }

  public int getMemberSeq() {
    return memberSeq;
  }

  public String getOption1Name() {
    return option1Name;
  }

  public int getOption1Seq() {
    return option1Seq;
  }

  public String getOption2Name() {
    return option2Name;
  }

  public int getOption2Seq() {
    return option2Seq;
  }

  public float getOrderPrice() {
    return orderPrice;
  }

  public int getPlatformSeq() {
    return platformSeq;
  }

  public String getProductName() {
    return productName;
  }

  public float getProductPrice() {
    return productPrice;
  }

  public int getProductSeq() {
    return productSeq;
  }

  public String getProductThumbImgUrl() {
    return productThumbImgUrl;
  }

  public String getProductType() {
    return productType;
  }

  public int getQuantity() {
    return quantity;
  }

  public String getRegDate() {
    return regDate;
  }

  public float getSaleOrderPrice() {
    return saleOrderPrice;
  }

  public boolean isPrepared() {
    return prepared;
  }

  public void setCartSeq(int cartSeq) {
    this.cartSeq = cartSeq;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public void setCompanySeq(int companySeq) {
    this.companySeq = companySeq;
  }

  public void setMainImgUrl(String mainImgUrl) {
    this.mainImgUrl = mainImgUrl;
  }

  public void setMemberSeq(int memberSeq) {
    this.memberSeq = memberSeq;
  }

  public void setOption1Name(String option1Name) {
    this.option1Name = option1Name;
  }

  public void setOption1Seq(int option1Seq) {
    this.option1Seq = option1Seq;
  }

  public void setOption2Name(String option2Name) {
    this.option2Name = option2Name;
  }

  public void setOption2Seq(int option2Seq) {
    this.option2Seq = option2Seq;
  }

  public void setOrderPrice(float orderPrice) {
    this.orderPrice = orderPrice;
  }

  public void setPlatformSeq(int platformSeq) {
    this.platformSeq = platformSeq;
  }

  public void setPrepared(boolean prepared) {
    this.prepared = prepared;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public void setProductPrice(float productPrice) {
    this.productPrice = productPrice;
  }

  public void setProductSeq(int productSeq) {
    this.productSeq = productSeq;
  }

  public void setProductThumbImgUrl(String productThumbImgUrl) {
    this.productThumbImgUrl = productThumbImgUrl;
  }

  public void setProductType(String productType) {
    this.productType = productType;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public void setRegDate(String regDate) {
    this.regDate = regDate;
  }

  public void setSaleOrderPrice(float saleOrderPrice) {
    this.saleOrderPrice = saleOrderPrice;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(cartSeq);
    dest.writeInt(platformSeq);
    dest.writeInt(memberSeq);
    dest.writeInt(companySeq);

    dest.writeInt(productSeq);
    dest.writeInt(option1Seq);
    dest.writeInt(option2Seq);
    dest.writeInt(quantity);

    dest.writeString(option1Name);
    dest.writeString(option2Name);
    dest.writeString(productName);
    dest.writeString(productType);

    dest.writeFloat(orderPrice);
    dest.writeFloat(saleOrderPrice);
    dest.writeFloat(productPrice);
    // Stored as 1 or 0 because the reader uses readInt.
    dest.writeInt(prepared ? 1 : 0);
    dest.writeString(regDate);

    dest.writeString(companyName);
    dest.writeString(mainImgUrl);
    dest.writeString(productThumbImgUrl);
  }
}
