/*
 * Restarts playback whenever the MediaPlayer reports completion, so the media loops; a null player
 * is ignored.
 */
package app.gallery;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
   @Override
   public final void onCompletion(MediaPlayer player) {
      if (player != null) {
         player.start();
      }
   }
}
