#!/usr/bin/env python3
"""Build helper run by Maven in generate-sources.

Unpacks the resolved aars (their classes into target/classes, test-only ones into
target/test-classes), rewrites what aapt v1 can't read in their res/, runs aapt once to make R for
the app and each library package, and the resources apk that Robolectric loads.
"""
import glob, os, re, subprocess, sys, zipfile

target = sys.argv[1]
root = os.path.dirname(target)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def aar_list(name):
    path = os.path.join(target, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def rewrite_res(res):
    ids = set()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        ids.update(re.findall(r'@\+id/([\w.]+)', text))
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = re.sub(r'<id name="', '<item type="id" name="', text)
            new = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', new)
            new = re.sub(r'(<attr name="android:\w+") format="[^"]*"', r'\1', new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)
    if ids:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "zz_declared_ids.xml"), "w") as out:
            out.write("<resources>\n")
            out.writelines('<item type="id" name="%s"/>\n' % i for i in sorted(ids))
            out.write("</resources>\n")


def unpack(aar, classes):
    dest = os.path.join(target, "aars", os.path.basename(aar)[:-4])
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
        if os.path.isdir(os.path.join(dest, "res")):
            rewrite_res(os.path.join(dest, "res"))
    return dest


main = aar_list("aars.txt")
test_only = [a for a in aar_list("test-aars.txt") if a not in main]
folders = [unpack(a, os.path.join(target, "classes")) for a in main]
for a in test_only:
    unpack(a, os.path.join(target, "test-classes"))

res_dirs, packages = [], []
for folder in folders:
    res = os.path.join(folder, "res")
    if os.path.isdir(res) and any(os.scandir(res)):
        res_dirs += ["-S", res]
    manifest = open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    jar = os.path.join(folder, "classes.jar")
    if os.path.exists(jar):
        with zipfile.ZipFile(jar) as z:
            wanted = (package.replace(".", "/") + "/R$").encode()
            if any(wanted in z.read(n) for n in z.namelist() if n.endswith(".class")):
                packages.append(package)

r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(r_dir, exist_ok=True)
apk = os.path.join(target, "app.ap_")
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest, "-I", FRAMEWORK, "-J", r_dir, "-F", apk,
                "-S", os.path.join(root, "src", "main", "res")] + res_dirs +
               ["--extra-packages", ":".join(sorted(set(packages)))], check=True)

config = os.path.join(target, "test-config", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as out:
    out.write("android_merged_manifest=%s\nandroid_resource_apk=%s\n"
              "android_custom_package=com.braritia.qr.barcode.scanner.generator\n" % (manifest, apk))
