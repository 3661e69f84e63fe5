// Stand-in for the IronSource SDK (not served): the ad info type in the LevelPlay listener callbacks.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
