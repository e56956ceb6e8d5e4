/*
 * Two kinds of status, image and video, which Gson reads and writes as the strings "0" and "1".
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public enum StatusType implements Serializable
{
  @SerializedName("0")IMAGE, 
  @SerializedName("1")VIDEO;
}
