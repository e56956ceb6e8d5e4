// Plain stand-in for Google Play services Tasks (not served; needed by the Firebase Remote Config stand-in): only the members the project calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
