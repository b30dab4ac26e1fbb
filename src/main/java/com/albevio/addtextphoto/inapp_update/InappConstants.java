/*
 * Names the two update modes, flexible and immediate.
 */
package com.albevio.addtextphoto.inapp_update;

public final class InappConstants { public enum UpdateMode { FLEXIBLE, IMMEDIATE } }
