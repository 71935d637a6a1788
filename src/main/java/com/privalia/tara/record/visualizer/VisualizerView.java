package com.privalia.tara.record.visualizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

import com.privalia.tara.record.visualizer.renderer.Renderer;

import java.util.HashSet;
import java.util.Set;

/**
 * A class that draws visualizations of data received from a
 * {@link Visualizer.OnDataCaptureListener Visualizer.OnDataCaptureListener}.
 * {@link Renderer Renderer}s do the actual drawing.
 *
 */
public class VisualizerView extends View
{
    /**
     * Created by link() and null until then, so setEnableLink and the completion listener only
     * affect it after linking.
     */
    public Visualizer visualizer;
    
    /**
     * The latest captured buffers are kept as given, and each update replaces the previous one.
     */
    private byte[] waveform = null;
    private byte[] fft = null;
    
    /**
     * The offscreen bitmap and its canvas are made on the first onDraw, sized from the canvas
     * passed then. Later size changes do not recreate them.
     */
    Bitmap bitmap;
    Canvas canvas;
    
    private Rect bounds = new Rect();
    
    private Paint fadePaint = new Paint();
    private Paint multiplyPaint = new Paint();
    
	/**
	 * The capture listener forwards data only while this is true. It starts false, so nothing is
	 * drawn until setEnableLink(true).
	 */
	boolean linkEnabled = false;
	boolean playing = false;
    
    private Set<Renderer> renderers;
    
    /**
     * Class constructor taking only a context. Use this constructor to create
     * a VisualizerView from code.
     * @param context
     */
    public VisualizerView(Context context)
    {
        this(context, null, 0);
    }
    
    /**
     * Class constructor taking only a context and an attribute set. This
     * constructor is used by the layout engine to construct a VisualizerView from a set of
     * XML attributes.
     * @param context
     * @param attrs     An attribute set which can contain attributes from
     *                  VisualizerView as well as its base
     *                  {@link android.view.View View} class.
     */
    public VisualizerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    /**
     * Class constructor taking a context, an attribute set, and a default style.
     * The default style is not passed on to the base class.
     * @param context
     * @param attrs
     * @param defStyle
     */
    public VisualizerView(Context context, AttributeSet attrs, int defStyle)
    {
        // defStyle is accepted for the layout-inflation signature but is not forwarded.
        super(context, attrs);
        
        fadePaint.setColor(Color.argb(122, 255, 255, 255));
        multiplyPaint.setColor(Color.argb(238, 255, 255, 255));
        multiplyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        
        // addRenderer clears the set before adding, so it holds at most one renderer.
        renderers = new HashSet<Renderer>();
    }
    
    /**
     * Links the visualizer to a player
     * @param player - MediaPlayer instance to link to
     */
    public final void link(MediaPlayer player)
    {
        // This fails fast, before any Visualizer is created for the session.
        if (player == null) {
            throw new NullPointerException("Cannot link to null MediaPlayer");
        }
        
        // Release any Visualizer from an earlier link before creating a new one.
        if (visualizer != null) {
            visualizer.release();
        }
        // Create the Visualizer object and attach it to our media player.
        visualizer = new Visualizer(player.getAudioSessionId());
        // Index 1 of the capture size range is the largest allowed size, which gives the most
        // samples per callback.
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        // The rate is half the maximum. The two true flags request both waveform and FFT
        // callbacks.
        visualizer.setDataCaptureListener(
                new VisualizerCaptureListener(this),
                Visualizer.getMaxCaptureRate() / 2, true, true);
        visualizer.setEnabled(true);

        // This replaces any completion listener already set on the player.
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
    }
    
    public final void clearRenderers()
    {
        renderers.clear();
    }
    
    /**
     * Replaces the current renderers with the given one.
     * @param renderer  A Renderer object.
     */
    public final void addRenderer(Renderer renderer)
    {
        // A null renderer is ignored, and the current renderer stays in place.
        if (renderer != null) {
            renderers.clear();
            renderers.add(renderer);
        }
    }
    
    /**
     * Pass data to the visualizer. Typically this will be obtained from the Android Visualizer.OnDataCaptureListener call back.
     * See {@link android.media.audiofx.Visualizer.OnDataCaptureListener#onWaveFormDataCapture Visualizer.OnDataCaptureListener.onWaveFormDataCapture()}
     * @param bytes
     */
    public final void updateWaveform(byte[] bytes)
    {
		// Only the reference is stored. invalidate() schedules a redraw that reads it in onDraw.
		waveform = bytes;
		invalidate();
    }
    
    /**
     * Pass data to the visualizer. Typically this will be obtained from the
     * Android Visualizer.OnDataCaptureListener call back. See
     * {@link android.media.audiofx.Visualizer.OnDataCaptureListener#onFftDataCapture
     * Visualizer.OnDataCaptureListener.onFftDataCapture()}
     * @param bytes
     */
    public final void updateFft(byte[] bytes)
    {
		// FFT data is stored and triggers a redraw, but onDraw draws only the waveform.
		fft = bytes;
		invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Create canvas once we're ready to draw
        bounds.set(0, 0, getWidth(), getHeight());
        
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        }
        if (this.canvas == null) {
            this.canvas = new Canvas(bitmap);
        }

        // Clearing to opaque white every frame keeps the previous waveform from showing through.
        this.canvas.drawColor(Color.rgb(255, 255, 255));

        // Before the first waveform capture, only the white background is drawn.
        if(waveform != null) {
			WaveformData wfd = new WaveformData(waveform);
            for (Renderer r : renderers) {
                r.render(this.canvas, wfd, bounds);
            }
		}
		// With the identity matrix, the offscreen bitmap is copied at the origin.
		canvas.drawBitmap(bitmap, new Matrix(), null);
    }
    
    /**
     * The flag is stored even when not linked yet. It then gates the capture callbacks once link()
     * runs.
     */
    public void setEnableLink(boolean enabled){
    	linkEnabled = enabled;
    	if(visualizer != null){
	    	if(linkEnabled)
	    		visualizer.setEnabled(true);
	    	else
	    		visualizer.setEnabled(false);
    	}
    	
    }
    
}
