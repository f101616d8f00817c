#!/usr/bin/env python3
"""Prepares the Android build before the compilers run (called by Maven in generate-sources).

1. Copies src/main/java and stubs/ into target/app-sources, less the files build/excluded.txt
   lists.
2. Unpacks each AAR that Maven copied into target/aars: classes.jar and libs/*.jar into
   target/classes (test AARs into target/test-classes), META-INF/*.kotlin_module kept.
3. Copies the AARs' res folders into target/aar-res, rewritten so that Debian's aapt
   links them, and runs aapt2 over them and src/main/res: R classes for the app package and
   every AAR package into target/generated-sources/r, and the resource package
   target/app.ap_ that Robolectric loads.
"""
import hashlib, io, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
APP_PACKAGE = 'pl.elnobex.mkonferencja'
MAX_API = 29  # framework-res.apk of Debian's aapt is API 29


def copy_sources():
    """src/main/java and stubs/ into target/app-sources, less the excluded files (a stubs/ file is
    listed as stubs/<path>: a stand-in that names a project class waits with it)."""
    dst = os.path.join(T, 'app-sources')
    excluded = set()
    with open(os.path.join(BASE, 'build/excluded.txt')) as f:
        for line in f:
            line = line.split('#')[0].strip()
            if line:
                excluded.add(line)
    shutil.rmtree(dst, ignore_errors=True)
    for prefix, src in (('', os.path.join(BASE, 'src/main/java')), ('stubs/', os.path.join(BASE, 'stubs'))):
        for root, _, files in os.walk(src):
            for name in files:
                rel = os.path.relpath(os.path.join(root, name), src)
                if prefix + rel in excluded or not name.endswith(('.java', '.kt')):
                    continue
                if re.search(r'\.\d+\.(java|kt)$', name):
                    continue  # a second copy of a class (A.2.java) is never compiled
                os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))


def unpack_aars(kind, out):
    folder = os.path.join(T, 'aars', kind)
    stamp = os.path.join(out, '.aars-' + kind)
    names = sorted(os.listdir(folder)) if os.path.isdir(folder) else []
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(names):
        return
    os.makedirs(out, exist_ok=True)
    for name in names:
        with zipfile.ZipFile(os.path.join(folder, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        for member in jar.namelist():
                            if member.endswith('/') or (member.startswith('META-INF/')
                                                        and not member.endswith('.kotlin_module')):
                                continue
                            jar.extract(member, out)
    with open(stamp, 'w') as f:
        f.write('\n'.join(names))


# ---------------------------------------------------------------- resources

def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    found = {}
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+):', out):
        found.setdefault(m.group(1), set()).add(m.group(2))
    return found


FW = None


def fw_has(kind, name):
    return name in FW.get(kind, ())


def qualifiers_ok(folder):
    for q in folder.split('-')[1:]:
        m = re.fullmatch(r'v(\d+)', q)
        if m and int(m.group(1)) > MAX_API:
            return False
    return True


REF = re.compile(r'[?@]android:(?:attr/)?(\w+)/?([\w.]*)')


def unknown_android_ref(value):
    """A value naming an android: resource that framework-res lacks."""
    for m in re.finditer(r'([?@])android:(\w+)/([\w.]+)', value or ''):
        kind = 'attr' if m.group(1) == '?' else m.group(2)
        if m.group(1) == '?' and m.group(2) != 'attr':
            kind, name = 'attr', m.group(2)
        name = m.group(3)
        if not fw_has(kind, name):
            return True
    for m in re.finditer(r'\?android:(\w+)$', value or ''):
        if not fw_has('attr', m.group(1)):
            return True
    return False


def rewrite_values(root, macros, renamed):
    for parent in list(root.iter()):
        for child in list(parent):
            if child.tag == 'macro':
                parent.remove(child)
                continue
            if child.tag == 'id':
                child.tag = 'item'
                child.set('type', 'id')
            if child.tag == 'dimen' and (child.text or '').strip().endswith('%'):
                child.tag = 'item'
                child.set('type', 'dimen')
                child.set('format', 'fraction')
            if child.tag == 'declare-styleable':
                seen = set()
                for attr in list(child):
                    name = attr.get('name', '')
                    if name in seen:
                        child.remove(attr)
                        continue
                    seen.add(name)
                    if name.startswith('android:'):
                        short = name[8:]
                        if fw_has('attr', short):
                            attr.attrib.pop('format', None)
                            for sub in list(attr):
                                attr.remove(sub)
                        else:
                            attr.set('name', 'android_' + short)
                            renamed.add('android_' + short)
                            attr.attrib.pop('format', None)
                            for sub in list(attr):
                                attr.remove(sub)
            if child.tag in ('style', 'item') and parent.tag == 'style':
                pass
            if parent.tag == 'style' and child.tag == 'item':
                name = child.get('name', '')
                if name.startswith('android:') and not fw_has('attr', name[8:]):
                    parent.remove(child)
                    continue
                if unknown_android_ref(child.text):
                    parent.remove(child)
                    continue
            if child.tag in ('color', 'drawable', 'dimen', 'item', 'integer', 'string', 'bool') \
                    and parent.tag == 'resources' and unknown_android_ref(child.text):
                parent.remove(child)
                continue
            if parent.tag == 'style' and child.tag == 'item' and child.text:
                child.text = inline_macros(child.text, macros)
            if child.tag in ('color', 'dimen', 'item', 'integer', 'string', 'bool', 'drawable') and child.text:
                child.text = inline_macros(child.text, macros)
        if parent.tag == 'style' and unknown_android_ref(parent.get('parent', '')):
            parent.set('parent', '')


def inline_macros(text, macros):
    for _ in range(5):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def clean_xml_file(path, macros, ids):
    """A layout, drawable, color or other XML file: inline macros, drop android: attributes that
    framework-res lacks, note the @id/ names used."""
    with open(path, encoding='utf-8') as f:
        text = f.read()
    text = inline_macros(text, macros)
    for m in re.finditer(r'"@id/([\w.]+)"', text):
        ids.add(m.group(1))

    def attr_fix(m):
        name = m.group(1)
        if not fw_has('attr', name):
            return ''
        if unknown_android_ref(m.group(2)):
            return ''
        return m.group(0)
    text = re.sub(r'\s+android:(\w+)="([^"]*)"', attr_fix, text)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def collect_macros(res):
    macros = {}
    for folder in os.listdir(res):
        if not folder.startswith('values'):
            continue
        for name in os.listdir(os.path.join(res, folder)):
            try:
                root = ET.parse(os.path.join(res, folder, name)).getroot()
            except ET.ParseError:
                continue
            for m in root.iter('macro'):
                macros[m.get('name')] = (m.text or '').strip()
    return macros


def prepare_aar_res():
    ET.register_namespace('android', ANDROID_NS)
    ET.register_namespace('app', 'http://schemas.android.com/apk/res-auto')
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    ET.register_namespace('xliff', 'urn:oasis:names:tc:xliff:document:1.2')
    out = os.path.join(T, 'aar-res')
    shutil.rmtree(out, ignore_errors=True)
    folders, packages, ids, renamed = [], [], set(), set()
    folder = os.path.join(T, 'aars', 'main')
    for name in sorted(os.listdir(folder)):
        with zipfile.ZipFile(os.path.join(folder, name)) as aar:
            manifest = aar.read('AndroidManifest.xml').decode('utf-8')
            pkg = re.search(r'package="([\w.]+)"', manifest).group(1)
            entries = [e for e in aar.namelist() if e.startswith('res/') and not e.endswith('/')]
            if not entries:
                continue
            packages.append(pkg)
            dest = os.path.join(out, name[:-4])
            for e in entries:
                parts = e.split('/')
                if len(parts) != 3 or not qualifiers_ok(parts[1]):
                    continue
                aar.extract(e, dest)
            folders.append(os.path.join(dest, 'res'))
    for res in folders:
        macros = collect_macros(res)
        for sub in os.listdir(res):
            for name in os.listdir(os.path.join(res, sub)):
                path = os.path.join(res, sub, name)
                if not name.endswith('.xml'):
                    continue
                if sub.startswith('values'):
                    tree = ET.parse(path)
                    rewrite_values(tree.getroot(), macros, renamed)
                    tree.write(path, encoding='utf-8', xml_declaration=True)
                    with open(path, encoding='utf-8') as f:
                        text = f.read()
                    for m in re.finditer(r'@id/([\w.]+)', text):
                        ids.add(m.group(1))
                else:
                    clean_xml_file(path, macros, ids)
    for root, _, files in os.walk(os.path.join(BASE, 'src/main/res')):
        for name in files:
            if name.endswith('.xml'):
                with open(os.path.join(root, name), encoding='utf-8') as f:
                    for m in re.finditer(r'@id/([\w.]+)', f.read()):
                        ids.add(m.group(1))
    gen = os.path.join(out, 'generated', 'res', 'values')
    os.makedirs(gen)
    with open(os.path.join(gen, 'generated.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write(f'  <item type="id" name="{i}"/>\n')
        for a in sorted(renamed):
            f.write(f'  <attr name="{a}"/>\n')
        f.write('</resources>\n')
    folders.append(os.path.join(out, 'generated', 'res'))
    return folders, packages


def run_aapt(folders, packages):
    """aapt2 (Debian's aapt package) compiles each resource folder and links them: the libraries'
    first, then the app's, each later one overriding an earlier one (aapt v1 can't keep the app's
    numeric anim ids, type 0x01, which public.xml pins)."""
    rdir = os.path.join(T, 'generated-sources', 'r')
    flat = os.path.join(T, 'res-flat')
    for d in (rdir, flat):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    extra = sorted(set(p for p in packages if p != APP_PACKAGE))
    units = []
    for i, res in enumerate(folders + [os.path.join(BASE, 'src/main/res')]):
        unit = os.path.join(flat, f'{i:03d}.zip')
        r = subprocess.run(['aapt2', 'compile', '--dir', res, '-o', unit], capture_output=True, text=True)
        if r.returncode != 0:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit('aapt2 compile failed: ' + res)
        units += ['-R', unit]
    cmd = ['aapt2', 'link', '--auto-add-overlay', '-I', FRAMEWORK,
           '--manifest', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
           '--java', rdir, '-o', os.path.join(T, 'app.ap_'),
           '--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(extra)] + units
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt2 link failed')
    # R is compiled here, once per change of the resources, so that the compilers of the
    # project's sources read it as classes.
    sources = sorted(os.path.join(d, f) for d, _, fs in os.walk(rdir) for f in fs if f.endswith('.java'))
    digest = hashlib.sha1(b''.join(open(f, 'rb').read() for f in sources)).hexdigest()
    out = os.path.join(T, 'classes')
    stamp = os.path.join(out, '.r-digest')
    if os.path.exists(stamp) and open(stamp).read() == digest:
        return
    r = subprocess.run(['javac', '-J-Xmx2g', '-nowarn', '--release', '17', '-d', out] + sources,
                       capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('javac of R failed')
    with open(stamp, 'w') as f:
        f.write(digest)


def main():
    global FW
    copy_sources()
    unpack_aars('main', os.path.join(T, 'classes'))
    unpack_aars('test', os.path.join(T, 'test-classes'))
    FW = framework_attrs()
    folders, packages = prepare_aar_res()
    run_aapt(folders, packages)


if __name__ == '__main__':
    main()
