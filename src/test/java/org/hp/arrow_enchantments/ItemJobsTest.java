/*
 * Checks item-side features: the creative tab's book list, enchanting table offers for arrows, the
 * duplication timer in the inventory, grindstone refusal, sonic wave books in loot and the bound
 * potion tooltip.
 */
package org.hp.arrow_enchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ItemJobsTest extends GameTest {
    @Test
    void creativeTabListsEveryBookAtItsMaxLevel() {
        CreativeModeTab tab = ModCreativeTabs.ARROW_ENCHANTMENTS.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));

        assertEquals("Arrow Enchantments", tab.getDisplayName().getString());
        // Twelve entries, one per enchantment BootTest checks; the distinct-id count below rules
        // out duplicates.
        assertEquals(12, tab.getDisplayItems().size());
        for (ItemStack book : tab.getDisplayItems()) {
            assertTrue(book.m_150930_(Items.f_42690_));
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(
                    new ResourceLocation(book.getEnchantmentTags().getCompound(0).getString("id")));
            assertEquals(enchantment.m_6586_(), book.getEnchantmentLevel(enchantment));
        }
        assertEquals(12, tab.getDisplayItems().stream().map(book -> book.getEnchantmentTags().getCompound(0).getString("id"))
                .distinct().count());
    }

    @Test
    void enchantingTableOffersArrowEnchantmentsAtThePowersLevel() {
        ItemStack arrows = new ItemStack(Items.f_42412_, 16);
        // Plain and spectral arrows both become enchantable with enchantability 22, through the
        // mixin on Item.
        assertTrue(arrows.isEnchantable());
        assertEquals(22, arrows.m_41720_().m_6473_());
        ItemStack spectral = new ItemStack(Items.SPECTRAL_ARROW);
        assertTrue(spectral.isEnchantable());
        assertEquals(22, spectral.m_41720_().m_6473_());

        // At power 21 this is the full offer list; sonic_wave, potion_arrow and thunder do not
        // appear in it.
        assertEquals(Map.ofEntries(Map.entry("arrow_enchantments:duplication", 2), Map.entry("arrow_enchantments:explosion", 2),
                Map.entry("arrow_enchantments:splitting", 1), Map.entry("arrow_enchantments:speed", 1),
                Map.entry("arrow_enchantments:pull", 1), Map.entry("arrow_enchantments:mark", 1),
                Map.entry("arrow_enchantments:tracking", 1), Map.entry("arrow_enchantments:frost", 2),
                Map.entry("arrow_enchantments:levitation", 1), Map.entry("minecraft:sharpness", 2),
                Map.entry("minecraft:knockback", 2)), offers(21, arrows));

        // doubled costs: Duplication II needs 30 to 70, Duplication I 10 to 50
        configure(Config.ENCHANTMENT_OFFER_COST_MULTIPLIER, 2.0D);
        // With doubled costs, power 21 falls only in Duplication I's range.
        assertEquals(1, offers(21, arrows).get("arrow_enchantments:duplication"));
    }

    /**
     * Maps each offer's registry id to its level. Collectors.toMap throws IllegalStateException if
     * one enchantment is offered twice.
     */
    private static Map<String, Integer> offers(int power, ItemStack stack) {
        return EnchantmentHelper.m_44817_(power, stack, false).stream().collect(Collectors.toMap(
                offer -> ForgeRegistries.ENCHANTMENTS.getKey(offer.enchantment).toString(), offer -> offer.level));
    }

    @Test
    void duplicationGrowsTheFirstDuplicationStackEveryInterval() {
        ItemStack plain = new ItemStack(Items.f_42412_, 10);
        ItemStack first = arrows(10, ModEnchantments.DUPLICATION.get(), 2);
        ItemStack second = arrows(10, ModEnchantments.DUPLICATION.get(), 2);
        // The inventory takes the plain stack first, then the two duplication stacks.
        List.of(plain, first, second).forEach(player.m_150109_()::add);

        // Starting at 1 runs 99 ticks, one short of the 100-tick interval, so the first stack is
        // still at 10.
        for (int tick = 1; tick < 5 * 20; tick++) {
            level.tick();
        }
        assertEquals(10, first.m_41613_());
        level.tick();
        // On the 100th tick only the first duplication stack grows, by 2 at level 2; the second
        // stack and the plain stack stay at 10.
        assertEquals(List.of(10, 12, 10), List.of(plain.m_41613_(), first.m_41613_(), second.m_41613_()));

        first.setCount(63);
        for (int tick = 0; tick < 5 * 20; tick++) {
            level.tick();
        }
        // 63 + 2 is held at 64.
        assertEquals(64, first.m_41613_());

        first.setCount(10);
        configure(Config.DUPLICATION_ARROWS_PER_LEVEL, 0);
        for (int tick = 0; tick < 5 * 20; tick++) {
            level.tick();
        }
        // Zero arrows per level means no growth even after a full interval.
        assertEquals(10, first.m_41613_());
    }

    @Test
    void grindstoneRefusesArrowsInEitherSlot() {
        GrindstoneMenu grindstone = new GrindstoneMenu();
        ItemStack arrow = arrows(1, ModEnchantments.FROST.get(), 1);
        ItemStack sword = new ItemStack(Items.IRON_SWORD);

        // An arrow in either slot, paired with f_41583_ or the sword, gives a result for which
        // m_41619_ is true, while the sword alone still yields itself.
        assertTrue(grindstone.createResult(arrow, ItemStack.f_41583_).m_41619_());
        assertTrue(grindstone.createResult(sword, arrow).m_41619_());
        assertTrue(grindstone.createResult(sword, ItemStack.f_41583_).m_150930_(Items.IRON_SWORD));
    }

    @Test
    void sonicWaveBooksJoinTheAncientCityAndWardenLootOnce() {
        LootDataManager loot = new LootDataManager();
        // The ancient city chest table carries the mod's named pool for sonic wave books.
        assertNotNull(loot.getLootTable(new ResourceLocation("chests/ancient_city")).getPool("arrow_enchantments_ancient_city_sonic_wave"));
        assertEquals(List.of(), loot.getLootTable(new ResourceLocation("chests/simple_dungeon")).getRandomItems(level.m_213780_()));

        ResourceLocation wardenId = new ResourceLocation("entities/warden");
        LootTable warden = loot.getLootTable(wardenId);
        // Posting the load event adds the mod's warden entry, after which the table yields exactly
        // one f_42690_ stack.
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(wardenId, warden));
        List<ItemStack> drops = warden.getRandomItems(level.m_213780_());
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).m_150930_(Items.f_42690_));
        int bookLevel = drops.get(0).getEnchantmentLevel(ModEnchantments.SONIC_WAVE.get());
        // The book's level lies between 1 and the default max of 2.
        assertTrue(bookLevel >= 1 && bookLevel <= 2, "level " + bookLevel);
    }

    @Test
    void boundPotionArrowTooltipNamesThePotion() {
        ItemStack arrow = new ItemStack(Items.f_42412_);
        // Stores a saved Swiftness potion stack under BOUND_POTION_KEY in the arrow's tag, the
        // same layout RecipesTest reads back from a bound arrow.
        arrow.m_41784_().m_128365_(PotionArrowEnchantment.BOUND_POTION_KEY,
                PotionUtils.setPotion(new ItemStack(Items.POTION), Potions.SWIFTNESS).m_41739_(new CompoundTag()));
        List<String> lines = arrow.m_41651_(player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
        // The tooltip adds one line naming the bound potion after the item name.
        assertEquals(List.of("Arrow", "Bound potion: Potion of Swiftness"), lines);
    }
}
