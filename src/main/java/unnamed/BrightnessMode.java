/*
 * Four brightness choices: three fixed manual levels and automatic adjustment.
 */
package unnamed;

public enum BrightnessMode {

  MIN, HALF, MAX, AUTO;

  private BrightnessMode() {
  }

}
