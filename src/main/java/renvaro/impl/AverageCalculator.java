/*
 * Turns consecutive tick values into change per 50 ms: with sleep 1000, a rise of 400 gives 20.
 */
package renvaro.impl;

import renvaro.Config;

public class AverageCalculator {
  
  private double last = Double.NaN;
  private double lastInterval;
  
  public double getAverage() {
    return lastInterval / (Config.sleep / 50D);
  }
  
  public void tick(double current) {
    // The first call only sets the baseline, so the average is 0 until the second.
    if(Double.isNaN(last)) {
      last = current;
      return;
    }
    lastInterval = current - last;
    last = current;
  }
  
}
