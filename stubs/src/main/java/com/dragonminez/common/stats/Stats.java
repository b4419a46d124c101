// Stand-in: the host mod's six base stats.
package com.dragonminez.common.stats;

public class Stats {
    public int strength = 5, strikePower = 5, resistance = 5, vitality = 5, kiPower = 5, energy = 5;

    public int getTotalStats() { return strength + strikePower + resistance + vitality + kiPower + energy; }
    public int getStrength() { return strength; }
    public int getStrikePower() { return strikePower; }
    public int getResistance() { return resistance; }
    public int getVitality() { return vitality; }
    public int getKiPower() { return kiPower; }
    public int getEnergy() { return energy; }
}
