// Stand-in for the Play Core supplier interface (shrunk name f7.w): zza_2 hands out a value,
// as OverlayHelper.zza_2 hands out a new executor.
package f7;

public interface w {
    Object zza_2();
}
