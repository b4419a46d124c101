// Stand-in: Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String ns, String path) {
    public static ResourceLocation of(String id) {
        // An id without a colon fails here; Minecraft's parsing defaults to the minecraft
        // namespace.
        String[] p = id.split(":", 2);
        return new ResourceLocation(p[0], p[1]);
    }
    public String m_135827_() { return ns; }
    public String m_135815_() { return path; }
    @Override public String toString() { return ns + ":" + path; }
}
