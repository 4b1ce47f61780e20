/*
 * Declares the mod's Forge configuration: a single builder groups every setting into named
 * sections, assigns each public value handle, and then freezes them into SPEC. The enchantment
 * classes read these handles through get() each time, so a changed config takes effect without
 * rebuilding anything. It also provides scaleEnchantmentOfferCost, which the enchantments use to
 * scale their enchanting-table level thresholds by one shared multiplier.
 */
package org.hp.arrow_enchantments;

import net.minecraftforge.common.ForgeConfigSpec;

public final class Config {
    /**
     * Static initializers run in textual order, so this builder must be created here, above the
     * static block that uses it; moving it below would leave it null when the block runs.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Each max level accepts 1 to 10, so an enchantment always has at least level I, and code that
     * computes level minus one never sees a negative level.
     */
    public static final ForgeConfigSpec.IntValue DUPLICATION_MAX_LEVEL;
    public static final ForgeConfigSpec.IntValue EXPLOSION_MAX_LEVEL;
    public static final ForgeConfigSpec.IntValue SONIC_WAVE_MAX_LEVEL;
    public static final ForgeConfigSpec.IntValue SPLITTING_MAX_LEVEL;
    public static final ForgeConfigSpec.IntValue SPEED_MAX_LEVEL;
    public static final ForgeConfigSpec.IntValue PULL_MAX_LEVEL;
    public static final ForgeConfigSpec.IntValue TRACKING_MAX_LEVEL;
    public static final ForgeConfigSpec.IntValue FROST_MAX_LEVEL;
    public static final ForgeConfigSpec.IntValue THUNDER_MAX_LEVEL;

    /**
     * Defined in the thunder section rather than max_levels. Its own range of 1 to 10 is not tied
     * to THUNDER_MAX_LEVEL, so a crafted level can exceed the configured maximum.
     */
    public static final ForgeConfigSpec.IntValue THUNDER_CRAFTED_BOOK_LEVEL;

    /**
     * The minimum interval is 1 second, so the interval can never be zero. An arrows_per_level of
     * 0 is allowed and adds nothing per interval.
     */
    public static final ForgeConfigSpec.IntValue DUPLICATION_INTERVAL_SECONDS;
    public static final ForgeConfigSpec.IntValue DUPLICATION_ARROWS_PER_LEVEL;

    public static final ForgeConfigSpec.DoubleValue EXPLOSION_POWER;
    public static final ForgeConfigSpec.DoubleValue EXPLOSION_DAMAGE_RADIUS;
    public static final ForgeConfigSpec.DoubleValue EXPLOSION_DAMAGE_PER_LEVEL;

    public static final ForgeConfigSpec.DoubleValue SONIC_WAVE_RANGE;
    public static final ForgeConfigSpec.DoubleValue SONIC_WAVE_HALF_WIDTH;
    public static final ForgeConfigSpec.DoubleValue SONIC_WAVE_DAMAGE_PER_LEVEL;
    public static final ForgeConfigSpec.DoubleValue SONIC_WAVE_ANCIENT_CITY_CHANCE;
    public static final ForgeConfigSpec.DoubleValue SONIC_WAVE_WARDEN_CHANCE;

    public static final ForgeConfigSpec.DoubleValue SPEED_BONUS_PER_LEVEL;

    public static final ForgeConfigSpec.IntValue SPLITTING_ARROWS_PER_LEVEL;
    public static final ForgeConfigSpec.IntValue SPLITTING_MAX_EXTRA_ARROWS_PER_SHOT;
    public static final ForgeConfigSpec.DoubleValue SPLITTING_SPREAD_ANGLE_DEGREES;

    public static final ForgeConfigSpec.DoubleValue PULL_STRENGTH_PER_LEVEL;

    /**
     * This value sits in its own mark section and is separate from
     * FROST_DURATION_SECONDS_PER_LEVEL, which instead scales with the Frost level.
     */
    public static final ForgeConfigSpec.IntValue MARK_DURATION_SECONDS;
    public static final ForgeConfigSpec.IntValue FROST_DURATION_SECONDS_PER_LEVEL;
    public static final ForgeConfigSpec.IntValue FROST_AMPLIFIER;

    public static final ForgeConfigSpec.DoubleValue TRACKING_BASE_RANGE;
    public static final ForgeConfigSpec.DoubleValue TRACKING_RANGE_PER_LEVEL;
    public static final ForgeConfigSpec.DoubleValue TRACKING_BASE_STEERING;
    public static final ForgeConfigSpec.DoubleValue TRACKING_STEERING_PER_LEVEL;
    public static final ForgeConfigSpec.DoubleValue TRACKING_MIN_FORWARD_DOT;
    public static final ForgeConfigSpec.IntValue TRACKING_STEERING_INTERVAL_TICKS;

    public static final ForgeConfigSpec.DoubleValue THUNDER_TARGET_RADIUS;
    public static final ForgeConfigSpec.IntValue THUNDER_TARGETS_PER_LEVEL;
    public static final ForgeConfigSpec.IntValue THUNDER_MAX_TARGETS_PER_HIT;

    /**
     * Unlike most values here, this one does not scale per level. It is one number for all arrows.
     */
    public static final ForgeConfigSpec.IntValue ARROW_ENCHANTABILITY;
    public static final ForgeConfigSpec.DoubleValue ENCHANTMENT_OFFER_COST_MULTIPLIER;

    public static final ForgeConfigSpec.DoubleValue POTION_EFFECT_DURATION_MULTIPLIER;

    public static final ForgeConfigSpec.DoubleValue SHARPNESS_DAMAGE_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue KNOCKBACK_LEVEL_MULTIPLIER;

    /**
     * Assigned only after every define call, because build() captures the values defined so far.
     */
    public static final ForgeConfigSpec SPEC;

    static {
        // push opens a named section, and every push below has a matching pop. Key names such as
        // damage_per_level and arrows_per_level repeat across sections and stay distinct only
        // because they live under different section paths, so an unbalanced push or pop would nest
        // or collide them.
        BUILDER.push("max_levels");
        // The defineInRange arguments are key, default, minimum and maximum. Here the default is
        // 3, and values are bounded to 1..10.
        DUPLICATION_MAX_LEVEL = BUILDER.comment("复制附魔的最高等级 / Maximum level of Duplication").defineInRange("duplication", 3, 1, 10);
        EXPLOSION_MAX_LEVEL = BUILDER.comment("爆炸附魔的最高等级 / Maximum level of Explosion").defineInRange("explosion", 3, 1, 10);
        SONIC_WAVE_MAX_LEVEL = BUILDER.comment("音波附魔的最高等级 / Maximum level of Sonic Wave").defineInRange("sonic_wave", 2, 1, 10);
        SPLITTING_MAX_LEVEL = BUILDER.comment("分裂附魔的最高等级 / Maximum level of Splitting").defineInRange("splitting", 3, 1, 10);
        SPEED_MAX_LEVEL = BUILDER.comment("速度附魔的最高等级 / Maximum level of Speed").defineInRange("speed", 5, 1, 10);
        PULL_MAX_LEVEL = BUILDER.comment("牵引附魔的最高等级 / Maximum level of Pull").defineInRange("pull", 2, 1, 10);
        TRACKING_MAX_LEVEL = BUILDER.comment("追踪附魔的最高等级 / Maximum level of Tracking").defineInRange("tracking", 2, 1, 10);
        FROST_MAX_LEVEL = BUILDER.comment("寒霜附魔的最高等级 / Maximum level of Frost").defineInRange("frost", 2, 1, 10);
        THUNDER_MAX_LEVEL = BUILDER.comment("雷霆附魔的最高等级 / Maximum level of Thunder").defineInRange("thunder", 4, 1, 10);
        BUILDER.pop();

        BUILDER.push("duplication");
        DUPLICATION_INTERVAL_SECONDS = BUILDER.comment("复制箭矢的间隔秒数 / Seconds between arrow duplication")
                .defineInRange("interval_seconds", 5, 1, 3600);
        DUPLICATION_ARROWS_PER_LEVEL = BUILDER.comment("每次间隔内每级新增的箭矢数量 / Arrows added per enchantment level each interval")
                .defineInRange("arrows_per_level", 1, 0, 64);
        BUILDER.pop();

        BUILDER.push("explosion");
        EXPLOSION_POWER = BUILDER.comment("爆炸强度，影响爆炸范围方块破坏和原版爆炸伤害 / Explosion power, affecting block destruction and vanilla explosion damage")
                .defineInRange("power", 1.0D, 0.0D, 8.0D);
        EXPLOSION_DAMAGE_RADIUS = BUILDER.comment("附加范围伤害的半径，单位为方块 / Radius of the additional area damage, in blocks")
                .defineInRange("damage_radius", 2.0D, 0.0D, 32.0D);
        EXPLOSION_DAMAGE_PER_LEVEL = BUILDER.comment("爆炸附魔每级造成的附加伤害 / Additional damage dealt per Explosion level")
                .defineInRange("damage_per_level", 2.0D, 0.0D, 100.0D);
        BUILDER.pop();

        BUILDER.push("sonic_wave");
        SONIC_WAVE_RANGE = BUILDER.comment("音波的最大距离，单位为方块 / Maximum Sonic Wave range in blocks")
                .defineInRange("range", 15.0D, 0.0D, 128.0D);
        SONIC_WAVE_HALF_WIDTH = BUILDER.comment("音波命中路径的半宽，单位为方块 / Half-width of the Sonic Wave hit path in blocks")
                .defineInRange("half_width", 0.45D, 0.0D, 8.0D);
        SONIC_WAVE_DAMAGE_PER_LEVEL = BUILDER.comment("音波附魔每级造成的伤害 / Damage dealt per Sonic Wave level")
                .defineInRange("damage_per_level", 5.0D, 0.0D, 100.0D);
        SONIC_WAVE_ANCIENT_CITY_CHANCE = BUILDER.comment("古城战利品箱出现音波附魔书的概率 / Chance for a Sonic Wave book in Ancient City loot")
                .defineInRange("ancient_city_book_chance", 0.3D, 0.0D, 1.0D);
        SONIC_WAVE_WARDEN_CHANCE = BUILDER.comment("监守者掉落音波附魔书的概率 / Chance for a Sonic Wave book from a Warden")
                .defineInRange("warden_book_chance", 1.0D, 0.0D, 1.0D);
        BUILDER.pop();

        BUILDER.push("speed");
        SPEED_BONUS_PER_LEVEL = BUILDER.comment("速度附魔每级增加的箭矢速度比例，0.1代表10% / Arrow speed increase per Speed level; 0.1 means 10%")
                .defineInRange("bonus_per_level", 0.1D, 0.0D, 5.0D);
        BUILDER.pop();

        BUILDER.push("splitting");
        SPLITTING_ARROWS_PER_LEVEL = BUILDER.comment("分裂附魔每级额外生成的箭矢数量 / Extra arrows generated per Splitting level")
                .defineInRange("arrows_per_level", 1, 0, 16);
        // With the defaults of 1 arrow per level and a cap of 3, Splitting III already reaches the
        // cap, so raising SPLITTING_MAX_LEVEL alone gives no more arrows unless this cap is raised
        // too.
        SPLITTING_MAX_EXTRA_ARROWS_PER_SHOT = BUILDER.comment("一次射击最多生成的额外箭矢数量 / Maximum extra arrows generated by one shot")
                .defineInRange("max_extra_arrows_per_shot", 3, 0, 64);
        SPLITTING_SPREAD_ANGLE_DEGREES = BUILDER.comment("分裂箭矢的最大偏移角度 / Maximum spread angle for split arrows")
                .defineInRange("spread_angle_degrees", 3.0D, 0.0D, 90.0D);
        BUILDER.pop();

        BUILDER.push("pull");
        PULL_STRENGTH_PER_LEVEL = BUILDER.comment("牵引附魔每级施加的牵引强度 / Pull strength applied per Pull level")
                .defineInRange("strength_per_level", 0.45D, 0.0D, 5.0D);
        BUILDER.pop();

        BUILDER.push("mark");
        MARK_DURATION_SECONDS = BUILDER.comment("标记效果持续时间，单位为秒 / Duration of the glowing effect in seconds")
                .defineInRange("duration_seconds", 10, 0, 3600);
        BUILDER.pop();

        BUILDER.push("frost");
        FROST_DURATION_SECONDS_PER_LEVEL = BUILDER.comment("寒霜附魔每级的减速持续时间，单位为秒 / Slowness duration per Frost level, in seconds")
                .defineInRange("duration_seconds_per_level", 4, 0, 3600);
        FROST_AMPLIFIER = BUILDER.comment("减速效果等级，0代表缓慢 I / Slowness effect amplifier; 0 means Slowness I")
                .defineInRange("amplifier", 0, 0, 255);
        BUILDER.pop();

        BUILDER.push("tracking");
        TRACKING_BASE_RANGE = BUILDER.comment("追踪附魔 I 级的索敌距离，单位为方块 / Target search range at Tracking I, in blocks")
                .defineInRange("base_range", 8.0D, 0.0D, 64.0D);
        // As the comments describe, Tracking II by default searches 8 + 2 = 10 blocks.
        TRACKING_RANGE_PER_LEVEL = BUILDER.comment("追踪附魔每增加一级增加的索敌距离 / Additional target search range per Tracking level")
                .defineInRange("range_per_level", 2.0D, 0.0D, 64.0D);
        TRACKING_BASE_STEERING = BUILDER.comment("追踪附魔 I 级的转向比例，范围为0到1 / Steering factor at Tracking I, from 0 to 1")
                .defineInRange("base_steering", 0.08D, 0.0D, 1.0D);
        // By the same scheme, Tracking II steers at 0.08 + 0.05 = 0.13.
        TRACKING_STEERING_PER_LEVEL = BUILDER.comment("追踪附魔每增加一级增加的转向比例 / Additional steering factor per Tracking level")
                .defineInRange("steering_per_level", 0.05D, 0.0D, 1.0D);
        TRACKING_MIN_FORWARD_DOT = BUILDER.comment("目标进入追踪视野所需的最小方向点积，范围为-1到1 / Minimum direction dot product for a target to enter Tracking's field of view, from -1 to 1")
                .defineInRange("min_forward_dot", 0.5D, -1.0D, 1.0D);
        // The minimum of 1 tick means the tracking update interval is never zero.
        TRACKING_STEERING_INTERVAL_TICKS = BUILDER.comment("追踪更新间隔，单位为游戏刻 / Tracking update interval in game ticks")
                .defineInRange("steering_interval_ticks", 2, 1, 20);
        BUILDER.pop();

        BUILDER.push("thunder");
        THUNDER_TARGET_RADIUS = BUILDER.comment("雷霆附魔的随机目标选择半径，单位为方块 / Random target selection radius for Thunder, in blocks")
                .defineInRange("target_radius", 8.0D, 0.0D, 64.0D);
        THUNDER_TARGETS_PER_LEVEL = BUILDER.comment("雷霆附魔每级选取的目标数量 / Targets selected per Thunder level")
                .defineInRange("targets_per_level", 1, 0, 16);
        // The defaults of 1 target per level with a cap of 4 match the default Thunder max level
        // of 4, so each default level up to IV adds a target.
        THUNDER_MAX_TARGETS_PER_HIT = BUILDER.comment("一次雷霆命中最多选取的目标数量 / Maximum targets selected by one Thunder hit")
                .defineInRange("max_targets_per_hit", 4, 0, 64);
        THUNDER_CRAFTED_BOOK_LEVEL = BUILDER.comment("避雷针配方产出的雷霆附魔书等级 / Thunder level of the Lightning Rod recipe output")
                .defineInRange("crafted_book_level", 3, 1, 10);
        BUILDER.pop();

        BUILDER.push("enchanting");
        ARROW_ENCHANTABILITY = BUILDER.comment("箭矢的附魔能力，金质武器默认值为22 / Arrow enchantability; the default for golden weapons is 22")
                .defineInRange("arrow_enchantability", 22, 0, 1000);
        // The minimum of 0.1 keeps the multiplier positive, so scaleEnchantmentOfferCost never
        // turns a positive cost into a negative one.
        ENCHANTMENT_OFFER_COST_MULTIPLIER = BUILDER.comment("自定义附魔的附魔台等级门槛倍率，不改变实际经验消耗 / Enchanting table level requirement multiplier for custom enchantments; does not change XP actually spent")
                .defineInRange("offer_cost_multiplier", 1.0D, 0.1D, 10.0D);
        BUILDER.pop();

        BUILDER.push("potion_arrow");
        // The default of 0.125 is the vanilla 1/8. A value of 0 is allowed.
        POTION_EFFECT_DURATION_MULTIPLIER = BUILDER.comment("药水箭中普通药水效果持续时间倍率，原版默认时长为1/8 / Duration multiplier for standard potion effects; vanilla arrows use 1/8")
                .defineInRange("effect_duration_multiplier", 0.125D, 0.0D, 10.0D);
        BUILDER.pop();

        BUILDER.push("sharpness");
        SHARPNESS_DAMAGE_MULTIPLIER = BUILDER.comment("箭矢锋利附魔伤害倍率，1代表与原版锋利伤害相同 / Arrow Sharpness damage multiplier; 1 matches vanilla Sharpness damage")
                .defineInRange("damage_multiplier", 1.0D, 0.0D, 10.0D);
        BUILDER.pop();

        BUILDER.push("knockback");
        KNOCKBACK_LEVEL_MULTIPLIER = BUILDER.comment("箭矢击退附魔等级倍率，1代表与原版击退强度相同 / Arrow Knockback level multiplier; 1 matches vanilla Knockback strength")
                .defineInRange("level_multiplier", 1.0D, 0.0D, 10.0D);
        BUILDER.pop();

        // Produces the spec object that holds every value defined above.
        SPEC = BUILDER.build();
    }

    /**
     * Rounds to the nearest level, then raises anything below 1 back to 1. For example, cost 5
     * with multiplier 1.5 gives 7.5, which rounds to 8. Cost 3 with multiplier 0.1 gives 0.3,
     * which rounds to 0 and is lifted to 1. With the default multiplier of 1.0, costs pass through
     * unchanged.
     */
    public static int scaleEnchantmentOfferCost(int cost) {
        // Math.round on a double returns a long, hence the int cast. Costs stay small, so the cast
        // does not overflow for the ranges used here.
        return Math.max(1, (int) Math.round(cost * ENCHANTMENT_OFFER_COST_MULTIPLIER.get()));
    }

    /**
     * The private constructor means the class only holds static state and is never instantiated.
     */
    private Config() {
    }
}
