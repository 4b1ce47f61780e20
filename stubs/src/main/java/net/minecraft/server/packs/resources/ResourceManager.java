// Plain stand-in for Minecraft 1.20.1's ResourceManager, for running Arrow Enchantments here; not the game's code.
package net.minecraft.server.packs.resources;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class ResourceManager {
    private ResourceManager() {
    }

    public static List<Path> find(String root, String glob) {
        List<Path> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(root))) {
                Path dir = path(url);
                PathMatcher matcher = dir.getFileSystem().getPathMatcher("glob:" + glob);
                try (Stream<Path> files = Files.walk(dir)) {
                    files.filter(file -> matcher.matches(dir.relativize(file))).forEach(found::add);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }

    public static Path path(URL url) throws IOException {
        try {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException ignored) {
                    // opened by an earlier lookup
                }
            }
            return Path.of(uri);
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }
}
