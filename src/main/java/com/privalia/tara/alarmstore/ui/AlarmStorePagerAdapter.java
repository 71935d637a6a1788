/*
 * Two-page pager for the alarm store. Page 0 is a photo grid, or an empty placeholder when there
 * are no photos. Page 1 is a list that switches between alarm sounds and sleep sounds via two
 * buttons. instantiateItem builds each page and wires listeners that read this adapter's
 * package-visible lists and adapters and forward user actions to the public listener. Child
 * adapters are created only as pages and tabs are built, so stopPlayback and notifyDataSetChanged
 * check each for null.
 */
package com.privalia.tara.alarmstore.ui;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.model.SleepSound;

import java.util.ArrayList;

public final class AlarmStorePagerAdapter extends PagerAdapter
{
    ArrayList<AlarmPhoto> photos;
    ArrayList<AlarmSound> alarmSounds;
    ArrayList<SleepSound> sleepSounds;
    AlarmSoundAdapter alarmSoundAdapter;
    SleepSoundAdapter sleepSoundAdapter;
    private LayoutInflater inflater;
    private boolean ready;
    /**
     * Set by the host after construction and read at event time; the scroll listeners and the
     * sound item listener skip events while it is null.
     */
    public AlarmStoreListener listener;
    private AlarmPhotoAdapter photoAdapter;
    
    public AlarmStorePagerAdapter(ArrayList<AlarmPhoto> photos,
    		ArrayList<AlarmSound> alarmSounds, 
    		ArrayList<SleepSound> sleepSounds, 
    		LayoutInflater inflater)
    {
        this.ready = false;
        this.photos = photos;
        this.alarmSounds = alarmSounds;
        this.sleepSounds = sleepSounds;
        this.inflater = inflater;
    }
    
    /**
     * 재생 중지
     */
    public final void stopPlayback()
    {
    	if(alarmSoundAdapter != null) alarmSoundAdapter.stopPlaying();
    	if(sleepSoundAdapter != null) sleepSoundAdapter.stopPlaying();
    }
    
    /**
     * 알람 사진 목록을 변경한다. 변경된 목록으로 사진을 다시 그린다
     */
    public final void updatePhotos(ArrayList<AlarmPhoto> photos)
    {
    	this.photos = photos;
    	// The new list comes with a fresh empty selection, so earlier picks are dropped.
    	// photoAdapter exists only once page 0 has been built from a non-empty list.
    	photoAdapter.setPhotos(photos, new ArrayList<AlarmPhoto>());
    	photoAdapter.notifyDataSetChanged();
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj)
    {
        viewGroup.removeView((View)obj);
    }

    @Override
    public final int getCount()
    {
        // Fixed at two pages: photos at position 0, and sounds at any other position.
        return 2;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i)
    {
        Object obj = null;
        if(i == 0)
        {
        	// A null or empty photo list inflates the placeholder layout instead, leaving
        	// photoAdapter unset.
        	if(this.photos != null && this.photos.size() > 0)
        	{
                RelativeLayout relativelayout = (RelativeLayout)inflater.inflate(R.layout.alarm_photo, null);
                viewGroup.addView(relativelayout,
                        android.view.ViewGroup.LayoutParams.FILL_PARENT,
                        android.view.ViewGroup.LayoutParams.FILL_PARENT);
                GridView gridview = (GridView)relativelayout.findViewById(R.id.gridview);
                // A null selection and a false check flag mean photos here render without check
                // buttons or numbers.
                photoAdapter = new AlarmPhotoAdapter(viewGroup.getContext(), photos, null, false);
                gridview.setAdapter(photoAdapter);
                gridview.setOnItemClickListener(new PhotoGridItemClickListener(this) );
                gridview.setOnScrollListener(new PhotoGridScrollListener(this));
                obj = relativelayout;
        	}
        	else
        	{
        		RelativeLayout relativelayout = (RelativeLayout)inflater.inflate(R.layout.alarm_no_list, null);
                viewGroup.addView(relativelayout,
                        android.view.ViewGroup.LayoutParams.FILL_PARENT,
                        android.view.ViewGroup.LayoutParams.FILL_PARENT);
                
                obj = relativelayout;
        	}
        } else
        {
            RelativeLayout relativelayout1 = (RelativeLayout)inflater.inflate(R.layout.alarm_sound_list, null);
            ListView listview = (ListView)relativelayout1.findViewById(R.id.list);
            RelativeLayout emptyLayout = (RelativeLayout) relativelayout1.findViewById(R.id.emptyLayout);
            // The empty layout inside the page replaces the list whenever the active adapter has
            // no rows.
            listview.setEmptyView(emptyLayout);
            // The page opens on alarm sounds; the sleep adapter is created only when its button is
            // first tapped.
            alarmSoundAdapter = new AlarmSoundAdapter(viewGroup.getContext(), alarmSounds, null, false);
            listview.setAdapter(alarmSoundAdapter);
            listview.setOnScrollListener(new SoundListScrollListener(this, listview));
            listview.setOnItemClickListener(new SoundItemClickListener(this, listview));
            
            viewGroup.addView(relativelayout1,
            		android.view.ViewGroup.LayoutParams.FILL_PARENT,
            		android.view.ViewGroup.LayoutParams.FILL_PARENT);
            
            Button alarmButton = (Button) relativelayout1.findViewById(R.id.buttonAlarm);
            Button sleepButton = (Button) relativelayout1.findViewById(R.id.buttonSleep);
            // "Selected" marks the tab that is not on screen, so sleep starts selected while alarm
            // sounds show; the click listeners flip both states.
            sleepButton.setSelected(true);
            
            alarmButton.setOnClickListener(new AlarmButtonClickListener(this, listview, viewGroup, alarmButton, sleepButton));
            sleepButton.setOnClickListener(new SleepButtonClickListener(this, listview, viewGroup, alarmButton, sleepButton));
            
            obj = relativelayout1;
        }
        return obj;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj)
    {
        boolean flag;
        // Pages are the inflated layouts themselves, so an identity comparison matches a view to
        // its key object.
        if(view == obj)
            flag = true;
        else
            flag = false;
        return flag;
    }
    
    @Override
    public final void notifyDataSetChanged() {
    	super.notifyDataSetChanged();
    	
    	// Also redraws any child adapters already created, so state changes reach rows on screen.
    	if(photoAdapter != null) photoAdapter.notifyDataSetChanged();
    	if(alarmSoundAdapter != null) alarmSoundAdapter.notifyDataSetChanged();
    	if(sleepSoundAdapter != null) sleepSoundAdapter.notifyDataSetChanged();
    }
}
