// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

public class Registries {
    /**
     * Strings here, not ResourceKeys.
     */
    public static final String f_256747_ = "block", f_256913_ = "item", f_256922_ = "block_entity_type",
            f_256840_ = "sound_event", f_279569_ = "creative_mode_tab";
}
