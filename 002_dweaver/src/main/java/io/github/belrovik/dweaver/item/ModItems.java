/*
 * Registers the six weaver tool items, one per material tier, each a DWeaverItem built from its
 * DWeaverMaterials constant. registerItem only queues a supplier, so each field is a lazy handle,
 * and get() is valid only after the ITEMS register has fired. ModItemGroups reads these handles to
 * fill the creative tab.
 */
package io.github.belrovik.dweaver.item;

import io.github.belrovik.dweaver.DWeaver;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;
import io.github.belrovik.dweaver.item.material.DWeaverMaterial;
import io.github.belrovik.dweaver.item.material.DWeaverMaterials;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    /**
     * The ids are d_weaver:<name>. The items are built when this register fires on the mod bus.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(DWeaver.MOD_ID);

    /**
     * Static fields initialise top to bottom, so items are queued from wood to netherite, the same
     * order ModItemGroups lists them in.
     */
    public static final DeferredItem<DWeaverItem> D_WEAVER_WOOD = registerItem("d_weaver_wood", DWeaverMaterials.WOOD);
    public static final DeferredItem<DWeaverItem> D_WEAVER_STONE = registerItem("d_weaver_stone", DWeaverMaterials.STONE);
    public static final DeferredItem<DWeaverItem> D_WEAVER_IRON = registerItem("d_weaver_iron", DWeaverMaterials.IRON);
    public static final DeferredItem<DWeaverItem> D_WEAVER_GOLD = registerItem("d_weaver_gold", DWeaverMaterials.GOLD);
    public static final DeferredItem<DWeaverItem> D_WEAVER_DIAMOND = registerItem("d_weaver_diamond", DWeaverMaterials.DIAMOND);
    public static final DeferredItem<DWeaverItem> D_WEAVER_NETHERITE = registerItem("d_weaver_netherite", DWeaverMaterials.NETHERITE);

    /**
     * Holds only static registrations, so instances are not allowed.
     */
    private ModItems() {
    }

    /**
     * Each supplier builds its own Item.Properties, because the DWeaverItem constructor sets
     * attack attributes on the Properties it is given, and a shared one would carry one tier's
     * attributes into another.
     */
    private static DeferredItem<DWeaverItem> registerItem(String name, DWeaverMaterial material) {
        return ITEMS.register(name, () -> new DWeaverItem(material, new Item.Properties()));
    }
}
