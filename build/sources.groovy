// Runs after aar.groovy. The first commit's files that don't compile yet are listed, each with its
// reason, in build/excluded-sources.txt; every other file under src/main/java is linked into
// target/main-sources, which Kotlin and javac compile (with stubs/java and the generated R).
import java.nio.file.Files

def base = project.basedir
def src = new File(base, 'src/main/java')
def out = new File(project.build.directory, 'main-sources')
def excluded = new File(base, 'build/excluded-sources.txt').readLines()
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } as Set
out.deleteDir()
int n = 0
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = src.toPath().relativize(f.toPath()).toString()
    if (excluded.contains(rel)) return
    def link = new File(out, rel)
    link.parentFile.mkdirs()
    Files.createSymbolicLink(link.toPath(), f.toPath())
    n++
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(out.path)
def stubs = new File(base, 'stubs/java')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
project.addCompileSourceRoot(new File(project.build.directory, 'generated-sources/aapt').path)
new File(project.build.directory, 'classpath.txt').text =
        project.artifacts.findAll { it.scope != 'test' }.collect { it.file.path }.join(File.pathSeparator)
log.info("sources: ${n} files in the build, ${excluded.size()} kept out (build/excluded-sources.txt)")
