/*
 * Holds one store order (buyer contact and address, prices in two sets of amounts, payment
 * details, the company, the countries it can ship to and the cart lines) and moves it between
 * Android components as a Parcel. writeToParcel flattens the fields in a fixed sequence, and the
 * Parcel constructor rebuilds them through readFromParcel in that same sequence, so the two
 * methods must change together. Nested StoreCompany, StoreShippingCountry and StoreCart objects
 * travel through their own Parcelable code. getCurrentCountryName joins the countryCode field with
 * the countries list to give a display name.
 */
package com.privalia.tara.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("serial")
public class StoreOrder implements Parcelable
{
	/**
	 * Android finds this static CREATOR field by name when unparcelling. createFromParcel hands
	 * the Parcel to the constructor, and newArray builds the typed arrays the framework needs for
	 * parcelled arrays of orders.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public StoreOrder createFromParcel(Parcel in) {
            return new StoreOrder(in);
        }

        public StoreOrder[] newArray(int size) {
            return new StoreOrder[size];
        }
    };

    /**
     * This is the only constructor, and it reads every field from the Parcel, so instances come
     * from the framework through CREATOR or from code that already holds a parcelled order.
     */
    public StoreOrder(Parcel in) {
    	readFromParcel(in);
    }
    
    private void readFromParcel(Parcel in)
    {
    	// Reads must follow writeToParcel's order exactly, because a Parcel keeps no field names.
    	// Swapping two reads of the same type silently mixes their values, and swapping reads of
    	// different types misaligns every read after it.
    	setOrderSeq(in.readInt());
    	setCountryCode(in.readString());
    	setName(in.readString());
    	setEmail(in.readString());
    	setPhone(in.readString());
    	setPostcode(in.readString());
    	setRegion(in.readString());
    	setExtraAddr(in.readString());
    	setCity(in.readString());
    	setSimpleAddress(in.readString());
    	setNotice(in.readString());
    	setShippingFee(in.readFloat());
    	setProductPrice(in.readFloat());
    	setTotalPrice(in.readFloat());
    	// Passing StoreCompany's class loader lets the Parcel build that nested type through its
    	// own CREATOR.
    	setStoreCompany((StoreCompany)in.readParcelable(StoreCompany.class.getClassLoader()));
    	// The boolean travels as an int: 1 means true and any other value means false, matching
    	// the 1/0 written in writeToParcel.
    	setKoreanPaymentEnabled(in.readInt() == 1 ? true : false);
    	setPaymentName(in.readString());
    	setKoreaPaymentDueDate(in.readString());
    	setCompanyName(in.readString());
    	setCompanySeq(in.readInt());
    	
    	// readParcelableArray yields a Parcelable[], which can't be cast to
    	// StoreShippingCountry[]. Arrays.copyOf with the target array class builds a typed copy,
    	// Arrays.asList wraps it, and the ArrayList makes the result resizable. A parcel holding
    	// two countries gives a two-item list in the order they were written.
    	Parcelable[] countries = in.readParcelableArray(StoreShippingCountry.class.getClassLoader());
    	setCountries(new ArrayList<StoreShippingCountry>(Arrays.asList(Arrays.copyOf(countries, countries.length, StoreShippingCountry[].class))));
    	setPaymentUrl(in.readString());
    	setStatus(in.readString());
    	setShippingFeeInKrw(in.readFloat());
    	setOrderPriceInKrw(in.readFloat());
    	setAmountInKrw(in.readFloat());
    	setTotalQuantity(in.readInt());
    	
    	// Carts are rebuilt the same way as countries. Because writeToParcel never writes a null
    	// cart array, an order read back always ends up with a non-null, possibly empty, cart
    	// list.
    	Parcelable[] carts = in.readParcelableArray(StoreCart.class.getClassLoader());
    	setCarts(new ArrayList<StoreCart>(Arrays.asList(Arrays.copyOf(carts, carts.length, StoreCart[].class))));
    }
    
	@Override
	public int describeContents() 
	{
		// Returning 0 tells Android that none of the flattened fields holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The field order here is the wire format that readFromParcel reads back, so a new field
		// must go in the same position in both methods.
		dest.writeInt(this.orderSeq);
		dest.writeString(this.countryCode);
		dest.writeString(this.name);
		dest.writeString(this.email);
		dest.writeString(this.phone);
		dest.writeString(this.postcode);
		dest.writeString(this.region);
		dest.writeString(this.extraAddr);
		dest.writeString(this.city);
		dest.writeString(this.simpleAddress);
		dest.writeString(this.notice);
		dest.writeFloat(this.shippingFee);
		dest.writeFloat(this.productPrice);
		dest.writeFloat(this.totalPrice);
		// flags is passed through so nested objects see the same write context as this order.
		dest.writeParcelable(this.storeCompany, flags);
		dest.writeInt(this.koreanPaymentEnabled ? 1 : 0);
		dest.writeString(this.paymentName);
		dest.writeString(this.koreaPaymentDueDate);
		dest.writeString(this.companyName);
		dest.writeInt(this.companySeq);
		
		// The list is turned into a typed array so that each element is written with its class and
		// can be read back with StoreShippingCountry's loader.
		dest.writeParcelableArray(countries.toArray(new StoreShippingCountry[countries.size()]), flags);
		dest.writeString(this.paymentUrl);
		dest.writeString(this.status);
		dest.writeFloat(this.shippingFeeInKrw);
		dest.writeFloat(this.orderPriceInKrw);
		dest.writeFloat(this.amountInKrw);
		dest.writeInt(this.totalQuantity);
		
		// A null cart list is replaced by an empty one before writing, which also sets the field
		// on this object. The reader then gets an empty array instead of failing on a null one.
		if (carts == null) {
			carts = new ArrayList<StoreCart>();
		}
		dest.writeParcelableArray(carts.toArray(new StoreCart[carts.size()]), flags);
	}
    
    /*** Property ***/
    private int orderSeq; // 오더번호
    private String countryCode; // 국가코드
    private String name; // 이름
    private String email; // 이메일
    private String phone; // 전화번호
    private String postcode; //우편번호
    private String region; // 주(경기도/캘리포니아)
    private String extraAddr; // 상세주소
    private String city; // 도시 
    private String simpleAddress; // 기마다 상이한 포맷
    private String notice; // 비고
    private float shippingFee; // 배송비
    private float productPrice; // 상품가격
    private float totalPrice; // 전체 가격(배송비 + 상품가격)
    private StoreCompany storeCompany; // 회사정보
    private boolean koreanPaymentEnabled; // 한국 결재 가능 여부
    private String paymentName; // 결재수단
    private String koreaPaymentDueDate; // 입금기한
    private String companyName; // 국내 회사명
    private int companySeq; // 회사번호
    private List<StoreShippingCountry> countries; // 국가리스트
    private String paymentUrl; // 결제 URL
    private String status; // 오더상태
    
    private String koreaPaymentName;
    private String koreaPaymentReceiptType;
    private String koreaPaymentReceiptName;
    private String koreaPaymentReceiptContent;
    
    /**
     * These KRW amounts, followed by totalQuantity, are parcelled after status and before the
     * carts, in this order.
     */
    private float shippingFeeInKrw;
    private float orderPriceInKrw;
    private float amountInKrw;
    private int totalQuantity;
    
    /**
     * The field is declared as ArrayList rather than List, so getCarts and setCarts expose the
     * concrete type.
     */
    private ArrayList<StoreCart> carts;
	
	/*** Getter Setter ***/
	public String getCity() {
		return city;
	}
	public String getCompanyName() {
		return companyName;
	}
	public int getCompanySeq() {
		return companySeq;
	}
	public List<StoreShippingCountry> getCountries() {
		return countries;
	}
	public String getCountryCode() {
		return countryCode;
	}
	/**
	 * Scans countries for the first entry whose code equals countryCode ignoring case, and returns
	 * that entry's country name. With countryCode "kr" and an entry whose code is "KR" and name is
	 * "Korea", it returns "Korea". An empty list or no match returns an empty string, so callers
	 * can show the result without a null check.
	 */
	public String getCurrentCountryName() {
		if (countries.size() > 0) {
			for (StoreShippingCountry country : countries) {
				if (country.getCountryCode().equalsIgnoreCase(countryCode)) {
					return country.getCountry();
				}
			}
		}
		return "";
	}
	public String getEmail() {
		return email;
	}
	public String getExtraAddr() {
		return extraAddr;
	}
	public String getKoreaPaymentDueDate() {
		return koreaPaymentDueDate;
	}
	public boolean getKoreanPaymentEnabled() {
		return koreanPaymentEnabled;
	}
	public String getName() {
		return name;
	}
	public String getNotice() {
		return notice;
	}
	public int getOrderSeq() {
		return orderSeq;
	}
	public String getPaymentName() {
		return paymentName;
	}
	public String getPaymentUrl() {
		return paymentUrl;
	}
	public String getPhone() {
		return phone;
	}
	public String getPostcode() {
		return postcode;
	}
	public String getRegion() {
		return region;
	}
	public float getShippingFee() {
		return shippingFee;
	}
	public float getTotalPrice() {
		return totalPrice;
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
	public void setCountries(List<StoreShippingCountry> countries) {
		this.countries = countries;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setExtraAddr(String extraAddr) {
		this.extraAddr = extraAddr;
	}
	public void setKoreaPaymentDueDate(String koreaPaymentDueDate) {
		this.koreaPaymentDueDate = koreaPaymentDueDate;
	}
	public void setKoreanPaymentEnabled(boolean koreanPaymentEnabled) {
		this.koreanPaymentEnabled = koreanPaymentEnabled;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public void setOrderSeq(int orderSeq) {
		this.orderSeq = orderSeq;
	}
	public void setPaymentName(String paymentname) {
		this.paymentName = paymentname;
	}
	public void setPaymentUrl(String paymentUrl) {
		this.paymentUrl = paymentUrl;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPostcode(String post_code) {
		this.postcode = post_code;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public void setShippingFee(float shippingFee) {
		this.shippingFee = shippingFee;
	}
	public void setTotalPrice(float totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public float getProductPrice() {
		return productPrice;
	}
	public void setProductPrice(float productPrice) {
		this.productPrice = productPrice;
	}
	public StoreCompany getStoreCompany() {
		return storeCompany;
	}
	public void setStoreCompany(StoreCompany storeCompany) {
		this.storeCompany = storeCompany;
	}
	public String getSimpleAddress() {
		return simpleAddress;
	}
	public void setSimpleAddress(String simpleAddress) {
		this.simpleAddress = simpleAddress;
	}
	public String getKoreaPaymentName() {
		return koreaPaymentName;
	}
	public void setKoreaPaymentName(String paymentName) {
		this.koreaPaymentName = paymentName;
	}
	/**
	 * Reads the same field as getKoreanPaymentEnabled, so both accessor styles always agree.
	 */
	public boolean isKoreanPaymentEnabled() {
		return koreanPaymentEnabled;
	}
	public String getKoreaPaymentReceiptType() {
		return koreaPaymentReceiptType;
	}
	public void setKoreaPaymentReceiptType(String paymentReceiptType) {
		this.koreaPaymentReceiptType = paymentReceiptType;
	}
	public String getKoreaPaymentReceiptName() {
		return koreaPaymentReceiptName;
	}
	public void setKoreaPaymentReceiptName(String paymentReceiptName) {
		this.koreaPaymentReceiptName = paymentReceiptName;
	}
	public String getKoreaPaymentReceiptContent() {
		return koreaPaymentReceiptContent;
	}
	public void setKoreaPaymentReceiptContent(String paymentReceiptContent) {
		this.koreaPaymentReceiptContent = paymentReceiptContent;
	}
	public float getShippingFeeInKrw() {
		return shippingFeeInKrw;
	}
	public void setShippingFeeInKrw(float shippingFeeInKrw) {
		this.shippingFeeInKrw = shippingFeeInKrw;
	}
	public float getOrderPriceInKrw() {
		return orderPriceInKrw;
	}
	public void setOrderPriceInKrw(float orderPriceInKrw) {
		this.orderPriceInKrw = orderPriceInKrw;
	}
	public float getAmountInKrw() {
		return amountInKrw;
	}
	public void setAmountInKrw(float amountInKrw) {
		this.amountInKrw = amountInKrw;
	}
	/**
	 * Returns the live list, not a copy, so changes made through it show up in the next
	 * writeToParcel.
	 */
	public ArrayList<StoreCart> getCarts() {
		return carts;
	}
	public void setCarts(ArrayList<StoreCart> carts) {
		this.carts = carts;
	}
	public int getTotalQuantity() {
		return totalQuantity;
	}
	public void setTotalQuantity(int totalQuantity) {
		this.totalQuantity = totalQuantity;
	}

}
