/*
 * Holds a sleep timer length in minutes, with lists of photos and sounds, and carries them through
 * a Parcel. The Parcel constructor reads the int and then the photo and sound arrays, in the order
 * writeToParcel writes them. The (boolean, Context) constructor can build a default item. The time
 * getters convert the stored minutes to milliseconds, whole hours and leftover minutes.
 */
package com.privalia.tara.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.SleepSound;

import java.util.ArrayList;
import java.util.Arrays;

public class SleepItemData implements Parcelable{
	
	/**
	 * Stored in minutes; getTimeInMillis, getHour and getMinutes all derive from this value.
	 */
	private int time;
	private ArrayList<AlarmPhoto> photos; 
	private ArrayList<SleepSound> sounds;
	
	public SleepItemData(){
	
	}
	
	public SleepItemData(Parcel in){
		time = in.readInt();
		
		// The untyped Parcelable[] is copied into a typed array and then into a growable
		// ArrayList.
		Parcelable[] parcels = in.readParcelableArray(AlarmPhoto.class.getClassLoader());
		AlarmPhoto[] arr = parcels != null
				? Arrays.copyOf(parcels, parcels.length, AlarmPhoto[].class) : null;
		photos = new ArrayList<AlarmPhoto>(Arrays.asList( arr ));
		
		Parcelable[] parcels2 = in.readParcelableArray(SleepSound.class.getClassLoader());
		SleepSound[] arr2 = parcels2 != null
				? Arrays.copyOf(parcels2, parcels2.length, SleepSound[].class) : null;
		sounds = new ArrayList<SleepSound>(Arrays.asList( arr2 ));
	}
	
	/**
	 * With first true, sets 10 minutes, one default photo and one default sound. With first false,
	 * time stays 0 and both lists stay null.
	 */
	public SleepItemData(boolean first, Context context ){
		this();
		if( first){
			time = 10;
			AlarmPhoto alarmPhoto = new AlarmPhoto(true);
			photos = new ArrayList<AlarmPhoto>();
			photos.add(alarmPhoto);
			
			sounds = new ArrayList<SleepSound>();
			SleepSound sound = new SleepSound(true, context);
			sounds.add(sound);
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Minutes times 60,000; for example, 10 minutes gives 600,000 ms.
	 */
	public int getTimeInMillis(){
		return time * 1000 * 60;
	}

	public ArrayList<AlarmPhoto> getPhotos() {
		return photos;
	}

	public ArrayList<SleepSound> getSounds() {
		return sounds;
	}

	public void setPhotos(ArrayList<AlarmPhoto> photos) {
		this.photos = photos;
	}

	public void setSounds(ArrayList<SleepSound> sounds) {
		this.sounds = sounds;
	}

	/**
	 * Whole hours in the stored minutes; for example, 135 gives 2.
	 */
	public int getHour() {
		return time / 60;
	}

	/**
	 * Minutes left after whole hours; for example, 135 gives 15.
	 */
	public int getMinutes() {
		return time % 60;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(time);
		
		// Arrays are written with flags 0 rather than the caller's flags, in the order the Parcel
		// constructor reads them.
		AlarmPhoto[] arr = new AlarmPhoto[photos.size()];
		dest.writeParcelableArray(photos.toArray(arr), 0);
		
		SleepSound[] arr2 = new SleepSound[sounds.size()];
		dest.writeParcelableArray(sounds.toArray(arr2), 0);
	}
	
	//Required field : 직렬화 생성자
	public static final Creator CREATOR = new Creator() {
		
		@Override
		public SleepItemData[] newArray(int size) {
			return new SleepItemData[size];
		}
		
		@Override
		public SleepItemData createFromParcel(Parcel in) {
			SleepItemData data = new SleepItemData( in );
			return data;
		}
	};
	
	@Override
	public String toString(){
		// Only the time is reported; the photo and sound lists are left out.
		StringBuilder sb = new StringBuilder();
		sb.append( "[SleepItemData] time = " +  time );
		
		return sb.toString();
	}
}
