/*
 * Packs a serialized status list and a start index into an intent for MediaActivity and starts
 * that activity from the given context.
 */
package helpers;

import android.content.Context;
import android.content.Intent;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media.MediaActivity;

/** Opens the viewer on a list of statuses. */
public final class ItemPreviewLauncher {
    private ItemPreviewLauncher() {
    }

    /**
     * Starts MediaActivity with the list (jsonData, a Gson list of StatusItem) in status_list_key
     * and the tapped item's index in position_key.
     */
    public static void launch(int position, Context context, String jsonData) {
        Intent intent = new Intent(context, MediaActivity.class);
        // The list travels as one JSON string, so a long list makes a large intent; the two key
        // names have to match what MediaActivity reads back.
        intent.putExtra("status_list_key", jsonData);
        intent.putExtra("position_key", position);
        context.startActivity(intent);
    }
}
