/*
 * Replaces the library's package scan under Robolectric. getFileNameByPackageName walks each entry
 * from classPath() and collects the fully qualified names of classes lying directly in the given
 * package, from class folders and from jars. classPath() splits java.class.path and adds the
 * entries named in each jar's manifest Class-Path, so folders and jars listed only there are
 * scanned too.
 */
package com.app.washcar;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its generated route classes by scanning the APK's dex files
 * (ClassUtils.getFileNameByPackageName). Under Robolectric there is no dex: answer the
 * same question from the JVM class path instead (directories and jars, following the
 * Class-Path of surefire's manifest-only booter jar).
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) {
        // Keeps class-path order and holds each class name once, even when two entries carry it.
        Set<String> out = new LinkedHashSet<>();
        String prefix = packageName.replace('.', '/') + "/";
        for (File entry : classPath()) {
            if (entry.isDirectory()) {
                // Lists only direct children of the package folder; listFiles gives null when this
                // entry has no such folder.
                File[] files = new File(entry, prefix).listFiles((d, n) -> n.endsWith(".class"));
                if (files != null) {
                    for (File f : files) out.add(packageName + "." + f.getName().replace(".class", ""));
                }
            } else if (entry.isFile()) {
                try (JarFile jar = new JarFile(entry)) {
                    Enumeration<JarEntry> en = jar.entries();
                    while (en.hasMoreElements()) {
                        String n = en.nextElement().getName();
                        // The slash test keeps only entries directly in the package: for prefix
                        // a/b/, a/b/C.class passes and a/b/c/D.class does not.
                        if (n.startsWith(prefix) && n.endsWith(".class") && n.indexOf('/', prefix.length()) < 0) {
                            // Six is the length of .class, so a/b/C.class becomes a.b.C.
                            out.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                } catch (IOException ignored) {
                }
            }
        }
        return out;
    }

    static Set<File> classPath() {
        Set<File> files = new LinkedHashSet<>();
        for (String p : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File f = new File(p);
            files.add(f);
            if (f.isFile() && f.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(f)) {
                    Manifest mf = jar.getManifest();
                    String cp = mf == null ? null : mf.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
                    if (cp != null) {
                        for (String u : cp.trim().split("\\s+")) {
                            // Absolute URIs are used as given, and relative ones resolve against
                            // the jar's folder: lib/x.jar named by /t/boot.jar gives /t/lib/x.jar.
                            // A URI that cannot be parsed or that File rejects ends in the
                            // IllegalArgumentException caught below.
                            files.add(new File(java.net.URI.create(u).isAbsolute() ? java.net.URI.create(u) : f.getParentFile().toURI().resolve(u)));
                        }
                    }
                } catch (IOException | IllegalArgumentException ignored) {
                }
            }
        }
        return files;
    }
}
