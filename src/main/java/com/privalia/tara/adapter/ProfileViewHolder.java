/*
 * Caches the views of the side-menu profile block. These are the profile, gender, country,
 * fan-host, top-host and alarm images, plus texts for the name, email, points and join date. Each
 * is found by id once in the constructor, so binding code sets them through the public fields
 * without searching the view tree.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    final SideMenuAdapter adapter;
    public RelativeLayout profileLayout;
    public ImageView profileImage;
    public ImageView genderImage;
    public ImageView countryImage;
    public ImageView fanHostImage;
    public ImageView topHostImage;
    public ImageView alarmImage;
    public TextView profileNameText;
    public TextView profileEmailText;
    public TextView pointText;
    public TextView joinDateText;

    public ProfileViewHolder(SideMenuAdapter sidemenuadapter, View view) {
        super(view);
        adapter = sidemenuadapter;
        // The root is cast as RelativeLayout; a layout whose root with this id is another type
        // throws ClassCastException when the holder is built.
        profileLayout = (RelativeLayout) view.findViewById(R.id.layoutProfileRoot);
        profileImage = (ImageView) view.findViewById(R.id.imgProfile);
        genderImage = (ImageView) view.findViewById(R.id.imgGender);
        countryImage = (ImageView) view.findViewById(R.id.imgCountry);
        fanHostImage = (ImageView) view.findViewById(R.id.imgFanHost);
        topHostImage = (ImageView) view.findViewById(R.id.imgTopHost);
        alarmImage = (ImageView) view.findViewById(R.id.imgAlram);
        profileNameText = (TextView) view.findViewById(R.id.txtProfileName);
        profileEmailText = (TextView) view.findViewById(R.id.txtProfileEmail);
        pointText = (TextView) view.findViewById(R.id.txtPoint);
        joinDateText = (TextView) view.findViewById(R.id.txtJoinDate);
    }
}
