// Stand-in for the image slider library's description animation (called members only): a marker
// the slider only keeps.
package com.daimajia.slider.library.a;

public class b_2 {
    public b_2() {
    }
}
