package com.albevio.addtextphoto.inapp_update;

/**
 * FLEXIBLE is the manager's default, and only FLEXIBLE registers the install-state listener.
 */
public enum InappConstants$UpdateMode { FLEXIBLE, IMMEDIATE }
