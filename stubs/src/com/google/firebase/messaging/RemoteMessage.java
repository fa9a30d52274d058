// Stand-in for Firebase messaging (firebase-messaging, not served here): a push message. The app only
// names the type; nothing here sends messages.
package com.google.firebase.messaging;

public class RemoteMessage {
}
