// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

/**
 * Defines 14 items, each registered by id into Forge's item registry as the class loads, while
 * Minecraft's Items holds every vanilla item.
 */
public class Items {
    public static final Item AIR = reg("air", new Item(new Item.Properties()));
    public static final Item SNOWBALL = reg("snowball", new SnowballItem(new Item.Properties().m_41487_(16)));
    public static final Item EGG = reg("egg", new EggItem(new Item.Properties().m_41487_(16)));
    public static final Item ARROW = reg("arrow", new ArrowItem(new Item.Properties()));
    public static final Item SPECTRAL_ARROW = reg("spectral_arrow", new SpectralArrowItem(new Item.Properties()));
    public static final Item ENDER_PEARL = reg("ender_pearl", new EnderpearlItem(new Item.Properties().m_41487_(16)));
    public static final Item EXPERIENCE_BOTTLE = reg("experience_bottle", new ExperienceBottleItem(new Item.Properties()));
    public static final Item SPLASH_POTION = reg("splash_potion", new SplashPotionItem(new Item.Properties().m_41487_(1)));
    public static final Item FIRE_CHARGE = reg("fire_charge", new FireChargeItem(new Item.Properties()));
    public static final Item FIREWORK_ROCKET = reg("firework_rocket", new FireworkRocketItem(new Item.Properties()));
    public static final Item TRIDENT = reg("trident", new TridentItem(new Item.Properties().m_41487_(1)));
    public static final Item GLASS_BOTTLE = reg("glass_bottle", new Item(new Item.Properties()));
    public static final Item CHORUS_FRUIT = reg("chorus_fruit", new Item(new Item.Properties()));
    public static final Item f_42047_ = reg("spyglass", new Item(new Item.Properties().m_41487_(1)));

    private static Item reg(String id, Item item) {
        ForgeRegistries.ITEMS.register(id, item);
        return item;
    }
}
