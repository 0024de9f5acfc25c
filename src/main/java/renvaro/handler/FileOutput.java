/*
 * Keeps four text files in step with the shared energy data: init picks the folder and clears the
 * files, tick rewrites each with the current storage or average, and onUnload empties them again.
 * Every write replaces the whole file content.
 */
package renvaro.handler;

import renvaro.RenvaRo;
import renvaro.RenvaRoWorldData;
import renvaro.Config;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileOutput {
  /**
   * The four files are null until init runs, so tick and onUnload need init first.
   */
  private static File rfStorage;
  private static File euStorage;
  private static File rfGain;
  private static File euGain;
  
  public static void init(File folder) {
    // The folder is a RenvaRo sibling of the given one, e.g. a given /game/config becomes
    // /game/RenvaRo.
    folder = new File(folder.getParent() + System.getProperty("file.separator") + "RenvaRo");
    if(!folder.exists())
      folder.mkdir();
    rfStorage = new File(folder.getAbsolutePath() + System.getProperty("file.separator") + "rfStorage.txt");
    euStorage = new File(folder.getAbsolutePath() + System.getProperty("file.separator") + "euStorage.txt");
    rfGain = new File(folder.getAbsolutePath() + System.getProperty("file.separator") + "rfGain.txt");
    euGain = new File(folder.getAbsolutePath() + System.getProperty("file.separator") + "euGain.txt");
    
    FileOutput.onUnload();
  }
  
  public static void tick(RenvaRoWorldData data) {
    // Stored amounts are cut to int before formatting, dropping any fraction.
    write(rfStorage, RenvaRo.decimalFormat.format((int)data.getRF()) + " RF / " + RenvaRo.decimalFormat.format(Config.rfStorage) + " RF");
    write(euStorage, RenvaRo.decimalFormat.format((int)data.getEU()) + " EU / " + RenvaRo.decimalFormat.format(Config.euStorage) + " EU");
    write(rfGain, RenvaRo.decimalFormat.format(data.getRFAverage()) + " RF/t");
    write(euGain, RenvaRo.decimalFormat.format(data.getEUAverage()) + " EU/t");
  }
  
  public static void onUnload() {
    write(rfStorage, "");
    write(euStorage, "");
    write(rfGain, "");
    write(euGain, "");
  }
  
  private static void write(File file, String s) {
    BufferedWriter writer = null;
    try {
      writer = new BufferedWriter(new FileWriter(file));
      writer.write(s);
      writer.flush();
      writer.close();
    } catch (IOException e) {
      // A failed write is only logged; the next tick writes the file again.
      RenvaRo.logger.warn("Can't write to file: " + e);
    } finally {
      if(writer != null) {
        try {
          writer.close();
        } catch(IOException e) { }
      }
    }
  }
}
