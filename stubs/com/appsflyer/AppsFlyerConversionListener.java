// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib): the conversion listener type init() takes; the
// app passes none.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
