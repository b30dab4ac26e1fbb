package com.core.support.baselib;

/**
 * The readable name the ads code uses for the ads constants lg (same class: its members are lg's).
 */
public class AppConstants extends lg {
}
