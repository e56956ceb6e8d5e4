package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus;

import androidx.annotation.Keep;

import java.io.Serializable;

import u8.b_2;

/**
 * VIDEO is the only value that shows the video badge in list cells; IMAGE covers every other item.
 */
@Keep
public enum StatusType implements Serializable
{
  @b_2("0")IMAGE, 
  @b_2("1")VIDEO;
}
