/*
 * Registers the mod's blocks, block items, mob effects, block entity types, POI type and creative
 * tab through Forge deferred registers, and wires them to the mod event bus when the loader
 * constructs the @Mod class. The static RegistryObject fields hold suppliers only. The game runs
 * each supplier when its registry fires, and it fires blocks before items and block entity types,
 * so item and block-entity suppliers can call the matching block's get(). The constructor must
 * attach every register to the mod bus before those events and adds the setup listeners. Common
 * setup then links vanilla blocks to the infested blocks and registers advancement triggers, while
 * the nested client subscriber binds renderers, render layers and an item property on the client
 * only.
 */
package com.zenvazo.beepsotherend;

import com.zenvazo.beepsotherend.advancement.ModTriggers;
import com.zenvazo.beepsotherend.block.DreamCatcherBlock;
import com.zenvazo.beepsotherend.block.EnderClamBlock;
import com.zenvazo.beepsotherend.block.EnlyumBlock;
import com.zenvazo.beepsotherend.block.InfestedEndStoneBlock;
import com.zenvazo.beepsotherend.block.KaoButtonBlock;
import com.zenvazo.beepsotherend.block.KaoPressurePlateBlock;
import com.zenvazo.beepsotherend.block.KaoSaplingBlock;
import com.zenvazo.beepsotherend.block.MembrainBlock;
import com.zenvazo.beepsotherend.block.MembraneBlock;
import com.zenvazo.beepsotherend.block.MembraneBubbleBlock;
import com.zenvazo.beepsotherend.block.ModBlockSetTypes;
import com.zenvazo.beepsotherend.block.ModWoodTypes;
import com.zenvazo.beepsotherend.block.NightmareBellBlock;
import com.zenvazo.beepsotherend.block.PhantomGlassBlock;
import com.zenvazo.beepsotherend.block.PurpurJarBlock;
import com.zenvazo.beepsotherend.block.VoolBlock;
import com.zenvazo.beepsotherend.block.entity.EnderClamBlockEntity;
import com.zenvazo.beepsotherend.block.entity.MembrainBlockEntity;
import com.zenvazo.beepsotherend.block.entity.PurpurJarBlockEntity;
import com.zenvazo.beepsotherend.client.GatewayCompassPropertyFunction;
import com.zenvazo.beepsotherend.client.renderer.EnderClamRenderer;
import com.zenvazo.beepsotherend.client.renderer.MembrainRenderer;
import com.zenvazo.beepsotherend.effect.NightmareEffect;
import com.zenvazo.beepsotherend.effect.PhantomGlideEffect;
import com.zenvazo.beepsotherend.item.GatewayCompassItem;
import com.zenvazo.beepsotherend.worldgen.tree.KaoTreeGrower;
import com.mojang.logging.LogUtils;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(Beepsotherend.MODID)
public class Beepsotherend
{
    // Define mod id in a common place for everything to reference
    public static final String MODID = "beepsotherend";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();
    // Create a Deferred Register to hold Blocks which will all be registered under the "beepsotherend" namespace
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    // Create a Deferred Register to hold Items which will all be registered under the "beepsotherend" namespace
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    // Create a Deferred Register to hold CreativeModeTabs which will all be registered under the "beepsotherend" namespace
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);
    // Mob effects
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MODID);
    // Entity registry for potential custom entities
    public static final DeferredRegister<net.minecraft.world.entity.EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    // Block entity registry
    public static final DeferredRegister<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);
    // POI types registry for gateway block
    public static final DeferredRegister<net.minecraft.world.entity.ai.village.poi.PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES, MODID);

    // ============================================================
    // MEMBRANE BUBBLE BLOCK
    // ============================================================
    public static final RegistryObject<Block> MEMBRANE_BUBBLE = BLOCKS.register("membrane_bubble",
            () -> new MembraneBubbleBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_60978_(0.5F)
                    .m_60918_(SoundType.f_56751_)
                    .m_60955_()
            ));
    /**
     * Every block in this class is paired with a BlockItem under the same path, so block and item
     * ids coincide: here both are beepsotherend:membrane_bubble. The item supplier calls
     * MEMBRANE_BUBBLE.get(), which works only because the block registry fires before the item
     * registry. Calling get() on any of these RegistryObjects before its registry has fired fails,
     * so none of them may be read during static initialization. The creative tab builder below
     * also reads this item in a supplier and lists it first.
     */
    public static final RegistryObject<Item> MEMBRANE_BUBBLE_ITEM = ITEMS.register("membrane_bubble",
            () -> new BlockItem(MEMBRANE_BUBBLE.get(), new Item.Properties()));

    // ============================================================
    // MOB EFFECTS (Phantom Glide + Nightmare)
    // ============================================================
    public static final RegistryObject<MobEffect> PHANTOM_GLIDE = MOB_EFFECTS.register("phantom_glide",
            PhantomGlideEffect::new);
    /**
     * Both effects are registered through constructor references, so each RegistryObject creates
     * one effect instance when the MOB_EFFECTS registry fires. Other code should reach them
     * through PHANTOM_GLIDE.get() or NIGHTMARE.get() rather than constructing new instances,
     * because only the registered instance is the one the game knows by id, for example
     * beepsotherend:nightmare.
     */
    public static final RegistryObject<MobEffect> NIGHTMARE = MOB_EFFECTS.register("nightmare",
            NightmareEffect::new);

    // ============================================================
    // DREAM CATCHER BLOCK
    // ============================================================
    public static final RegistryObject<Block> DREAM_CATCHER = BLOCKS.register("dream_catcher",
            () -> new DreamCatcherBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_60978_(1.0F)
                    .m_60918_(SoundType.f_56745_)
                    .m_60955_()
            ));
    /**
     * DREAM_CATCHER copies MEMBRANE_BUBBLE's MapColor constant and its trailing no-argument
     * property call, but passes 1.0F where the bubble passes 0.5F and uses a different SoundType.
     * That SoundType is the one every vool carpet also uses. Client setup puts this block in a
     * separate render layer from the bubble, so the two differ in how they draw even though their
     * property chains look alike.
     */
    public static final RegistryObject<Item> DREAM_CATCHER_ITEM = ITEMS.register("dream_catcher",
            () -> new BlockItem(DREAM_CATCHER.get(), new Item.Properties()));

    // ============================================================
    // MEMBRANE BLOCK
    // ============================================================
    public static final RegistryObject<Block> MEMBRANE = BLOCKS.register("membrane",
            () -> new MembraneBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_60978_(0.5F)
                    .m_60918_(SoundType.f_56751_)
                    .m_60956_(0.4F)
                    .m_60967_(0.5F)
                    .m_60955_()
                    .m_60971_((state, level, pos) -> false)
            ));
    /**
     * MEMBRANE's chain ends with a lambda that returns false for every state, level and position,
     * so whatever that property asks is answered the same way for every membrane block in the
     * world. PHANTOM_GLASS and KAO_LEAVES pass the same constant-false predicate to the same
     * method. The two floats 0.4F and 0.5F in the middle of this chain appear in no other block's
     * properties here.
     */
    public static final RegistryObject<Item> MEMBRANE_ITEM = ITEMS.register("membrane",
            () -> new BlockItem(MEMBRANE.get(), new Item.Properties()));

    // ============================================================
    // INFESTED END STONE BLOCK
    // ============================================================
    public static final RegistryObject<Block> INFESTED_END_STONE = BLOCKS.register("infested_end_stone",
            () -> new InfestedEndStoneBlock(Blocks.f_50259_,
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(net.minecraft.world.level.material.MapColor.f_283761_)
                            .m_60978_(0.75F)
                            .m_60918_(SoundType.f_56742_)
            ));
    /**
     * The first constructor argument is a vanilla block, and commonSetup passes that same vanilla
     * block together with INFESTED_END_STONE to registerInfestableBlock. The two places have to
     * name the same vanilla block: changing the constructor argument without changing the setup
     * call leaves the block and the registered mapping describing different vanilla blocks.
     */
    public static final RegistryObject<Item> INFESTED_END_STONE_ITEM = ITEMS.register("infested_end_stone",
            () -> new BlockItem(INFESTED_END_STONE.get(), new Item.Properties()));

    // ============================================================
    // INFESTED END STONE BRICKS
    // ============================================================
    public static final RegistryObject<Block> INFESTED_END_STONE_BRICKS = BLOCKS.register("infested_end_stone_bricks",
            () -> new InfestedEndStoneBlock(Blocks.f_50443_,
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(net.minecraft.world.level.material.MapColor.f_283761_)
                            .m_60978_(0.75F)
                            .m_60918_(SoundType.f_56742_)
            ));
    /**
     * The bricks variant repeats INFESTED_END_STONE's property chain exactly, with the same
     * MapColor, 0.75F and SoundType, and differs only in the vanilla block given first.
     * commonSetup pairs that second vanilla block with INFESTED_END_STONE_BRICKS in the same way,
     * so the constructor argument and the setup call again have to agree.
     */
    public static final RegistryObject<Item> INFESTED_END_STONE_BRICKS_ITEM = ITEMS.register("infested_end_stone_bricks",
            () -> new BlockItem(INFESTED_END_STONE_BRICKS.get(), new Item.Properties()));

    // ============================================================
    // KAO TREE BLOCKS
    // ============================================================

    // Kao Log
    public static final RegistryObject<Block> KAO_LOG = BLOCKS.register("kao_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284495_(state -> state.m_61143_(RotatedPillarBlock.f_55923_) == net.minecraft.core.Direction.Axis.Y ? net.minecraft.world.level.material.MapColor.f_283889_ : net.minecraft.world.level.material.MapColor.f_283892_)
                    .m_280658_(net.minecraft.world.level.block.state.properties.NoteBlockInstrument.BASS)
                    .m_60978_(2.0F)
                    .m_60918_(SoundType.f_244244_)
            ));
    /**
     * KAO_LOG's map color is computed per state rather than fixed. The lambda reads the state's
     * axis property and returns one MapColor for Y and another for X or Z. An upright log
     * therefore reports the same constant as the planks and the stripped logs, while a log lying
     * on its side reports the constant KAO_WOOD uses for all of its states.
     */
    public static final RegistryObject<Item> KAO_LOG_ITEM = ITEMS.register("kao_log",
            () -> new BlockItem(KAO_LOG.get(), new Item.Properties()));

    // Kao Wood (for the side)
    public static final RegistryObject<Block> KAO_WOOD = BLOCKS.register("kao_wood",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283892_)
                    .m_280658_(net.minecraft.world.level.block.state.properties.NoteBlockInstrument.BASS)
                    .m_60978_(2.0F)
                    .m_60918_(SoundType.f_244244_)
            ));
    /**
     * KAO_WOOD is also a RotatedPillarBlock, so it carries the same three axis states as the log.
     * Its color, though, is one fixed constant rather than a per-state function, so rotating it
     * changes nothing on maps. Its instrument, its 2.0F value and its SoundType are copied from
     * the log.
     */
    public static final RegistryObject<Item> KAO_WOOD_ITEM = ITEMS.register("kao_wood",
            () -> new BlockItem(KAO_WOOD.get(), new Item.Properties()));

    // Stripped Kao Log
    public static final RegistryObject<Block> STRIPPED_KAO_LOG = BLOCKS.register("stripped_kao_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_280658_(net.minecraft.world.level.block.state.properties.NoteBlockInstrument.BASS)
                    .m_60978_(2.0F)
                    .m_60918_(SoundType.f_244244_)
            ));
    /**
     * The stripped log uses a fixed color equal to the upright log's color. Swapping a vertical
     * KAO_LOG for this block keeps its map color, while swapping a horizontal one changes it from
     * the bark constant to the planks constant.
     */
    public static final RegistryObject<Item> STRIPPED_KAO_LOG_ITEM = ITEMS.register("stripped_kao_log",
            () -> new BlockItem(STRIPPED_KAO_LOG.get(), new Item.Properties()));

    // Stripped Kao Wood
    public static final RegistryObject<Block> STRIPPED_KAO_WOOD = BLOCKS.register("stripped_kao_wood",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_280658_(net.minecraft.world.level.block.state.properties.NoteBlockInstrument.BASS)
                    .m_60978_(2.0F)
                    .m_60918_(SoundType.f_244244_)
            ));
    /**
     * Stripped wood has exactly the stripped log's properties. The four Kao pillar blocks differ
     * only in their ids and in how their color is chosen: one per-state function for the log, and
     * fixed constants for the other three.
     */
    public static final RegistryObject<Item> STRIPPED_KAO_WOOD_ITEM = ITEMS.register("stripped_kao_wood",
            () -> new BlockItem(STRIPPED_KAO_WOOD.get(), new Item.Properties()));

    // Kao Planks
    public static final RegistryObject<Block> KAO_PLANKS = BLOCKS.register("kao_planks",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_280658_(net.minecraft.world.level.block.state.properties.NoteBlockInstrument.BASS)
                    .m_60913_(2.0F, 3.0F)
                    .m_60918_(SoundType.f_244244_)
            ));
    /**
     * Planks, stairs, slab, fence and fence gate use a two-float property call, 2.0F and 3.0F,
     * where the pillar blocks use a single-float call with 2.0F. StairBlock and SlabBlock receive
     * their own copies of this chain, so changing the planks' values does not change the derived
     * blocks unless each chain is edited too.
     */
    public static final RegistryObject<Item> KAO_PLANKS_ITEM = ITEMS.register("kao_planks",
            () -> new BlockItem(KAO_PLANKS.get(), new Item.Properties()));

    // Kao Stairs
    public static final RegistryObject<Block> KAO_STAIRS = BLOCKS.register("kao_stairs",
            () -> new StairBlock(() -> KAO_PLANKS.get().m_49966_(), BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_280658_(net.minecraft.world.level.block.state.properties.NoteBlockInstrument.BASS)
                    .m_60913_(2.0F, 3.0F)
                    .m_60918_(SoundType.f_244244_)
            ));
    /**
     * StairBlock receives a supplier of the planks' state rather than the state itself. The lambda
     * calls KAO_PLANKS.get() only when StairBlock uses it, not during class initialization, when
     * the registry object is still empty. KAO_PLANKS is added to BLOCKS before the stairs, and
     * deferred registers create entries in insertion order, so the planks exist by then.
     */
    public static final RegistryObject<Item> KAO_STAIRS_ITEM = ITEMS.register("kao_stairs",
            () -> new BlockItem(KAO_STAIRS.get(), new Item.Properties()));

    // Kao Slab
    public static final RegistryObject<Block> KAO_SLAB = BLOCKS.register("kao_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_280658_(net.minecraft.world.level.block.state.properties.NoteBlockInstrument.BASS)
                    .m_60913_(2.0F, 3.0F)
                    .m_60918_(SoundType.f_244244_)
            ));
    /**
     * SlabBlock takes no base block, so nothing but the copied property chain ties the slab to the
     * planks. Its chain is identical to the planks' chain.
     */
    public static final RegistryObject<Item> KAO_SLAB_ITEM = ITEMS.register("kao_slab",
            () -> new BlockItem(KAO_SLAB.get(), new Item.Properties()));

    // Kao Fence
    public static final RegistryObject<Block> KAO_FENCE = BLOCKS.register("kao_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_280658_(net.minecraft.world.level.block.state.properties.NoteBlockInstrument.BASS)
                    .m_60913_(2.0F, 3.0F)
                    .m_60918_(SoundType.f_244244_)
                    .m_280606_()
            ));
    /**
     * The fence and fence gate chains end with an extra no-argument call that the planks, stairs
     * and slab lack. The pressure plate makes the same call, which it places earlier in its chain.
     * Apart from that call the fence repeats the planks' properties exactly.
     */
    public static final RegistryObject<Item> KAO_FENCE_ITEM = ITEMS.register("kao_fence",
            () -> new BlockItem(KAO_FENCE.get(), new Item.Properties()));

    // Kao Fence Gate
    public static final RegistryObject<Block> KAO_FENCE_GATE = BLOCKS.register("kao_fence_gate",
            () -> new FenceGateBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_280658_(net.minecraft.world.level.block.state.properties.NoteBlockInstrument.BASS)
                    .m_60913_(2.0F, 3.0F)
                    .m_60918_(SoundType.f_244244_)
                    .m_280606_(),
                    ModWoodTypes.KAO
            ));
    /**
     * The gate takes ModWoodTypes.KAO as a second constructor argument, read when the block
     * registry fires. The constructor's ModWoodTypes.init() call runs earlier, before any register
     * is attached to the bus.
     */
    public static final RegistryObject<Item> KAO_FENCE_GATE_ITEM = ITEMS.register("kao_fence_gate",
            () -> new BlockItem(KAO_FENCE_GATE.get(), new Item.Properties()));

    // Kao Door
    public static final RegistryObject<Block> KAO_DOOR = BLOCKS.register("kao_door",
            () -> new DoorBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_280658_(net.minecraft.world.level.block.state.properties.NoteBlockInstrument.BASS)
                    .m_60978_(3.0F)
                    .m_60918_(SoundType.f_244244_)
                    .m_60955_(),
                    ModBlockSetTypes.KAO
            ));
    /**
     * The door and trapdoor take ModBlockSetTypes.KAO, a single-float property of 3.0F instead of
     * the planks' pair, and the same trailing no-argument call that the bubble, membrane and other
     * see-through blocks use.
     */
    public static final RegistryObject<Item> KAO_DOOR_ITEM = ITEMS.register("kao_door",
            () -> new BlockItem(KAO_DOOR.get(), new Item.Properties()));

    // Kao Trapdoor
    public static final RegistryObject<Block> KAO_TRAPDOOR = BLOCKS.register("kao_trapdoor",
            () -> new TrapDoorBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_280658_(net.minecraft.world.level.block.state.properties.NoteBlockInstrument.BASS)
                    .m_60978_(3.0F)
                    .m_60918_(SoundType.f_244244_)
                    .m_60955_()
                    .m_60922_((state, level, pos, entity) -> false),
                    ModBlockSetTypes.KAO
            ));
    /**
     * On top of the door's chain, the trapdoor passes a four-argument predicate that returns false
     * for every state, level, position and entity type. KAO_LEAVES passes the same constant-false
     * predicate to the same method.
     */
    public static final RegistryObject<Item> KAO_TRAPDOOR_ITEM = ITEMS.register("kao_trapdoor",
            () -> new BlockItem(KAO_TRAPDOOR.get(), new Item.Properties()));

    // Kao Pressure Plate
    public static final RegistryObject<Block> KAO_PRESSURE_PLATE = BLOCKS.register("kao_pressure_plate",
            () -> new KaoPressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_280606_()
                    .m_280658_(net.minecraft.world.level.block.state.properties.NoteBlockInstrument.BASS)
                    .m_60910_()
                    .m_60978_(0.5F)
                    .m_60918_(SoundType.f_244244_),
                    ModBlockSetTypes.KAO));
    /**
     * The plate is built with the EVERYTHING sensitivity, so under the vanilla pressure-plate
     * rules any entity on it, items included, counts as pressing it. It shares
     * ModBlockSetTypes.KAO with the door, trapdoor and button. Its property chain has no
     * collision-shape predicate, only a no-argument call that the button and sapling also make.
     */
    public static final RegistryObject<Item> KAO_PRESSURE_PLATE_ITEM = ITEMS.register("kao_pressure_plate",
            () -> new BlockItem(KAO_PRESSURE_PLATE.get(), new Item.Properties()));

    // Kao Button
    public static final RegistryObject<Block> KAO_BUTTON = BLOCKS.register("kao_button",
            () -> new KaoButtonBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60910_()
                    .m_60978_(0.5F)
                    .m_60918_(SoundType.f_244244_),
                    ModBlockSetTypes.KAO,
                    30,
                    true
            ));
    /**
     * KaoButtonBlock receives ModBlockSetTypes.KAO, the int 30 and true after its properties.
     * Unlike every other Kao block, its property chain sets no MapColor and no instrument, only
     * the no-argument call, 0.5F and the wood SoundType.
     */
    public static final RegistryObject<Item> KAO_BUTTON_ITEM = ITEMS.register("kao_button",
            () -> new BlockItem(KAO_BUTTON.get(), new Item.Properties()));

    // Kao Leaves
    public static final RegistryObject<Block> KAO_LEAVES = BLOCKS.register("kao_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_60978_(0.2F)
                    .m_60977_()
                    .m_60918_(SoundType.f_56740_)
                    .m_60955_()
                    .m_60922_((state, level, pos, entity) -> false)
                    .m_60960_((state, level, pos) -> false)
                    .m_60971_((state, level, pos) -> false)
                    .m_278166_(net.minecraft.world.level.material.PushReaction.DESTROY)
                    .m_60924_((state, level, pos) -> false)
            ));
    /**
     * The leaves chain passes three constant-false predicates taking three arguments and one
     * taking four. It also sets the PushReaction to DESTROY, so a piston breaks the block instead
     * of moving it. Its SoundType differs from the wood blocks and is shared only with the
     * sapling.
     */
    public static final RegistryObject<Item> KAO_LEAVES_ITEM = ITEMS.register("kao_leaves",
            () -> new BlockItem(KAO_LEAVES.get(), new Item.Properties()));

    // Kao Sapling
    public static final RegistryObject<Block> KAO_SAPLING = BLOCKS.register("kao_sapling",
            () -> new KaoSaplingBlock(new KaoTreeGrower(), BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283915_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56740_)
                    .m_278166_(net.minecraft.world.level.material.PushReaction.DESTROY)
            ));
    /**
     * The sapling's supplier builds a new KaoTreeGrower inside the lambda, so the grower exists
     * only once the block registry fires, and one grower serves every sapling placed in the world.
     * Like the leaves, it uses the DESTROY push reaction. Its MapColor constant is used by no
     * other block in this class.
     */
    public static final RegistryObject<Item> KAO_SAPLING_ITEM = ITEMS.register("kao_sapling",
            () -> new BlockItem(KAO_SAPLING.get(), new Item.Properties()));

    // ============================================================
    // PHANTOM GLASS BLOCK
    // ============================================================
    public static final RegistryObject<Block> PHANTOM_GLASS = BLOCKS.register("phantom_glass",
            () -> new PhantomGlassBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283808_)
                    .m_60978_(0.3F)
                    .m_60918_(SoundType.f_56744_)
                    .m_60955_()
                    .m_60971_((state, level, pos) -> false)
                    .m_60960_((state, level, pos) -> false)
            ));
    /**
     * Phantom glass passes two constant-false three-argument predicates, one of them to the same
     * method MEMBRANE uses. Its MapColor and SoundType constants appear nowhere else in this
     * class. Client setup gives it the same render layer as the membrane family.
     */
    public static final RegistryObject<Item> PHANTOM_GLASS_ITEM = ITEMS.register("phantom_glass",
            () -> new BlockItem(PHANTOM_GLASS.get(), new Item.Properties()));

    // ============================================================
    // ENLYUM BLOCK
    // ============================================================
    public static final RegistryObject<Block> ENLYUM = BLOCKS.register("enlyum",
            () -> new EnlyumBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_60978_(0.4F)
                    .m_60918_(SoundType.f_56710_)
                    .m_60977_()
                    .m_60999_()
            ));
    /**
     * ENLYUM's chain ends with two no-argument calls. The second also closes the chain of every
     * polished purpur and purpur tiles block, and the first also appears on the leaves and
     * sapling.
     */
    public static final RegistryObject<Item> ENLYUM_ITEM = ITEMS.register("enlyum",
            () -> new BlockItem(ENLYUM.get(), new Item.Properties()));

    // ============================================================
    // POLISHED PURPUR BLOCKS
    // ============================================================

    // Polished Purpur
    public static final RegistryObject<Block> POLISHED_PURPUR = BLOCKS.register("polished_purpur",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283931_)
                    .m_60913_(1.5F, 6.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()
            ));
    /**
     * The polished purpur family, the purpur tiles and the jar all use one MapColor constant and
     * the pair 1.5F and 6.0F, and all share a SoundType with the infested blocks and the ender
     * clam. MAGMATA_VOOL and its carpet use that same MapColor constant, so on maps they share a
     * color with these blocks.
     */
    public static final RegistryObject<Item> POLISHED_PURPUR_ITEM = ITEMS.register("polished_purpur",
            () -> new BlockItem(POLISHED_PURPUR.get(), new Item.Properties()));

    // Purpur Tiles
    public static final RegistryObject<Block> PURPUR_TILES = BLOCKS.register("purpur_tiles",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283931_)
                    .m_60913_(1.5F, 6.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()
            ));
    /**
     * PURPUR_TILES is a plain Block, like POLISHED_PURPUR, and it is the base state of
     * PURPUR_TILES_STAIRS. For that reason it is declared, and therefore registered, before those
     * stairs.
     */
    public static final RegistryObject<Item> PURPUR_TILES_ITEM = ITEMS.register("purpur_tiles",
            () -> new BlockItem(PURPUR_TILES.get(), new Item.Properties()));

    // Polished Purpur Stairs
    public static final RegistryObject<Block> POLISHED_PURPUR_STAIRS = BLOCKS.register("polished_purpur_stairs",
            () -> new StairBlock(() -> POLISHED_PURPUR.get().m_49966_(), BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283931_)
                    .m_60913_(1.5F, 6.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()
            ));
    /**
     * As with the Kao stairs, the base state is looked up through POLISHED_PURPUR's registry
     * object inside a supplier. The lookup happens when StairBlock uses the supplier, after the
     * polished purpur entry has been created, rather than while this class is initializing.
     */
    public static final RegistryObject<Item> POLISHED_PURPUR_STAIRS_ITEM = ITEMS.register("polished_purpur_stairs",
            () -> new BlockItem(POLISHED_PURPUR_STAIRS.get(), new Item.Properties()));

    // Polished Purpur Slab
    public static final RegistryObject<Block> POLISHED_PURPUR_SLAB = BLOCKS.register("polished_purpur_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283931_)
                    .m_60913_(1.5F, 6.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()
            ));
    /**
     * The slab copies the whole polished purpur chain, including the trailing no-argument call,
     * and has no link to a base block.
     */
    public static final RegistryObject<Item> POLISHED_PURPUR_SLAB_ITEM = ITEMS.register("polished_purpur_slab",
            () -> new BlockItem(POLISHED_PURPUR_SLAB.get(), new Item.Properties()));

    // Purpur Tiles Stairs
    public static final RegistryObject<Block> PURPUR_TILES_STAIRS = BLOCKS.register("purpur_tiles_stairs",
            () -> new StairBlock(() -> PURPUR_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283931_)
                    .m_60913_(1.5F, 6.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()
            ));
    /**
     * The tiles stairs read their base through PURPUR_TILES.get() inside a supplier. Their own
     * property chain is a separate copy of the tiles' chain.
     */
    public static final RegistryObject<Item> PURPUR_TILES_STAIRS_ITEM = ITEMS.register("purpur_tiles_stairs",
            () -> new BlockItem(PURPUR_TILES_STAIRS.get(), new Item.Properties()));

    // Purpur Tiles Slab
    public static final RegistryObject<Block> PURPUR_TILES_SLAB = BLOCKS.register("purpur_tiles_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283931_)
                    .m_60913_(1.5F, 6.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()
            ));
    /**
     * This is the last of the six purpur building blocks. The creative tab lists them as polished
     * purpur, its stairs, its slab, then tiles, tiles stairs and tiles slab. The declaration order
     * puts the tiles block second, so reordering the fields does not change the tab.
     */
    public static final RegistryObject<Item> PURPUR_TILES_SLAB_ITEM = ITEMS.register("purpur_tiles_slab",
            () -> new BlockItem(PURPUR_TILES_SLAB.get(), new Item.Properties()));

    // ============================================================
    // PURPUR JAR BLOCK
    // ============================================================
    public static final RegistryObject<Block> PURPUR_JAR = BLOCKS.register("purpur_jar",
            () -> new PurpurJarBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283931_)
                    .m_60913_(1.5F, 6.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60955_()
            ));
    /**
     * The jar is declared before PURPUR_JAR_BLOCK_ENTITY because that type's supplier names
     * PURPUR_JAR.get(). The jar uses the purpur family's property pair, plus the same trailing
     * no-argument call as the see-through blocks, and its item is a plain BlockItem like every
     * other block item here.
     */
    public static final RegistryObject<Item> PURPUR_JAR_ITEM = ITEMS.register("purpur_jar",
            () -> new BlockItem(PURPUR_JAR.get(), new Item.Properties()));

    // Block Entity for Purpur Jar
    /**
     * This block entity type lists only PURPUR_JAR as a valid block, so a
     * PurpurJarBlockEntity on any other block needs that block added to the builder. Block entity
     * types register after blocks, so PURPUR_JAR.get() inside the supplier resolves.
     */
    public static final RegistryObject<net.minecraft.world.level.block.entity.BlockEntityType<PurpurJarBlockEntity>> PURPUR_JAR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("purpur_jar", () -> net.minecraft.world.level.block.entity.BlockEntityType.Builder.m_155273_(
                    PurpurJarBlockEntity::new, PURPUR_JAR.get()).m_58966_(null));

    // ============================================================
    // ENDER CLAM BLOCK
    // ============================================================
    public static final RegistryObject<Block> ENDER_CLAM = BLOCKS.register("ender_clam",
            () -> new EnderClamBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_60913_(2.0F, 6.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60955_()
            ));
    /**
     * ENDER_CLAM uses the pair 2.0F and 6.0F, which no other block here uses, along with the
     * purpur family's SoundType and the trailing no-argument call of the see-through blocks.
     * Client setup binds EnderClamRenderer to its block entity type and gives the block the same
     * render layer as the membrane.
     */
    public static final RegistryObject<Item> ENDER_CLAM_ITEM = ITEMS.register("ender_clam",
            () -> new BlockItem(ENDER_CLAM.get(), new Item.Properties()));

    // Block Entity for Ender Clam
    /**
     * The ender clam block entity type lists only ENDER_CLAM; its renderer is attached in
     * client setup.
     */
    public static final RegistryObject<net.minecraft.world.level.block.entity.BlockEntityType<EnderClamBlockEntity>> ENDER_CLAM_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("ender_clam", () -> net.minecraft.world.level.block.entity.BlockEntityType.Builder.m_155273_(
                    EnderClamBlockEntity::new, ENDER_CLAM.get()).m_58966_(null));

    // ============================================================
    // MEMBRAIN BLOCK
    // ============================================================
    public static final RegistryObject<Block> MEMBRAIN = BLOCKS.register("membrain",
            () -> new MembrainBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_60978_(0.5F)
                    .m_60918_(SoundType.f_56751_)
                    .m_60955_()
            ));
    /**
     * MEMBRAIN repeats MEMBRANE_BUBBLE's property chain exactly: the same MapColor, 0.5F,
     * SoundType and trailing call. Only the class differs. It and ENDER_CLAM are the two blocks
     * whose block entity types get a renderer in client setup.
     */
    public static final RegistryObject<Item> MEMBRAIN_ITEM = ITEMS.register("membrain",
            () -> new BlockItem(MEMBRAIN.get(), new Item.Properties()));

    // Block Entity for Membrain
    /**
     * The membrain block entity type lists only MEMBRAIN; its renderer is attached in client
     * setup as well.
     */
    public static final RegistryObject<net.minecraft.world.level.block.entity.BlockEntityType<MembrainBlockEntity>> MEMBRAIN_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("membrain", () -> net.minecraft.world.level.block.entity.BlockEntityType.Builder.m_155273_(
                    MembrainBlockEntity::new, MEMBRAIN.get()).m_58966_(null));

    // ============================================================
    // NIGHTMARE BELL BLOCK
    // ============================================================
    public static final RegistryObject<Block> NIGHTMARE_BELL = BLOCKS.register("nightmare_bell",
            () -> new NightmareBellBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_60978_(5.0F)
                    .m_60918_(SoundType.f_56749_)
                    .m_60955_()
            ));
    /**
     * NIGHTMARE_BELL passes 5.0F, the largest single-float property value in this class, and a
     * SoundType no other block here uses. The gateway compass that follows is the only item here
     * with no block behind it, and its Item.Properties get one extra call with the int 1.
     */
    public static final RegistryObject<Item> NIGHTMARE_BELL_ITEM = ITEMS.register("nightmare_bell",
            () -> new BlockItem(NIGHTMARE_BELL.get(), new Item.Properties()));

    // ============================================================
    // GATEWAY COMPASS ITEM
    // ============================================================
    public static final RegistryObject<Item> GATEWAY_COMPASS = ITEMS.register("gateway_compass",
            () -> new GatewayCompassItem(new Item.Properties().m_41487_(1)));

    // ============================================================
    // END GATEWAY POI TYPE
    // ============================================================
    /**
     * The end_gateway POI copies the states collection of Blocks.f_50446_ into an
     * ImmutableSet, and the PoiType gets 0 tickets and a valid range of 1.
     */
    public static final RegistryObject<net.minecraft.world.entity.ai.village.poi.PoiType> END_GATEWAY_POI =
            POI_TYPES.register("end_gateway",
                    () -> new net.minecraft.world.entity.ai.village.poi.PoiType(
                            com.google.common.collect.ImmutableSet.copyOf(Blocks.f_50446_.m_49965_().m_61056_()),
                            0, 1));

    // ============================================================
    // VOOL BLOCKS (per-color)
    // ============================================================

    // While Vool
    public static final RegistryObject<Block> WHILE_VOOL = BLOCKS.register("while_vool",
            () -> new VoolBlock(MapColor.f_283811_));
    /**
     * Each VoolBlock receives only a MapColor, so all other behavior of the sixteen vool blocks is
     * fixed inside VoolBlock. Every color path here has a carpet below, named by adding _carpet,
     * which uses the same MapColor constant. For example, while_vool and while_vool_carpet both
     * pass one constant.
     */
    public static final RegistryObject<Item> WHILE_VOOL_ITEM = ITEMS.register("while_vool",
            () -> new BlockItem(WHILE_VOOL.get(), new Item.Properties()));

    // Orenga Vool
    public static final RegistryObject<Block> ORENGA_VOOL = BLOCKS.register("orenga_vool",
            () -> new VoolBlock(MapColor.f_283750_));
    public static final RegistryObject<Item> ORENGA_VOOL_ITEM = ITEMS.register("orenga_vool",
            () -> new BlockItem(ORENGA_VOOL.get(), new Item.Properties()));

    // Magmata Vool
    public static final RegistryObject<Block> MAGMATA_VOOL = BLOCKS.register("magmata_vool",
            () -> new VoolBlock(MapColor.f_283931_));
    /**
     * MAGMATA_VOOL's MapColor is the constant the purpur building blocks and the purpur jar use,
     * so these blocks share one color on maps.
     */
    public static final RegistryObject<Item> MAGMATA_VOOL_ITEM = ITEMS.register("magmata_vool",
            () -> new BlockItem(MAGMATA_VOOL.get(), new Item.Properties()));

    // Lit Blu Vool
    public static final RegistryObject<Block> LIT_BLU_VOOL = BLOCKS.register("lit_blu_vool",
            () -> new VoolBlock(MapColor.f_283869_));
    public static final RegistryObject<Item> LIT_BLU_VOOL_ITEM = ITEMS.register("lit_blu_vool",
            () -> new BlockItem(LIT_BLU_VOOL.get(), new Item.Properties()));

    // Yollew Vool
    public static final RegistryObject<Block> YOLLEW_VOOL = BLOCKS.register("yollew_vool",
            () -> new VoolBlock(MapColor.f_283832_));
    public static final RegistryObject<Item> YOLLEW_VOOL_ITEM = ITEMS.register("yollew_vool",
            () -> new BlockItem(YOLLEW_VOOL.get(), new Item.Properties()));

    // Liem Vool
    public static final RegistryObject<Block> LIEM_VOOL = BLOCKS.register("liem_vool",
            () -> new VoolBlock(MapColor.f_283916_));
    public static final RegistryObject<Item> LIEM_VOOL_ITEM = ITEMS.register("liem_vool",
            () -> new BlockItem(LIEM_VOOL.get(), new Item.Properties()));

    // Pikn Vool
    public static final RegistryObject<Block> PIKN_VOOL = BLOCKS.register("pikn_vool",
            () -> new VoolBlock(MapColor.f_283765_));
    public static final RegistryObject<Item> PIKN_VOOL_ITEM = ITEMS.register("pikn_vool",
            () -> new BlockItem(PIKN_VOOL.get(), new Item.Properties()));

    // Grey Vool
    public static final RegistryObject<Block> GREY_VOOL = BLOCKS.register("grey_vool",
            () -> new VoolBlock(MapColor.f_283818_));
    public static final RegistryObject<Item> GREY_VOOL_ITEM = ITEMS.register("grey_vool",
            () -> new BlockItem(GREY_VOOL.get(), new Item.Properties()));

    // Lit Grey Vool
    public static final RegistryObject<Block> LIT_GREY_VOOL = BLOCKS.register("lit_grey_vool",
            () -> new VoolBlock(MapColor.f_283779_));
    public static final RegistryObject<Item> LIT_GREY_VOOL_ITEM = ITEMS.register("lit_grey_vool",
            () -> new BlockItem(LIT_GREY_VOOL.get(), new Item.Properties()));

    // Cya Vool
    public static final RegistryObject<Block> CYA_VOOL = BLOCKS.register("cya_vool",
            () -> new VoolBlock(MapColor.f_283772_));
    public static final RegistryObject<Item> CYA_VOOL_ITEM = ITEMS.register("cya_vool",
            () -> new BlockItem(CYA_VOOL.get(), new Item.Properties()));

    // Purpur Vool
    public static final RegistryObject<Block> PURPUR_VOOL = BLOCKS.register("purpur_vool",
            () -> new VoolBlock(net.minecraft.world.level.material.MapColor.f_283889_));
    /**
     * PURPUR_VOOL writes its MapColor with the full package name, but it is the same constant the
     * membrane blocks, the Kao planks and the upright Kao log use.
     */
    public static final RegistryObject<Item> PURPUR_VOOL_ITEM = ITEMS.register("purpur_vool",
            () -> new BlockItem(PURPUR_VOOL.get(), new Item.Properties()));

    // Blu Vool
    public static final RegistryObject<Block> BLU_VOOL = BLOCKS.register("blu_vool",
            () -> new VoolBlock(MapColor.f_283743_));
    public static final RegistryObject<Item> BLU_VOOL_ITEM = ITEMS.register("blu_vool",
            () -> new BlockItem(BLU_VOOL.get(), new Item.Properties()));

    // Brawn Vool
    public static final RegistryObject<Block> BRAWN_VOOL = BLOCKS.register("brawn_vool",
            () -> new VoolBlock(MapColor.f_283748_));
    public static final RegistryObject<Item> BRAWN_VOOL_ITEM = ITEMS.register("brawn_vool",
            () -> new BlockItem(BRAWN_VOOL.get(), new Item.Properties()));

    // Geern Vool
    public static final RegistryObject<Block> GEERN_VOOL = BLOCKS.register("geern_vool",
            () -> new VoolBlock(MapColor.f_283784_));
    public static final RegistryObject<Item> GEERN_VOOL_ITEM = ITEMS.register("geern_vool",
            () -> new BlockItem(GEERN_VOOL.get(), new Item.Properties()));

    // Rad Vool
    public static final RegistryObject<Block> RAD_VOOL = BLOCKS.register("rad_vool",
            () -> new VoolBlock(MapColor.f_283913_));
    public static final RegistryObject<Item> RAD_VOOL_ITEM = ITEMS.register("rad_vool",
            () -> new BlockItem(RAD_VOOL.get(), new Item.Properties()));

    // Bleek Vool
    public static final RegistryObject<Block> BLEEK_VOOL = BLOCKS.register("bleek_vool",
            () -> new VoolBlock(MapColor.f_283927_));
    /**
     * Sixteen vool colors are declared, and the tab's vool section lists them in exactly this
     * order. The carpet declarations and the tab's carpet section follow the same order, which is
     * why blocks and carpets appear in matching sequence in the creative tab.
     */
    public static final RegistryObject<Item> BLEEK_VOOL_ITEM = ITEMS.register("bleek_vool",
            () -> new BlockItem(BLEEK_VOOL.get(), new Item.Properties()));

    // ============================================================
    // VOOL CARPET BLOCKS (per-color)
    // ============================================================

    public static final RegistryObject<Block> WHILE_VOOL_CARPET = BLOCKS.register("while_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283811_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    /**
     * The carpets are vanilla CarpetBlocks with an explicit property chain, unlike the vool
     * blocks, whose properties live in VoolBlock. Every carpet uses 0.1F, the dream catcher's
     * SoundType and a trailing no-argument call, and the carpets differ from one another only in
     * MapColor.
     */
    public static final RegistryObject<Item> WHILE_VOOL_CARPET_ITEM = ITEMS.register("while_vool_carpet",
            () -> new BlockItem(WHILE_VOOL_CARPET.get(), new Item.Properties()));

    public static final RegistryObject<Block> ORENGA_VOOL_CARPET = BLOCKS.register("orenga_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283750_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    public static final RegistryObject<Item> ORENGA_VOOL_CARPET_ITEM = ITEMS.register("orenga_vool_carpet",
            () -> new BlockItem(ORENGA_VOOL_CARPET.get(), new Item.Properties()));

    public static final RegistryObject<Block> MAGMATA_VOOL_CARPET = BLOCKS.register("magmata_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283931_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    public static final RegistryObject<Item> MAGMATA_VOOL_CARPET_ITEM = ITEMS.register("magmata_vool_carpet",
            () -> new BlockItem(MAGMATA_VOOL_CARPET.get(), new Item.Properties()));

    public static final RegistryObject<Block> LIT_BLU_VOOL_CARPET = BLOCKS.register("lit_blu_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283869_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    public static final RegistryObject<Item> LIT_BLU_VOOL_CARPET_ITEM = ITEMS.register("lit_blu_vool_carpet",
            () -> new BlockItem(LIT_BLU_VOOL_CARPET.get(), new Item.Properties()));

    public static final RegistryObject<Block> YOLLEW_VOOL_CARPET = BLOCKS.register("yollew_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283832_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    public static final RegistryObject<Item> YOLLEW_VOOL_CARPET_ITEM = ITEMS.register("yollew_vool_carpet",
            () -> new BlockItem(YOLLEW_VOOL_CARPET.get(), new Item.Properties()));

    public static final RegistryObject<Block> LIEM_VOOL_CARPET = BLOCKS.register("liem_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283916_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    public static final RegistryObject<Item> LIEM_VOOL_CARPET_ITEM = ITEMS.register("liem_vool_carpet",
            () -> new BlockItem(LIEM_VOOL_CARPET.get(), new Item.Properties()));

    public static final RegistryObject<Block> PIKN_VOOL_CARPET = BLOCKS.register("pikn_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283765_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    public static final RegistryObject<Item> PIKN_VOOL_CARPET_ITEM = ITEMS.register("pikn_vool_carpet",
            () -> new BlockItem(PIKN_VOOL_CARPET.get(), new Item.Properties()));

    public static final RegistryObject<Block> GREY_VOOL_CARPET = BLOCKS.register("grey_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283818_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    public static final RegistryObject<Item> GREY_VOOL_CARPET_ITEM = ITEMS.register("grey_vool_carpet",
            () -> new BlockItem(GREY_VOOL_CARPET.get(), new Item.Properties()));

    public static final RegistryObject<Block> LIT_GREY_VOOL_CARPET = BLOCKS.register("lit_grey_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283779_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    public static final RegistryObject<Item> LIT_GREY_VOOL_CARPET_ITEM = ITEMS.register("lit_grey_vool_carpet",
            () -> new BlockItem(LIT_GREY_VOOL_CARPET.get(), new Item.Properties()));

    public static final RegistryObject<Block> CYA_VOOL_CARPET = BLOCKS.register("cya_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283772_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    public static final RegistryObject<Item> CYA_VOOL_CARPET_ITEM = ITEMS.register("cya_vool_carpet",
            () -> new BlockItem(CYA_VOOL_CARPET.get(), new Item.Properties()));

    /**
     * PURPUR_VOOL_CARPET spells out the full package name for its MapColor too, and it matches
     * PURPUR_VOOL's constant like every other carpet matches its block.
     */
    public static final RegistryObject<Block> PURPUR_VOOL_CARPET = BLOCKS.register("purpur_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283889_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    public static final RegistryObject<Item> PURPUR_VOOL_CARPET_ITEM = ITEMS.register("purpur_vool_carpet",
            () -> new BlockItem(PURPUR_VOOL_CARPET.get(), new Item.Properties()));

    public static final RegistryObject<Block> BLU_VOOL_CARPET = BLOCKS.register("blu_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283743_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    public static final RegistryObject<Item> BLU_VOOL_CARPET_ITEM = ITEMS.register("blu_vool_carpet",
            () -> new BlockItem(BLU_VOOL_CARPET.get(), new Item.Properties()));

    public static final RegistryObject<Block> BRAWN_VOOL_CARPET = BLOCKS.register("brawn_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283748_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    public static final RegistryObject<Item> BRAWN_VOOL_CARPET_ITEM = ITEMS.register("brawn_vool_carpet",
            () -> new BlockItem(BRAWN_VOOL_CARPET.get(), new Item.Properties()));

    public static final RegistryObject<Block> GEERN_VOOL_CARPET = BLOCKS.register("geern_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283784_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    public static final RegistryObject<Item> GEERN_VOOL_CARPET_ITEM = ITEMS.register("geern_vool_carpet",
            () -> new BlockItem(GEERN_VOOL_CARPET.get(), new Item.Properties()));

    public static final RegistryObject<Block> RAD_VOOL_CARPET = BLOCKS.register("rad_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283913_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    public static final RegistryObject<Item> RAD_VOOL_CARPET_ITEM = ITEMS.register("rad_vool_carpet",
            () -> new BlockItem(RAD_VOOL_CARPET.get(), new Item.Properties()));

    public static final RegistryObject<Block> BLEEK_VOOL_CARPET = BLOCKS.register("bleek_vool_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(net.minecraft.world.level.material.MapColor.f_283927_)
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56745_)
                    .m_278183_()
            ));
    /**
     * Adding a color means keeping six places in step: the vool block and item, the carpet block
     * and item, and one line in each of the tab's two vool sections. Otherwise the new entries
     * register but never appear in the tab.
     */
    public static final RegistryObject<Item> BLEEK_VOOL_CARPET_ITEM = ITEMS.register("bleek_vool_carpet",
            () -> new BlockItem(BLEEK_VOOL_CARPET.get(), new Item.Properties()));

    // ============================================================
    // CREATIVE MODE TABS
    // ============================================================
    public static final RegistryObject<CreativeModeTab> BEEPS_TAB = CREATIVE_MODE_TABS.register("beeps_tab", () -> CreativeModeTab.builder()
            .withTabsBefore(CreativeModeTabs.f_256797_)
            .m_257737_(() -> MEMBRANE_BUBBLE_ITEM.get().m_7968_())
            .m_257941_(Component.m_237115_("itemGroup.beepsotherend.beeps_tab"))
            .m_257501_((parameters, output) -> {
                // Items appear in the tab in the order they are passed here; an item shows up only
                // if it is listed, registering it is not enough.
                // Blocks
                output.m_246326_(MEMBRANE_BUBBLE_ITEM.get());
                // MEMBRANE follows MEMBRANE_BUBBLE here. DREAM_CATCHER, ENDER_CLAM and MEMBRAIN
                // are listed after the sapling at the end of the Kao section, not in this opening
                // group.
                output.m_246326_(MEMBRANE_ITEM.get());
                output.m_246326_(ENLYUM_ITEM.get());
                output.m_246326_(INFESTED_END_STONE_ITEM.get());
                output.m_246326_(INFESTED_END_STONE_BRICKS_ITEM.get());
                output.m_246326_(PHANTOM_GLASS_ITEM.get());
                output.m_246326_(POLISHED_PURPUR_ITEM.get());
                output.m_246326_(POLISHED_PURPUR_STAIRS_ITEM.get());
                output.m_246326_(POLISHED_PURPUR_SLAB_ITEM.get());
                output.m_246326_(PURPUR_TILES_ITEM.get());
                output.m_246326_(PURPUR_TILES_STAIRS_ITEM.get());
                output.m_246326_(PURPUR_TILES_SLAB_ITEM.get());
                output.m_246326_(PURPUR_JAR_ITEM.get());
                // Vool blocks
                output.m_246326_(WHILE_VOOL_ITEM.get());
                output.m_246326_(ORENGA_VOOL_ITEM.get());
                output.m_246326_(MAGMATA_VOOL_ITEM.get());
                output.m_246326_(LIT_BLU_VOOL_ITEM.get());
                output.m_246326_(YOLLEW_VOOL_ITEM.get());
                output.m_246326_(LIEM_VOOL_ITEM.get());
                output.m_246326_(PIKN_VOOL_ITEM.get());
                output.m_246326_(GREY_VOOL_ITEM.get());
                output.m_246326_(LIT_GREY_VOOL_ITEM.get());
                output.m_246326_(CYA_VOOL_ITEM.get());
                output.m_246326_(PURPUR_VOOL_ITEM.get());
                output.m_246326_(BLU_VOOL_ITEM.get());
                output.m_246326_(BRAWN_VOOL_ITEM.get());
                output.m_246326_(GEERN_VOOL_ITEM.get());
                output.m_246326_(RAD_VOOL_ITEM.get());
                output.m_246326_(BLEEK_VOOL_ITEM.get());
                // Vool carpet
                output.m_246326_(WHILE_VOOL_CARPET_ITEM.get());
                output.m_246326_(ORENGA_VOOL_CARPET_ITEM.get());
                output.m_246326_(MAGMATA_VOOL_CARPET_ITEM.get());
                output.m_246326_(LIT_BLU_VOOL_CARPET_ITEM.get());
                output.m_246326_(YOLLEW_VOOL_CARPET_ITEM.get());
                output.m_246326_(LIEM_VOOL_CARPET_ITEM.get());
                output.m_246326_(PIKN_VOOL_CARPET_ITEM.get());
                output.m_246326_(GREY_VOOL_CARPET_ITEM.get());
                output.m_246326_(LIT_GREY_VOOL_CARPET_ITEM.get());
                output.m_246326_(CYA_VOOL_CARPET_ITEM.get());
                output.m_246326_(PURPUR_VOOL_CARPET_ITEM.get());
                output.m_246326_(BLU_VOOL_CARPET_ITEM.get());
                output.m_246326_(BRAWN_VOOL_CARPET_ITEM.get());
                output.m_246326_(GEERN_VOOL_CARPET_ITEM.get());
                output.m_246326_(RAD_VOOL_CARPET_ITEM.get());
                output.m_246326_(BLEEK_VOOL_CARPET_ITEM.get());
                // Kao items
                output.m_246326_(KAO_LOG_ITEM.get());
                output.m_246326_(KAO_WOOD_ITEM.get());
                output.m_246326_(STRIPPED_KAO_LOG_ITEM.get());
                output.m_246326_(STRIPPED_KAO_WOOD_ITEM.get());
                output.m_246326_(KAO_PLANKS_ITEM.get());
                output.m_246326_(KAO_STAIRS_ITEM.get());
                output.m_246326_(KAO_SLAB_ITEM.get());
                output.m_246326_(KAO_FENCE_ITEM.get());
                output.m_246326_(KAO_FENCE_GATE_ITEM.get());
                output.m_246326_(KAO_DOOR_ITEM.get());
                output.m_246326_(KAO_TRAPDOOR_ITEM.get());
                output.m_246326_(KAO_PRESSURE_PLATE_ITEM.get());
                output.m_246326_(KAO_BUTTON_ITEM.get());
                output.m_246326_(KAO_LEAVES_ITEM.get());
                output.m_246326_(KAO_SAPLING_ITEM.get());
                // These three are not Kao blocks, yet they sit right after the sapling, so in the
                // tab they appear between the Kao items and the gateway compass. In total the tab
                // lists 64 entries: 13 in the opening block group, 16 vool blocks, 16 carpets, 18
                // in this section and the compass.
                output.m_246326_(DREAM_CATCHER_ITEM.get());
                output.m_246326_(ENDER_CLAM_ITEM.get());
                output.m_246326_(MEMBRAIN_ITEM.get());
                // Items
                output.m_246326_(GATEWAY_COMPASS.get());
            }).m_257652_());

    /**
     * Runs once, when the loader creates the mod instance and before any registry event fires. The
     * order inside is: type initializers, the common setup listener, the registers, the recipe
     * registers, the attribute listener, the game-bus subscription, and then the configs.
     */
    public Beepsotherend()
    {
        // These run before any register is attached, so any setup they perform comes before the
        // door, trapdoor, pressure plate, button and fence gate suppliers read
        // ModBlockSetTypes.KAO and ModWoodTypes.KAO during block registration.
        ModBlockSetTypes.init();
        ModWoodTypes.init();
        // The mod-specific bus carries registry and lifecycle events for this mod, as distinct
        // from MinecraftForge.EVENT_BUS further down, which carries game events.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // addListener infers the event type from commonSetup's parameter, FMLCommonSetupEvent, so
        // that method needs no annotation.
        modEventBus.addListener(this::commonSetup);

        // Attaching a register to the mod bus is what makes its suppliers run. A register that is
        // never attached leaves every RegistryObject on it empty, and get() then fails. This must
        // happen in the constructor, before the registry events fire.
        BLOCKS.register(modEventBus);
        // The item register is attached after the blocks here, but Forge fires the block registry
        // before the item registry whatever order the registers are attached in.
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        MOB_EFFECTS.register(modEventBus);
        ENTITIES.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        // END_GATEWAY_POI's supplier reads the state list of a vanilla block. Vanilla blocks exist
        // before any mod registry event, so that list is populated by the time the supplier runs.
        POI_TYPES.register(modEventBus);

        // Recipe types and serializers are declared in ModRecipes but need this same mod bus.
        // Without these two calls their entries would never be created.
        com.zenvazo.beepsotherend.recipe.ModRecipes.RECIPE_TYPES.register(modEventBus);
        com.zenvazo.beepsotherend.recipe.ModRecipes.RECIPE_SERIALIZERS.register(modEventBus);

        // EntityAttributeCreationEvent is fired on the mod bus, so it is added here with
        // addListener rather than through the game-bus registration below.
        modEventBus.addListener(this::registerEntityAttributes);

        // Registers this instance on the game-wide bus, which scans it for non-static
        // @SubscribeEvent methods. onServerStarting is the one that receives events this way.
        // commonSetup and registerEntityAttributes carry no annotation, so this call does not
        // subscribe them a second time on the wrong bus.
        MinecraftForge.EVENT_BUS.register(this);

        // Register our config
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.SERVER, Config.Server.SPEC);
        // The SERVER config is loaded per world when a server starts, and the CLIENT config only
        // on the client. Code that reads server values therefore has to run after a world has
        // loaded.
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.CLIENT, Config.Client.SPEC);
    }

    /**
     * Fires once on the mod bus after all registries have fired, so every RegistryObject.get()
     * used inside it returns a registered entry.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // Setup events are dispatched to mods in parallel. enqueueWork defers the lambda to the
        // main thread after that parallel phase, so these registrations do not run alongside other
        // mods' setup code.
        event.enqueueWork(() -> {
            // Register infestable blocks
            InfestedEndStoneBlock.registerInfestableBlock(Blocks.f_50259_, INFESTED_END_STONE);
            // Each call passes a vanilla block and a RegistryObject rather than a resolved block.
            // The vanilla blocks here must match the first constructor arguments of
            // INFESTED_END_STONE and INFESTED_END_STONE_BRICKS, in the same pairing.
            InfestedEndStoneBlock.registerInfestableBlock(Blocks.f_50443_, INFESTED_END_STONE_BRICKS);
            // Register advancement triggers
            ModTriggers.register();
        });
    }

    /**
     * Listener for the mod-bus attribute event. Its body is empty, so it adds no attributes.
     */
    private void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // No custom entities currently
    }

    /**
     * Receives events through the game-bus registration in the constructor. Its body is empty, so
     * server start runs no mod-specific work.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
    }

    // Client event handlers
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        /**
         * Subscribed only on the physical client because of Dist.CLIENT on the enclosing class, so
         * the renderer and render-layer classes it touches are not loaded on a dedicated server.
         * It fires after registration, so the block entity types and blocks can be read with
         * get().
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            // Register block entity renderers
            // Only MEMBRAIN and ENDER_CLAM get renderers here; the purpur jar block entity type is
            // given none.
            net.minecraft.client.renderer.blockentity.BlockEntityRenderers.m_173590_(
                    MEMBRAIN_BLOCK_ENTITY.get(), MembrainRenderer::new);
            // Both renderer bindings run directly in the event handler, outside enqueueWork,
            // unlike the render layer and item property setup below. Each binding pairs one block
            // entity type with a constructor reference to its renderer.
            net.minecraft.client.renderer.blockentity.BlockEntityRenderers.m_173590_(
                    ENDER_CLAM_BLOCK_ENTITY.get(), EnderClamRenderer::new);

            // The render layer and item property calls are queued to the main thread after
            // parallel client setup. The compass property id becomes beepsotherend:angle. Item
            // model overrides select by that id, using the value GatewayCompassPropertyFunction
            // returns for each stack.
            event.enqueueWork(() -> {
                // The blocks are grouped by render type: MEMBRANE, PHANTOM_GLASS, MEMBRAIN,
                // MEMBRANE_BUBBLE and ENDER_CLAM share one; the door, trapdoor, sapling and dream
                // catcher share a second; the leaves use a third. A block left out of these calls
                // gets no layer set here.
                // Set transparent render types
                ItemBlockRenderTypes.setRenderLayer(MEMBRANE.get(), RenderType.m_110466_());
                ItemBlockRenderTypes.setRenderLayer(PHANTOM_GLASS.get(), RenderType.m_110466_());
                ItemBlockRenderTypes.setRenderLayer(MEMBRAIN.get(), RenderType.m_110466_());
                ItemBlockRenderTypes.setRenderLayer(MEMBRANE_BUBBLE.get(), RenderType.m_110466_());
                ItemBlockRenderTypes.setRenderLayer(ENDER_CLAM.get(), RenderType.m_110466_());
                ItemBlockRenderTypes.setRenderLayer(KAO_DOOR.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(KAO_TRAPDOOR.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(KAO_LEAVES.get(), RenderType.m_110457_());
                ItemBlockRenderTypes.setRenderLayer(KAO_SAPLING.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(DREAM_CATCHER.get(), RenderType.m_110463_());

                // Register the gateway compass property function
                ItemProperties.register(GATEWAY_COMPASS.get(),
                        new ResourceLocation(MODID, "angle"),
                        new GatewayCompassPropertyFunction());
            });
        }

    }
}
