// Stand-in for the push/marketing SDK's beacon model com.ad4screen.sdk.plugins.model.Beacon.
package com.ad4screen.sdk.plugins.model;

public class Beacon {
}
