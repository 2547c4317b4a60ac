/*
 * Holds the single Membrain break trigger instance and registers it with vanilla CriteriaTriggers.
 */
package com.zenvazo.beepsotherend.advancement;

import net.minecraft.advancements.CriteriaTriggers;

public class ModTriggers {
    public static final MembrainBreakTrigger BREAK_MEMBRAIN = new MembrainBreakTrigger();

    public static void register() {
        CriteriaTriggers.m_10595_(BREAK_MEMBRAIN);
    }
}
