// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 slots; the main hand is slot 0. */
public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    /** Puts each item into the first empty slot. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int slot = 0; slot < slots.length; slot++) {
                if (slots[slot] == null) {
                    slots[slot] = item;
                    System.out.println(item.getType() + " into slot " + slot + (slot == 0 ? ", the main hand" : ""));
                    break;
                }
            }
        }
    }

    /** An AIR stack, never null, when the hand is empty. */
    public ItemStack getItemInMainHand() {
        return slots[0] != null ? slots[0] : new ItemStack(Material.AIR);
    }

    public void setItemInMainHand(ItemStack item) {
        slots[0] = item;
    }
}
