// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = of("player", null, 0.6f, 1.8f);
    public static final EntityType<Entity> ITEM = of("item", null, 0.25f, 0.25f);
    public static final EntityType<Entity> EXPERIENCE_ORB = of("experience_orb", null, 0.5f, 0.5f);
    public static final EntityType<Endermite> f_20567_ = of("endermite", Endermite::new, 0.4f, 0.3f);
    public static final EntityType<Phantom> f_20509_ = of("phantom", Phantom::new, 0.9f, 0.5f);
    public static final EntityType<Entity> ARROW = of("arrow", null, 0.5f, 0.5f);
    public static final EntityType<Entity> SPECTRAL_ARROW = of("spectral_arrow", null, 0.5f, 0.5f);
    public static final EntityType<Entity> TRIDENT = of("trident", null, 0.5f, 0.5f);
    public static final EntityType<Entity> SNOWBALL = of("snowball", null, 0.25f, 0.25f);
    public static final EntityType<Entity> EGG = of("egg", null, 0.25f, 0.25f);
    public static final EntityType<Entity> ENDER_PEARL = of("ender_pearl", null, 0.25f, 0.25f);
    public static final EntityType<Entity> EXPERIENCE_BOTTLE = of("experience_bottle", null, 0.25f, 0.25f);
    public static final EntityType<Entity> POTION = of("potion", null, 0.25f, 0.25f);
    public static final EntityType<Entity> SMALL_FIREBALL = of("small_fireball", null, 0.3125f, 0.3125f);
    public static final EntityType<Entity> FIREWORK_ROCKET = of("firework_rocket", null, 0.25f, 0.25f);
    private final BiFunction<EntityType<T>, Level, T> factory;
    public final float width, height;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> of(String id, BiFunction<EntityType<T>, Level, T> factory, float w, float h) {
        EntityType<T> type = new EntityType<>(factory, w, h);
        ForgeRegistries.ENTITY_TYPES.register(id, type);
        return type;
    }

    /**
     * Types built with a null factory, such as item, arrow or snowball, give null from this stub,
     * while in Minecraft those types create a new entity.
     */
    public T m_20615_(Level level) { return factory == null ? null : factory.apply(this, level); }
}
