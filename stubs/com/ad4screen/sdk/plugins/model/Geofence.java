// Stand-in for the push/marketing SDK's geofence model com.ad4screen.sdk.plugins.model.Geofence.
package com.ad4screen.sdk.plugins.model;

public class Geofence {
}
