/*
 * Binds one status item to a list row or grid cell. It reads the list-style preference, sizes the
 * image and loads it with Glide, shows a video badge for video items, and wires the row click and
 * the save button. The Object overload of bindData casts and delegates to the StatusItem one, and
 * the two static methods are the click handlers created there.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.c_2;

import g9.m_2;

import com.bumptech.glide.request.RequestOptions;

import q9.l_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.adapter.BaseStatusHolder;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.FileUtilsKt;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.livestatus.StatusItem;

@Keep
public final class LiveStatusItemHolder extends BaseStatusHolder {
  public LiveStatusItemHolder(final View view) {
    super(view);
  }

  /**
   * Passing anything other than a StatusItem fails here with a ClassCastException.
   */
  @Override
  public void bindData(final Object item, final int position, final int viewType, final l_2 listener) {
    bindData((StatusItem) item, position, viewType, listener);
  }

  public void bindData(final StatusItem data, final int position, final int viewType, final l_2 listener) {
    m_2.g(data, "data");
    super.bindData(data, position, viewType, listener);
    final View itemView = this.itemView;
    final Context context = itemView.getContext();
    boolean isListStyle = false;
    if (context != null) {
      // Package name plus "_preferences" is the file Android uses for default shared preferences,
      // opened in private mode (0). With a null context the style stays grid.
      final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
      m_2.f(sharedPreferences, "getDefaultSharedPreferences(appContext)");
      final String string = context.getString(R.string.pref_list_style_key);
      m_2.f(string, "it.getString(R.string.pref_list_style_key)");
      isListStyle = sharedPreferences.getBoolean(string, false);
    }
    final ImageView imageView = (ImageView) itemView.findViewById(R.id.image_view);
    // Width always matches the parent (-1). Height wraps the image (-2) in list style and matches
    // the parent in grid style.
    final ConstraintLayout.LayoutParams p = new ConstraintLayout.LayoutParams(-1, isListStyle ? -2 : -1);
    imageView.setLayoutParams(p);
    imageView.requestLayout();
    final RequestManager requestManager = Glide.with(itemView.getContext());
    final String path = data.getPath();
    requestManager.getClass();
    final RequestBuilder requestBuilder = requestManager.load(path);
    // Grid cells crop the image to fill their fixed box, while list rows keep it uncropped at its
    // wrapped height.
    if (!isListStyle) {
      final RequestOptions options = new RequestOptions();
      requestBuilder.apply(options.centerCrop());
    }
    requestBuilder.into((ImageView) itemView.findViewById(R.id.image_view));
    final ImageView imageView2 = (ImageView) itemView.findViewById(R.id.image_type_video);
    int visibility;
    // The badge is VISIBLE (0) only for VIDEO items and GONE (8) for every other type.
    if (data.getType() == StatusType.VIDEO) {
      visibility = 0;
    } else {
      visibility = 8;
    }
    imageView2.setVisibility(visibility);
    itemView.setOnClickListener(view -> onItemClick(listener, data, view));
    final ImageButton imageButton = (ImageButton) itemView.findViewById(R.id.ib_save);
    // Items already in the saved list get no save button. The others show the done icon once saved
    // and the save icon before that.
    if (!data.isInSavedList()) {
      imageButton.setVisibility(0);
      final boolean saved = data.isSaved();
      imageButton.setImageResource(saved ? R.drawable.ic_done : R.drawable.ic_save);
      // The saved flag is captured when the row is bound, so the handler acts on that snapshot
      // until the row is bound again.
      imageButton.setOnClickListener(view -> onActionButtonClick(saved, imageButton, data, view));
    } else {
      imageButton.setVisibility(8);
    }
  }
  
  public static final void onItemClick(final l_2 listener, final StatusItem statusItem, final View view) {
    m_2.g(statusItem, "$data");
    // With a null listener the row click does nothing.
    if (listener != null) {
      listener.l(statusItem);
    }
  }

  public static final void onActionButtonClick(final boolean saved, final ImageButton imageButton, final StatusItem statusItem, final View view) {
    m_2.g(statusItem, "$data");
    // Already-saved items do nothing on click. Otherwise the file at the item's path is saved
    // using the button's context.
    if (!saved) {
      final Context context = imageButton.getContext();
      m_2.f(context, "context");
      FileUtilsKt.saveFile(context, statusItem.getPath(), null, 4);
      final Context context2 = imageButton.getContext();
      m_2.f(context2, "context");
      c_2.t(context2, "main_save_clicked");
    }
  }
}
