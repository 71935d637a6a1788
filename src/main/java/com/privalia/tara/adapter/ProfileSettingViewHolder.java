/*
 * Caches the views of the side-menu profile header: the profile image, the fan-host and top-host
 * marks, the name, the email, and the settings control. Each is looked up by id once in the
 * constructor. The settings control is cast to CustomAlphaPushButton, so the view with id
 * imgSetting must be of that type or construction throws.
 */
package com.privalia.tara.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.view.CustomAlphaPushButton;

public final class ProfileSettingViewHolder extends RecyclerView.ViewHolder {
    final SideMenuAdapter adapter;
    public ImageView profileImage;
    public ImageView fanHostImage;
    public ImageView topHostImage;
    public TextView profileNameText;
    public TextView profileEmailText;
    public CustomAlphaPushButton settingButton;

    public ProfileSettingViewHolder(SideMenuAdapter sidemenuadapter, View view) {
        super(view);
        adapter = sidemenuadapter;
        profileImage = (ImageView) view.findViewById(R.id.imgProfile);
        fanHostImage = (ImageView) view.findViewById(R.id.imgFanHost);
        topHostImage = (ImageView) view.findViewById(R.id.imgTopHost);
        profileNameText = (TextView) view.findViewById(R.id.txtProfileName);
        profileEmailText = (TextView) view.findViewById(R.id.txtProfileEmail);
        settingButton = (CustomAlphaPushButton) view.findViewById(R.id.imgSetting);
    }
}
