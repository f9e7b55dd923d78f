// Runs in the 'initialize' phase, after aar-classpath.groovy.
// Copies src/main/java and stubs/java into ${staged.dir}, less the files that match a pattern of
// ${left.out} (one glob a line, relative to either folder; '#' starts a comment). The staged folder is the
// build's source directory, so Kotlin and javac compile exactly what is not left out.
import java.nio.file.*

def staged = new File(project.properties['staged.dir']).toPath()
def listFile = new File(session.userProperties['left.out'] ?: project.properties['left.out'])
def fs = FileSystems.default
def matchers = (listFile.exists() ? listFile.readLines() : [])
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
        .collect { fs.getPathMatcher("glob:${it}") }

def wanted = [] as Set
['src/main/java', 'stubs/java'].collect { new File(project.basedir, it).toPath() }.findAll { Files.isDirectory(it) }.each { src ->
Files.walk(src).filter { Files.isRegularFile(it) }.each { p ->
    def rel = src.relativize(p)
    if (matchers.any { it.matches(rel) }) return
    wanted << rel.toString()
    def out = staged.resolve(rel.toString())
    if (!Files.exists(out) || Files.getLastModifiedTime(out) != Files.getLastModifiedTime(p)) {
        Files.createDirectories(out.parent)
        Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
    }
}
}
if (Files.exists(staged)) {  // files removed or left out since the last build
    Files.walk(staged).filter { Files.isRegularFile(it) }.each { p ->
        if (!wanted.contains(staged.relativize(p).toString())) Files.delete(p)
    }
}
log.info("Staged ${wanted.size()} source files; ${matchers.size()} left-out patterns")
