// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit.inventory.meta;

public interface Damageable {
    void setDamage(int damage);

    int getDamage();
}
