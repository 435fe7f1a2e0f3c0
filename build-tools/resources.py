#!/usr/bin/env python3
"""Compiles the app's resources with Debian's aapt v1 for Robolectric (Maven phase generate-resources).

    python3 build-tools/resources.py --aars target/dependency --out target

Inputs (paths relative to the project root, the working directory):
  --aars DIR        every *.aar below it (copy-dependencies: DIR/<scope>/<groupId>.<artifact>-<version>.aar)
  src/main/res, src/main/AndroidManifest.xml, src/main/assets (optional), the checked-in R.java files under
  src/main/java (their ids are kept), Debian's aapt and /usr/share/android-framework-res/framework-res.apk
  (`apt-get install -y aapt android-framework-res`), Robolectric's android-all jar in ~/.m2 (fetched with mvn
  when missing).
Outputs under --out:
  resources.ap_                 compiled resources (resources.arsc + compiled XML), app ids numbered as R.java has them
  R.txt                         every symbol with its final id
  AndroidManifest-merged.xml    the app manifest plus the libraries' activities, services, receivers, providers
                                and application meta-data
  merged-assets/                src/main/assets over the AARs' assets
  generated-sources/r/          R.java of each library package that has no checked-in R.java
  test-classes/com/android/tools/test_config.properties   for Robolectric
  aar-res/, app-res/, android-ext.apk, res-work/          caches and intermediate files
Every step is skipped when its inputs are unchanged.

How: the AARs' res are unpacked and rewritten for aapt v1 (resfix.py); android-ext.apk adds the API 30-35 framework
resources Debian's framework-res.apk lacks (framework_ext.py); aapt runs twice over the app's res (first -S) and the
libraries' (in dependency order, --auto-add-overlay): pass 1 lists the resources, pass 2 builds the table with a
values/public.xml that pins the ids of the checked-in R.java files and every type id. aapt v1 needs attr as type
0x01, this app has anim 0x01 and attr 0x04: pass 2 runs with the two swapped and the outputs are swapped back
(arsc.py). Library R classes are written from each AAR's R.txt with the final ids; the app's libraries, with
their POMs' names and licences, go to raw/aboutlibraries.json for the licence screen. Options: --res, --manifest,
--pom, --assets, --java, --package, --placeholder NAME=VALUE (manifest placeholders besides ${applicationId}).
"""
import argparse
import collections
import hashlib
import json
import os
import re
import shutil
import subprocess
import sys
import time
import xml.etree.ElementTree as ET
import zipfile
from concurrent.futures import ProcessPoolExecutor, ThreadPoolExecutor

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
sys.dont_write_bytecode = True  # no __pycache__ in the source tree
import arsc  # noqa: E402
import framework_ext  # noqa: E402
import resfix  # noqa: E402

APP_PACKAGE = "de.dravirix.app"
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_ALL = "org.robolectric:android-all:15-robolectric-14663667-2"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"
COMPONENTS = ("activity", "activity-alias", "service", "receiver", "provider")

# Type ids the way aapt2 numbered this app's table (the checked-in R.java files show anim 0x01, array 0x03,
# attr 0x04, ..., xml 0x16; the gaps are the types aapt2 sorts between them). Types not named here get ids after.
APP_TYPE_IDS = {"anim": 0x01, "animator": 0x02, "array": 0x03, "attr": 0x04, "bool": 0x05, "color": 0x06,
                "dimen": 0x07, "drawable": 0x08, "font": 0x09, "id": 0x0A, "integer": 0x0B,
                "interpolator": 0x0C, "layout": 0x0D, "menu": 0x0F, "mipmap": 0x10, "plurals": 0x11,
                "raw": 0x12, "string": 0x13, "style": 0x14, "transition": 0x15, "xml": 0x16}
# aapt v1 wants attr as type 0x01: it builds with anim and attr swapped, the outputs are swapped back.
AAPT_SWAP = {0x01: 0x04, 0x04: 0x01}

T0 = time.time()


def log(msg):
    print("[resources %5.1fs] %s" % (time.time() - T0, msg), flush=True)


def sha(*parts):
    h = hashlib.sha256()
    for p in parts:
        h.update(p if isinstance(p, bytes) else str(p).encode())
        h.update(b"\0")
    return h.hexdigest()


def tree_stamp(root, skip_dirs=()):
    """Paths, sizes and mtimes of every file below root (cheap change detection)."""
    out = []
    if not os.path.isdir(root):
        return "absent"
    for d, dirs, files in os.walk(root):
        dirs[:] = sorted(x for x in dirs if os.path.join(d, x) not in skip_dirs)
        for f in sorted(files):
            p = os.path.join(d, f)
            st = os.stat(p)
            out.append("%s %d %d" % (os.path.relpath(p, root), st.st_size, st.st_mtime_ns))
    return sha("\n".join(out))


def file_stamp(path):
    try:
        st = os.stat(path)
        return "%s %d %d" % (path, st.st_size, st.st_mtime_ns)
    except FileNotFoundError:
        return path + " absent"


def read_stamp(path):
    try:
        with open(path) as f:
            return f.read()
    except FileNotFoundError:
        return None


def write_text(path, text):
    """Writes text unless the file already holds it (keeps mtimes for Maven's incremental compile)."""
    if read_stamp(path) == text:
        return False
    os.makedirs(os.path.dirname(path) or ".", exist_ok=True)
    tmp = path + ".tmp"
    with open(tmp, "w", encoding="utf-8") as f:
        f.write(text)
    os.replace(tmp, path)
    return True


def scripts_stamp(*names):
    names = names or ("resources.py", "arsc.py", "framework_ext.py", "resfix.py")
    return sha(*[open(os.path.join(HERE, f), "rb").read() for f in names])


# ------------------------------------------------------------------------------------------- AARs

class Lib:
    def __init__(self, name, aar, folder):
        self.name, self.aar, self.folder = name, aar, folder
        self.res = os.path.join(folder, "res")
        self.assets = os.path.join(folder, "assets")
        self.manifest = os.path.join(folder, "AndroidManifest.xml")
        self.rtxt = os.path.join(folder, "R.txt")
        self.package = None


def find_aars(aars_dir):
    found = []
    for d, dirs, files in os.walk(aars_dir):
        dirs.sort()
        for f in sorted(files):
            if f.endswith(".aar"):
                found.append(os.path.join(d, f))
    # compile scope first, then the others (test); names stay unique
    found.sort(key=lambda p: (os.path.relpath(p, aars_dir).split(os.sep)[0] != "compile", p))
    return found


def unpack_aars(aars, out):
    dest = os.path.join(out, "aar-res")
    stamp_file = os.path.join(dest, ".stamp")
    names = []
    seen = set()
    for a in aars:
        n = os.path.basename(a)[:-4]
        if n in seen:
            n = n + "-" + os.path.basename(os.path.dirname(a))
        seen.add(n)
        names.append(n)
    libs = [Lib(n, a, os.path.join(dest, n)) for n, a in zip(names, aars)]
    stamp = sha(scripts_stamp("resources.py", "resfix.py"), *[file_stamp(a) for a in aars])
    if read_stamp(stamp_file) == stamp:
        log("AARs unchanged (%d)" % len(aars))
        return libs, False
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    os.makedirs(dest)

    def unpack(lib):
        with zipfile.ZipFile(lib.aar) as z:
            for info in z.infolist():
                n = info.filename
                if info.is_dir():
                    continue
                if n.startswith("res/") or n.startswith("assets/") or n in ("R.txt", "AndroidManifest.xml"):
                    target = os.path.join(lib.folder, n)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with z.open(info) as src, open(target, "wb") as dst:
                        shutil.copyfileobj(src, dst)
    with ThreadPoolExecutor(8) as ex:
        list(ex.map(unpack, libs))
    log("unpacked %d AARs" % len(aars))
    macros = resfix.collect_macros([lib.res for lib in libs])
    with ThreadPoolExecutor(8) as ex:
        changed = sum(ex.map(lambda lib: resfix.fix_res_dir(lib.res, macros), libs))
    log("rewrote %d library res files for aapt v1 (%d macros)" % (changed, len(macros)))
    crunch_nine_patches([lib.res for lib in libs])
    with open(stamp_file, "w") as f:
        f.write(stamp)
    return libs, True


def crunch_nine_patches(res_dirs):
    files = [p for r in res_dirs for p in resfix.nine_patches(r)]
    with ThreadPoolExecutor(8) as ex:
        errors = list(ex.map(resfix.compile_nine_patch, files))
    for p, e in zip(files, errors):
        if e:
            log("warning: 9-patch %s left as it is: %s" % (p, e[0]))
    if files:
        log("compiled %d 9-patch images" % len(files))


def pom_of(aar):
    """The POM beside an AAR in ~/.m2, found from copy-dependencies' name <groupId>.<artifactId>-<version>."""
    name = os.path.basename(aar)[:-4]
    m2 = os.path.expanduser("~/.m2/repository")
    for i, ch in enumerate(name):
        if ch != "-":
            continue
        left, v = name[:i], name[i + 1:]
        for j, c2 in enumerate(left):
            if c2 == ".":
                g, a = left[:j], left[j + 1:]
                p = os.path.join(m2, *g.split("."), a, v, "%s-%s.pom" % (a, v))
                if os.path.exists(p):
                    return g, a, p
    return None


def dependency_order(libs):
    """Libraries before their dependencies (the first -S wins in aapt, and in AGP a library's res overrides
    those of the libraries it depends on); otherwise the order given. Dependencies come from the POMs in ~/.m2."""
    coords = {}
    deps = {}
    for lib in libs:
        found = pom_of(lib.aar)
        if not found:
            continue
        g, a, pom = found
        coords[(g, a)] = lib.name
        try:
            root = ET.parse(pom).getroot()
        except ET.ParseError:
            continue
        ns = root.tag[:root.tag.index("}") + 1] if root.tag.startswith("{") else ""
        out = set()
        for d in root.findall("%sdependencies/%sdependency" % (ns, ns)):  # not dependencyManagement
            if d.find(ns + "scope") is not None and d.find(ns + "scope").text == "test":
                continue
            dg = (d.findtext(ns + "groupId") or "").replace("${project.groupId}", g).replace("${pom.groupId}", g)
            da = d.findtext(ns + "artifactId") or ""
            out.add((dg, da))
        deps[lib.name] = out
    edges = {lib.name: {coords[c] for c in deps.get(lib.name, ()) if c in coords and coords[c] != lib.name}
             for lib in libs}
    dependents = collections.Counter(d for ds in edges.values() for d in ds)
    remaining = [lib.name for lib in libs]
    order = []
    while remaining:
        pick = next((n for n in remaining if dependents[n] == 0), remaining[0])  # a cycle: keep the given order
        remaining.remove(pick)
        order.append(pick)
        for d in edges[pick]:
            dependents[d] -= 1
    pos = {n: i for i, n in enumerate(order)}
    return sorted(libs, key=lambda lib: pos[lib.name]), len(deps)


def read_package(manifest):
    try:
        root = ET.parse(manifest).getroot()
    except (FileNotFoundError, ET.ParseError):
        return None
    return root.get("package")


# ------------------------------------------------------------------------------------------- framework

def android_all_jar():
    g, a, v = ANDROID_ALL.split(":")
    jar = os.path.expanduser("~/.m2/repository/%s/%s/%s/%s-%s.jar" % (g.replace(".", "/"), a, v, a, v))
    if not os.path.exists(jar):
        log("fetching " + ANDROID_ALL)
        subprocess.run(["mvn", "-q", "-B", "dependency:get", "-Dartifact=" + ANDROID_ALL, "-Dtransitive=false"],
                       check=True)
    return jar


def framework_extension(out):
    apk = os.path.join(out, "android-ext.apk")
    stamp_file = apk + ".stamp"
    if not os.path.exists(FRAMEWORK_RES):
        raise SystemExit("%s missing: apt-get install -y aapt android-framework-res" % FRAMEWORK_RES)
    jar = android_all_jar()
    stamp = sha(scripts_stamp("framework_ext.py", "arsc.py"), file_stamp(jar), file_stamp(FRAMEWORK_RES))
    if os.path.exists(apk) and read_stamp(stamp_file) == stamp:
        return apk
    counts = framework_ext.build(jar, FRAMEWORK_RES, apk, os.path.join(out, "res-work", "android-ext"))
    with open(stamp_file, "w") as f:
        f.write(stamp)
    log("built android-ext.apk: %s" % dict(counts))
    return apk


# ------------------------------------------------------------------------------------------- fixed ids

def checked_in_r(java_root):
    """Packages with a checked-in R.java and their ids: ({package}, {(type, java name): id})."""
    packages = set()
    ids = {}
    conflicts = []
    for d, dirs, files in os.walk(java_root):
        dirs.sort()
        if "R.java" not in files:
            continue
        p = os.path.join(d, "R.java")
        with open(p, encoding="utf-8", errors="replace") as f:
            text = f.read()
        m = re.search(r"^\s*package\s+([\w.]+)\s*;", text, re.M)
        if not m or not re.search(r"\bclass\s+R\b", text):
            continue
        packages.add(m.group(1))
        cls = None
        for line in text.splitlines():
            mc = re.match(r"\s*public static (?:final )?class (\w+)", line)
            if mc:
                cls = mc.group(1)
                continue
            mi = re.match(r"\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;", line)
            if mi and cls and cls != "styleable":
                v = int(mi.group(2), 0) & 0xFFFFFFFF
                key = (cls, mi.group(1))
                if key in ids and ids[key] != v:
                    conflicts.append("%s/%s: %08x vs %08x" % (cls, mi.group(1), ids[key], v))
                    continue
                ids[key] = v
    for c in conflicts[:10]:
        log("warning: checked-in R.java files disagree on " + c)
    return packages, ids


def java_name(name):
    return re.sub(r"[.\-:]", "_", name)


def plan_public(table_names, fixed):
    """public.xml entries for aapt: (type, resource name, id with aapt's type numbering), and the type ids.
    table_names: {type: [resource names]} of the first pass."""
    type_ids = {}
    for (t, _n), v in fixed.items():
        type_ids.setdefault(t, (v >> 16) & 0xFF)
    for t, i in APP_TYPE_IDS.items():
        if t not in type_ids and i not in type_ids.values():
            type_ids[t] = i
    nxt = max(list(type_ids.values()) + [0]) + 1
    for t in sorted(table_names):
        if t not in type_ids:
            type_ids[t] = nxt
            nxt += 1
    entries = []
    missing = 0
    for t, names in sorted(table_names.items()):
        by_java = collections.defaultdict(list)
        for n in names:
            by_java[java_name(n)].append(n)
        pinned = 0
        used_idx = set()
        for (ft, jn), v in fixed.items():
            if ft != t:
                continue
            cands = by_java.get(jn)
            if not cands:
                missing += 1
                continue
            n = jn if jn in cands else sorted(cands)[0]
            entries.append((t, n, v))
            used_idx.add(v & 0xFFFF)
            pinned += 1
        if not pinned:
            # pin the type id itself through one entry, so that aapt numbers every type as planned
            entries.append((t, sorted(names)[0], 0x7F000000 | (type_ids[t] << 16)))
    aapt_entries = []
    for t, n, v in entries:
        tid = (v >> 16) & 0xFF
        aapt_entries.append((t, n, (v & 0xFF00FFFF) | (AAPT_SWAP.get(tid, tid) << 16)))
    return aapt_entries, type_ids, missing


def public_xml(entries):
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for t, n, v in sorted(entries, key=lambda e: e[2]):
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (t, n, v))
        if t == "id":  # ids made by @+id in layouts come too late for aapt's check of public symbols
            lines.append('    <item type="id" name="%s" />' % n)
    lines.append("</resources>")
    return "\n".join(lines) + "\n"


# ------------------------------------------------------------------------------------------- app res

def copy_app_res(src, dest, macros):
    """src/main/res -> dest, rewritten for aapt v1 (data-binding wrappers stripped). Files are rewritten only
    when src changed."""
    stamp_file = dest + ".stamp"
    stamp = sha(scripts_stamp(), tree_stamp(src), sha(json.dumps(macros, sort_keys=True)))
    if os.path.isdir(dest) and read_stamp(stamp_file) == stamp:
        return False
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    if os.path.isdir(src):
        shutil.copytree(src, dest)
    else:
        os.makedirs(os.path.join(dest, "values"))
    n = resfix.fix_res_dir(dest, macros, library=False)
    crunch_nine_patches([dest])
    with open(stamp_file, "w") as f:
        f.write(stamp)
    log("copied app res (%d files rewritten)" % n)
    return True


def merge_assets(app_assets, libs, dest):
    stamp_file = dest + ".stamp"
    dirs = [app_assets] + [lib.assets for lib in libs]
    stamp = sha(*[tree_stamp(d) for d in dirs])
    if os.path.isdir(dest) and read_stamp(stamp_file) == stamp:
        return
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    os.makedirs(dest)
    for d in dirs:  # first one wins
        if not os.path.isdir(d):
            continue
        for root, _dirs, files in os.walk(d):
            for f in files:
                s = os.path.join(root, f)
                t = os.path.join(dest, os.path.relpath(s, d))
                if os.path.exists(t):
                    continue
                os.makedirs(os.path.dirname(t), exist_ok=True)
                try:
                    os.link(s, t)
                except OSError:
                    shutil.copy2(s, t)
    with open(stamp_file, "w") as f:
        f.write(stamp)


# ------------------------------------------------------------------------------------------- licences

def library_list(pom):
    """raw/aboutlibraries.json, as AboutLibraries' build plugin writes it: each library of the app (the pinned
    compile-scope list in pom.xml) with the name, description, website, developers and licences of its POM
    (licences, website and developers inherited from the parent POMs when a POM has none)."""
    m2 = os.path.expanduser("~/.m2/repository")
    text = lambda e, n: (e.findtext(n) or "").strip() if e is not None else ""
    libraries, licences = [], {}
    with open(pom, encoding="utf-8") as f:
        deps = re.findall(r"<dependency><groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>"
                          r"<version>([^<]+)</version>(?:<type>\w+</type>)?(<scope>)?", f.read().split("generated by build-tools/resolve-deps.py")[-1])
    for g, a, v, scoped in deps:
        if scoped:  # test and provided libraries are not in the app
            continue
        lib = {"uniqueId": "%s:%s" % (g, a), "artifactVersion": v, "name": a, "developers": [], "licenses": []}
        coords, first = (g, a, v), True
        while coords:
            path = os.path.join(m2, coords[0].replace(".", "/"), coords[1], coords[2], "%s-%s.pom" % coords[1:])
            if not os.path.exists(path):
                break
            root = ET.parse(path).getroot()
            for e in root.iter():  # with or without the POM namespace
                e.tag = e.tag.split("}")[-1]
            if first:
                lib["name"] = text(root, "name") or a
                lib["description"] = text(root, "description")
                first = False
            lib.setdefault("website", text(root, "url") or None)
            if not lib["developers"]:
                lib["developers"] = [{"name": text(d, "name") or text(d, "organization")}
                                     for d in root.iter("developer") if text(d, "name") or text(d, "organization")]
            if not lib["licenses"]:
                for l in root.iter("license"):
                    if text(l, "name"):
                        licences[text(l, "name")] = {"name": text(l, "name"), "url": text(l, "url")}
                        lib["licenses"].append(text(l, "name"))
            parent = root.find("parent")
            coords = (text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version")) if parent is not None else None
        libraries.append(lib)
    libraries.sort(key=lambda l: l["name"].lower())
    return json.dumps({"metadata": {"generated": "build-tools/resources.py"}, "libraries": libraries,
                       "licenses": licences}, indent=1, sort_keys=True) + "\n"


# ------------------------------------------------------------------------------------------- manifest

def fill_placeholders(text, placeholders):
    for k, v in placeholders.items():
        text = text.replace("${%s}" % k, v)
    return text


def merged_manifest(app_manifest, libs, package, placeholders):
    with open(app_manifest, encoding="utf-8") as f:
        text = f.read()
    app_root = ET.fromstring(text.encode("utf-8"))
    app_names = set()
    app_el = app_root.find("application")
    if app_el is not None:
        for c in app_el:
            if c.tag in COMPONENTS + ("meta-data",):
                app_names.add(_abs_name(c.get("{%s}name" % ANDROID_NS), package))
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    merged = collections.OrderedDict()  # android:name -> element
    for lib in libs:
        if not os.path.exists(lib.manifest):
            continue
        try:
            root = ET.parse(lib.manifest).getroot()
        except ET.ParseError as e:
            log("warning: %s: %s" % (lib.manifest, e))
            continue
        lib_pkg = root.get("package") or ""
        app = root.find("application")
        if app is None:
            continue
        for c in app:
            if c.tag not in COMPONENTS + ("meta-data",) or c.get("{%s}node" % TOOLS_NS) in ("remove", "removeAll"):
                continue
            c = _clean(c, lib_pkg, placeholders)
            name = c.get("{%s}name" % ANDROID_NS)
            if name in app_names:
                continue
            if name in merged:
                old = merged[name]
                have = {(x.tag, x.get("{%s}name" % ANDROID_NS)) for x in old}
                for x in c:
                    if (x.tag, x.get("{%s}name" % ANDROID_NS)) not in have:
                        old.append(x)
                continue
            merged[name] = c
    parts = []
    for el in merged.values():
        ET.indent(el, space="    ", level=2)
        s = ET.tostring(el, encoding="unicode")
        s = s.replace(' xmlns:android="%s"' % ANDROID_NS, "")
        parts.append("        " + s.strip())
    block = "\n".join(parts)
    text = fill_placeholders(text, placeholders)
    if not parts:
        return text
    m = re.search(r"</application\s*>", text)
    if m:
        return text[:m.start()] + "\n" + block + "\n    " + text[m.start():]
    m = re.search(r"<application\b[^>]*?/>", text, re.S)
    if m:
        head = m.group(0)[:-2].rstrip() + ">"
        return text[:m.start()] + head + "\n" + block + "\n    </application>" + text[m.end():]
    m = re.search(r"</manifest\s*>", text)
    return text[:m.start()] + "    <application>\n" + block + "\n    </application>\n" + text[m.start():]


def _abs_name(name, pkg):
    if name and name.startswith("."):
        return pkg + name
    if name and "." not in name:
        return pkg + "." + name
    return name


def _clean(el, lib_pkg, placeholders):
    """Copy of a library component element: android:name made absolute, ${applicationId} replaced, tools:
    attributes and other namespaces dropped, children with tools:node="remove" left out."""
    new = ET.Element(el.tag)
    for k, v in el.attrib.items():
        if k.startswith("{") and not k.startswith("{%s}" % ANDROID_NS):
            continue
        v = fill_placeholders(v, placeholders)
        if k == "{%s}name" % ANDROID_NS and el.tag in COMPONENTS:
            v = _abs_name(v, lib_pkg)
        if k == "{%s}targetActivity" % ANDROID_NS:
            v = _abs_name(v, lib_pkg)
        new.set(k, v)
    for c in el:
        if c.get("{%s}node" % TOOLS_NS) in ("remove", "removeAll"):
            continue
        new.append(_clean(c, lib_pkg, placeholders))
    return new


# ------------------------------------------------------------------------------------------- aapt

def aapt_package(manifest, res_dirs, includes, apk, assets=None, rtxt_dir=None, java_dir=None):
    cmd = ["aapt", "package", "-f", "--no-crunch", "--auto-add-overlay", "--no-version-vectors",
           "-0", "arsc", "-M", manifest]
    for i in includes:
        cmd += ["-I", i]
    for r in res_dirs:
        cmd += ["-S", r]
    if assets:
        cmd += ["-A", assets]
    if rtxt_dir:
        cmd += ["--output-text-symbols", rtxt_dir]
    if java_dir:
        cmd += ["-m", "-J", java_dir]
    cmd += ["-F", apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        err = "\n".join(line for line in (r.stdout + r.stderr).splitlines()
                        if line.strip() and not line.startswith("ResourceType W "))
        raise SystemExit("aapt failed (%d):\n%s" % (r.returncode, err[-20000:]))
    return r


def table_names(apk):
    with zipfile.ZipFile(apk) as z:
        _g, pkgs = arsc.read_table(z.read("resources.arsc"))
    names = collections.defaultdict(set)
    for p in pkgs:
        if p["id"] != 0x7F:
            continue
        for e in p["entries"]:
            names[e.type_name].add(e.key)
    return {t: sorted(v) for t, v in names.items()}


def swap_back(src_apk, dest_apk, tmap):
    """Renumbers type ids in resources.arsc and every compiled XML of src_apk, writes dest_apk."""
    tmp = dest_apk + ".tmp"
    with zipfile.ZipFile(src_apk) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == "resources.arsc":
                data = arsc.renumber_table(data, tmap)
            elif info.filename.endswith(".xml"):
                data = arsc.renumber_xml(data, tmap)
            zi = zipfile.ZipInfo(info.filename, date_time=info.date_time)
            zi.compress_type = info.compress_type
            zi.external_attr = info.external_attr
            zout.writestr(zi, data)
    os.replace(tmp, dest_apk)


def swap_rtxt(text, tmap):
    def fix(m):
        v = int(m.group(0), 16)
        if v >> 24 == 0x7F:
            t = (v >> 16) & 0xFF
            if t in tmap:
                v = (v & 0xFF00FFFF) | (tmap[t] << 16)
        return "0x%08x" % v
    return re.sub(r"0x[0-9a-fA-F]{8}", fix, text)


# ------------------------------------------------------------------------------------------- R classes

def parse_rtxt(text):
    """[(kind, type, name, value string)] of an R.txt, in file order."""
    out = []
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) < 4:
            continue
        out.append(tuple(parts))
    return out


def write_r_classes(libs, final_rtxt, skip_packages, dest):
    """R.java of each library package from its R.txt, with the ids of the app's final R.txt. A symbol the final
    table lacks (a library's R.txt may name resources of other versions of its dependencies) gets 0, a framework
    id keeps its value, and a styleable array is rebuilt from the final ids of its attrs."""
    final = {}
    for kind, t, n, v in parse_rtxt(final_rtxt):
        final[(t, n)] = v
    by_pkg = collections.OrderedDict()
    for lib in libs:
        if not lib.package or lib.package in skip_packages or not os.path.exists(lib.rtxt):
            continue
        with open(lib.rtxt, encoding="utf-8") as f:
            by_pkg.setdefault(lib.package, []).extend(parse_rtxt(f.read()))
    written = set()
    unresolved = 0
    for pkg, syms in by_pkg.items():
        classes = collections.OrderedDict()
        seen = set()
        children = collections.defaultdict(dict)  # styleable -> {index: attr java name}
        names = {n for kind, t, n, v in syms if kind == "int[]"}
        for kind, t, n, v in syms:
            if kind == "int" and t == "styleable":
                base, _, attr = n.rpartition("_")
                while base and base not in names:  # attr names may hold '_'
                    base, _, more = base.rpartition("_")
                    attr = more + "_" + attr
                if base:
                    children[base][int(v, 0)] = attr
        for kind, t, n, v in syms:
            if (t, n) in seen:
                continue
            seen.add((t, n))
            value = final.get((t, n))
            if value is None:
                unresolved += 1
                if kind == "int[]":
                    ids = [x.strip() for x in v.strip().strip("{}").split(",") if x.strip()]
                    for i, x in enumerate(ids):
                        if int(x, 0) >> 24 == 0x7F:
                            ids[i] = final.get(("attr", children[n].get(i, "")), "0")
                    value = "{ %s }" % ", ".join(ids)
                elif t == "styleable" or int(v, 0) >> 24 != 0x7F:
                    value = v
                else:
                    value = "0"
            classes.setdefault(t, []).append((kind, n, value))
        lines = ["/* Generated by build-tools/resources.py from the library's R.txt and the app's ids. */",
                 "package %s;" % pkg, "", "public final class R {", "    private R() {}"]
        for t in sorted(classes):
            lines.append("    public static final class %s {" % t)
            lines.append("        private %s() {}" % t)
            for kind, n, value in classes[t]:
                if kind == "int[]":
                    vals = value.strip().strip("{}").strip()
                    lines.append("        public static final int[] %s = { %s };" % (n, vals))
                else:
                    lines.append("        public static final int %s = %s;" % (n, value))
            lines.append("    }")
        lines.append("}")
        path = os.path.join(dest, *pkg.split("."), "R.java")
        write_text(path, "\n".join(lines) + "\n")
        written.add(os.path.abspath(path))
    # drop R.java files of packages no longer present
    for d, _dirs, files in os.walk(dest):
        for f in files:
            p = os.path.abspath(os.path.join(d, f))
            if p not in written:
                os.remove(p)
    return len(by_pkg), unresolved


# ------------------------------------------------------------------------------------------- main

def main():
    ap = argparse.ArgumentParser(description=__doc__, formatter_class=argparse.RawDescriptionHelpFormatter)
    ap.add_argument("--aars", required=True, help="folder searched for *.aar")
    ap.add_argument("--out", required=True, help="build folder (target)")
    ap.add_argument("--res", default="src/main/res")
    ap.add_argument("--manifest", default="src/main/AndroidManifest.xml")
    ap.add_argument("--pom", default="pom.xml", help="the app's libraries, for raw/aboutlibraries.json")
    ap.add_argument("--assets", default="src/main/assets")
    ap.add_argument("--java", default="src/main/java", help="where the checked-in R.java files are")
    ap.add_argument("--package", default=APP_PACKAGE)
    ap.add_argument("--placeholder", action="append", default=[], metavar="NAME=VALUE",
                    help="manifest placeholder besides ${applicationId} (repeatable)")
    args = ap.parse_args()
    if not shutil.which("aapt") or not os.path.exists(FRAMEWORK_RES):
        raise SystemExit("resources.py needs Debian's aapt: apt-get update && apt-get install -y aapt "
                         "android-framework-res")
    out = os.path.abspath(args.out)
    work = os.path.join(out, "res-work")
    os.makedirs(work, exist_ok=True)

    aars = find_aars(args.aars) if os.path.isdir(args.aars) else []
    with ProcessPoolExecutor(1) as ex:  # the framework extension is built (once) while the AARs unpack
        ext_job = ex.submit(framework_extension, out)
        libs, _ = unpack_aars(aars, out)
        ext_apk = ext_job.result()
    for lib in libs:
        lib.package = read_package(lib.manifest)
    libs, with_pom = dependency_order(libs)
    includes = [ext_apk, FRAMEWORK_RES]

    macros = resfix.collect_macros([lib.res for lib in libs] + [args.res])
    app_res = os.path.join(out, "app-res")
    copy_app_res(args.res, app_res, macros)
    libraries_json = library_list(args.pom)
    write_text(os.path.join(app_res, "raw", "aboutlibraries.json"), libraries_json)
    merged_assets = os.path.join(out, "merged-assets")
    merge_assets(args.assets, libs, merged_assets)

    manifest_out = os.path.join(out, "AndroidManifest-merged.xml")
    placeholders = dict(p.split("=", 1) for p in args.placeholder)
    placeholders["applicationId"] = args.package
    manifest_text = merged_manifest(args.manifest, libs, args.package, placeholders)
    write_text(manifest_out, manifest_text)
    aapt_manifest = os.path.join(work, "manifest", "AndroidManifest.xml")  # aapt wants this file name
    write_text(aapt_manifest, manifest_text)

    r_packages, fixed = checked_in_r(args.java)
    lib_res = [lib.res for lib in libs if os.path.isdir(lib.res)]
    apk_out = os.path.join(out, "resources.ap_")
    rtxt_out = os.path.join(out, "R.txt")
    res_stamp = sha(scripts_stamp(), read_stamp(os.path.join(out, "aar-res", ".stamp")),
                    read_stamp(app_res + ".stamp"), libraries_json, manifest_text, file_stamp(ext_apk), *lib_res)
    all_stamp = sha(res_stamp, json.dumps(sorted((list(k), v) for k, v in fixed.items())),
                    read_stamp(merged_assets + ".stamp"))
    stamp_file = os.path.join(work, "build.stamp")
    if read_stamp(stamp_file) == all_stamp and os.path.exists(apk_out) and os.path.exists(rtxt_out):
        log("resources unchanged")
    else:
        # pass 1: which resources exist (names as written, for mapping R.java names back)
        names_file = os.path.join(work, "pass1-names.json")
        names = None
        if read_stamp(os.path.join(work, "pass1.stamp")) == res_stamp and os.path.exists(names_file):
            with open(names_file) as f:
                names = json.load(f)
        if names is None:
            pub = os.path.join(app_res, "values", "public.xml")
            if os.path.exists(pub):
                os.remove(pub)
            pass1 = os.path.join(work, "pass1.ap_")
            aapt_package(aapt_manifest, [app_res] + lib_res, includes, pass1)
            names = table_names(pass1)
            os.remove(pass1)
            with open(names_file, "w") as f:
                json.dump(names, f)
            with open(os.path.join(work, "pass1.stamp"), "w") as f:
                f.write(res_stamp)
            log("aapt pass 1: %d resources" % sum(len(v) for v in names.values()))
        entries, type_ids, missing = plan_public(names, fixed)
        write_text(os.path.join(app_res, "values", "public.xml"), public_xml(entries))
        # pass 2: the real table, app ids pinned
        rdir = os.path.join(work, "rtxt")
        jdir = os.path.join(work, "aapt-java")  # aapt's own R.java: thrown away
        for d in (rdir, jdir):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
        raw_apk = os.path.join(work, "resources-aapt.ap_")
        aapt_package(aapt_manifest, [app_res] + lib_res, includes, raw_apk, assets=merged_assets,
                     rtxt_dir=rdir, java_dir=jdir)
        log("aapt pass 2: %d ids pinned (%d fixed ids have no resource yet)" % (len(entries), missing))
        tmap = {a: b for a, b in AAPT_SWAP.items()}
        swap_back(raw_apk, apk_out, tmap)
        with open(os.path.join(rdir, "R.txt"), encoding="utf-8") as f:
            write_text(rtxt_out, swap_rtxt(f.read(), tmap))
        check_ids(rtxt_out, fixed)
        with open(stamp_file, "w") as f:
            f.write(all_stamp)
        log("wrote resources.ap_ and R.txt")

    with open(rtxt_out, encoding="utf-8") as f:
        final_rtxt = f.read()
    n, unresolved = write_r_classes(libs, final_rtxt, r_packages | {args.package},
                                    os.path.join(out, "generated-sources", "r"))
    if unresolved:
        log("note: %d symbols of library R.txt files are not in the app's table (set to 0 in their R classes)"
            % unresolved)
    props = "\n".join([
        "android_merged_manifest=" + manifest_out,
        "android_merged_assets=" + merged_assets,
        "android_resource_apk=" + apk_out,
        "android_custom_package=" + args.package, ""])
    write_text(os.path.join(out, "test-classes", "com", "android", "tools", "test_config.properties"), props)
    log("done: %d library R classes" % n)


def check_ids(rtxt, fixed):
    """Every fixed id whose resource exists must have kept its value."""
    bad = []
    for kind, t, n, v in parse_rtxt(open(rtxt, encoding="utf-8").read()):
        if kind != "int" or t == "styleable":
            continue
        want = fixed.get((t, n))
        if want is not None and int(v, 16) != want:
            bad.append("%s/%s %s != 0x%08x" % (t, n, v, want))
    if bad:
        raise SystemExit("fixed ids moved:\n  " + "\n  ".join(bad[:20]))


if __name__ == "__main__":
    main()
