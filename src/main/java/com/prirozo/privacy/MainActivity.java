/*
 * Provides an activity that adds nothing and takes all behaviour from Capacitor's BridgeActivity.
 */
package com.prirozo.privacy;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
