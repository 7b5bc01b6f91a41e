// Stand-in for Firebase's Realtime Database snapshot Node: one node of a data snapshot tree.
package com.google.firebase.database.snapshot;

public interface Node {
}
