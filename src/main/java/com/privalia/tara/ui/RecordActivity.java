/*
 * Records a voice clip to a WAV file, plays it back with a waveform visualizer and hands the file
 * path, a thumbnail path and the duration back to the calling screen. The record image drives
 * everything through playStatus: NONE starts an AudioRecorderThread, RECORDING stops it, RECOREDED
 * and PLAY_STOP start playback, and PLAYING and PLAY_RESUME toggle pause. The delete image tears
 * down the player and removes the file, returning to NONE. The fields playStatus, audioPath,
 * recorded and player are shared by every handler and must agree, because each button checks them
 * before acting. The static helpers take the activity as an argument and read or fill the same
 * fields.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.record.AudioRecorderThread;
import com.privalia.tara.record.TunnelPlayerWorkaround;
import com.privalia.tara.record.visualizer.VisualizerView;
import com.privalia.tara.record.visualizer.renderer.LineRenderer;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class RecordActivity extends BaseToolbarActivity implements View.OnClickListener 
{
	TextView currentTimeText, totalTimeText;
	VisualizerView visualizer, visualizerBack;
	
	/**
	 * Becomes true only in stopRecording and false again on delete; the done button uses it to
	 * choose between finishing directly and asking before upload.
	 */
	private boolean recorded = false;
	
	/**
	 * Null until initControls runs, so a tap on the record image before then fails on compareTo.
	 */
	PlayStatus playStatus;
	/**
	 * Holds the recording file path, or the audio_url extra when one was passed in;
	 * deleteRecording sets it to null, so readers check both null and length.
	 */
	String audioPath = "";

	/**
	 * Delay in milliseconds between timer messages; set to 100 when recording starts and to a
	 * negative value by stopRecording before its last message.
	 */
	long updateInterval = 100;
	Handler recordHandler = new RecordTimerHandler(this);
	
	/**
	 * Created in onResume only when tunnel decoding is supported, and released in onDestroy.
	 */
	private MediaPlayer effectPlayer;
	MediaPlayer player = null;
	
	
	Handler playerHandler = new PlaybackProgressHandler(this);
	
	ProgressBar progressBar;
	
	/**
	 * Filled by captureThumbnail and written to a file by submitRecording.
	 */
	Bitmap thumbBitmap = null;

	ImageView defaultLineImage;
	
	private AudioRecorderThread recorder;
	
	ImageView recordImage, deleteImage;

	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.button:
		{
			// Nothing has been recorded here; the screen closes only when a path already exists,
			// such as an audio_url extra, otherwise the tap does nothing.
			if( !recorded )
			{
				if( audioPath != null && audioPath.length() > 0 )
				{
					finish();
				}
			}
			else
			{
				// The upload question is not shown while recording is still running.
				if( playStatus != PlayStatus.RECORDING )
				{
					new AlertDialog.Builder(this)
					.setMessage( getResources().getString(R.string.question_upload_recorded_voice) )
					.setPositiveButton( getResources().getString(R.string.confirm), new DiscardRecordingListener(this) )
					.setNegativeButton( getResources().getString(R.string.cancel), null )
					.show();
				}
			}
			break;
		}
		case R.id.imgRec: // 녹음 (녹음 중 / 녹음 완료 / 플레이 / 일시정지 )
		{
			// Starting from NONE: the placeholder line is hidden and the live visualizer shown
			// before recording begins.
			if( playStatus.compareTo(PlayStatus.NONE) == 0 )
			{
				defaultLineImage.setVisibility(View.INVISIBLE);
				visualizer.setVisibility(View.VISIBLE);
				
				if( player == null )
				{
					player = new MediaPlayer();
				}
				
				if( visualizer != null )
				{
					visualizer.setDrawingCacheEnabled(true);
					visualizer.buildDrawingCache(true);
					visualizer.setEnabled(false);
					
					// Every recording goes to the same test.wav in the external storage root, so a
					// new recording overwrites the last one.
					audioPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath(), "test.wav");
					recorder = new AudioRecorderThread( audioPath, new RecordingDataDispatcher(this) );
					
				}
				
				// Recording starts here, and the first timer message is queued 100 ms later to
				// begin updating the elapsed time.
				if( recorder != null )
				{
					visualizer.setEnabled(false);
					recorder.start();

					playStatus = PlayStatus.RECORDING;
					recordImage.setImageResource( R.drawable.selector_voice_stop);
					deleteImage.setImageResource( R.drawable.btn_write_voice_del_dim);
					
					updateInterval = 100;
					
					totalTimeText.setVisibility(View.GONE);
					recordHandler.sendEmptyMessageDelayed(0, updateInterval);
					visualizer.setDrawingCacheEnabled(true);
					visualizer.setEnabled(false);
				}
			}
			else if( playStatus.compareTo(PlayStatus.RECORDING) == 0 ) 			// 녹음 중
			{
				stopRecording();
			}
			else if( playStatus.compareTo(PlayStatus.RECOREDED) == 0 ) 			// 녹음 후
			{
				startPlayback();								// 플레이
			}
			else if( playStatus.compareTo(PlayStatus.PLAYING) == 0 )			// 플레이 중
			{
				togglePause();									// 일시 정지
			}
			else if( playStatus.compareTo(PlayStatus.PLAY_RESUME) == 0 )		// 일시 중지
			{
				togglePause();
			}
			else if( playStatus.compareTo(PlayStatus.PLAY_STOP) == 0 ) 
			{
				startPlayback();
			}
			break;
		}
		// Delete is ignored while recording; playStatus is reset to NONE even when deleteRecording
		// returns early because the state was already NONE.
		case R.id.imgDel:
		{
			if( playStatus == PlayStatus.RECORDING ) return;
			recorded = false;
			deleteRecording();
			playStatus = PlayStatus.NONE;
			break;
		}
		}
	}
	
	/**
	 * Switches to RECOREDED, queues one last timer message at once with the interval made
	 * negative, stops the recorder thread and swaps in the play and active delete icons.
	 */
	final void stopRecording()
	{
		playStatus = PlayStatus.RECOREDED;
		updateInterval = -999;
		recordHandler.sendEmptyMessageDelayed(0, 0);
		
		if( recorder != null )
		{
			recorder.stopRecording();
		}
		
		recorded = true;

		recordImage.setImageResource(R.drawable.selector_voice_play);
		deleteImage.setImageResource(R.drawable.selector_voice_del);
	}
	
	/**
	 * Reuses or creates the player, links it to the visualizer, prepares the source synchronously
	 * and starts it. A path beginning with "http" is handed to the player as a URL; anything else
	 * must be an existing local file, or the method returns before prepare and nothing plays. The
	 * duration in milliseconds sets the progress bar range: a 4500 ms clip gives max 4500 and a
	 * total label of "/" plus its formatted time. Only IOException is caught, and it is just
	 * printed.
	 */
	private void startPlayback()
	{
		defaultLineImage.setVisibility(View.INVISIBLE);
		
		try
		{
			if( player == null )
			{
				player = new MediaPlayer();
			}

			try
			{
				// Renderers are cleared before one LineRenderer is added, so repeated playback
				// never stacks renderers; a failure here is printed and playback still goes on.
				visualizer.clearRenderers();
				initVisualizer();
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
			visualizer.setEnableLink(true);
			visualizer.link(player);
			
			playStatus = PlayStatus.PLAYING;
			
			if( audioPath.startsWith("http") )
			{
				player.setDataSource( audioPath );
			}
			else
			{
				File file = new File( audioPath );
				if( ! file.exists() )
				{
					return;
				}
				
				// The file descriptor is passed with offset 0 and the full file length, so the
				// whole file is played.
				FileInputStream is = new FileInputStream(file);
				player.setDataSource( is.getFD(), 0, file.length() );
			}
			
			player.prepare();
			
			totalTimeText.setVisibility(View.VISIBLE);
			
			int duration = player.getDuration();
			
			totalTimeText.setText( "/" + AppPreferences.formatDuration(duration) );
			
			progressBar.setProgress(0);
			progressBar.setMax(duration);
			
			// The progress handler gets its first message 100 ms after playback is set up.
			playerHandler.sendEmptyMessageDelayed(0, 100);
			
			// The completion listener receives the duration measured just above.
			player.setOnCompletionListener( new PlaybackCompletionListener(this, duration) );
			
			player.start();
			recordImage.setImageResource(R.drawable.selector_voice_pause);
			
		} catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets PLAY_RESUME in both directions, so every later tap on the record image comes back here;
	 * isPlaying decides between pause and resume. Resuming queues the progress handler again,
	 * because it does not run while paused. An IllegalStateException from the player is printed
	 * and the icon stays as it was.
	 */
	final void togglePause()
	{
		if ( player != null ) 
		{
			playStatus = PlayStatus.PLAY_RESUME;
			
			try
			{
				if (player.isPlaying()) 
				{
					player.pause();
					recordImage.setImageResource(R.drawable.selector_voice_play);
				} 
				else 
				{
					playerHandler.sendEmptyMessageDelayed(0, 100);
					player.start();
					recordImage.setImageResource(R.drawable.selector_voice_pause);
				}
			} 
			catch (IllegalStateException e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Does nothing in NONE or RECORDING. It clears the waveform and FFT data, hides the
	 * visualizer, releases the player and nulls it so the next playback builds a new one, deletes
	 * the file at audioPath and resets the icons, progress and time labels. audioPath is set to
	 * null last, because the file deletion above still needs it.
	 */
	final void deleteRecording()
	{
		if( playStatus == PlayStatus.NONE || playStatus == PlayStatus.RECORDING ) return;
		
		visualizer.updateWaveform(null);
		visualizer.updateFft(null);
		visualizer.setVisibility(View.INVISIBLE);

		defaultLineImage.setVisibility(View.VISIBLE);
		
		visualizer.setEnableLink(false);
		
		if( player != null )
		{
			player.setOnCompletionListener(null);
			player.reset();
			player.stop();
			player.release();
			player = null;
		}
		
		recorder = null;
		
		new File(audioPath).delete();
		
		totalTimeText.setVisibility(View.GONE);
		
		recordImage.setImageResource(R.drawable.selector_voice_record);
		deleteImage.setImageResource(R.drawable.btn_write_voice_del_dim);
		
		progressBar.setProgress(0);
		currentTimeText.setText("00:00");
		
		audioPath = null;
	}

	final void initVisualizer()
	{
			visualizer.addRenderer(LineRenderer.createDefault());
	}

	// 화면 컨트롤을 연결하고, 전달받은 음성이 있으면 재생 가능 상태로 시작한다.
	static void initControls(RecordActivity activity)
	{
		activity.recordImage = (ImageView)activity.findViewById(R.id.imgRec);
		activity.deleteImage = (ImageView)activity.findViewById(R.id.imgDel);
		activity.progressBar = (ProgressBar)activity.findViewById(R.id.progressBar);
		activity.currentTimeText = (TextView)activity.findViewById(R.id.txtCurrentTime);
		activity.totalTimeText = (TextView)activity.findViewById(R.id.txtTotalTime);
		
		String audioUrl = activity.getIntent().getStringExtra("audio_url");
		if( audioUrl != null && audioUrl.length() > 0 )
		{
			activity.playStatus = PlayStatus.RECOREDED;
			activity.recordImage.setImageResource(R.drawable.selector_voice_play);
			activity.deleteImage.setImageResource(R.drawable.selector_voice_del);
			activity.audioPath = audioUrl;
		}
		else
		{
			activity.playStatus = PlayStatus.NONE;
		}
		
		activity.recordImage.setOnClickListener(activity);
		activity.deleteImage.setOnClickListener(activity);
		
		Button button = (Button)activity.findViewById(R.id.button);
		button.setText(activity.getString(R.string.do_feed));
		button.setOnClickListener(activity);
	}

	/**
	 * Any non-empty audioPath, whether recorded or passed in, needs confirmation before leaving;
	 * after a delete audioPath is null, so back closes at once.
	 */
	private void handleBack()
	{
		if( audioPath != null && audioPath.length() > 0 )
		{
			new AlertDialog.Builder(this)
			.setMessage( getResources().getString(R.string.question_cancel_upload_recorded_voice) )
			.setPositiveButton( getResources().getString(R.string.confirm), new LeaveRecordingConfirmListener(this) )
			.setNegativeButton( getResources().getString(R.string.cancel), null )
			.show();
		}
		else
		{
			finish();
		}
	}

	// 녹음 파일 경로, 썸네일 경로, 재생 시간을 결과로 돌려주고 종료한다.
	static void submitRecording(RecordActivity activity)
	{
		try
		{
			String thumbPath = BitmapFileUtil.save(activity.thumbBitmap);
			File file = new File(activity.audioPath);
			if( file.exists() )
			{
				FileInputStream is = new FileInputStream(file);
				MediaPlayer durationPlayer = new MediaPlayer();
				durationPlayer.reset();
				durationPlayer.setDataSource( is.getFD(), 0, file.length() );
				durationPlayer.prepare();
				long duration = durationPlayer.getDuration();
				
				Intent returnIntent = new Intent();
				returnIntent.putExtra("audio_url", activity.audioPath);
				returnIntent.putExtra("audio_thumb_url", thumbPath);
				returnIntent.putExtra("audio_duration", duration);
				activity.setResult(RESULT_OK, returnIntent);
				activity.finish();
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.common_error), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The background visualizer gets its own LineRenderer.
	 */
	static void addBackRenderer(RecordActivity activity)
	{
		activity.visualizerBack.addRenderer(LineRenderer.createDefault());
	}

	// 썸네일용 비트맵을 드로잉 캐시에서 얻고, 없으면 직접 그린다.
	static void captureThumbnail(RecordActivity activity)
	{
		activity.thumbBitmap = activity.visualizerBack.getDrawingCache();
		if( activity.thumbBitmap == null )
		{
			activity.thumbBitmap = Bitmap.createBitmap(activity.visualizerBack.getMeasuredWidth(), activity.visualizerBack.getMeasuredHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(activity.thumbBitmap);
			activity.visualizerBack.draw(canvas);
		}
	}

	@Override
	public void onBackPressed()
	{
		handleBack();
	}
	/**
	 * The visualizer views are looked up before AnimateLayoutRunnable is posted, and the posted
	 * runnable only runs after the view is attached to the window.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_record_view);
		
		toolbar = (Toolbar)findViewById( R.id.toolbar );
		setupActionBar();
		
		if( toolbar != null )
		{
			((TextView)toolbar.findViewById( R.id.txtTitle )).setText( getString(R.string.record_title) );
			((RelativeLayout)toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new FinishClickListener(this));
		}
		defaultLineImage = (ImageView)findViewById(R.id.defaultLine);
		
		player = new MediaPlayer();
		
		visualizer = (VisualizerView)findViewById(R.id.visualizerView);
		visualizerBack = (VisualizerView)findViewById(R.id.visualizerViewBack);

		visualizer.post(new AnimateLayoutRunnable(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate( R.menu.actionbar_menu_done, menu);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Releases the silent effect player, the playback player and the visualizer's audio
	 * visualizer; an exception from the last one is swallowed so super.onDestroy still runs.
	 */
	@Override
	protected void onDestroy() 
	{
		if( effectPlayer != null )
		{
			effectPlayer.stop();
			effectPlayer.release();
			effectPlayer = null;
		}
		if( player != null )
		{
			player.stop();
			player.release();
			player = null;
		}
		if( visualizer != null )
		{
			try
			{
				visualizer.visualizer.release();
				visualizer = null;
			}
			catch ( Exception e )
			{}
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = true;
		switch (item.getItemId()) {
        // Same rules as the bottom button, but confirming uses DiscardRecordingAltListener.
        case R.id.btn_done:
        {
        	if( !recorded )
			{
				if( audioPath != null && audioPath.length() > 0 )
				{
					finish();
				}
			}
			else
			{
				if( playStatus != PlayStatus.RECORDING )
				{
					new AlertDialog.Builder(this)
					.setMessage( getResources().getString(R.string.question_upload_recorded_voice) )
					.setPositiveButton( getResources().getString(R.string.confirm), new DiscardRecordingAltListener(this) )
					.setNegativeButton( getResources().getString(R.string.cancel), null )
					.show();
				}
			}
        }
        break;
        // The toolbar home item follows the same confirmation rules as the back key.
        case android.R.id.home:
        {
        	handleBack();
        	consumed = true;
        }
        break;
		default:
			consumed = super.onOptionsItemSelected(item);
			break;
	}
	
	return consumed;
	}
	
	/**
	 * The silent player is created on each resume when tunnel decoding is supported; onDestroy
	 * releases it.
	 */
	@Override
	protected void onResume() 
	{
		super.onResume();
		
		if( TunnelPlayerWorkaround.isTunnelDecodeSupported(this) )
		{
			effectPlayer = TunnelPlayerWorkaround.createSilentMediaPlayer2( this );
		}
	}
}
