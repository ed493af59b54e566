// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: an ad loaded by a mediation adapter.
package com.google.ads.mediation.applovin;

public class d {
}
