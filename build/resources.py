#!/usr/bin/env python3
"""Build step (run by pom.xml at generate-sources): unpacks the AARs that Maven copied to
target/aars (jetifying those built on the support library) and their classes into the class
output, compiles src/main/res with the AARs' res through Debian's aapt, and writes the R classes
into the staged sources: the full R for the manifest's package, and for each AAR's package and
each project package that the staged sources take an R or R2 from, an R (or R2, ButterKnife's
copy) whose nested classes extend the app's.
usage: resources.py BASEDIR [TARGETDIR [JETIFIER_CLASSPATH]]"""
import io, os, re, subprocess, sys, zipfile

base = sys.argv[1]
target = sys.argv[2] if len(sys.argv) > 2 else os.path.join(base, "target")
aars = os.path.join(base, "target", "aars")
staged = os.path.join(target, "staged-src")
jetifier_classpath = sys.argv[3] if len(sys.argv) > 3 else ""
JETIFY = {"com.alibaba.arouter-api", "com.trello.rxlifecycle-components", "com.trello.rxlifecycle-android",
          "com.yanzhenjie.permission", "com.jakewharton.rxbinding.rxbinding"}
TEST_AARS = {"androidx.test.monitor"}
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.melnetix.android"

# Maven copies each AAR whole to target/aars/NAME/classes.jar; here the AAR is unpacked over it,
# which puts its real classes.jar there.
res_dirs, asset_dirs, packages = [], [], []
for name in sorted(os.listdir(aars)):
    out = os.path.join(aars, name)
    jar = os.path.join(out, "classes.jar")
    if not os.path.isfile(jar):
        continue
    with open(jar, "rb") as f:
        data = f.read()
    archive = zipfile.ZipFile(io.BytesIO(data))
    if "AndroidManifest.xml" in archive.namelist():
        archive.extractall(out)
        if name in JETIFY:
            # built against the old support library: its classes are rewritten to AndroidX names
            subprocess.run(["java", "-cp", jetifier_classpath, os.path.join(base, "build", "Jetify.java"),
                            jar, jar + ".jetified"], check=True)
            os.replace(jar + ".jetified", jar)
    # the AAR's classes go where javac, kotlinc and the tests find compiled classes
    classes = os.path.join(target, "test-classes" if name in TEST_AARS else "classes")
    zipfile.ZipFile(jar).extractall(classes)
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
        res_dirs.append(os.path.join(out, "res"))
    if os.path.isdir(os.path.join(out, "assets")) and os.listdir(os.path.join(out, "assets")):
        asset_dirs.append(os.path.join(out, "assets"))

gen = os.path.join(target, "r-gen")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
       "-J", gen, "-F", os.path.join(target, "resources.apk"),
       "-S", os.path.join(base, "src/main/res")]
for d in res_dirs:
    cmd += ["-S", d]
assets = os.path.join(base, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
for d in asset_dirs:
    cmd += ["-A", d]
cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
os.makedirs(gen, exist_ok=True)
subprocess.run(cmd, check=True)

# the app's R is opened for extension; every other package's R (each AAR's, and each project
# package that the staged sources take an R or R2 from; R2 is ButterKnife's copy) holds one
# nested class per resource type extending the app's, so javac and the VM find the same values
app_r = open(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"), encoding="utf-8").read()
app_r = app_r.replace("public final class R {", "public class R {")
app_r = re.sub(r"public static final class (\w+) \{", r"public static class \1 {", app_r)
kinds = re.findall(r"public static class (\w+) \{", app_r)
def write(package, name, text):
    path = os.path.join(staged, *package.split("."), name + ".java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write(text)
write(APP_PACKAGE, "R", app_r)

wanted = set((p, "R") for p in packages)
imp = re.compile(r"^import\s+([\w.]+)\.(R2?)\s*;?\s*$", re.M)
pkg = re.compile(r"^package\s+([\w.]+)", re.M)
qualified = re.compile(r"(?<![\w.])((?:[a-z]\w*\.)+)(R2?)\.(" + "|".join(kinds) + r")\.")
bare = re.compile(r"(?<![\w.])(R2?)\.(" + "|".join(kinds) + r")\.")
for root, _, files in os.walk(staged):
    for f in files:
        if not f.endswith((".java", ".kt")):
            continue
        text = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
        for m in imp.finditer(text):
            wanted.add((m.group(1), m.group(2)))
        for m in qualified.finditer(text):
            if m.group(1) != "android.":
                wanted.add((m.group(1).rstrip("."), m.group(2)))
        p = pkg.search(text)
        if p:
            for m in bare.finditer(text):
                wanted.add((p.group(1), m.group(1)))
for package, name in sorted(wanted):
    if (package, name) == (APP_PACKAGE, "R"):
        continue
    body = "".join("    public static final class %s extends %s.R.%s {\n    }\n" % (k, APP_PACKAGE, k) for k in kinds)
    write(package, name, "package %s;\n\npublic final class %s {\n%s}\n" % (package, name, body))
