#!/usr/bin/env python3
"""Generate deps/pom.xml: a flat, fully resolved dependency list for the app.

Why: many Android POMs on Maven Central name AAR libraries without <type>aar</type>, pin
exact versions ([1.5.0]) that Central does not have, and Maven's nearest-wins then mixes
versions.  This script walks the POM graph like Gradle does (highest requested version wins,
a version missing on Central is bumped to the next one Central has), and writes every
resulting artifact as a direct dependency with its real packaging and all transitive
dependencies excluded.  Re-run only when libs.txt changes:  python3 gen-deps.py
"""
import os, re, sys, hashlib, urllib.request, xml.etree.ElementTree as ET
def central():
    """The central repository's address, as Maven's own super POM names it."""
    import glob, zipfile
    jar = glob.glob('/usr/share/maven/lib/maven-model-builder*.jar')[0]
    pom = zipfile.ZipFile(jar).read('org/apache/maven/model/pom-4.0.0.xml').decode()
    return re.search(r'<url>(https://[^<]+)</url>', pom).group(1)
C = central()
CACHE = os.path.expanduser('~/.cache/gen-deps'); os.makedirs(CACHE, exist_ok=True)
NS = '{http://maven.apache.org/POM/4.0.0}'
HERE = os.path.dirname(os.path.abspath(__file__))

def get(path):
    f = os.path.join(CACHE, hashlib.md5(path.encode()).hexdigest())
    if os.path.exists(f): return open(f, 'rb').read() or None
    try: d = urllib.request.urlopen(f'{C}/{path}', timeout=60).read()
    except Exception: d = b''
    open(f, 'wb').write(d); return d or None

def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            q = {'alpha': -3, 'beta': -2, 'rc': -1}.get(re.sub(r'\d+', '', p.lower()), 0)
            n = re.sub(r'\D', '', p); out.append((1 if q else 3, q, int(n) if n else 0))
    return out + [(2, 0, '')] * (6 - len(out))

def versions(g, a):
    d = get(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    return sorted(set(re.findall(rb'<version>([^<]+)</version>', d or b'')), key=lambda b: vkey(b.decode()))

def t(e, n):
    x = e.find(NS + n)
    return x.text.strip() if x is not None and x.text else None

POMS = {}
def pom(g, a, v):
    if (g, a, v) in POMS: return POMS[(g, a, v)]
    d = get(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    if not d: POMS[(g, a, v)] = None; return None
    r = ET.fromstring(d)
    props = {'project.version': v, 'project.groupId': g, 'version': v, 'pom.version': v}
    mgmt = {}
    par = r.find(NS + 'parent')
    if par is not None:
        pp = pom(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        if pp: props.update(pp['props']); mgmt.update(pp['mgmt'])
        props['project.parent.version'] = t(par, 'version')
    pe = r.find(NS + 'properties')
    for c in (pe if pe is not None else []): props[c.tag.replace(NS, '')] = (c.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    dm = r.find(NS + 'dependencyManagement')
    for d in (dm.iter(NS + 'dependency') if dm is not None else []):
        if t(d, 'scope') == 'import':                     # a BOM: take over its managed versions
            bom = pom(sub(t(d, 'groupId')), t(d, 'artifactId'), sub(t(d, 'version')))
            if bom: mgmt.update(bom['mgmt'])
            continue
        mgmt[(sub(t(d, 'groupId')), t(d, 'artifactId'))] = sub(t(d, 'version'))
    deps = []
    ds = r.find(NS + 'dependencies')
    for d in (ds.findall(NS + 'dependency') if ds is not None else []):
        if (t(d, 'scope') or 'compile') in ('test', 'provided', 'system') or t(d, 'optional') == 'true': continue
        g2, a2 = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
        deps.append((g2, a2, sub(t(d, 'version')) or mgmt.get((g2, a2)),
                     {(t(x, 'groupId'), t(x, 'artifactId')) for x in d.iter(NS + 'exclusion')}))
    res = dict(packaging=t(r, 'packaging') or 'jar', deps=deps, props=props, mgmt=mgmt)
    POMS[(g, a, v)] = res; return res

def redirect(g, a, v):
    """Kotlin-multiplatform roots name their Android/JVM variant only in Gradle module metadata."""
    d = get(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.module")
    if not d: return None
    import json
    try: vs = json.loads(d).get('variants', [])
    except ValueError: return None
    for plat in ('androidJvm', 'jvm'):
        for x in vs:
            at = x.get('available-at'); attrs = x.get('attributes', {})
            if at and attrs.get('org.jetbrains.kotlin.platform.type') == plat and 'api' in attrs.get('org.gradle.usage', ''):
                return at['group'], at['module'], at['version']
    return None

def filetype(g, a, v, packaging):
    """(type, classifier) of the real file; some POMs say 'pom' although an .aar/.jar exists,
    sometimes only with a classifier such as -release.aar (named in the .module file)."""
    if packaging in ('aar', 'jar', 'bundle'): return ('aar' if packaging == 'aar' else 'jar'), None
    base = f"{C}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}"
    for ext in ('aar', 'jar'):
        try:
            urllib.request.urlopen(urllib.request.Request(f'{base}.{ext}', method='HEAD'), timeout=60); return ext, None
        except Exception: pass
    d = get(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.module")
    import json
    for x in (json.loads(d).get('variants', []) if d else []):
        attrs = x.get('attributes', {})
        if attrs.get('org.gradle.usage') == 'java-api' and attrs.get('com.android.build.api.attributes.BuildTypeAttr', 'release') == 'release':
            for f in x.get('files', []):
                m = re.match(re.escape(f'{a}-{v}') + r'-(\w+)\.(aar|jar)$', f['url'])
                if m: return m.group(2), m.group(1)
    return None, None

def existing(g, a, v, notes):
    """v itself if Central has its POM, else the next higher version Central has."""
    v = v.strip('[]()').split(',')[0] if v else v
    if v and pom(g, a, v): return v
    vs = [x.decode() for x in versions(g, a)]
    up = [x for x in vs if v is None or vkey(x) >= vkey(v)]
    pick = up[0] if up else (vs[-1] if vs else None)
    notes.append(f'{g}:{a}: {v} not on Central -> {pick}')
    return pick

def main():
    top, tests, pins, skip = [], [], {}, set()
    for line in open(os.path.join(HERE, 'libs.txt')):
        line = line.split('#')[0].strip()
        if not line: continue
        kind, coord = line.split(None, 1)
        if kind == 'dep': g, a, v = coord.split(':'); top.append((g, a, v))
        elif kind == 'tdep': g, a, v = coord.split(':'); tests.append((g, a, v))  # test scope
        elif kind == 'pin': ga, v = coord.rsplit(':', 1); pins[ga] = v   # g:a or g:*
        elif kind == 'drop': skip.add(coord)                              # g:a or g:*
    def pinned(g, a): return pins.get(f'{g}:{a}') or pins.get(f'{g}:*')
    dropped = lambda g, a: f'{g}:{a}' in skip or f'{g}:*' in skip
    def walk(top):
      chosen = {}
      for _ in range(20):                                   # iterate to a fixed point
        notes, want, stack, seen = [], {}, [(g, a, v, frozenset()) for g, a, v in top], set()
        while stack:
            g, a, v, excl = stack.pop()
            if dropped(g, a) or (g, a) in excl or (g, '*') in excl: continue
            pv = pinned(g, a)
            v = pv if pv and pom(g, a, pv) else existing(g, a, pv or v, notes)
            if v is None: notes.append(f'{g}:{a}: NOT ON CENTRAL'); continue
            if (g, a) not in want or vkey(v) > vkey(want[(g, a)]): want[(g, a)] = v
            use = chosen.get((g, a), v)
            if (g, a, use) in seen: continue
            seen.add((g, a, use))
            p = pom(g, a, use)
            for g2, a2, v2, ex2 in (p['deps'] if p else []):
                stack.append((g2, a2, v2, excl | ex2))
            r = redirect(g, a, use)
            if r and (r[0], r[1]) not in {(x[0], x[1]) for x in (p['deps'] if p else [])}:
                stack.append((r[0], r[1], r[2], excl))
        if want == chosen: break
        chosen = want
      return chosen, notes
    # versions come from the walk over main + test libraries (one class path at test time);
    # what only the test libraries bring in gets <scope>test</scope>.
    main_only, _ = walk(top) if tests else ({}, [])
    chosen, notes = walk(top + tests)
    out = []
    for (g, a), v in sorted(chosen.items()):
        scope = '<scope>test</scope>' if tests and (g, a) not in main_only else ''
        p = pom(g, a, v)
        typ, cls = filetype(g, a, v, p['packaging'] if p else 'jar')
        if typ is None: continue
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   + (f'<type>{typ}</type>' if typ != 'jar' else '') + (f'<classifier>{cls}</classifier>' if cls else '') + scope
                   + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    with open(os.path.join(HERE, 'pom.xml'), 'w') as f:
        f.write(open(os.path.join(HERE, 'pom.xml.in')).read().replace('@DEPENDENCIES@', '\n'.join(out)))
    for n in sorted(set(notes)): print('note:', n, file=sys.stderr)
    print(f'{len(out)} artifacts written to deps/pom.xml', file=sys.stderr)
main()
