package us.dalvorix.itemsave.utils;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * Finds the classes of a package through a class loader, whether they sit in a jar or in a classes
 * folder.
 */
public class ReflectionsReplacement {

	/* The subtypes of type in that package, less the excluded classes */
	public static Set<Class<?>> getSubtypesOf(Class<?> type, String packageName, ClassLoader classLoader, Class<?>... excluded) throws Exception {
		String path = packageName.replace('.', '/');
		// A set, since a loader may find the same package more than once
		Set<Class<?>> subtypes = new LinkedHashSet<Class<?>>();
		for (URL url : Collections.list(classLoader.getResources(path))) {
			List<String> files = new ArrayList<String>();
			if (url.getProtocol().equals("jar")) {
				for (JarEntry entry : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries()))
					files.add(entry.getName());
			} else {
				for (String file : new File(url.toURI()).list())
					files.add(path + "/" + file);
			}
			for (String file : files) {
				// Classes of the package itself, not of its subpackages
				if (file.startsWith(path + "/") && file.endsWith(".class") && file.indexOf('/', path.length() + 1) < 0) {
					Class<?> clazz = Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), true, classLoader);
					if (type.isAssignableFrom(clazz) && !Arrays.asList(excluded).contains(clazz))
						subtypes.add(clazz);
				}
			}
		}
		return subtypes;
	}
}
