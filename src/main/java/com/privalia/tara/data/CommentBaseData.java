/*
 * Carries the data shared by a comment and a reply, which Gson reads from JSON and a Parcel
 * carries between components. The class does not implement Parcelable itself. Its Parcel
 * constructor and writeToParcel must read and write the same fields in the same order.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.text.Spannable;

import java.util.ArrayList;

/**
 * The fields that comments and replies share; Gson fills them from the server's snake_case JSON.
 * The expand, check and collapsed-text fields belong to the list only and are not sent.
 */
public class CommentBaseData {
	protected Member member;
	protected ArrayList<MediaData> medias;
	protected String contents;
	protected String regDate;
	protected int hideCount;
	protected int loveuCount;
	protected boolean isLoveuChoose;
	protected boolean isCommentHide;
	/**
	 * Gson skips transient fields, and the Parcel code does not write them either, so after either
	 * trip they are false and null again.
	 */
	private transient boolean isExpandContents;
	private transient boolean isCheckContents;
	private transient Spannable spannableCollapse;

	/**
	 * Gson can use this no-argument constructor; the fields keep their defaults until it sets
	 * them.
	 */
	public CommentBaseData() {
	}

	/** Reads the fields in the order writeToParcel writes them. */
	public CommentBaseData(Parcel in) {
		member = in.readParcelable(Member.class.getClassLoader());
		// createTypedArrayList gives null when writeTypedList wrote a null list, so a null medias
		// list stays null across the trip.
		medias = in.createTypedArrayList(MediaData.CREATOR);
		contents = in.readString();
		regDate = in.readString();
		hideCount = in.readInt();
		loveuCount = in.readInt();
		// Booleans travel as ints, 1 for true and 0 for false, and are read back with != 0.
		isLoveuChoose = in.readInt() != 0;
		isCommentHide = in.readInt() != 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// A new field must go at the same place in both methods; otherwise every later field is
		// read from the wrong position.
		dest.writeParcelable(member, flags);
		dest.writeTypedList(medias);
		dest.writeString(contents);
		dest.writeString(regDate);
		dest.writeInt(hideCount);
		dest.writeInt(loveuCount);
		dest.writeInt(isLoveuChoose ? 1 : 0);
		dest.writeInt(isCommentHide ? 1 : 0);
	}

	public Member getMember() {
		return member;
	}

	public ArrayList<MediaData> getMedias() {
		return medias;
	}

	public String getContents() {
		return contents;
	}

	public String getRegDate() {
		return regDate;
	}

	public int getHideCount() {
		return hideCount;
	}

	public void setHideCount(int hideCount) {
		this.hideCount = hideCount;
	}

	public int getLoveuCount() {
		return loveuCount;
	}

	public void setLoveuCount(int loveuCount) {
		this.loveuCount = loveuCount;
	}

	public boolean isLoveuChoose() {
		return isLoveuChoose;
	}

	public void setLoveuChoose(boolean loveuChoose) {
		this.isLoveuChoose = loveuChoose;
	}

	public boolean isCommentHide() {
		return isCommentHide;
	}

	public void setCommentHide(boolean commentHide) {
		this.isCommentHide = commentHide;
	}

	public boolean isExpandContents() {
		return isExpandContents;
	}

	public void setIsExpandContents(boolean expand) {
		this.isExpandContents = expand;
	}

	public boolean isCheckContents() {
		return isCheckContents;
	}

	public void setIsCheckContents(boolean checked) {
		this.isCheckContents = checked;
	}

	public Spannable getSpannableCollapse() {
		return spannableCollapse;
	}

	public void setSpannableCollapse(Spannable collapsed) {
		this.spannableCollapse = collapsed;
	}
}
