// Stand-in for Minecraft 1.7.10: an item type.
package net.minecraft.item;

public class Item
{
}
