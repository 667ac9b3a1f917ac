// Stand-in only, no such class in the game: the data packs are the data/ folders on the class
// path (the mod's own and, in tests, the test data), in directories or jars. An earlier class
// path entry is the higher pack.
package net.minecraft.server.packs.resources;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

/**
 * Builds, once at construction, a sorted index from namespace:path to every file under each class
 * path data folder, in directories or jars. Folders are read in reversed class path order, so each
 * id's list ends with the highest pack, and files lying directly in data/ are skipped.
 */
public class ClasspathResourceManager implements ResourceManager {
    private final Map<ResourceLocation, List<Resource>> files = new TreeMap<>();

    public ClasspathResourceManager() {
        try {
            List<URL> packs = Collections.list(ClasspathResourceManager.class.getClassLoader().getResources("data"));
            Collections.reverse(packs);
            for (URL pack : packs) index(pack);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private void index(URL pack) throws IOException, URISyntaxException {
        if (pack.getProtocol().equals("jar")) {
            String spec = pack.toString();
            String jar = spec.substring("jar:".length(), spec.indexOf("!/"));
            try (JarFile file = new JarFile(Paths.get(new URI(jar)).toFile())) {
                for (JarEntry entry : Collections.list(file.entries())) {
                    if (!entry.isDirectory() && entry.getName().startsWith("data/")) {
                        add(entry.getName().substring("data/".length()), new URI("jar:" + jar + "!/" + entry.getName()).toURL());
                    }
                }
            }
        } else {
            Path root = Paths.get(pack.toURI());
            try (Stream<Path> walk = Files.walk(root)) {
                for (Path file : walk.filter(Files::isRegularFile).toList()) {
                    add(root.relativize(file).toString().replace(File.separatorChar, '/'), file.toUri().toURL());
                }
            }
        }
    }

    private void add(String path, URL url) {
        int slash = path.indexOf('/');
        ResourceLocation id = slash < 0 ? null : ResourceLocation.m_135820_(path.substring(0, slash) + ":" + path.substring(slash + 1));
        if (id != null) files.computeIfAbsent(id, key -> new ArrayList<>()).add(new Resource(url));
    }

    @Override public Map<ResourceLocation, List<Resource>> listResourceStacks(String directory, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, List<Resource>> found = new LinkedHashMap<>();
        files.forEach((id, stack) -> {
            if (id.m_135815_().startsWith(directory + "/") && filter.test(id)) found.put(id, stack);
        });
        return found;
    }
}
