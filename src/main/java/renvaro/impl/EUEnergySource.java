/*
 * An IC2 BasicSource whose drawn energy is also removed from the shared RenvaRo data, and whose
 * offered energy is capped at Config.euOutputLimit.
 */
package renvaro.impl;

import renvaro.RenvaRo;
import renvaro.Config;

import ic2.api.energy.prefab.BasicSource;

import net.minecraft.tileentity.TileEntity;

public class EUEnergySource extends BasicSource {

  public EUEnergySource(TileEntity parent, double capacity, int tier) {
    super(parent, capacity, tier);
  }
  
  @Override
  public void drawEnergy(double amount) {
    super.drawEnergy(amount);
    RenvaRo.renvaRoData.removeEU(amount);
  }
  
  @Override
  public double getOfferedEnergy() {
    return Math.min(super.getOfferedEnergy(), Config.euOutputLimit);
  }

}
