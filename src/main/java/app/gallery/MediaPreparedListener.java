/*
 * Starts playback on the holder's videoView once the MediaPlayer reports it is prepared; the
 * holder is fixed at construction.
 */
package app.gallery;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
   public final MediaViewHolder holder;

   public MediaPreparedListener(MediaViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      this.holder.videoView.start();
   }
}
