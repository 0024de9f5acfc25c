/*
 * Effect applied to the shared energy totals; each subclass picks the total.
 */
package renvaro.action;

import renvaro.RenvaRoWorldData;

public abstract class Action
{
    public abstract void doAction(RenvaRoWorldData renvaRoData);
}
