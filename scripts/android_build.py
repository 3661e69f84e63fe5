#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unzips each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs into
   target/test-classes), keeping every META-INF/*.kotlin_module and concatenating META-INF/services.
2. Copies the AARs' resources with the rewrites Debian's aapt v1 needs, merges the manifests and
   runs aapt once over the app's res and the AARs' res into target/resources.ap_.
3. Writes R.java for the app (com.altenor.chinesedrama) and for each AAR package from aapt's R.txt.
4. Writes Robolectric's com/android/tools/test_config.properties.
Usage: android_build.py <project dir> <framework-res.apk>
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

APP_PACKAGE = "com.altenor.chinesedrama"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"

root = os.path.abspath(sys.argv[1])
framework_res = sys.argv[2]
target = os.path.join(root, "target")
work = os.path.join(target, "android")


def read_list(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p] if text else []


def aar_key(path):
    # .../group/path/artifact/version/artifact-version.aar -> artifact-version
    return os.path.splitext(os.path.basename(path))[0]


def unzip_classes(aar, out_dir, services):
    key = aar_key(aar)
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for jar_name in jars:
            jar_path = os.path.join(work, "jars", key + "-" + jar_name.replace("/", "_"))
            os.makedirs(os.path.dirname(jar_path), exist_ok=True)
            with open(jar_path, "wb") as f:
                f.write(z.read(jar_name))
            with zipfile.ZipFile(jar_path) as j:
                for n in j.namelist():
                    if n.endswith("/"):
                        continue
                    if n.startswith("META-INF/services/"):
                        services.setdefault(n, []).append(j.read(n))
                        continue
                    dest = n
                    if n.startswith("META-INF/") and n.endswith(".kotlin_module"):
                        dest = "META-INF/" + key + "_" + os.path.basename(n)
                    elif n.startswith("META-INF/"):
                        continue
                    full = os.path.join(out_dir, dest)
                    os.makedirs(os.path.dirname(full), exist_ok=True)
                    with open(full, "wb") as f:
                        f.write(j.read(n))


def write_services(out_dir, services):
    for n, parts in services.items():
        full = os.path.join(out_dir, n)
        os.makedirs(os.path.dirname(full), exist_ok=True)
        with open(full, "wb") as f:
            f.write(b"\n".join(p.rstrip(b"\n") for p in parts) + b"\n")


def framework_public_attrs():
    out = subprocess.run(["aapt", "dump", "resources", framework_res], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/([A-Za-z0-9_]+):", out))


LOCALE = re.compile(r"^([a-z]{2,3}|b\+.*|r[A-Z]{2})$")


def keep_dir(name):
    parts = name.split("-")
    for q in parts[1:]:
        if LOCALE.match(q):
            return False
        m = re.match(r"^v(\d+)$", q)
        if m and int(m.group(1)) > 29:
            return False
    return True


def fix_text(text, public_attrs, is_values, macros):
    # tools: attributes
    text = re.sub(r'\s+tools:[A-Za-z_]+="[^"]*"', "", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = text.replace("@navigation/", "@xml/")
    # android: attributes that API 29's framework does not know
    def drop_attr(m):
        return "" if m.group(1) not in public_attrs else m.group(0)
    text = re.sub(r'\s+android:([A-Za-z_]+)="[^"]*"', drop_attr, text)
    if is_values:
        text = re.sub(r'<macro\b[^>]*>.*?</macro>', "", text, flags=re.S)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        # re-declared framework attrs take no format
        text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
        text = re.sub(r'<attr name="android:([A-Za-z_]+)"[^>]*/>',
                      lambda m: m.group(0) if m.group(1) in public_attrs else "", text)
        text = re.sub(r'<item name="android:([A-Za-z_]+)"[^>]*>.*?</item>',
                      lambda m: m.group(0) if m.group(1) in public_attrs else "", text, flags=re.S)
        text = re.sub(r'<item name="android:([A-Za-z_]+)"[^>]*/>',
                      lambda m: m.group(0) if m.group(1) in public_attrs else "", text)
        text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


INLINE_TYPES = {"animation": "animator", "drawable": "drawable", "interpolator": "interpolator",
                "pathData": None}


def extract_inline(text, res_out, base_name, counter):
    """Moves each <aapt:attr name="android:X"> child into its own resource file."""
    pattern = re.compile(r'<aapt:attr name="android:([A-Za-z]+)"\s*>(.*?)</aapt:attr>', re.S)
    while True:
        m = pattern.search(text)
        if not m:
            return text
        attr, body = m.group(1), m.group(2).strip()
        rtype = INLINE_TYPES.get(attr) or "drawable"
        counter[0] += 1
        name = "%s__inline_%d" % (base_name, counter[0])
        ns = 'xmlns:android="%s"' % ANDROID_NS
        body = re.sub(r"^<([A-Za-z-]+)", lambda t: "<%s %s" % (t.group(1), ns), body, count=1)
        body = extract_inline(body, res_out, name, [0])
        d = os.path.join(res_out, rtype)
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, name + ".xml"), "w") as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + body + "\n")
        # put the reference on the nearest opening tag before the aapt:attr
        before = text[:m.start()]
        tag_end = before.rfind(">")
        before = before[:tag_end] + ' android:%s="@%s/%s"' % (attr, rtype, name) + before[tag_end:]
        text = before + text[m.end():]


def copy_res(src, dest, public_attrs):
    macros = {}
    for d in os.listdir(src):
        if d.startswith("values") and os.path.isdir(os.path.join(src, d)):
            for fn in os.listdir(os.path.join(src, d)):
                t = open(os.path.join(src, d, fn), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for d in sorted(os.listdir(src)):
        sd = os.path.join(src, d)
        if not os.path.isdir(sd) or not keep_dir(d):
            continue
        out_d = d.replace("navigation", "xml", 1) if d.startswith("navigation") else d
        os.makedirs(os.path.join(dest, out_d), exist_ok=True)
        for fn in os.listdir(sd):
            sp = os.path.join(sd, fn)
            dp = os.path.join(dest, out_d, fn)
            if fn.endswith(".xml"):
                text = open(sp, encoding="utf-8").read()
                text = fix_text(text, public_attrs, d.startswith("values"), macros)
                if "aapt:attr" in text:
                    text = extract_inline(text, dest, os.path.splitext(fn)[0], [0])
                    text = re.sub(r'\s+xmlns:aapt="[^"]*"', "", text)
                with open(dp, "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copyfile(sp, dp)


def aar_manifest(aar):
    with zipfile.ZipFile(aar) as z:
        if "AndroidManifest.xml" in z.namelist():
            return z.read("AndroidManifest.xml").decode("utf-8")
    return None


def merge_manifests(app_manifest, lib_manifests):
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    app = ET.parse(app_manifest).getroot()
    application = app.find("application")
    name_attr = "{%s}name" % ANDROID_NS
    node_attr = "{%s}node" % TOOLS_NS
    existing = {(e.tag, e.get(name_attr)) for e in list(app) + list(application)}
    removed = {(e.tag, e.get(name_attr)) for e in list(app) + list(application) if e.get(node_attr) == "remove"}
    for text in lib_manifests:
        lib = ET.fromstring(text.replace("${applicationId}", APP_PACKAGE))
        for e in lib:
            if e.tag in ("uses-permission", "permission") and (e.tag, e.get(name_attr)) not in existing:
                app.insert(0, e)
                existing.add((e.tag, e.get(name_attr)))
        lib_app = lib.find("application")
        if lib_app is None:
            continue
        for e in lib_app:
            key = (e.tag, e.get(name_attr))
            if key in removed or e.get(node_attr) == "remove":
                continue
            if key in existing:
                # the same component from several libraries: its meta-data entries are merged
                same = next(c for c in application if (c.tag, c.get(name_attr)) == key)
                names = {c.get(name_attr) for c in same}
                same.extend(c for c in e if c.get(name_attr) not in names)
                continue
            application.append(e)
            existing.add(key)
    for e in list(app.iter()):
        for a in list(e.attrib):
            if a.startswith("{%s}" % TOOLS_NS):
                del e.attrib[a]
    for parent in list(app.iter()):
        for child in list(parent):
            if (child.tag, child.get(name_attr)) in removed:
                parent.remove(child)
    return ET.tostring(app, encoding="unicode")


def parse_rtxt(path):
    """R.txt lines: '<int|int[]> <type> <name> <value>'."""
    entries = []
    for line in open(path):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            entries.append(tuple(parts))
    return entries


def java_r(package, entries, ids, styleables, final):
    mod = "public static final" if final else "public static"
    by_type = {}
    for kind, rtype, name, value in entries:
        by_type.setdefault(rtype, []).append((kind, name, value))
    out = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        out.append("  public static final class %s {" % rtype)
        if rtype == "styleable":
            for kind, name, value in by_type[rtype]:
                if kind == "int[]":
                    out.append("    %s int[] %s = { %s };" % (mod, name, ", ".join(styleables[name][0])))
                else:
                    out.append("    %s int %s = %s;" % (mod, name, styleables_index(styleables, name, value)))
        else:
            for kind, name, value in by_type[rtype]:
                v = ids.get((rtype, name), value)
                out.append("    %s int %s = %s;" % (mod, name, v))
        out.append("  }")
    out.append("}")
    return "\n".join(out) + "\n"


def styleables_index(styleables, name, value):
    return styleables.get("#" + name, value)


def build_styleables(entries, app_ids, fallback):
    """Styleable arrays from one R.txt, with attr ids from the app's table (framework attrs keep
    the ids that R.txt gives), sorted, and each child's index in the sorted array."""
    result = {}
    arrays = [(n, v) for k, t, n, v in entries if t == "styleable" and k == "int[]"]
    children = {}
    for k, t, n, v in entries:
        if t == "styleable" and k == "int":
            children.setdefault(n, int(v))
    for name, value in arrays:
        old_ids = re.findall(r"0x[0-9a-fA-F]+", value)
        prefix = name + "_"
        kids = [(c, i) for c, i in children.items() if c.startswith(prefix)]
        kids.sort(key=lambda x: x[1])
        ids = []
        for child, idx in kids:
            attr = child[len(prefix):]
            if attr.startswith("android_"):
                old = old_ids[idx] if idx < len(old_ids) else None
                ids.append((int(old, 16) if old else 0, child))
            else:
                v = app_ids.get(("attr", attr)) or fallback.get(("attr", attr))
                ids.append((int(v, 16) if v else 0, child))
        ids.sort(key=lambda x: x[0])
        result[name] = (["0x%08x" % i for i, _ in ids],)
        for pos, (_, child) in enumerate(ids):
            result["#" + child] = str(pos)
    return result


def main():
    os.makedirs(work, exist_ok=True)
    aars = read_list("aars.txt")
    test_aars = read_list("test-aars.txt")
    stamp = os.path.join(work, "aars.stamp")
    stamp_text = "\n".join(aars + ["--"] + test_aars)
    if not (os.path.exists(stamp) and open(stamp).read() == stamp_text):
        for aar_list, out_dir in ((aars, os.path.join(target, "classes")), (test_aars, os.path.join(target, "test-classes"))):
            services = {}
            os.makedirs(out_dir, exist_ok=True)
            for aar in aar_list:
                unzip_classes(aar, out_dir, services)
            write_services(out_dir, services)
        with open(stamp, "w") as f:
            f.write(stamp_text)

    # resources
    public_attrs = framework_public_attrs()
    res_root = os.path.join(work, "res")
    if os.path.exists(res_root):
        shutil.rmtree(res_root)
    app_res = os.path.join(res_root, "app")
    copy_res(os.path.join(root, "src", "main", "res"), app_res, public_attrs)
    lib_dirs, lib_rtxt, lib_manifests = [], [], []
    for i, aar in enumerate(aars):
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = aar_manifest(aar)
            package = re.search(r'package="([^"]+)"', manifest).group(1) if manifest else None
            if manifest:
                lib_manifests.append(manifest)
            if "R.txt" in names and package:
                lib_rtxt.append((package, z.read("R.txt").decode("utf-8")))
            res_names = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if not res_names:
                continue
            raw = os.path.join(work, "aar-raw", "%03d" % i)
            if os.path.exists(raw):
                shutil.rmtree(raw)
            for n in res_names:
                z.extract(n, raw)
        dest = os.path.join(res_root, "%03d" % i)
        copy_res(os.path.join(raw, "res"), dest, public_attrs)
        lib_dirs.append(dest)

    merged = merge_manifests(os.path.join(root, "src", "main", "AndroidManifest.xml"), lib_manifests)
    merged_path = os.path.join(work, "AndroidManifest.xml")
    with open(merged_path, "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n' + merged)
    aapt_manifest = os.path.join(work, "aapt", "AndroidManifest.xml")
    os.makedirs(os.path.dirname(aapt_manifest), exist_ok=True)
    with open(aapt_manifest, "w") as f:
        f.write(re.sub(r'\s+android:dataExtractionRules="[^"]*"', "", open(merged_path).read()))

    ap = os.path.join(work, "resources.ap_")
    symbols = os.path.join(work, "symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--max-res-version", "29", "-M", aapt_manifest, "-I", framework_res, "-F", ap,
           "-J", os.path.join(work, "aapt-java"), "--output-text-symbols", symbols, "-S", app_res]
    os.makedirs(os.path.join(work, "aapt-java"), exist_ok=True)
    for d in lib_dirs:
        cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")

    app_entries = parse_rtxt(os.path.join(symbols, "R.txt"))
    app_ids = {(t, n): v for k, t, n, v in app_entries if k == "int"}
    gen = os.path.join(target, "generated-sources", "r")
    if os.path.exists(gen):
        shutil.rmtree(gen)

    def write_r(package, entries, styleables, final):
        d = os.path.join(gen, *package.split("."))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "R.java"), "w") as f:
            f.write(java_r(package, entries, app_ids, styleables, final))

    # the app's R: every symbol, with a navigation class aliasing the graphs compiled as xml
    nav_dir = os.path.join(root, "src", "main", "res", "navigation")
    nav = [("int", "navigation", os.path.splitext(n)[0], app_ids[("xml", os.path.splitext(n)[0])])
           for n in (os.listdir(nav_dir) if os.path.isdir(nav_dir) else [])]
    app_styleables = build_styleables(app_entries, app_ids, {})
    write_r(APP_PACKAGE, app_entries + nav, app_styleables, False)
    done = {APP_PACKAGE}
    for package, text in lib_rtxt:
        if package in done:
            continue
        done.add(package)
        path = os.path.join(work, "rtxt-" + package)
        with open(path, "w") as f:
            f.write(text)
        entries = parse_rtxt(path)
        fallback = {(t, n): v for k, t, n, v in entries if k == "int"}
        entries = [e for e in entries if e[1] == "styleable" or (e[1], e[2]) in app_ids]
        write_r(package, entries, build_styleables(entries, app_ids, fallback), False)

    cfg = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (merged_path, ap, APP_PACKAGE))


main()
