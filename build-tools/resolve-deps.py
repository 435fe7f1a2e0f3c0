#!/usr/bin/env python3
"""Resolves the app's dependency graph the way Gradle does and prints a flat, pinned <dependency> list for pom.xml.

Used by hand when the list of libraries changes; it rewrites the generated block of pom.xml in place:
    python3 build-tools/resolve-deps.py build-tools/deps.txt pom.xml
deps.txt: one `scope group:artifact:version` a line (scope: compile, test or provided).
Highest version wins; POM dependencyManagement entries act as constraints; Kotlin multiplatform roots
are followed to the -android / -jvm artifact they name. POMs are fetched with mvn only.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    parts = re.split(r"[.\-]", v)
    return [(0, int(p), "") if p.isdigit() else (-1 if re.match(r"(alpha|beta|rc|dev|eap)", p, re.I) else 1, 0, p)
            for p in parts]


def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


_failed = set()


def fetch(coords):
    def one(c):
        g, a, v = c
        if os.path.exists(pom_path(g, a, v)) or c in _failed:
            return None if c not in _failed else c
        r = subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                           capture_output=True, text=True)
        return None if os.path.exists(pom_path(g, a, v)) else c
    with ThreadPoolExecutor(8) as ex:
        missing = [c for c in ex.map(one, coords) if c]
    _failed.update(missing)
    return missing


_models = {}


def model(g, a, v):
    """Returns (properties, packaging, deps, managed) of a POM with its parents merged."""
    key = (g, a, v)
    if key in _models:
        return _models[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        missing = fetch([key])
        if missing:
            raise FileNotFoundError(f"{g}:{a}:{v}")
    root = ET.parse(p).getroot()
    t = lambda e, n: (e.find(NS + n).text.strip() if e is not None and e.find(NS + n) is not None and e.find(NS + n).text else None)
    props, deps, managed = {}, [], []
    parent = root.find(NS + "parent")
    if parent is not None:
        pp, _, pd, pm = model(t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version"))
        props.update(pp); managed.extend(pm)
    props.update({"project.version": v, "project.groupId": g, "version": v, "pom.version": v,
                  "project.parent.version": t(parent, "version") if parent is not None else v})
    pe = root.find(NS + "properties")
    if pe is not None:
        for e in pe:
            props[e.tag.replace(NS, "")] = (e.text or "").strip()

    def sub(s):
        for _ in range(5):
            if s and "${" in s:
                s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    def read(e):
        return dict(g=sub(t(e, "groupId")), a=sub(t(e, "artifactId")), v=sub(t(e, "version")),
                    scope=t(e, "scope") or "compile", optional=t(e, "optional") == "true",
                    type=t(e, "type") or "jar", classifier=t(e, "classifier"))
    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for e in dm.iter(NS + "dependency"):
            d = read(e)
            if d["scope"] == "import" and d["v"]:
                try:
                    managed.extend(model(d["g"], d["a"], d["v"])[3])
                except FileNotFoundError:
                    pass
            else:
                managed.append(d)
    de = root.find(NS + "dependencies")
    if de is not None:
        for e in de.findall(NS + "dependency"):
            deps.append(read(e))
    for d in deps:
        if not d["v"]:
            for m in reversed(managed):
                if (m["g"], m["a"]) == (d["g"], d["a"]) and m["v"]:
                    d["v"] = m["v"]; break
    packaging = t(root, "packaging") or "jar"
    _models[key] = (props, packaging, deps, managed)
    return _models[key]


def clean(v):
    return v.strip("[]()").split(",")[0] if v else v


def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if line:
            scope, c = line.split()
            g, a, v = c.split(":")
            roots.append((scope, g, a, v))
    pinned = {(g, a): v for _, g, a, v in roots}
    selected = dict(pinned)
    while True:
        req, scopes, constraints, packaging, parents = {}, {}, {}, {}, {}
        queue = [(g, a, s) for s, g, a, v in roots]
        seen, fetched = set(), set()
        for g, a, s in queue:
            scopes.setdefault((g, a), set()).add(s)
        while queue:
            if (queue[0][0], queue[0][1]) not in fetched:
                batch = {(g, a, selected.get((g, a)) or max(req[(g, a)], key=vkey)) for g, a, s in queue}
                fetch(list(batch))
                fetched.update((g, a) for g, a, v in batch)
            g, a, s = queue.pop(0)
            if (g, a, s) in seen:
                continue
            seen.add((g, a, s))
            v = selected.setdefault((g, a), max(req.get((g, a), {"0"}), key=vkey))
            try:
                _, pk, deps, managed = model(g, a, v)
            except FileNotFoundError as e:
                print(f"MISSING {e}", file=sys.stderr); continue
            packaging[(g, a)] = pk
            for m in managed:
                if m["v"] and m["scope"] != "import":
                    constraints.setdefault((m["g"], m["a"]), set()).add(clean(m["v"]))
            for d in deps:
                if d["scope"] in ("test", "provided", "system") or d["optional"] or not d["v"]:
                    continue
                if d["classifier"]:
                    continue
                ga = (d["g"], d["a"])
                req.setdefault(ga, set()).add(clean(d["v"]))
                parents.setdefault(ga, set()).add((g, a))
                scopes.setdefault(ga, set()).add(s)
                queue.append((d["g"], d["a"], s))
        new = {}
        for ga, vs in req.items():
            vs = set(vs) | {c for c in constraints.get(ga, ())}
            new[ga] = max(vs, key=vkey)
        new.update(pinned)
        for ga in list(scopes):
            if ga not in new:
                new[ga] = selected[ga]
        if new == selected:
            break
        missing = fetch([(g, a, v) for (g, a), v in new.items() if not os.path.exists(pom_path(g, a, v))])
        for c in missing:
            print(f"NOT SERVED {c}", file=sys.stderr)
        selected = new
    # Kotlin multiplatform roots: a POM that depends on its own -android/-jvm variant holds no classes.
    out = []
    for (g, a), v in sorted(selected.items()):
        if (g, a) not in packaging:
            continue
        deps = model(g, a, v)[2]
        if any(d["g"] == g and d["a"] in (a + "-android", a + "-jvm", a + "-android-debug") for d in deps):
            continue
        pk = packaging[(g, a)]
        if pk == "pom":
            continue
        s = scopes[(g, a)]
        scope = "provided" if s == {"provided"} else "compile" if "compile" in s else "test" if "test" in s else "provided"
        typ = "aar" if pk == "aar" else "jar"
        out.append((g, a, v, typ, scope))
    marker = "    <!-- generated by build-tools/resolve-deps.py from build-tools/deps.txt -->\n"
    block = [marker]
    for g, a, v, typ, scope in out:
        extra = f"<type>aar</type>" if typ == "aar" else ""
        sc = "" if scope == "compile" else f"<scope>{scope}</scope>"
        block.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{extra}{sc}"
                     f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
                     f"</dependency>\n")
    pom = open(sys.argv[2]).readlines()
    start = pom.index(marker)
    end = pom.index("  </dependencies>\n", start)
    open(sys.argv[2], "w").writelines(pom[:start] + block + pom[end:])


if __name__ == "__main__":
    main()
