// Stand-in for the image loader's resource transcoder interface (shrunk name s2.c_2): e turns
// one loaded resource into another, as OverlayHelper.e turns a GIF into its bytes.
package s2;

import e2.h_2;

import g2.x_2;

public interface c_2 {
    x_2 e(x_2 resource, h_2 options);
}
