/*
 * Alarm settings screen with one checkbox per alarm kind. Each box starts from its stored state in
 * AppPreferences and gets its own listener that holds the box. The notice row is always bound,
 * while the new-post and location rows appear only when their AppConfig switches are on and are
 * hidden otherwise. Without a logged-in member none of the boxes are bound.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.api.SettingClient;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.ImageDownloader;

public class SettingAlramActivity extends BaseToolbarActivity {

	String memberSeq;
	SettingClient snsHelper;
	ImageDownloader imageDownloader;
	
	
	@Override
	public void onBackPressed()
	{
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_alram);
		
		snsHelper = new SettingClient(this, this);

		toolbar = (Toolbar)findViewById( R.id.toolbar );
		setupActionBar();
		
		if( toolbar != null )
		{
			((TextView)toolbar.findViewById( R.id.txtTitle )).setText( getString(R.string.alram) );
			((RelativeLayout)toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new SettingAlarmBackListener(this));
		}
		
		imageDownloader = new ImageDownloader(this);
		Member m = AppPreferences.getLoginMember( this );
		
		// Everything below needs a logged-in member; without one the boxes keep their layout
		// defaults and have no listeners.
		if(m != null)
		{
			memberSeq = String.valueOf( m.getMemberSeq() );

			boolean alarm_notice_state			= AppPreferences.isAlarmNotice( this );
			CheckBox btn_notice					= ((CheckBox)findViewById(R.id.alram_btn_notice));
			// The stored state is set before the listener is attached, so loading it does not
			// trigger a save.
			btn_notice.setChecked( alarm_notice_state );
			btn_notice.setOnCheckedChangeListener( new AlarmNoticeCheckListener(this, btn_notice) );
			
			
			// The new-post row is shown and bound only when this alarm is enabled in the
			// configuration.
			if(AppConfig.newAlarmEnabled)
			{
				findViewById(R.id.alram_list_new).setVisibility(View.VISIBLE);
				boolean alarm_new_state 		= AppPreferences.isAlarmNew( this );
				CheckBox btn_new 				= ((CheckBox)findViewById(R.id.alram_btn_new));
				btn_new.setChecked( alarm_new_state );
				btn_new.setOnCheckedChangeListener( new AlarmTimelineCheckListener(this, btn_new) );
			}
			else
			{
				findViewById(R.id.alram_list_new).setVisibility(View.GONE);
			}
			
			
			// The location row follows the same rule under its own configuration switch.
			if( AppConfig.locationAlarmEnabled )
			{
				findViewById(R.id.alram_list_location).setVisibility(View.VISIBLE);
				
				boolean alarm_location_state 	= AppPreferences.isAlarmLocation( this );
				CheckBox btn_location				= ((CheckBox)findViewById(R.id.alram_btn_location));
				btn_location.setChecked( alarm_location_state );
				btn_location.setOnCheckedChangeListener( new AlarmTimelinePosCheckListener(this, btn_location) );
			}
			else
			{
				findViewById(R.id.alram_list_location).setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Any menu item closes the screen.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		finish();
		return super.onOptionsItemSelected(item);
	}
}
