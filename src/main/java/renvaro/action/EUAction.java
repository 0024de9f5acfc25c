/*
 * Adds its fixed EU amount to the shared total on every run, within the addEU cap.
 */
package renvaro.action;

import renvaro.RenvaRoWorldData;

public class EUAction extends Action
{
    private double amount;

    public EUAction(double amount)
    {
        this.amount = amount;
    }

    @Override
    public void doAction(RenvaRoWorldData renvaRoData)
    {
        renvaRoData.addEU(amount);
    }
}
