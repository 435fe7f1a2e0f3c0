"""Rewrites copies of Android res folders written for aapt2 so that Debian's aapt v1 accepts them.

One rule per construct aapt v1 rejects (see BUILD-RECIPE.md, "Resources with Debian's aapt"):
- `<macro name="m">v</macro>`: uses of `@macro/m` are replaced by v, the tag is dropped;
- `<id name="x"/>` -> `<item type="id" name="x"/>`;
- `format=` dropped on `<attr name="android:...">` (a framework attr cannot be redefined);
- `<dimen>30%</dimen>` -> `<item type="dimen" format="fraction">`; `<dimen>4</dimen>` (no unit) -> format="float";
- apostrophes outside quotes in strings escaped; strings with several non-positional substitutions get
  formatted="false", items of plurals and arrays numbered substitutions ('%d %s' -> '%1$d %2$s');
- `<public>`, `<public-group>`, `<staging-public-group>`, `<overlayable>` dropped from library res;
- `@id/` -> `@+id/` in attribute values of non-values XML (forward references);
- inline `<aapt:attr>` resources are written to files of their own beside the file that holds them;
- 9-patch PNGs are compiled one by one (`aapt singleCrunch`): aapt runs with --no-crunch, which would leave
  them as source images without their npTc chunk;
- data-binding layouts (`<layout>` with `<data>`) are unwrapped, their expressions dropped and their views
  tagged the way the data-binding compiler does, for the checked-in binding classes.
"""
import os
import re
import struct
import subprocess
import xml.dom.minidom

AAPT_NS = "http://schemas.android.com/aapt"
ANDROID_NS = "http://schemas.android.com/apk/res/android"

MACRO_DEF = re.compile(r"<macro\b[^>]*\bname=\"([^\"]+)\"[^>]*?(?:/>|>(.*?)</macro>)", re.S)
MACRO_DROP = re.compile(r"[ \t]*<macro\b[^>]*?(?:/>|>.*?</macro>)[ \t]*\n?", re.S)
MACRO_USE = re.compile(r"@macro/([A-Za-z0-9_.]+)")
ID_TAG = re.compile(r"<id(\s)")
ID_END = re.compile(r"</id\s*>")
ATTR_TAG = re.compile(r"<attr\b[^>]*>")
FORMAT_ATTR = re.compile(r"\s+format=\"[^\"]*\"")
PERCENT_DIMEN = re.compile(r"<dimen(\s[^>]*)>(\s*[-0-9.]+%p?\s*)</dimen>")
DROP_TAGS = re.compile(r"[ \t]*<(public|public-group|staging-public-group|staging-public-group-final|overlayable)"
                       r"\b[^>]*?(?:/>|>.*?</\1>)[ \t]*\n?", re.S)
PLAIN_DIMEN = re.compile(r"<dimen(\s[^>]*)>(\s*-?[0-9]*\.?[0-9]+\s*)</dimen>")
ID_REF = re.compile(r"=\"@id/")
STRING_EL = re.compile(r"<(string|item)(\s[^>]*)?(?<!/)>(.*?)</\1>", re.S)
BAG_EL = re.compile(r"<(plurals|string-array|array)(\s[^>]*)?(?<!/)>(.*?)</\1>", re.S)


def collect_macros(res_dirs):
    """{name: value} of every <macro> in the values folders of res_dirs."""
    macros = {}
    for res in res_dirs:
        for d in _subdirs(res):
            if not d.startswith("values"):
                continue
            for f in _files(os.path.join(res, d)):
                if not f.endswith(".xml"):
                    continue
                text = _read(os.path.join(res, d, f))
                if "<macro" not in text:
                    continue
                for m in MACRO_DEF.finditer(text):
                    macros.setdefault(m.group(1), (m.group(2) or "").strip())
    return macros


def expand_macros(text, macros):
    for _ in range(10):
        new = MACRO_USE.sub(lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def fix_values(text, macros, library):
    orig = text
    if "<macro" in text:
        text = MACRO_DROP.sub("", text)
    if "@macro/" in text:
        text = expand_macros(text, macros)
    if "<id" in text:
        text = ID_TAG.sub(r'<item type="id"\1', text)
        text = ID_END.sub("</item>", text)
    if 'name="android:' in text:
        text = ATTR_TAG.sub(lambda m: FORMAT_ATTR.sub("", m.group(0)) if 'name="android:' in m.group(0)
                            else m.group(0), text)
    if "%</dimen>" in text or "%p</dimen>" in text or "%" in text:
        text = PERCENT_DIMEN.sub(r'<item type="dimen"\1 format="fraction">\2</item>', text)
    if "<dimen" in text:
        text = PLAIN_DIMEN.sub(r'<item type="dimen"\1 format="float">\2</item>', text)
    if "'" in text or "%" in text:
        text = STRING_EL.sub(_fix_string, text)
    if "%" in text:
        text = BAG_EL.sub(_fix_bag, text)
    if library and ("<public" in text or "<staging-public" in text or "<overlayable" in text):
        text = DROP_TAGS.sub("", text)
    return text if text != orig else None


def _fix_string(m):
    """A <string> or <item>: escapes apostrophes outside double quotes (aapt v1: "Apostrophe not preceded by
    \\"), and marks strings with several non-positional substitutions formatted="false" (an error in aapt v1, a
    warning in aapt2). The values stay as aapt2 reads them."""
    tag, attrs, body = m.group(1), m.group(2) or "", m.group(3)
    if tag == "item" and ("type=" in attrs and 'type="string"' not in attrs):
        return m.group(0)
    new_body = body
    if "'" in body:
        parts = re.split(r"(<[^>]*>)", body)
        quoted = False
        for i, part in enumerate(parts):
            if i % 2:
                continue
            out = []
            prev = ""
            for ch in part:
                if ch == '"' and prev != "\\":
                    quoted = not quoted
                elif ch == "'" and prev != "\\" and not quoted:
                    out.append("\\")
                out.append(ch)
                prev = "" if (prev == "\\" and ch == "\\") else ch
            parts[i] = "".join(out)
        new_body = "".join(parts)
    if tag == "string" and "formatted=" not in attrs and _several_substitutions(body):
        attrs += ' formatted="false"'
    if new_body == body and attrs == (m.group(2) or ""):
        return m.group(0)
    return "<%s%s>%s</%s>" % (tag, attrs, new_body, tag)


def _several_substitutions(body):
    """aapt v1's check: more than one substitution (%n counts) and one of them not positional."""
    specs = [m for m in FORMAT_SPEC.finditer(body) if m.group(1) != "%"]
    return len(specs) > 1 and any(not m.group(2) for m in specs)


FORMAT_SPEC = re.compile(r"%(%|n|(\d+\$)?([-#+ 0,(]*\d*(?:\.\d+)?[a-zA-Z]))")


def _positional(body):
    """'%d of %s%n' -> '%1$d of %2$s\\n' (the same text once formatted: Java numbers ordinary specifiers
    one after the other, whatever explicit indices stand between them)."""
    if "%<" in body:
        return body
    n = [0]

    def number(m):
        if m.group(1) == "%" or m.group(2):
            return m.group(0)
        if m.group(1) == "n":
            return "\\n"
        n[0] += 1
        return "%%%d$%s" % (n[0], m.group(3))
    return FORMAT_SPEC.sub(number, body)


def _fix_bag(m):
    """aapt v1 has no formatted="false" for <plurals> items: number their substitutions instead."""
    tag, attrs, body = m.group(1), m.group(2) or "", m.group(3)
    if "formatted=" in attrs:
        return m.group(0)

    def item(mi):
        return mi.group(1) + _positional(mi.group(2)) + mi.group(3) if _several_substitutions(mi.group(2)) \
            else mi.group(0)
    new = re.sub(r"(<item\b[^>]*>)(.*?)(</item>)", item, body, flags=re.S)
    return m.group(0) if new == body else "<%s%s>%s</%s>" % (tag, attrs, new, tag)


def fix_xml(path, rel_dir, text, macros):
    """A non-values XML file: returns new text or None. May write extracted inline resources next to path."""
    orig = text
    if "@macro/" in text:
        text = expand_macros(text, macros)
    if '"@id/' in text:
        text = ID_REF.sub('="@+id/', text)
    if "aapt:attr" in text or AAPT_NS in text:
        text = extract_inline(path, text)
    if rel_dir.startswith("layout") and "<layout" in text and "</layout>" in text:
        text = strip_data_binding(path, rel_dir, text)
    return text if text != orig else None


def extract_inline(path, text):
    """Writes each <aapt:attr name="N"><X/></aapt:attr> to a file of its own (same folder, name base__K) and sets
    N="@type/base__K" on the parent element."""
    doc = xml.dom.minidom.parseString(text.encode("utf-8"))
    folder = os.path.dirname(path)
    rtype = os.path.basename(folder).split("-")[0]
    base = os.path.basename(path)[:-4]
    root_ns = {a.name: a.value for a in _attrs(doc.documentElement) if a.name.startswith("xmlns")}
    nodes = [n for n in _walk(doc.documentElement)
             if n.nodeType == n.ELEMENT_NODE and n.namespaceURI == AAPT_NS and n.localName == "attr"]
    if not nodes:
        return text
    count = 0
    for node in reversed(nodes):  # innermost first
        child = next((c for c in node.childNodes if c.nodeType == c.ELEMENT_NODE), None)
        parent = node.parentNode
        name = node.getAttribute("name")
        parent.removeChild(node)
        if child is None:
            continue
        while True:
            new_name = "%s__%d" % (base, count)
            count += 1
            if not os.path.exists(os.path.join(folder, new_name + ".xml")):
                break
        for k, v in root_ns.items():
            if not child.hasAttribute(k):
                child.setAttribute(k, v)
        with open(os.path.join(folder, new_name + ".xml"), "w", encoding="utf-8") as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + child.toxml() + "\n")
        parent.setAttribute(name, "@%s/%s" % (rtype, new_name))
    if not any(n.namespaceURI == AAPT_NS for n in _walk(doc.documentElement)
               if n.nodeType == n.ELEMENT_NODE):
        if doc.documentElement.hasAttribute("xmlns:aapt"):
            doc.documentElement.removeAttribute("xmlns:aapt")
    return '<?xml version="1.0" encoding="utf-8"?>\n' + doc.documentElement.toxml() + "\n"


def strip_data_binding(path, rel_dir, text):
    """Unwraps <layout>: drops <data>, moves the namespaces to the real root, drops binding expressions and tags
    the views as the data-binding compiler does: the root `layout/<name>_0` (for a <merge> root its children
    `layout/<name>_K`), each other view with an expression `binding_K`, in document order."""
    doc = xml.dom.minidom.parseString(text.encode("utf-8"))
    layout = doc.documentElement
    if layout.tagName != "layout":
        return text
    ns = {a.name: a.value for a in _attrs(layout) if a.name.startswith("xmlns")}
    root = next((c for c in layout.childNodes if c.nodeType == c.ELEMENT_NODE and c.tagName != "data"), None)
    if root is None:
        return text
    for k, v in ns.items():
        if not root.hasAttribute(k):
            root.setAttribute(k, v)
    android = next((k[6:] for k, v in ns.items() if v == ANDROID_NS), "android")
    name = os.path.basename(path)[:-4]
    index = 0
    if root.tagName == "merge":
        tops = [c for c in root.childNodes if c.nodeType == c.ELEMENT_NODE]
    else:
        tops = [root]
    counted = set()
    for top in tops:
        if top.tagName != "include":
            _drop_expressions(top)
            top.setAttribute(android + ":tag", "%s/%s_%d" % (rel_dir, name, index))
        counted.add(id(top))
        index += 1
    for n in _walk(root):
        if n.nodeType != n.ELEMENT_NODE or id(n) in counted or n is root:
            continue
        if _drop_expressions(n) and n.tagName not in ("include", "merge", "fragment", "ViewStub"):
            n.setAttribute(android + ":tag", "binding_%d" % index)
            index += 1
    return '<?xml version="1.0" encoding="utf-8"?>\n' + root.toxml() + "\n"


def _drop_expressions(el):
    found = False
    for a in list(_attrs(el)):
        v = a.value.strip()
        if v.startswith("@{") or v.startswith("@={"):
            el.removeAttribute(a.name)
            found = True
    return found


def _attrs(el):
    return [el.attributes.item(i) for i in range(el.attributes.length)]


def _walk(node):
    stack = [node]
    out = []
    while stack:
        n = stack.pop()
        out.append(n)
        stack.extend(reversed(n.childNodes))
    return out


def _subdirs(res):
    try:
        return sorted(d for d in os.listdir(res) if os.path.isdir(os.path.join(res, d)))
    except FileNotFoundError:
        return []


def _files(d):
    return sorted(os.listdir(d))


def _read(path):
    with open(path, "rb") as f:
        data = f.read()
    return data.decode("utf-8", "replace")


def fix_res_dir(res, macros, library=True):
    """Rewrites every XML file of res (a copy) in place. Returns the number of files changed."""
    changed = 0
    for d in _subdirs(res):
        folder = os.path.join(res, d)
        values = d.startswith("values")
        for f in _files(folder):
            if not f.endswith(".xml"):
                continue
            p = os.path.join(folder, f)
            text = _read(p)
            new = fix_values(text, macros, library) if values else fix_xml(p, d, text, macros)
            if new is not None:
                with open(p, "w", encoding="utf-8") as out:
                    out.write(new)
                changed += 1
    return changed


def png_chunks(path):
    with open(path, "rb") as f:
        data = f.read()
    chunks = []
    p = 8
    while p + 8 <= len(data):
        n, t = struct.unpack(">I4s", data[p:p + 8])
        chunks.append(t)
        p += 12 + n
    return chunks


def nine_patches(res):
    """Source 9-patch PNGs under res (those without the npTc chunk of a compiled one)."""
    out = []
    for d in _subdirs(res):
        if not (d.startswith("drawable") or d.startswith("mipmap")):
            continue
        for f in _files(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if f.endswith(".9.png") and b"npTc" not in png_chunks(p):
                out.append(p)
    return out


def compile_nine_patch(path):
    """Compiles one source 9-patch in place; returns an error text or None."""
    tmp = path + ".tmp.png"
    r = subprocess.run(["aapt", "singleCrunch", "-i", path, "-o", tmp], capture_output=True, text=True)
    if r.returncode != 0 or not os.path.exists(tmp):
        if os.path.exists(tmp):
            os.remove(tmp)
        return (r.stdout + r.stderr).strip().splitlines()[-1:] or ["failed"]
    os.replace(tmp, path)
    return None
