/*
 * Keys MyApplication's tracker map, and APP_TRACKER is the only key.
 */
package com.privanex.ufo;

enum TrackerId {
	APP_TRACKER
}
