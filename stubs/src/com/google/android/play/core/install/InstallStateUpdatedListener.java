// Stand-in for Play Core (com.google.android.play:core, not served here): the app only declares a field
// of this type, so the type has no members.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
}
