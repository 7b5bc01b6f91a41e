// Stand-in for Firebase's Realtime Database Logger: where the database client logs to.
package com.google.firebase.database.logging;

public interface Logger {
}
