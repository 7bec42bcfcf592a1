#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin) before the compilers.

1. Unpacks every AAR that copy-dependencies put in target/aars: classes.jar and libs/*.jar into
   target/classes (test-only AARs from target/test-aars into target/test-classes), res/ into
   target/aar-res/<name>, mended where Debian's aapt v1 rejects current AAR resources.
2. Runs aapt: the app's R and every library's R into target/generated-sources/r, the resource apk
   target/resources.ap_ that Robolectric loads. res/navigation is compiled as xml/, and R.navigation
   fields are added with the same ids.
3. Copies src/main/java, less the files listed in left-out.txt, to target/src-build, which both
   compilers take as their source root.
"""
import glob, os, re, shutil, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.join(base, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.weldavik.app'
# in-tree library modules of the app that have an R of their own
OWN_EXTRA_PACKAGES = ['com.tormera.ui_utils', 'com.tormera.app_utils', 'com.tormera.api_utils']


# Support-library names that an old AAR still uses, as Gradle's Jetifier maps them to AndroidX (material-calendarview).
JETIFY = [(b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
          (b'android/support/v4/view/PagerAdapter', b'androidx/viewpager/widget/PagerAdapter'),
          (b'android/support/v4/util/SparseArrayCompat', b'androidx/collection/SparseArrayCompat'),
          (b'android/support/annotation/', b'androidx/annotation/')]
CP_SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def jetify(data):
    """A class file with its constant pool's support-library names mapped to AndroidX."""
    if b'android/support/' not in data:
        return data
    count = int.from_bytes(data[8:10], 'big')
    out, i, k = bytearray(data[:10]), 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + length
        else:
            out += data[i:i + CP_SIZES[tag]]
            i += CP_SIZES[tag]
            k += 1 if tag in (5, 6) else 0
        k += 1
    return bytes(out + data[i:])


def unpack_aars(src, classes, skip=()):
    out = []
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(src, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        if name + '.aar' in skip:
            continue
        with zipfile.ZipFile(aar) as z:
            pkg = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with z.open(entry) as jar_data, zipfile.ZipFile(jar_data) as jar:
                        for member in jar.namelist():
                            if member.endswith('/') or member == 'META-INF/MANIFEST.MF' \
                                    or 'module-info' in member or member.startswith('META-INF/versions'):
                                continue
                            dest = os.path.join(classes, member)
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            with open(dest, 'wb') as f:
                                f.write(jetify(jar.read(member)) if member.endswith('.class') else jar.read(member))
            res = os.path.join(T, 'aar-res', name)
            shutil.rmtree(res, ignore_errors=True)
            has_res = False
            for entry in z.namelist():
                if entry.startswith('res/') and not entry.endswith('/'):
                    folder = entry.split('/')[1]
                    m = re.search(r'-v(\d+)(-|$)', folder)
                    if m and int(m.group(1)) >= 30:
                        continue
                    dest = os.path.join(res, entry[4:])
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with open(dest, 'wb') as f:
                        f.write(z.read(entry))
                    has_res = True
            out.append((pkg, res if has_res else None))
    return out


def mend_res(res):
    """What aapt v1 rejects in current AAR resources (BUILD-NOTES.md)."""
    macros = {}
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for path in glob.glob(os.path.join(res, '**', '*.xml'), recursive=True):
        text = open(path, encoding='utf-8').read()
        orig = text
        folder = os.path.basename(os.path.dirname(path))
        if macros:
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if folder.startswith('values'):
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'<id name=', '<item type="id" name=', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+)</dimen>', r'<item type="dimen" format="float" name="\1">\2</item>', text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
            text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
        else:
            text = text.replace('"@id/', '"@+id/')
            if 'android:lStar=' in text:
                text = text.replace('android:lStar=', 'app:lStar=')
                if 'xmlns:app=' not in text:
                    text = text.replace('xmlns:android=', 'xmlns:app="http://schemas.android.com/apk/res-auto" xmlns:android=', 1)
        if text != orig:
            open(path, 'w', encoding='utf-8').write(text)


def app_res():
    """The app's res/, with navigation/ compiled as xml/ (aapt v1 knows no res/navigation)."""
    src = os.path.join(base, 'src', 'main', 'res')
    dst = os.path.join(T, 'app-res')
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    nav = []
    if os.path.isdir(src):
        for root, _, files in os.walk(src):
            for name in files:
                rel = os.path.relpath(os.path.join(root, name), src)
                folder = rel.split(os.sep)[0]
                target = rel
                if folder == 'navigation':
                    target = os.path.join('xml', os.path.relpath(rel, 'navigation'))
                    nav.append(os.path.splitext(name)[0])
                dest = os.path.join(dst, target)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                if name.endswith('.xml'):
                    open(dest, 'w', encoding='utf-8').write(
                        open(os.path.join(root, name), encoding='utf-8').read().replace('@navigation/', '@xml/'))
                else:
                    shutil.copyfile(os.path.join(root, name), dest)
    return dst, nav


def run_aapt(libs):
    res_dir, nav = app_res()
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = sorted({p for p, _ in libs} | set(OWN_EXTRA_PACKAGES))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', res_dir]
    for _, res in libs:
        if res:
            cmd += ['-S', res]
    cmd += ['-J', gen, '--extra-packages', ':'.join(packages), '-F', os.path.join(T, 'resources.ap_'),
            '--output-text-symbols', T]
    if os.path.isdir(os.path.join(base, 'src', 'main', 'assets')):
        cmd += ['-A', os.path.join(base, 'src', 'main', 'assets')]
    if os.system(' '.join("'%s'" % c for c in cmd)) != 0:
        sys.exit('aapt failed')
    for path in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(path, encoding='utf-8').read()
        text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
        text = re.sub(r'\n\s*\n', '\n', text)
        if nav:
            fields = ''.join(f'        public static final int {n} = R.xml.{n};\n' for n in nav)
            text = text.replace('    public static final class string', '    public static final class navigation {\n'
                                + fields + '    }\n    public static final class string', 1)
        if path.replace(os.sep, '/').endswith('androidx/core/R.java'):
            text = re.sub(r'(public static final int ColorStateListItem_lStar = (\d+);)',
                          r'\1\n        public static final int ColorStateListItem_android_lStar = \2;', text)
        open(path, 'w', encoding='utf-8').write(text)


def copy_sources():
    src = os.path.join(base, 'src', 'main', 'java')
    dst = os.path.join(T, 'src-build')
    shutil.rmtree(dst, ignore_errors=True)
    left_out = set()
    list_file = os.path.join(base, 'left-out.txt')
    if os.path.exists(list_file):
        for line in open(list_file, encoding='utf-8'):
            path = line.split(' # ')[0].strip()
            if path and not path.startswith('#'):
                left_out.add(os.path.normpath(path))
    for root, _, files in os.walk(src):
        for name in files:
            full = os.path.join(root, name)
            if os.path.normpath(os.path.relpath(full, base)) in left_out:
                continue
            dest = os.path.join(dst, os.path.relpath(full, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(full, dest)


if __name__ == '__main__':
    libs = unpack_aars(os.path.join(T, 'aars'), os.path.join(T, 'classes'))
    unpack_aars(os.path.join(T, 'test-aars'), os.path.join(T, 'test-classes'),
                set(os.listdir(os.path.join(T, 'aars'))))
    for _, res in libs:
        if res:
            mend_res(res)
    run_aapt(libs)
    copy_sources()
