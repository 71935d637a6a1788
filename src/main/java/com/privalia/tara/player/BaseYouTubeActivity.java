/*
 * Base for the YouTube player screens: subclasses supply their player view through
 * getYouTubePlayer, and this class reacts to the YouTubeInitializationResult passed to the
 * overridden a method. Three service states (missing, needs update, disabled) get an AlertDialog
 * built from an intent, an e listener and ak text fields. Every other result shows a long toast
 * naming the reason. When an activity result arrives with request code 1, it calls a again on the
 * subclass's player with the key from resources and this activity, the same call
 * YouTubePlayerActivity makes in onCreate.
 */
package com.privalia.tara.player;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.e;
import com.google.android.youtube.player.g;
import com.google.android.youtube.player.h;
import com.google.android.youtube.player.internal.ak;
import com.google.android.youtube.player.internal.be;
import com.privalia.honeyside.R;

public abstract class BaseYouTubeActivity extends YouTubeBaseActivity implements g {

    protected abstract h getYouTubePlayer();

    // Shows a recovery dialog for recoverable initialization errors, otherwise a toast.
    @Override
    public final void a(YouTubeInitializationResult errorReason) {
        // Only these three results get a dialog. The same three cases are matched again in the two
        // switches below, so a case added here must be added to both, or the intent stays null or
        // the last switch throws.
        boolean userRecoverable;
        switch (errorReason) {
            case SERVICE_MISSING:
            case SERVICE_VERSION_UPDATE_REQUIRED:
            case SERVICE_DISABLED:
                userRecoverable = true;
                break;
            default:
                userRecoverable = false;
        }

        if (userRecoverable) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            Intent intent = null;
            // Missing and needs-update share the intent from be.b, and disabled uses be.a; both
            // start from be.a(this).
            switch (errorReason) {
                case SERVICE_MISSING:
                case SERVICE_VERSION_UPDATE_REQUIRED:
                    intent = be.b(be.a(this));
                    break;
                case SERVICE_DISABLED:
                    intent = be.a(be.a(this));
                    break;
            }

            e listener = new e(this, intent);
            ak strings = new ak(this);
            Dialog errorDialog;

            // Each case takes a different trio of ak fields for title, message and button text.
            // The default branch is reached only if this switch and the first one disagree.
            switch (errorReason) {
                case SERVICE_MISSING:
                    errorDialog = builder.setTitle(strings.b).setMessage(strings
                            .c).setPositiveButton(strings.d, listener).create();
                    break;
                case SERVICE_VERSION_UPDATE_REQUIRED:
                    errorDialog = builder.setTitle(strings.h).setMessage(strings
                            .i).setPositiveButton(strings.j, listener).create();
                    break;
                case SERVICE_DISABLED:
                    errorDialog = builder.setTitle(strings.e).setMessage(strings
                            .f).setPositiveButton(strings.g, listener).create();
                    break;
                default:
                    throw new IllegalArgumentException("Unexpected errorReason: " + errorReason
                            .name());
            }
            errorDialog.show();
        } else {
            // The resource string is used as a String.format pattern, filled with the result's
            // name.
            String errorMessage = String.format(getString(R.string.error_youtube_player), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    // Retries the player initialization after returning from the recovery dialog.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code does nothing here.
        if (requestCode == 1) {
            h player = getYouTubePlayer();
            String apiKey = getString(R.string.youtube_key);
            player.a(apiKey, this);
        }
    }
}
