/*
 * Holds one past store order (ids, status, buyer contact and address, payment and shipping
 * amounts, and its StoreCart lines) and passes it between Android components as a Parcel.
 * writeToParcel writes 36 scalar fields in a fixed order that differs from their declaration
 * order, and ends with the carts array. readFromParcel is called by the Parcel constructor, which
 * StoreHistoryCreator invokes, and must read the fields back in exactly that sequence. The
 * remaining members are plain getters and setters that assign without checks, so values round-trip
 * unchanged.
 */
package com.privalia.tara.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Store order history item
 */
public class StoreHistory implements Parcelable {
  /**
   * The declaration order here does not matter. Only the order shared by readFromParcel and
   * writeToParcel defines the Parcel layout.
   */
  private String accountHolder;
  private String accountNumber;
  private String address;
  private String city;
  private String companyName;
  private String countryCode;
  private String countryName;
  private String displayOrderDate;
  private String email;
  private String name;
  private String orderId;
  private String paypalProductInfo;
  private String payedDate;
  private String phone;
  private String postcode;
  private String regDate;
  private String state;
  private String status;
  private String street;
  private String trackingNumber;
  private float amount;
  private List<StoreCart> carts;
  private boolean isKoreaPayment;
  private float orderPrice;
  private float shippingFee;
  /**
   * Each *InKrw float sits beside a same-named amount without the suffix. The class stores both as
   * independent values and never converts one into the other.
   */
  private float shippingFeeInKrw;
  private float orderPriceInKrw;
  private float amountInKrw;
  private int companySeq;
  private int memberSeq;
  private int orderSeq;
  private int platformSeq;

  private int addrFormatVer;
  private String region;
  private String extraAddr;
  private String simpleAddress;
  private String shippingCompanyName;

  /**
   * This is the only constructor, so each StoreHistory comes from a Parcel and its state depends
   * on the writer having used writeToParcel's layout.
   */
  public StoreHistory(Parcel in) {
    readFromParcel(in);
  }

  /**
   * Mirrors writeToParcel item for item: the ids, status and amount, then the order and address
   * strings, the payment flag and money floats, the remaining address and account strings, regDate
   * and finally the carts. A Parcel stores no names, so a single read out of place shifts every
   * later value into the wrong field.
   */
  private void readFromParcel(Parcel in) {
    orderSeq = in.readInt();
    companySeq = in.readInt();
    memberSeq = in.readInt();
    platformSeq = in.readInt();
    status = in.readString();
    amount = in.readFloat();
    orderId = in.readString();
    companyName = in.readString();
    shippingCompanyName = in.readString();
    trackingNumber = in.readString();
    payedDate = in.readString();
    countryCode = in.readString();
    countryName = in.readString();
    name = in.readString();
    email = in.readString();
    phone = in.readString();
    postcode = in.readString();
    street = in.readString();
    state = in.readString();
    city = in.readString();
    address = in.readString();
    paypalProductInfo = in.readString();
    displayOrderDate = in.readString();
    // Only the int 1 becomes true; writeToParcel writes 1 or 0.
    isKoreaPayment = in.readInt() == 1;
    orderPrice = in.readFloat();
    shippingFee = in.readFloat();
    shippingFeeInKrw = in.readFloat();
    orderPriceInKrw = in.readFloat();
    amountInKrw = in.readFloat();
    // addrFormatVer, region, extraAddr and simpleAddress come after the money fields rather than
    // beside the other address strings. They must stay at this spot to match writeToParcel.
    addrFormatVer = in.readInt();
    region = in.readString();
    extraAddr = in.readString();
    simpleAddress = in.readString();
    accountHolder = in.readString();
    accountNumber = in.readString();
    regDate = in.readString();

    // The carts come last. readParcelableArray needs StoreCart's class loader to resolve each
    // element's stored class name and find StoreCart.CREATOR.
    Parcelable[] parcelItemArray = in.readParcelableArray(StoreCart.class.getClassLoader());
    StoreCart[] carts = null;
    if (parcelItemArray != null) {
      // Converts Parcelable[] to StoreCart[]; any element of another type makes copyOf throw
      // ArrayStoreException.
      carts = Arrays.copyOf(parcelItemArray, parcelItemArray.length, StoreCart[].class);
    }
    // A new ArrayList makes the list resizable, whereas Arrays.asList alone returns a fixed-size
    // view backed by the array.
    this.carts = new ArrayList<StoreCart>(Arrays.asList(carts));
  }

  /**
   * Android looks up this public static field by the name CREATOR to unmarshal StoreHistory; it
   * hands the Parcel to the constructor above.
   */
  public static final Creator<StoreHistory> CREATOR = new StoreHistoryCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  public String getAccountHolder() {
    return accountHolder;
  }

  public String getAccountNumber() {
    return accountNumber;
  }

  public int getAddrFormatVer() {
    return addrFormatVer;
  }

  public String getAddress() {
    return address;
  }

  public float getAmount() {
    return amount;
  }

  public float getAmountInKrw() {
    return amountInKrw;
  }

  /**
   * Returns the stored list itself, so a caller's changes also change what writeToParcel writes
   * later.
   */
  public List<StoreCart> getCarts() {
    return carts;
  }

  public String getCity() {
    return city;
  }

  public String getCompanyName() {
    return companyName;
  }

  public int getCompanySeq() {
    return companySeq;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getCountryName() {
    return countryName;
  }

  public String getDisplayOrderDate() {
    return displayOrderDate;
  }

  public String getEmail() {
    return email;
  }

  public String getExtraAddr() {
    return extraAddr;
  }

  public int getMemberSeq() {
    return memberSeq;
  }

  public String getName() {
    return name;
  }

  public String getOrderId() {
    return orderId;
  }

  public float getOrderPrice() {
    return orderPrice;
  }

  public float getOrderPriceInKrw() {
    return orderPriceInKrw;
  }

  public int getOrderSeq() {
    return orderSeq;
  }

  public String getPayedDate() {
    return payedDate;
  }

  public String getPaypalProductInfo() {
    return paypalProductInfo;
  }

  public String getPhone() {
    return phone;
  }

  public int getPlatformSeq() {
    return platformSeq;
  }

  public String getPostcode() {
    return postcode;
  }

  public String getRegDate() {
    return regDate;
  }

  public String getRegion() {
    return region;
  }

  public String getShippingCompanyName() {
    return shippingCompanyName;
  }

  public float getShippingFee() {
    return shippingFee;
  }

  public float getShippingFeeInKrw() {
    return shippingFeeInKrw;
  }

  public String getSimpleAddress() {
    return simpleAddress;
  }

  public String getState() {
    return state;
  }

  public String getStatus() {
    return status;
  }

  public String getStreet() {
    return street;
  }

  public String getTrackingNumber() {
    return trackingNumber;
  }

  public boolean isKoreaPayment() {
    return isKoreaPayment;
  }

  public void setAccountHolder(String accountHolder) {
    this.accountHolder = accountHolder;
  }

  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public void setAddrFormatVer(int addrFormatVer) {
    this.addrFormatVer = addrFormatVer;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAmount(float amount) {
    this.amount = amount;
  }

  public void setAmountInKrw(float amountInKrw) {
    this.amountInKrw = amountInKrw;
  }

  /**
   * Keeps the given list by reference. It must be non-null by the time writeToParcel runs, because
   * that method reads its size.
   */
  public void setCarts(List<StoreCart> carts) {
    this.carts = carts;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public void setCompanySeq(int companySeq) {
    this.companySeq = companySeq;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public void setCountryName(String countryName) {
    this.countryName = countryName;
  }

  public void setDisplayOrderDate(String displayOrderDate) {
    this.displayOrderDate = displayOrderDate;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setExtraAddr(String extraAddr) {
    this.extraAddr = extraAddr;
  }

  public void setKoreaPayment(boolean isKoreaPayment) {
    this.isKoreaPayment = isKoreaPayment;
  }

  public void setMemberSeq(int memberSeq) {
    this.memberSeq = memberSeq;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setOrderPrice(float orderPrice) {
    this.orderPrice = orderPrice;
  }

  public void setOrderPriceInKrw(float orderPriceInKrw) {
    this.orderPriceInKrw = orderPriceInKrw;
  }

  public void setOrderSeq(int orderSeq) {
    this.orderSeq = orderSeq;
  }

  public void setPayedDate(String payedDate) {
    this.payedDate = payedDate;
  }

  public void setPaypalProductInfo(String paypalProductInfo) {
    this.paypalProductInfo = paypalProductInfo;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setPlatformSeq(int platformSeq) {
    this.platformSeq = platformSeq;
  }

  public void setPostcode(String postcode) {
    this.postcode = postcode;
  }

  public void setRegDate(String regDate) {
    this.regDate = regDate;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public void setShippingCompanyName(String shippingCompanyName) {
    this.shippingCompanyName = shippingCompanyName;
  }

  public void setShippingFee(float shippingFee) {
    this.shippingFee = shippingFee;
  }

  public void setShippingFeeInKrw(float shippingFeeInKrw) {
    this.shippingFeeInKrw = shippingFeeInKrw;
  }

  public void setSimpleAddress(String simpleAddress) {
    this.simpleAddress = simpleAddress;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setStreet(String street) {
    this.street = street;
  }

  public void setTrackingNumber(String trackingNumber) {
    this.trackingNumber = trackingNumber;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(orderSeq);
    dest.writeInt(companySeq);
    dest.writeInt(memberSeq);
    dest.writeInt(platformSeq);
    dest.writeString(status);
    dest.writeFloat(amount);
    dest.writeString(orderId);
    dest.writeString(companyName);
    dest.writeString(shippingCompanyName);
    dest.writeString(trackingNumber);
    dest.writeString(payedDate);
    dest.writeString(countryCode);
    dest.writeString(countryName);
    dest.writeString(name);
    dest.writeString(email);
    dest.writeString(phone);
    dest.writeString(postcode);
    dest.writeString(street);
    dest.writeString(state);
    dest.writeString(city);
    dest.writeString(address);
    dest.writeString(paypalProductInfo);
    dest.writeString(displayOrderDate);
    // Written as 1 or 0 for readInt on the reading side.
    dest.writeInt(isKoreaPayment ? 1 : 0);
    dest.writeFloat(orderPrice);
    dest.writeFloat(shippingFee);
    dest.writeFloat(shippingFeeInKrw);
    dest.writeFloat(orderPriceInKrw);
    dest.writeFloat(amountInKrw);
    dest.writeInt(addrFormatVer);
    dest.writeString(region);
    dest.writeString(extraAddr);
    dest.writeString(simpleAddress);
    dest.writeString(accountHolder);
    dest.writeString(accountNumber);
    dest.writeString(regDate);
    // The carts are written last as an array sized from the list. Each element is written with its
    // class name and then its own writeToParcel, nested inside this parcel.
    StoreCart[] cartItems = new StoreCart[carts.size()];
    dest.writeParcelableArray(carts.toArray(cartItems), flags);
  }
}
