"""Builds android-ext.apk: the public framework resources of API 30-35 that Debian's framework-res.apk (API 29)
lacks, at their real ids, as package `android`, so that Debian's aapt v1 can compile current AndroidX/Material res.

Names and ids come from `javap -constants 'android.R$<type>'` on Robolectric's android-all jar; attr formats and
enum/flag values, and the values of colours, dimens, bools and integers, from the jar's resources.arsc. Styles and
arrays are left out. Only aapt reads this apk (at run time Robolectric uses android-all itself).
"""
import collections
import keyword
import os
import re
import shutil
import subprocess
import zipfile

import arsc

ANDROID_NS = "http://schemas.android.com/apk/res/android"
# R classes of android.* whose resources can stand in values/*.xml (styles and arrays are left out)
EXT_TYPES = ["attr", "id", "string", "dimen", "color", "drawable", "bool", "integer", "fraction"]
JAVA_KEYWORDS = set(keyword.kwlist) | {
    "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class", "const", "continue",
    "default", "do", "double", "else", "enum", "extends", "final", "finally", "float", "for", "goto", "if",
    "implements", "import", "instanceof", "int", "interface", "long", "native", "new", "package", "private",
    "protected", "public", "return", "short", "static", "strictfp", "super", "switch", "synchronized", "this",
    "throw", "throws", "transient", "try", "void", "volatile", "while", "true", "false", "null"}

FORMAT_BITS = [(1, "reference"), (2, "string"), (4, "integer"), (8, "boolean"), (16, "color"), (32, "float"),
               (64, "dimension"), (128, "fraction")]
ATTR_TYPE, ATTR_MIN, ATTR_MAX = 0x01000000, 0x01000001, 0x01000002
TYPE_ENUM, TYPE_FLAGS = 1 << 16, 1 << 17
DIMEN_UNITS = ["px", "dp", "sp", "pt", "in", "mm"]


def javap(jar, types):
    return subprocess.Popen(["javap", "-constants", "-cp", jar] + ["android.R$" + t for t in types],
                            stdout=subprocess.PIPE, text=True)


def public_symbols(proc):
    """{type: {resource name: id}} from javap's output on android.R classes (Java names: '_' stands for '.')."""
    out, _ = proc.communicate()
    if proc.returncode:
        raise SystemExit("javap failed on android.R")
    syms = collections.defaultdict(dict)
    cur = None
    for line in out.splitlines():
        m = re.match(r"public final class android\.R\$(\w+)", line)
        if m:
            cur = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+) = (-?\d+);", line)
        if m and cur:
            syms[cur][m.group(1)] = int(m.group(2)) & 0xFFFFFFFF
    return syms


def _complex_to_str(data, fraction=False):
    mant = (data >> 8) & 0xFFFFFF
    if mant & 0x800000:
        mant -= 0x1000000
    radix = (data >> 4) & 3
    val = mant * [1.0, 1.0 / (1 << 7), 1.0 / (1 << 15), 1.0 / (1 << 23)][radix]
    unit = data & 0xF
    if fraction:
        return "%g%s" % (val * 100, "%p" if unit == 1 else "%")
    return "%g%s" % (val, DIMEN_UNITS[unit] if unit < len(DIMEN_UNITS) else "px")


def _value_text(rtype, val):
    """A literal of the right kind for a simple value (real value where it is a literal; else a stand-in)."""
    dt, d = val if val else (0, 0)
    if rtype == "color" or rtype == "drawable":
        return "#%08x" % d if 0x1C <= dt <= 0x1F else "#ff000000"
    if rtype == "dimen":
        return _complex_to_str(d) if dt == 0x05 else "0dp"
    if rtype == "fraction":
        return _complex_to_str(d, True) if dt == 0x06 else "0%"
    if rtype == "bool":
        return "true" if dt == 0x12 and d else "false"
    if rtype == "integer":
        return str(d - (1 << 32) if d & 0x80000000 else d) if dt in (0x10, 0x11) else "0"
    return ""


def build(jar, framework_res, out_apk, work):
    proc = javap(jar, EXT_TYPES)  # runs while the tables are read
    _g, fw_pkgs = arsc.read_table(zipfile.ZipFile(framework_res).read("resources.arsc"), EXT_TYPES, True)
    _g2, all_pkgs = arsc.read_table(zipfile.ZipFile(jar).read("resources.arsc"), EXT_TYPES, True)
    syms = public_symbols(proc)
    id_type = (next(iter(syms["id"].values())) >> 16) & 0xFF
    have = collections.defaultdict(set)
    max_id = 0
    for p in fw_pkgs:
        for e in p["entries"]:
            have[e.type_name].add(e.key)
            if (e.resid >> 16) & 0xFF == id_type:
                max_id = max(max_id, e.resid)
    by_id = {}        # resid -> Entry (default config preferred)
    names = {}        # resid -> (type, key)
    for p in all_pkgs:
        if p["id"] != 1:
            continue
        for e in p["entries"]:
            names.setdefault(e.resid, (e.type_name, e.key))
            if (e.resid >> 16) & 0xFF == id_type:
                max_id = max(max_id, e.resid)
            cur = by_id.get(e.resid)
            if cur is None or (e.config[4:].strip(b"\0") == b"" and cur.config[4:].strip(b"\0") != b""):
                by_id[e.resid] = e
    max_id = max([max_id] + list(syms["id"].values()))

    publics = []   # (type, name, id)
    values = []    # xml lines
    enum_ids = {}  # enum/flag symbol name -> id
    next_id = max_id + 1
    public_ids = syms["id"]
    for rtype in EXT_TYPES:
        for jname, rid in sorted(syms[rtype].items(), key=lambda kv: kv[1]):
            e = by_id.get(rid)
            name = e.key if e is not None and e.type_name == rtype else jname
            if name in have[rtype] or jname in have[rtype] or name in JAVA_KEYWORDS:
                continue
            publics.append((rtype, name, rid))
            if rtype == "attr":
                values.append(_attr_xml(name, e, names, enum_ids, public_ids, have["id"]))
            elif rtype == "id":
                values.append('<item type="id" name="%s"/>' % name)
            elif rtype == "string":
                values.append('<string name="%s"></string>' % name)
            elif rtype in ("dimen", "fraction"):
                fmt = ' format="fraction"' if rtype == "fraction" else ""
                values.append('<item type="%s" name="%s"%s>%s</item>'
                              % (rtype, name, fmt, _value_text(rtype, e.value if e else None)))
            else:
                values.append('<item type="%s" name="%s">%s</item>'
                              % (rtype, name, _value_text(rtype, e.value if e else None)))
    # enum/flag symbols become ids of this package: at their public id when they have one, else above every id
    # either framework uses
    defined_ids = {n for t, n, _ in publics if t == "id"}
    for sym in sorted(enum_ids):
        if sym in defined_ids:
            continue
        if sym in public_ids:
            rid = public_ids[sym]
        else:
            rid = next_id
            next_id += 1
        publics.append(("id", sym, rid))
        values.append('<item type="id" name="%s"/>' % sym)

    if os.path.isdir(work):
        shutil.rmtree(work)
    os.makedirs(os.path.join(work, "res", "values"))
    with open(os.path.join(work, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="%s" package="android"/>\n' % ANDROID_NS)
    with open(os.path.join(work, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(values) + "\n</resources>\n")
    with open(os.path.join(work, "res", "values", "public.xml"), "w") as f:
        f.write("<resources>\n")
        for t, n, rid in publics:
            f.write('<public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, rid))
        f.write("</resources>\n")
    tmp = out_apk + ".tmp"
    r = subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(work, "AndroidManifest.xml"),
                        "-S", os.path.join(work, "res"), "-F", tmp], capture_output=True, text=True)
    if r.returncode != 0:
        raise SystemExit("aapt failed on the framework extension:\n" + r.stdout + r.stderr)
    os.replace(tmp, out_apk)
    return collections.Counter(t for t, _n, _i in publics)


def _attr_xml(name, e, names, enum_ids, public_ids, fw_ids):
    if e is None or e.bag is None:
        return '<attr name="%s"/>' % name
    fmt = 0
    extra = ""
    children = []
    for key, dt, d in e.bag:
        if key == ATTR_TYPE:
            fmt = d
        elif key == ATTR_MIN:
            extra += ' min="%d"' % d
        elif key == ATTR_MAX:
            extra += ' max="%d"' % d
        elif key >> 24 == 1 and key not in (0x01000003,):
            tn = names.get(key)
            if not tn or tn[1] in JAVA_KEYWORDS:
                continue
            children.append((tn[1], d))
            enum_ids[tn[1]] = key
    kind = "enum" if fmt & TYPE_ENUM else "flag" if fmt & TYPE_FLAGS else None
    parts = [n for bit, n in FORMAT_BITS if fmt & bit and (fmt & 0xFFFF) != 0xFFFF]
    fattr = ' format="%s"' % "|".join(parts) if parts else ""
    if not kind or not children:
        return '<attr name="%s"%s%s/>' % (name, fattr, extra)
    body = "".join('<%s name="%s" value="%s"/>' % (kind, n, ("0x%08x" % v) if kind == "flag" else
                                                     str(v - (1 << 32) if v & 0x80000000 else v))
                   for n, v in children)
    return '<attr name="%s"%s%s>%s</attr>' % (name, fattr, extra, body)
