// Plain stand-in for Minecraft 1.20.1's ResourceLocation, for running Arrow Enchantments here; not the game's code.
package net.minecraft.resources;
public record ResourceLocation(String namespace, String path) {
    /**
     * Nothing checks the characters here, while the game throws on an invalid namespace or path.
     */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
