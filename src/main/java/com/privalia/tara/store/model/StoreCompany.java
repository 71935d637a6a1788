/*
 * Groups the cart lines of one seller company with its name, id and a stored total, and parcels
 * them as a unit. writeToParcel writes the three scalar fields and then the carts as a parcelable
 * array. readFromParcel reads them back in the same order using StoreCart's class loader.
 * getTotalPurchaseAmount computes its sum from the carts, separately from the stored
 * totalOrderPrice.
 */
package com.privalia.tara.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Store company item, which include a list of the store cart
 */
public class StoreCompany implements Parcelable {
  private String name;
  private int companySeq;
  private float totalOrderPrice;
  private List<StoreCart> carts;

  /**
   * Leaves carts null and the numbers at zero until the setters run.
   */
  public StoreCompany() {
  }

  public StoreCompany(Parcel in) {
    readFromParcel(in);
  }

  private void readFromParcel(Parcel in) {
    name = in.readString();
    companySeq = in.readInt();
    totalOrderPrice = in.readFloat();

    Parcelable[] parcelItemArray = in.readParcelableArray(StoreCart.class.getClassLoader());
    StoreCart[] items = null;
    if (parcelItemArray != null) {
      // Converts the generic Parcelable[] to StoreCart[]; an element of another type makes copyOf
      // throw ArrayStoreException.
      items = Arrays.copyOf(parcelItemArray, parcelItemArray.length, StoreCart[].class);
    }
    // The new ArrayList gives a resizable list, unlike the fixed-size view that Arrays.asList
    // returns.
    carts = new ArrayList<StoreCart>(Arrays.asList(items));
  }

  public static final Creator<StoreCompany> CREATOR = new StoreCompanyCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  public List<StoreCart> getCarts() {
    return carts;
  }

  public int getCompanySeq() {
    return companySeq;
  }

  public String getName() {
    return name;
  }

  public float getTotalOrderPrice() {
    return totalOrderPrice;
  }

  /**
   * Adds each cart's saleOrderPrice as stored, without multiplying by quantity, and null carts
   * give 0. Example: carts of 10.5 and 4.25 sum to 14.75.
   */
  public float getTotalPurchaseAmount() {
    float totalPurchaseAmount = 0f;
    if (carts != null) {
      for (StoreCart cart : carts) {
        totalPurchaseAmount = totalPurchaseAmount + cart.getSaleOrderPrice();
      }
    }
    return totalPurchaseAmount;
  }

  public void setCarts(List<StoreCart> carts) {
    this.carts = carts;
  }

  public void setCompanySeq(int companySeq) {
    this.companySeq = companySeq;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setTotalOrderPrice(float totalOrderPrice) {
    this.totalOrderPrice = totalOrderPrice;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeInt(companySeq);
    dest.writeFloat(totalOrderPrice);

    // carts must be non-null here because its size sets the array length.
    StoreCart[] items = new StoreCart[carts.size()];
    dest.writeParcelableArray(carts.toArray(items), flags);
  }
}
