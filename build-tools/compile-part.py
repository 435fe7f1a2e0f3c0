#!/usr/bin/env python3
"""Developer tool: compiles some files or folders (Kotlin, then Java) against the libraries, target/classes and a
snapshot of the app's compiled classes (BASE_CLASSES, default /work/base-classes), and prints the errors.
    python3 build-tools/compile-part.py src/main/java/com/dravirix/moa/core [more files or folders]
"""
import os, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)


def kotlinc_cp():
    path = "target/kotlinc-cp.txt"
    if not os.path.exists(path):
        d = tempfile.mkdtemp()
        open(os.path.join(d, "pom.xml"), "w").write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
            '<artifactId>kc</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin'
            '</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.21</version></dependency>'
            '</dependencies></project>')
        subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath",
                        "-Dmdep.outputFile=" + os.path.abspath(path)], cwd=d, check=True)
    return open(path).read().strip()


def classpath(extra=()):
    cp = [p for p in open("target/cp-main.txt").read().strip().split(":") if not p.endswith(".aar")]
    return ":".join(cp + ["target/classes", os.environ.get("BASE_CLASSES", "/work/base-classes")] + list(extra))


def main():
    paths = sys.argv[1:]
    out = "target/part-out"
    subprocess.run(["rm", "-rf", out]); os.makedirs(out)
    kopts = open("build-tools/kotlinc.args").read().split()
    r = subprocess.run(["java", "-Xmx4g", "-Xss8m", "-cp", kotlinc_cp(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                        "-no-stdlib", "-no-reflect", "-nowarn",
                        "-Xfriend-paths=target/classes," + os.environ.get("BASE_CLASSES", "/work/base-classes"), "-classpath", classpath(), "-d", out] + kopts + paths)
    if r.returncode:
        sys.exit(r.returncode)
    files = []
    for p in paths:
        if os.path.isdir(p):
            files += [os.path.join(dp, f) for dp, _, fs in os.walk(p) for f in fs if f.endswith(".java")]
        elif p.endswith(".java"):
            files.append(p)
    if files:
        r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "1000", "-XDshould-stop.ifError=FLOW", "-encoding",
                            "UTF-8", "--release", "17", "-d", out, "-cp", classpath([out])] + files)
        sys.exit(r.returncode)


if __name__ == "__main__":
    main()
