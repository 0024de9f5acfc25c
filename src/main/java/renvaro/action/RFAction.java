/*
 * Adds its fixed RF amount to the shared total on every run, within the addRF cap.
 */
package renvaro.action;

import renvaro.RenvaRoWorldData;

public class RFAction extends Action
{
    private double amount;

    public RFAction(double amount)
    {
        this.amount = amount;
    }

    @Override
    public void doAction(RenvaRoWorldData renvaRoData)
    {
        renvaRoData.addRF(amount);
    }
}
