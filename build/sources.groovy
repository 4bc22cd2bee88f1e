// Runs in 'generate-sources': mirrors src/main/java into target/main-src (symbolic links), less
// the first-commit files that build/excluded-sources.txt names (one path a line, relative to
// src/main/java; '#' starts a comment), and beside them the library stand-ins of stubs/libs/<lib>/.
// target/main-src is the build's source directory, so kotlinc and javac compile exactly what is
// not excluded. The list only shrinks as files compile.
import java.nio.file.Files

def src = new File(project.basedir, 'src/main/java').toPath()
def out = new File(project.build.directory, 'main-src')
def excluded = new File(project.basedir, 'build/excluded-sources.txt').readLines('UTF-8')
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } as Set
out.deleteDir()
int n = 0
src.toFile().eachFileRecurse { f ->
    if (!f.isFile()) return
    def rel = src.relativize(f.toPath()).toString()
    if (rel in excluded) return
    def link = out.toPath().resolve(rel)
    Files.createDirectories(link.parent)
    Files.createSymbolicLink(link, f.toPath().toAbsolutePath())
    n++
}
// the stand-ins for libraries that no registry serves: stubs/libs/<lib>/<package path>/...
def libs = new File(project.basedir, 'stubs/libs')
if (libs.isDirectory()) libs.eachFileRecurse { f ->
    if (!f.isFile()) return
    def rel = f.toPath().subpath(libs.toPath().nameCount + 1, f.toPath().nameCount).toString()
    def link = out.toPath().resolve(rel)
    Files.createDirectories(link.parent)
    Files.createSymbolicLink(link, f.toPath().toAbsolutePath())
}
def unknown = excluded.findAll { !src.resolve(it).toFile().exists() }
if (unknown) log.warn("sources: excluded but not present: ${unknown.join(', ')}")
log.info("sources: ${n} files in the build, ${excluded.size()} left out (build/excluded-sources.txt)")
