// Runs in 'generate-sources', after aar-classpath.groovy has extracted every AAR's
// AndroidManifest.xml, R.txt, res/ and assets/ into target/aar-res/ (kept pristine).
//  1. merges the manifests: the app's src/main/AndroidManifest.xml plus the <application>
//     children (activity, provider, receiver, service, meta-data) of every AAR manifest,
//     with ${applicationId} and ".Relative" names resolved -> target/aapt/AndroidManifest.xml
//  2. copies every AAR's res/ into a fresh working tree target/aapt/res/NNN-<artifact>-<version>/,
//     rewriting what Debian's aapt (v1, Android 10 code, API 29 framework-res.apk) rejects
//     (rules R0..R10 below), then runs aapt once over src/main/res + those trees (app first:
//     the first -S wins) -> target/aapt/resources.ap_ (resources.arsc + manifest + res files)
//     -> target/generated-sources/aapt/<app pkg>/R.java (aapt -J, final ids)
//     -> target/generated-sources/aapt/<lib pkg>/R.java for every library with a non-empty
//        R.txt: the symbols of that R.txt, with the ids of the merged table (aapt's R.txt)
//     Skipped when nothing changed (target/aapt/inputs.stamp).
//  3. writes com/android/tools/test_config.properties into target/test-classes: the file
//     Robolectric's binary-resources mode looks for on the test class path.
// What was rewritten: target/aapt/rewrites.txt; aapt's command: target/aapt/aapt-command.txt;
// its errors, if it fails: target/aapt/aapt-errors.txt.
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile

final String ANDROID = 'http://schemas.android.com/apk/res/android'
final String TOOLS = 'http://schemas.android.com/tools'
def props = project.properties
def base = project.basedir
def target = new File(project.build.directory)
def appPkg = props['android.package']
def appManifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def appAssets = new File(base, 'src/main/assets')
def outDir = new File(target, 'aapt'); outDir.mkdirs()
def genDir = new File(target, 'generated-sources/aapt')
def t0 = System.currentTimeMillis()

// ---- the libraries, in class-path order (same order as Maven's artifact list) ----
// R0: an AAR manifest without package="..." (AGP 8 'namespace' only): take the namespace from
//     the longest package prefix common to its classes.jar, else groupId.artifactId.
def libs = []   // [dir, pkg, manifest, name]
def noPackage = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def d = new File(target, "aar-res/${a.groupId}/${a.artifactId}-${a.version}")
    def m = new File(d, 'AndroidManifest.xml')
    if (!m.exists()) return
    def mm = (m.text =~ /(?s)<manifest\b[^>]*?\spackage="([^"]+)"/)
    def pkg
    if (mm.find()) pkg = mm.group(1)
    else {
        def jar = new File(target, "aar-classes/${a.groupId}/${a.artifactId}-${a.version}.jar")
        def pkgs = []
        if (jar.length() > 100) new ZipFile(jar).withCloseable { z ->
            z.entries().each { e -> if (e.name.endsWith('.class') && e.name.contains('/')) pkgs << e.name.substring(0, e.name.lastIndexOf('/')).split('/') }
        }
        def common = pkgs ? pkgs.inject(pkgs[0] as List) { acc, p -> def n = 0; while (n < acc.size() && n < p.size() && acc[n] == p[n]) n++; acc.take(n) } : []
        pkg = common.size() >= 2 ? common.join('.') : (a.groupId + '.' + a.artifactId).replaceAll(/[^A-Za-z0-9_.]/, '_')
        log.warn("android-resources: ${a.artifactId}: manifest has no package attribute, using ${pkg}")
        noPackage << "${a.artifactId}-${a.version} -> ${pkg}".toString()
    }
    libs << [dir: d, pkg: pkg, manifest: m, name: "${a.artifactId}-${a.version}".toString(),
             artifactId: a.artifactId, ga: a.groupId + ':' + a.artifactId]
}

// Resource priority = this order (the first -S wins a duplicate). Maven's order is deps/pom.xml's,
// i.e. alphabetical (androidx.media3:media3-ui before com.google.android.exoplayer:exoplayer-ui,
// so media3's layout/exo_player_view.xml wins). android.resFirst (pom property or -D, comma-
// separated artifactIds or group:artifact) moves libraries to the front, in the order given.
def resFirst = (System.getProperty('android.resFirst') ?: props['android.resFirst'] ?: '').split(',')*.trim().findAll { it }
if (resFirst) {
    def rank = { lib -> def i = resFirst.findIndexOf { it == lib.artifactId || it == lib.ga }; i < 0 ? resFirst.size() : i }
    libs = libs.withIndex().sort { x, y -> rank(x[0]) <=> rank(y[0]) ?: x[1] <=> y[1] }*.getAt(0)
}

// ---- 1. manifest merge (a small subset of what AGP's merger does) ----
def dbf = DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
def doc = dbf.newDocumentBuilder().parse(appManifest)
def app = doc.getElementsByTagName('application').item(0)
def nameOf = { el -> el.getAttributeNS(ANDROID, 'name') }
def fix = { el, String libPkg ->                       // resolve placeholders and relative names
    def attrs = el.attributes
    for (int i = attrs.length - 1; i >= 0; i--) {
        def at = attrs.item(i)
        if (at.namespaceURI == TOOLS) { el.removeAttributeNode(at); continue }
        at.value = at.value.replace('${applicationId}', appPkg)
        if (at.namespaceURI == ANDROID && at.localName == 'name' && at.value.startsWith('.')) at.value = libPkg + at.value
    }
}
def walkFix
walkFix = { el, String libPkg ->
    fix(el, libPkg)
    def kids = el.childNodes
    for (int i = 0; i < kids.length; i++) if (kids.item(i).nodeType == 1) walkFix(kids.item(i), libPkg)
}
libs.each { lib ->
    def ld = dbf.newDocumentBuilder().parse(lib.manifest)
    def la = ld.getElementsByTagName('application').item(0)
    if (la == null) return
    def kids = la.childNodes
    for (int i = 0; i < kids.length; i++) {
        def k = kids.item(i)
        if (k.nodeType != 1) continue
        def existing = null
        def same = app.childNodes
        for (int j = 0; j < same.length; j++) {
            def s = same.item(j)
            if (s.nodeType == 1 && s.nodeName == k.nodeName && nameOf(s) == nameOf(k)) existing = s
        }
        def copy = doc.importNode(k, true)
        walkFix(copy, lib.pkg)
        if (existing == null) { app.appendChild(copy); continue }
        // same component declared by several libraries (androidx.startup's provider): merge its meta-data
        def cks = copy.childNodes
        for (int c = cks.length - 1; c >= 0; c--) {
            def ck = cks.item(c)
            if (ck.nodeType != 1) continue
            def dup = false
            def eks = existing.childNodes
            for (int e = 0; e < eks.length; e++) if (eks.item(e).nodeType == 1 && nameOf(eks.item(e)) == nameOf(ck)) dup = true
            if (!dup) existing.appendChild(ck)
        }
    }
}
def merged = new File(outDir, 'AndroidManifest.xml')

// ---- 2. aapt ----
// The API 29 framework-res.apk's resources as "type/name<TAB>P" (public) or "-" (private),
// computed once: aapt v1 rejects android:X attributes and @android: references it lacks.
def fwFile = new File(outDir, 'framework-res.txt')
if (!fwFile.exists()) {
    def dump = [props['aapt.executable'], 'dump', 'resources', props['aapt.framework']].execute()
    def names = new TreeMap()
    dump.inputStream.eachLine { l ->
        def m = (l =~ /spec resource 0x\w+ android:(\w+\/[\w.]+): flags=0x(\w+)/)
        if (m.find()) names[m.group(1)] = (Long.parseLong(m.group(2), 16) & 0x40000000L) ? 'P' : '-'
    }
    dump.waitFor()
    if (dump.exitValue() != 0 || names.isEmpty())
        throw new IllegalStateException("aapt dump resources ${props['aapt.framework']} failed (exit ${dump.exitValue()})")
    fwFile.text = names.collect { k, v -> k + '\t' + v }.join('\n')
}
def fwPublic = new HashSet<String>(), fwAll = new HashSet<String>()
fwFile.eachLine { l -> def (k, v) = l.split('\t'); fwAll << k; if (v == 'P') fwPublic << k }
// (Strings built with +: a GString is never equal to a String inside a Set)
def fwAttr = { String n -> fwPublic.contains('attr/' + n) }
// "@android:color/x", "?android:attr/x", "?android:x", "@*android:type/x" -> known to API 29?
def fwRefOk = { String ref ->
    def m = (ref =~ /^([@?])(\*?)android:(?:(\w+)\/)?([\w.]+)$/)
    if (!m.find()) return true
    def type = m.group(3) ?: (m.group(1) == '?' ? 'attr' : null)
    if (type == null) return true
    def key = type + '/' + m.group(4)
    m.group(2) ? fwAll.contains(key) : fwPublic.contains(key)
}

// R8: manifest attributes android:X that the API 29 framework lacks -> dropped
def droppedManifest = new TreeSet()
def allNodes = doc.getElementsByTagName('*')
for (int i = 0; i < allNodes.length; i++) {
    def el = allNodes.item(i); def attrs = el.attributes
    for (int j = attrs.length - 1; j >= 0; j--) {
        def at = attrs.item(j)
        if (at.namespaceURI == ANDROID && !fwAttr(at.localName)) { droppedManifest << at.localName; el.removeAttributeNode(at) }
    }
}
def tf = TransformerFactory.newInstance().newTransformer()
tf.setOutputProperty(OutputKeys.INDENT, 'no')
tf.transform(new DOMSource(doc), new StreamResult(merged))

// The plan: app res first, then one working copy per AAR with res/, in class-path order.
def workRoot = new File(outDir, 'res')
def plan = []                                       // [lib, src res dir, working dir]
libs.eachWithIndex { lib, idx ->
    def rd = new File(lib.dir, 'res')
    if (rd.isDirectory()) plan << [lib: lib, src: rd, work: new File(workRoot, String.format('%03d-%s', idx, lib.name))]
}
def resDirs = (appRes.isDirectory() ? [appRes] : []) + plan*.work
def assetDirs = []
if (appAssets.isDirectory()) assetDirs << appAssets
libs.each { if (new File(it.dir, 'assets').isDirectory()) assetDirs << new File(it.dir, 'assets') }
// Library R classes: every library with a non-empty R.txt gets <pkg>.R with exactly the symbols
// its own R.txt lists (what its bytecode can reference), with the final ids of the merged table.
// (aapt --extra-packages would write the whole table, ~2700 fields, into each of ~50 packages:
// 47 MB of R.java, +4 s of aapt and +8 s of javac.)
def rLibs = libs.findAll { new File(it.dir, 'R.txt').length() > 0 && it.pkg != appPkg }
def apk = new File(outDir, 'resources.ap_')
def cmd = [props['aapt.executable'], 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', merged.path, '-I', props['aapt.framework'],
           '--min-sdk-version', props['android.minSdk'], '--target-sdk-version', props['android.targetSdk'],
           '-F', apk.path, '-m', '-J', genDir.path, '--output-text-symbols', outDir.path]
resDirs.each { cmd += ['-S', it.path] }
assetDirs.each { cmd += ['-A', it.path] }

// Up-to-date check: same command and manifest, same libraries (artifact-version), same script,
// same app res/assets files (name, size, date) -> keep resources.ap_ and the R.java files.
def stamp = new StringBuilder(cmd.join(' ')).append('\n').append(merged.text).append('\n')
def self = new File(base, 'build/android-resources.groovy')   // a changed script re-runs aapt
stamp.append(self.exists() ? self.text.hashCode() : 0).append('\n')
libs.each { stamp.append(it.name).append(' ').append(it.pkg).append('\n') }
(resDirs.findAll { !it.path.startsWith(workRoot.path) } + assetDirs).each { d ->
    d.eachFileRecurse { f -> if (f.isFile()) stamp.append(f.path).append(' ').append(f.length()).append(' ').append(f.lastModified()).append('\n') }
}
def stampFile = new File(outDir, 'inputs.stamp')
def rw = new File(outDir, 'rewrites.txt')
def tPrep = System.currentTimeMillis(), tAapt = tPrep
if (stampFile.exists() && stampFile.text == stamp.toString() && apk.exists() && genDir.isDirectory()) {
    log.info("android-resources: inputs unchanged, aapt skipped (rewrites: ${rw.readLines().findAll { it.startsWith('==') }.join('; ')})")
} else {
    stampFile.delete(); new File(outDir, 'aapt-errors.txt').delete()
    // Rewrite rules, applied to a fresh working copy of every AAR's res/ (the extracted copies
    // stay pristine). aapt2 built these AARs against a newer android.jar; Debian's aapt is v1
    // (Android 10 code) and its framework-res.apk is API 29.
    def report = [:].withDefault { new TreeSet() }  // rule -> details
    def note = { String rule, String what -> report[rule] << what }
    noPackage.each { note('R0 AAR manifest without package attribute (namespace from classes.jar)', it) }
    if (droppedManifest) note('R8 manifest android:X attribute dropped (newer than API 29)', droppedManifest.join(', '))
    def attrDefined = [:]                           // attr name -> first res dir that defines it
    // R6 (pre-pass): <macro name="m">value</macro> (aapt2 7.x+) is unknown to aapt v1: every
    //     @macro/m reference, in any library, is replaced by the value; the <macro> is dropped.
    def macros = [:]
    plan.each { p -> p.src.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
        def t = f.getText('UTF-8'); if (!t.contains('<macro')) return
        (t =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
    } }
    final Set VALUE_TAGS = ['string', 'string-array', 'array', 'integer-array', 'plurals', 'color', 'dimen', 'bool',
        'integer', 'fraction', 'drawable', 'style', 'declare-styleable', 'attr', 'item', 'eat-comment', 'skip',
        'public', 'public-padding', 'private-symbols', 'add-resource', 'java-symbol', 'symbols', 'id', 'macro'] as Set
    final Set DIR_TYPES = ['anim', 'animator', 'color', 'drawable', 'font', 'interpolator', 'layout', 'menu',
        'mipmap', 'raw', 'transition', 'values', 'xml'] as Set
    // tags that occur inside values elements (enum/flag in attrs, styled-text markup in strings)
    final Set NESTED_TAGS = ['enum', 'flag', 'xliff', 'b', 'i', 'u', 'a', 'annotation', 'font', 'big', 'small', 'sup', 'sub', 'tt', 'strike', 'li', 'ul', 'br', 'p', 'span'] as Set
    final Map PLACEHOLDER = [color: '#00000000', drawable: '#00000000', dimen: '0dp', string: '', bool: 'false',
        integer: '0', fraction: '0%']
    def valuesRewrite = { String text, String libName ->
        def fixed = text
        // R1: <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
        if (fixed.contains('<id')) fixed = fixed.replaceAll(/<id(\s+name="[^"]+")\s*(\/>|>\s*<\/id>)/) { all, n, e -> note('R1 <id> shorthand -> <item type="id">', libName); "<item type=\"id\"${n}/>" }
        // R6: drop <macro> definitions (their references are inlined by anyRewrite)
        if (fixed.contains('<macro')) fixed = fixed.replaceAll(/(?s)<macro\s+name="([^"]+)"\s*>.*?<\/macro>/) { all, n -> note('R6 <macro> inlined and dropped', "${n} (${libName})"); '' }
        // R7: other top-level elements aapt v1 does not know (<overlayable>, <staging-public-group>,
        //     <staging-public-group-final>, <public-group>, ...): dropped. They only fix ids / RRO
        //     policies, nothing a test reads.
        def tags = new HashSet<String>(); def tm = (fixed =~ /<([a-z][\w-]*)/); while (tm.find()) tags << tm.group(1)
        def rs = fixed.indexOf('<resources'), re = fixed.lastIndexOf('</resources>')
        if (rs >= 0 && re > rs && !(tags - VALUE_TAGS - NESTED_TAGS).isEmpty()) {
            def open = fixed.indexOf('>', rs) + 1
            def inner = fixed.substring(open, re).replaceAll(/(?s)<([a-z][\w-]*)\b[^>]*?(?:\/>|>.*?<\/\1>)/) { String all, String tag ->
                if (tag in VALUE_TAGS) return all
                note('R7 unknown values element dropped', "<${tag}> (${libName})"); ''
            }
            fixed = fixed.substring(0, open) + inner + fixed.substring(re)
        }
        // R2: <attr name="android:X"/> inside <declare-styleable>, X newer than API 29 ->
        //     a local attr android_X (the R.styleable field keeps its name, e.g.
        //     R.styleable.ColorStateListItem_android_lStar, so library code still links)
        boolean androidNames = fixed.contains('name="android:')
        if (androidNames) fixed = fixed.replaceAll(/<attr\s+name="android:(\w+)"\s*\/>/) { all, n ->
            if (fwAttr(n)) return all
            note('R2 android:X in declare-styleable -> local attr android_X', "${n} (${libName})")
            "<attr name=\"android_${n}\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>"
        }
        // R3: style <item name="android:X"> with X newer than API 29 -> dropped
        if (androidNames) fixed = fixed.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*>.*?<\/item>/) { all, n ->
            if (fwAttr(n)) return all
            note('R3 style item android:X dropped (X newer than API 29)', "${n} (${libName})"); ''
        }
        // R9: values that reference framework resources API 29 lacks (@android:color/system_accent1_500,
        //     ?android:attr/X): a style item (no type=) is dropped; a resource keeps its name and
        //     gets a neutral placeholder value (transparent, 0dp, "", false, 0).
        if (fixed.contains('android:')) fixed = fixed.replaceAll(/(?s)<(item|color|drawable|dimen|string|bool|integer|fraction)\b([^>]*)>\s*([@?]\*?android:[\w\/.]+)\s*<\/\1>/) { String all, String tag, String attrs, String ref ->
            if (fwRefOk(ref)) return all
            if (tag == 'item' && !attrs.contains('type=')) { note('R9 style item referencing a framework resource newer than API 29 dropped', "${ref} (${libName})"); return '' }
            def type = tag == 'item' ? ((attrs =~ /type="(\w+)"/).with { it.find() ? it.group(1) : 'string' }) : tag
            note('R9 resource referencing a framework resource newer than API 29 -> placeholder value', "${ref} (${libName})")
            "<${tag}${attrs}>${PLACEHOLDER[type] ?: ''}</${tag}>"
        }
        // R4: an attr defined (with a format or enum/flag values) by an earlier res dir: aapt v1
        //     fails on any redefinition of an enum/flag attr, even an identical one, and on a
        //     different format ("already defined with incompatible format"); AGP's merger keeps
        //     one. Keep the first (aapt's first -S wins anyway): a later top-level definition is
        //     removed, a later one inside <declare-styleable> becomes a plain reference <attr name="x"/>.
        boolean inStyleable = false
        if (fixed.contains('<attr')) fixed = fixed.replaceAll(/(?s)<declare-styleable\b[^>]*\/>|<declare-styleable\b[^>]*>|<\/declare-styleable>|<attr\b[^>]*\/>|<attr\b[^>]*>.*?<\/attr>/) { String all ->
            if (all.startsWith('<declare-styleable') && !all.endsWith('/>')) { inStyleable = true; return all }
            if (all.startsWith('</declare-styleable')) { inStyleable = false; return all }
            if (!all.startsWith('<attr')) return all
            def nm = (all =~ /\bname="([^"]+)"/); if (!nm.find()) return all
            String n = nm.group(1)
            if (n.startsWith('android:')) return all
            boolean defines = all.contains('format=') || !all.endsWith('/>')
            if (!defines) return all
            def first = attrDefined[n]
            if (first == null) { attrDefined[n] = libName; return all }
            if (first == libName) return all
            note('R4 duplicate attr definition removed (first res dir wins)', "${n} (${libName}; kept ${first})")
            return inStyleable ? "<attr name=\"${n}\"/>" : ''
        }
        fixed
    }
    def anyRewrite = { String text, String libName ->
        def fixed = text
        if (macros && fixed.contains('@macro/')) fixed = fixed.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
        // R5: android:X="..." XML attributes (layouts, drawables, colors, animators, fonts) with X
        //     newer than API 29 -> dropped (aapt v1 cannot resolve them)
        if (!fixed.contains('android:')) return fixed
        fixed = fixed.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n ->
            if (fwAttr(n) || n == 'name') return all
            note('R5 android:X xml attribute dropped (X newer than API 29)', "${n} (${libName})"); ''
        }
        // R9 (attributes): x="@android:type/name" / "?android:attr/name" naming a framework
        //     resource API 29 lacks (also parent="@android:style/..." of a style) -> dropped
        if (fixed.contains('android:')) fixed = fixed.replaceAll(/\s+([\w:]+)="([@?]\*?android:[\w\/.]+)"/) { all, a, ref ->
            if (fwRefOk(ref)) return all
            note('R9 attribute referencing a framework resource newer than API 29 dropped', "${a}=${ref} (${libName})"); ''
        }
        fixed
    }
    // the app's own attr definitions come first (R4): a library redefining one is stripped
    if (appRes.isDirectory()) appRes.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
        def am = (f.getText('UTF-8') =~ /(?s)<attr\b[^>]*\/>|<attr\b[^>]*>.*?<\/attr>/)
        while (am.find()) {
            String all = am.group(), n = (all =~ /\bname="([^"]+)"/).with { it.find() ? it.group(1) : '' }
            if (n && !n.startsWith('android:') && (all.contains('format=') || !all.endsWith('/>'))) attrDefined.putIfAbsent(n, 'app')
        }
    }
    workRoot.deleteDir(); workRoot.mkdirs()
    plan.each { p ->
        def libName = p.lib.name
        p.src.eachFileRecurse { f ->
            if (f.isDirectory()) return
            def rel = p.src.toPath().relativize(f.toPath()).toString()
            // R10: a resource folder type aapt v1 does not know (e.g. navigation/, aapt2 only) ->
            //      compiled as xml/ (R.<type>.<name> is then looked up as xml/<name> for the R classes)
            def dirName = f.parentFile.name, type = dirName.split('-')[0]
            if (!(type in DIR_TYPES)) {
                note('R10 unknown resource folder type compiled as xml/', "${dirName} (${libName})")
                rel = 'xml' + dirName.substring(type.length()) + '/' + f.name
            }
            def out = new File(p.work, rel); out.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING); return }
            def text = f.getText('UTF-8')
            def fixed = dirName.startsWith('values') ? valuesRewrite(text, libName) : text
            out.setText(anyRewrite(fixed, libName), 'UTF-8')
        }
    }
    genDir.deleteDir(); genDir.mkdirs()
    new File(outDir, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
    tPrep = System.currentTimeMillis()
    def proc = cmd.execute()
    def out = new StringBuffer(), err = new StringBuffer()
    proc.waitForProcessOutput(out, err)
    tAapt = System.currentTimeMillis()
    def writeReport = { rw.withWriter('UTF-8') { w -> report.each { k, v -> w << "== ${k}: ${v.size()}\n"; v.each { w << "  ${it}\n" } } } }
    if (proc.exitValue() != 0) {
        writeReport()
        new File(outDir, 'aapt-errors.txt').text = err.toString()
        log.error(err.toString().readLines().take(60).join('\n'))
        throw new IllegalStateException("aapt failed (exit ${proc.exitValue()}); command in ${outDir}/aapt-command.txt, errors in aapt-errors.txt")
    }
    if (err.toString().trim()) log.warn("aapt: " + err.toString().trim().readLines().take(20).join('\n  '))
    // final ids of the merged table, from aapt's R.txt ("int type name value" / "int[] styleable name { ... }")
    def table = [:]
    new File(outDir, 'R.txt').eachLine('UTF-8') { l ->
        def m = (l =~ /^(int(?:\[\])?) (\w+) (\w+) (.+)$/)
        if (m.find()) table[m.group(2) + ' ' + m.group(3)] = [m.group(1), m.group(4)]
    }
    def missing = new TreeSet()
    rLibs.groupBy { it.pkg }.each { pkg, group ->
        def byType = new TreeMap<String, TreeMap<String, String>>()
        group.each { lib ->
            new File(lib.dir, 'R.txt').eachLine('UTF-8') { l ->
                def m = (l =~ /^int(?:\[\])? (\w+) (\w+) /)
                if (!m.find()) return
                String type = m.group(1), name = m.group(2)
                def v = table[type + ' ' + name] ?: (type in DIR_TYPES ? null : table['xml ' + name])   // R10
                if (v == null) { missing << lib.name + ': ' + type + ' ' + name; return }
                byType.computeIfAbsent(type) { new TreeMap() }[name] =
                    v[0] == 'int[]' ? "public static final int[] ${name}=${v[1]};" : "public static final int ${name}=${v[1]};"
            }
        }
        def f = new File(genDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
        f.withWriter('UTF-8') { w ->
            w << "/* generated by android-resources.groovy from aapt's R.txt, filtered by the library's R.txt */\n"
            w << "package ${pkg};\n\npublic final class R {\n"
            byType.each { type, fields ->
                w << "    public static final class ${type} {\n"
                fields.values().each { w << "        ${it}\n" }
                w << "    }\n"
            }
            w << "}\n"
        }
    }
    // Old AARs carry a transitive R.txt naming resources of the dependency versions they were
    // built with (glide: newer appcompat; firebase: coordinatorlayout). Like AGP's R generation,
    // keep only symbols that exist in the merged table.
    missing.groupBy { it.split(': ')[0] }.each { ln, ms -> note('R.txt symbols not in the merged table (fields left out, as AGP does)', "${ln}: ${ms.size()} (${ms.take(3).collect { it.split(': ')[1] }.join(', ')}${ms.size() > 3 ? ', ...' : ''})") }
    writeReport()
    report.each { k, v -> log.info("android-resources: ${k}: ${v.size()}") }
    stampFile.text = stamp.toString()
}
project.addCompileSourceRoot(genDir.path)

// ---- 3. Robolectric's binary-resources configuration ----
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
// Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys; assets travel
// inside the .ap_ (aapt -A). android_merged_resources/_assets are not read any more.
cfg.withWriter('UTF-8') { w ->
    w << "# generated by android-resources.groovy\n"
    w << "android_resource_apk=${apk.absolutePath}\n"
    w << "android_merged_manifest=${merged.absolutePath}\n"
    w << "android_custom_package=${appPkg}\n"
}
log.info("android-resources: ${resDirs.size()} res dirs, ${rLibs*.pkg.unique().size()} library R packages, " +
         "${apk.length() >> 10} KiB resources.ap_; ${System.currentTimeMillis() - t0} ms in all, aapt ${tAapt - tPrep} ms")
