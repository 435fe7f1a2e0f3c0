#!/usr/bin/env python3
"""Runs in Maven's generate-sources phase (exec-maven-plugin, from the project root):
1. copies src/main/java to target/src-main without the files named in build-tools/left-out.txt (they don't compile yet)
   and build-tools/waiting.txt (new classes that wait for them);
2. unpacks the classes of every AAR that copy-dependencies put in target/dependency/<scope>/ into target/classes
   (compile-scope AARs) or target/test-classes (test-scope AARs), once per set of AARs;
3. compiles the resources (build-tools/resources.py).
"""
import glob, os, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")


def copy_sources():
    left_out = set()
    for name in ("left-out.txt", "waiting.txt"):
        for line in open(os.path.join(ROOT, "build-tools", name)):
            line = line.split("#")[0].strip()
            if line:
                left_out.add(line)
    src, dst = os.path.join(ROOT, "src", "main", "java"), os.path.join(T, "src-main")
    shutil.rmtree(dst, ignore_errors=True)
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel in left_out or not f.endswith((".java", ".kt")):
                continue
            out = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copyfile(os.path.join(d, f), out)


def unpack_aars():
    aars = sorted(glob.glob(os.path.join(T, "dependency", "*", "*.aar")))
    stamp = os.path.join(T, "aars.unpacked")
    key = "\n".join(["classes retargeted to 17"] + aars)
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    for d in ("classes", "test-classes"):
        shutil.rmtree(os.path.join(T, d), ignore_errors=True)
        os.makedirs(os.path.join(T, d))
    for aar in aars:
        out = os.path.join(T, "test-classes" if os.sep + "test" + os.sep in aar else "classes")
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    with z.open(name) as jar, zipfile.ZipFile(jar) as j:
                        for e in j.infolist():
                            if e.filename.endswith(".class") and not e.filename.startswith("META-INF/versions/"):
                                data = j.read(e)
                                if data[6:8] > b"\x00\x3d":  # newer than Java 17 (flexible-adapter 5.1.0 is 21)
                                    data = data[:6] + b"\x00\x3d" + data[8:]
                                target = os.path.join(out, e.filename)
                                os.makedirs(os.path.dirname(target), exist_ok=True)
                                with open(target, "wb") as f:
                                    f.write(data)
                            elif e.filename.startswith("META-INF/services/") and not e.is_dir():
                                target = os.path.join(out, e.filename)
                                os.makedirs(os.path.dirname(target), exist_ok=True)
                                with open(target, "ab") as f:
                                    f.write(j.read(e) + b"\n")
                            elif e.filename.startswith("META-INF/") and e.filename.endswith(".kotlin_module"):
                                j.extract(e, out)
    open(stamp, "w").write(key)


if __name__ == "__main__":
    copy_sources()
    unpack_aars()
    if os.path.exists(os.path.join(ROOT, "build-tools", "resources.py")):
        subprocess.run([sys.executable, os.path.join(ROOT, "build-tools", "resources.py"), "--aars",
                        os.path.join(T, "dependency"), "--out", T,
                        "--placeholder", "appAuthRedirectScheme=appauth.sample.example"], check=True)
