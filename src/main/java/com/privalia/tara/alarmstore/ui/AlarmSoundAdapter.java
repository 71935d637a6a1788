/*
 * List adapter for alarm sounds that also owns one MediaPlayer for previews. Each row's play
 * button carries its AlarmSound as a tag. SoundPlayClickListener starts or stops playback through
 * the package-visible player and playingSound fields, and SoundCompletionListener clears
 * playingSound when a clip ends. Each rebind redraws the stop icon on the playing row, the
 * selection highlight and the new badge, then shows either the point price or a download icon
 * depending on purchase state.
 */
package com.privalia.tara.alarmstore.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.data.AppContext;

import java.util.ArrayList;
import java.util.Iterator;

public final class AlarmSoundAdapter extends BaseAdapter
{

    private ArrayList<AlarmSound> sounds = null;
    /**
     * Consulted by findSelectedSound only when selectable is true; null means nothing is selected.
     */
    public ArrayList<AlarmSound> selectedSounds = null;
    private LayoutInflater inflater = null;
    Context context = null;
    /**
     * Created once per adapter and reused: each new preview resets it instead of creating another.
     */
    MediaPlayer player = null;
    /**
     * Compared by reference in getView and SoundPlayClickListener, so only the exact instance from
     * the list counts as playing; null means nothing plays.
     */
    AlarmSound playingSound = null;
    private android.view.View.OnClickListener playClickListener;
    private android.media.MediaPlayer.OnCompletionListener completionListener;
    private boolean selectable;

    public AlarmSoundAdapter(Context context, ArrayList<AlarmSound> sounds, ArrayList<AlarmSound> selectedSounds, boolean selectable)
    {
        playClickListener = new SoundPlayClickListener(this);
        completionListener = new SoundCompletionListener(this);
        this.context = context;
        this.sounds = sounds;
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedSounds = selectedSounds;
        this.selectable = selectable;
        player = new MediaPlayer();
        player.setOnCompletionListener(completionListener);
    }

    /**
     * Returns the element of selectedSounds equal to the argument. It returns null when the
     * adapter isn't selectable, when the list is null, or when no element is equal; the labelled
     * block exits with null as soon as the iterator runs out.
     */
    public final AlarmSound findSelectedSound(AlarmSound alarmsound)
    {
        AlarmSound alarmsound1 = null;
label0:
        {
            if(!selectable) {
            	alarmsound1 = null;
            } else {
                if(selectedSounds != null)
                {
                    Iterator iterator = selectedSounds.iterator();
                    AlarmSound alarmsound2;
                    do
                    {
                        boolean flag = iterator.hasNext();
                        alarmsound2 = null;
                        if(!flag)
                            break label0;
                        alarmsound2 = (AlarmSound)iterator.next();
                    } while(!alarmsound.equals(alarmsound2));
                    alarmsound1 = alarmsound2;
                }
            }
        }
        return alarmsound1;
    }

    public final void stopPlaying()
    {
        // With nothing playing this does nothing, so tab switches can call it unconditionally.
        // Otherwise, stopping and redrawing turns the row's stop icon back to play.
        if(playingSound != null)
        {
            player.stop();
            playingSound = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount()
    {
        int i;
        if(sounds != null)
            i = sounds.size();
        else
            i = 0;
        return i;
    }

    @Override
    public final Object getItem(int i)
    {
        Object obj;
        if(sounds != null)
            obj = sounds.get(i);
        else
            obj = null;
        return obj;
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        AlarmSoundViewHolder viewholder;
        View vi = view;
        // New rows cache child views in an AlarmSoundViewHolder tag and get the shared play
        // listener once; recycled rows reuse both.
        if(view == null)
        {
            viewholder = new AlarmSoundViewHolder(this);
            vi = inflater.inflate(R.layout.alarm_sound_list_template, null);
            vi.setTag(viewholder);
            viewholder.nameText = (TextView)vi.findViewById(R.id.textViewName);
            viewholder.descriptionText = (TextView)vi.findViewById(R.id.textViewDesc);
            viewholder.priceText = (TextView)vi.findViewById(R.id.textViewCandy);
            viewholder.newIcon = (ImageView)vi.findViewById(R.id.imageViewNew);
            viewholder.downloadIcon = (ImageView)vi.findViewById(R.id.imageViewDownload);
            viewholder.priceLayout = (LinearLayout)vi.findViewById(R.id.priceLayout);
            viewholder.playButton = (ImageButton)vi.findViewById(R.id.buttonPlay);
            viewholder.playButton.setOnClickListener(playClickListener);
        } else
        {
            viewholder = (AlarmSoundViewHolder)view.getTag();
        }
        AlarmSound alarmsound = (AlarmSound)sounds.get(i);
        // The tag is rewritten on every bind so a recycled row's button plays the sound it now
        // shows.
        viewholder.playButton.setTag(alarmsound);
        viewholder.nameText.setText(alarmsound.getName());
        viewholder.descriptionText.setText(alarmsound.getDescription());
        viewholder.priceText.setText((new StringBuilder()).append(alarmsound.getPoint()).toString());
        if(alarmsound == playingSound)
            viewholder.playButton.setBackgroundResource(R.drawable.btn_alarm_sound_stop);
        else
            viewholder.playButton.setBackgroundResource(R.drawable.btn_alarm_sound_play);
        // Selected rows get a highlight; the transparent branch is needed to clear it from
        // recycled rows.
        if(findSelectedSound(alarmsound) == null)
            vi.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        else
            vi.setBackgroundColor(context.getResources().getColor(R.color.alarm_sound_selected));
        // The new badge is shown only for unpurchased sounds.
        if(alarmsound.isNew() && !alarmsound.isPurchased())
            viewholder.newIcon.setVisibility(View.VISIBLE);
        else
            viewholder.newIcon.setVisibility(View.GONE);
        if(alarmsound.isPurchased())
        {
            viewholder.priceLayout.setVisibility(View.GONE);
            // The download icon shows only when a purchased sound is neither pre-downloaded nor
            // has a local path from the content manager.
            if(alarmsound.isPreDownloaded() || !alarmsound.isPurchased() || AppContext.getContentManger().getSoundPath(alarmsound) != null)
                viewholder.downloadIcon.setVisibility(View.GONE);
            else
                viewholder.downloadIcon.setVisibility(View.VISIBLE);
        } else
        {
            viewholder.priceLayout.setVisibility(View.VISIBLE);
            viewholder.downloadIcon.setVisibility(View.GONE);
        }
        return vi;
    }
}
