/*
 * Receives the media scanner's completion callback and does nothing with the path or URI.
 */
package app.keyboard.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

	@Override
	public final void onScanCompleted(String path, Uri uri) {
	}
}
