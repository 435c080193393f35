// Plain stand-in for Minecraft's Identifier: a namespace and a path, shown as "ns:path".
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    public static Identifier withDefaultNamespace(String path) {
        return new Identifier("minecraft", path);
    }

    public Identifier withPath(String newPath) {
        return new Identifier(namespace, newPath);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
