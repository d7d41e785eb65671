// Stand-in for the Facebook Audience Network SDK's Ad (called members only): marks an ad.
package com.facebook.ads;

public interface Ad {
}
