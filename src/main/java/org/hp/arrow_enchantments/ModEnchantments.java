/*
 * Holds the DeferredRegister for the arrow_enchantments namespace and one RegistryObject per
 * enchantment, twelve in all, each built from a constructor reference so the instance is created
 * only when the register runs the supplier. Other classes reach the instances through these
 * fields, as ModCreativeTabs and PotionArrowBindingRecipe do with get.
 */
package org.hp.arrow_enchantments;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEnchantments {
    /**
     * Must stay above the entries below, since each of them calls register on it during static
     * initialization.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "arrow_enchantments");

    /**
     * The string passed to register becomes the path of the registry name under
     * arrow_enchantments; changing it changes the enchantment's id.
     */
    public static final RegistryObject<Enchantment> DUPLICATION =
            ENCHANTMENTS.register("duplication", DuplicationArrowEnchantment::new);

    public static final RegistryObject<Enchantment> EXPLOSION =
            ENCHANTMENTS.register("explosion", ExplosionArrowEnchantment::new);

    public static final RegistryObject<Enchantment> SONIC_WAVE =
            ENCHANTMENTS.register("sonic_wave", SonicWaveArrowEnchantment::new);

    public static final RegistryObject<Enchantment> SPLITTING =
            ENCHANTMENTS.register("splitting", SplittingArrowEnchantment::new);

    public static final RegistryObject<Enchantment> SPEED =
            ENCHANTMENTS.register("speed", SpeedArrowEnchantment::new);

    public static final RegistryObject<Enchantment> POTION_ARROW =
            ENCHANTMENTS.register("potion_arrow", PotionArrowEnchantment::new);

    public static final RegistryObject<Enchantment> PULL =
            ENCHANTMENTS.register("pull", PullArrowEnchantment::new);

    public static final RegistryObject<Enchantment> MARK =
            ENCHANTMENTS.register("mark", MarkArrowEnchantment::new);

    public static final RegistryObject<Enchantment> TRACKING =
            ENCHANTMENTS.register("tracking", TrackingArrowEnchantment::new);

    public static final RegistryObject<Enchantment> FROST =
            ENCHANTMENTS.register("frost", FrostArrowEnchantment::new);

    public static final RegistryObject<Enchantment> LEVITATION =
            ENCHANTMENTS.register("levitation", LevitationArrowEnchantment::new);

    public static final RegistryObject<Enchantment> THUNDER =
            ENCHANTMENTS.register("thunder", ThunderArrowEnchantment::new);

    /**
     * Private so the class serves only as a holder of static registry fields.
     */
    private ModEnchantments() {
    }
}
