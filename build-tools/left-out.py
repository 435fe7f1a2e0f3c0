#!/usr/bin/env python3
"""Developer tool: finds the files that don't compile yet and writes build-tools/left-out.txt.

Compiles target/src-main (made by prepare.py) with kotlinc, then javac, leaving out each file that has an error,
until what is left compiles. Needs `mvn initialize` and target/cp-main.txt
(mvn dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/cp-main.txt) and
KOTLINC_CP: the class path of kotlin-compiler-embeddable. Files already on the list stay on it unless --retry.
"""
import os, re, subprocess, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from importlib import import_module
kotlinc_cp = import_module("compile-part").kotlinc_cp

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
LIST = "build-tools/left-out.txt"
KOPTS = open("build-tools/kotlinc.args").read().split()


def read_list():
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")]


def prepare():
    subprocess.run([sys.executable, "build-tools/prepare.py"], check=True)


def classpath():
    cp = [p for p in open("target/cp-main.txt").read().strip().split(":") if not p.endswith(".aar")]
    return ":".join(cp + ["target/classes"])


def rel(path):
    path = os.path.normpath(path)
    for base in ("target/src-main/",):
        if path.startswith(base):
            return path[len(base):]
    return None


def kotlinc():
    out = "target/lo-kotlin"
    subprocess.run(["rm", "-rf", out])
    srcs = ["target/src-main"] + [d for d in ("stubs", "target/generated-sources/r") if os.path.isdir(d)]
    r = subprocess.run(["java", "-Xmx16g", "-Xss8m", "-cp", kotlinc_cp(),
                        "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib", "-no-reflect", "-nowarn",
                        "-classpath", classpath(), "-d", out] + KOPTS + srcs, capture_output=True, text=True)
    log = r.stdout + r.stderr
    open("target/lo-kotlin.log", "w").write(log)
    bad = {rel(m.group(1)) for m in re.finditer(r"^(\S+?\.(?:kt|java)):\d+:\d+: error:", log, re.M)}
    if r.returncode and not bad:
        print(log[-3000:]); sys.exit("kotlinc failed without a file to blame")
    return bad


def javac():
    out = "target/lo-java"
    subprocess.run(["rm", "-rf", out]); os.makedirs(out)
    files = []
    for d in ["target/src-main"] + [d for d in ("stubs", "target/generated-sources/r") if os.path.isdir(d)]:
        for dp, _, fs in os.walk(d):
            files += [os.path.join(dp, f) for f in fs if f.endswith(".java")]
    open("target/lo-java.files", "w").write("\n".join(files))
    r = subprocess.run(["javac", "-J-Xmx8g", "-nowarn", "-Xmaxerrs", "100000", "-XDshould-stop.ifError=FLOW",
                        "-encoding", "UTF-8", "--release", "17", "-d", out, "-cp",
                        classpath() + ":target/lo-kotlin", "@target/lo-java.files"], capture_output=True, text=True)
    log = r.stdout + r.stderr
    open("target/lo-java.log", "w").write(log)
    bad = {rel(m.group(1)) for m in re.finditer(r"^(\S+?\.java):\d+: error:", log, re.M)}
    if r.returncode and not bad:
        print(log[-3000:]); sys.exit("javac failed without a file to blame")
    return bad


def main():
    left = set(read_list())
    if "--retry" in sys.argv:
        left = set()
    while True:
        with open(LIST, "w") as f:
            f.write("".join(p + "\n" for p in sorted(left)))
        prepare()
        bad = kotlinc()
        stage = "kotlinc"
        if not bad:
            bad = javac(); stage = "javac"
        bad.discard(None)
        if not bad:
            break
        print(f"{stage}: {len(bad)} more files left out ({len(left) + len(bad)} in all)", flush=True)
        left |= bad


if __name__ == "__main__":
    main()
