// Runs in the 'initialize' phase (gmavenplus execute, which resolves the test classpath first).
// For every resolved dependency of type 'aar' (direct or transitive, any scope):
//   - unzip it once into target/aar/<groupId>/<artifactId>-<version>/
//   - make Maven put its classes.jar (instead of the .aar) on the compile and test classpath
// and, for the compile/runtime ones, tell aapt (exec plugin) where their res/ is and which
// package each one needs an R class for, via the project properties aar.res / aar.packages.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def aarRoot = new File(project.build.directory, 'aar')
def onClasspath = new DefaultArtifactHandler('aar')
onClasspath.addedToClasspath = true
onClasspath.language = 'java'

def resArgs = []
def packages = new LinkedHashSet<String>()

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File aar = a.file
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < aar.lastModified()) {
        dir.deleteDir()
        new ZipFile(aar).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                File out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        stamp.text = aar.path
    }
    File classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {            // resource-only AAR: give the classpath an empty jar
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = onClasspath
    // jars bundled inside the AAR (libs/*.jar) are not added: none of the pinned AARs has one
    if (a.scope in ['compile', 'runtime']) {
        File res = new File(dir, 'res')
        if (res.directory) resArgs << "-S ${res}"
        def m = new File(dir, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/
        if (m.find()) packages << m.group(1)
    }
    log.debug("aar -> ${classes}")
}

new File(project.build.directory, 'generated-sources/aapt').mkdirs()
project.properties.setProperty('aar.res', resArgs.join(' '))
project.properties.setProperty('aar.packages', packages.join(':'))
log.info("AARs on classpath: ${project.artifacts.count { it.artifactHandler.is(onClasspath) }}; R packages: ${packages.join(':')}")
