/*
 * Registers one creative-mode tab under the arrow_enchantments namespace that shows an enchanted
 * book for each of the twelve enchantments in ModEnchantments. The tab is built by the supplier
 * handed to CREATIVE_MODE_TABS, and the display lambda calls get on each RegistryObject only when
 * the item list is produced, not when this class loads.
 */
package org.hp.arrow_enchantments;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    /**
     * Declared before ARROW_ENCHANTMENTS because static fields initialize in textual order and
     * that field calls register on this one.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "arrow_enchantments");

    /**
     * Places the tab after CreativeModeTabs.f_256869_, titles it with the
     * itemGroup.arrow_enchantments translation key and uses Items.f_42412_ as its icon.
     */
    public static final RegistryObject<CreativeModeTab> ARROW_ENCHANTMENTS =
            CREATIVE_MODE_TABS.register(
                    "arrow_enchantments",
                    () -> CreativeModeTab.builder()
                            .withTabsBefore(CreativeModeTabs.f_256869_)
                            .m_257941_(Component.m_237115_("itemGroup.arrow_enchantments"))
                            .m_257737_(() -> new ItemStack(Items.f_42412_))
                            .m_257501_((parameters, output) -> {
                                // The list order is the order the books appear in the tab; an
                                // enchantment left out here is absent from the tab even though
                                // ModEnchantments registers it.
                                List<RegistryObject<Enchantment>> enchantments = List.of(
                                        ModEnchantments.DUPLICATION,
                                        ModEnchantments.EXPLOSION,
                                        ModEnchantments.SONIC_WAVE,
                                        ModEnchantments.SPLITTING,
                                        ModEnchantments.SPEED,
                                        ModEnchantments.POTION_ARROW,
                                        ModEnchantments.PULL,
                                        ModEnchantments.MARK,
                                        ModEnchantments.TRACKING,
                                        ModEnchantments.FROST,
                                        ModEnchantments.LEVITATION,
                                        ModEnchantments.THUNDER
                                );

                                for (RegistryObject<Enchantment> enchantmentRegistry : enchantments) {
                                    Enchantment enchantment = enchantmentRegistry.get();
                                    // Each book carries its enchantment at the m_6586_ value, so
                                    // EXPLOSION shows whatever Config.EXPLOSION_MAX_LEVEL holds
                                    // when the list is built.
                                    ItemStack enchantedBook = EnchantedBookItem.m_41161_(
                                            new EnchantmentInstance(enchantment, enchantment.m_6586_())
                                    );
                                    output.m_246267_(enchantedBook, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                                }
                            })
                            .m_257652_()
            );

    private ModCreativeTabs() {
    }
}
