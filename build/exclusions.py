#!/usr/bin/env python3
"""Keeps the exclusion list of pom.xml: which source files compile?
usage: python3 build/exclusions.py [write] [--why REGEX] [--repo DIR] [--res-dir DIR]
Stages src/main/java + stubs/ + generated R into a temp dir, runs javac repeatedly, excluding
files with errors, until no errors remain. --out writes the excluded paths (relative to
src/main/java). --why REGEX prints, for each excluded file matching REGEX, the errors it had in
the round where it was excluded (errors caused by OTHER excluded files show as 'cannot find symbol').
Errors in stubs/ files are always printed (stubs are never excluded; fix them).
At most 2 runs at once machine-wide (flock)."""
import os, re, subprocess, sys, shutil, tempfile, argparse, fcntl, time
ap=argparse.ArgumentParser()
ap.add_argument("--repo",default=os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
ap.add_argument("write",nargs="?",help="'write': rewrite the exclusion list in pom.xml")
ap.add_argument("--out",default=None)
ap.add_argument("--why",default=None)
ap.add_argument("--res-dir",default=None,help="use this res dir instead of repo/src/main/res")
a=ap.parse_args()
# semaphore
lockf=None
while lockf is None:
    for n in range(2):
        f=open(f"/tmp/fixpoint.lock{n}","w")
        try:
            fcntl.flock(f,fcntl.LOCK_EX|fcntl.LOCK_NB); lockf=f; break
        except OSError: f.close()
    if lockf is None: time.sleep(3)
repo=a.repo
def classpath():
    """The compile class path: Maven's compile scope, and the AARs' classes.jar (see resources.py)."""
    out=os.path.join(repo,"target","cp.txt")
    if not os.path.exists(out):
        subprocess.run(["mvn","-B","-q","initialize","dependency:build-classpath","-DincludeScope=compile","-Dmdep.outputFile="+out],cwd=repo,check=True)
    aars=os.path.join(repo,"target","aars")
    jars=[os.path.join(aars,d,"classes.jar") for d in sorted(os.listdir(aars)) if d!="androidx.test.monitor"]
    return open(out).read().strip()+":"+":".join(jars)
def kotlin_classpath():
    """kotlinc 1.9.24 and what it runs on, from the local Maven repository (the build fetched them)."""
    m2=os.path.expanduser("~/.m2/repository/org/jetbrains")
    import glob
    parts=[m2+"/kotlin/kotlin-compiler/1.9.24/kotlin-compiler-1.9.24.jar",m2+"/kotlin/kotlin-stdlib/1.9.24/kotlin-stdlib-1.9.24.jar",
           m2+"/kotlin/kotlin-script-runtime/1.9.24/kotlin-script-runtime-1.9.24.jar",m2+"/annotations/13.0/annotations-13.0.jar"]
    for pat in ("/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar","/intellij/deps/trove4j/*/trove4j-*.jar","/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar"):
        found=sorted(glob.glob(m2+pat))
        if found: parts.append(found[-1])
    return ":".join(parts)
cp=classpath()
work=tempfile.mkdtemp(prefix="fix")
staged=os.path.join(work,"staged-src")
shutil.copytree(os.path.join(repo,"src/main/java"),staged)
if os.path.isdir(os.path.join(repo,"stubs")):
    shutil.copytree(os.path.join(repo,"stubs"),staged,dirs_exist_ok=True)
before=set()
for root,_,fs in os.walk(staged):
    for f in fs: before.add(os.path.relpath(os.path.join(root,f),staged))
rbase=repo
if a.res_dir:
    rbase=os.path.join(work,"rbase"); os.makedirs(os.path.join(rbase,"src/main"))
    os.symlink(a.res_dir,os.path.join(rbase,"src/main/res"))
    os.symlink(os.path.join(repo,"src/main/AndroidManifest.xml"),os.path.join(rbase,"src/main/AndroidManifest.xml"))
    os.symlink(os.path.join(repo,"target"),os.path.join(rbase,"target"))
r=subprocess.run(["python3",os.path.join(repo,"build/resources.py"),rbase,work],capture_output=True,text=True)
if r.returncode!=0:
    print("RESOURCE BUILD FAILED:\n"+r.stderr[-5000:]+r.stdout[-3000:]); sys.exit(1)
files=set()
for root,_,fs in os.walk(staged):
    for f in fs:
        if f.endswith(".java"): files.add(os.path.relpath(os.path.join(root,f),staged))
gen={f for f in files if f not in before}
stubfiles=set()
if os.path.isdir(os.path.join(repo,"stubs")):
    for root,_,fs in os.walk(os.path.join(repo,"stubs")):
        for f in fs:
            if f.endswith(".java"): stubfiles.add(os.path.relpath(os.path.join(root,f),os.path.join(repo,"stubs")))
errline=re.compile(r"^"+re.escape(staged)+r"/(.+?\.java):(\d+): error: (.*)$",re.M)
ktline=re.compile(r"^"+re.escape(staged)+r"/(.+?\.kt):(\d+):\d+: error: (.*)$",re.M)
def java_fix(cands, extra_cp):
    excluded={}
    it=0
    while True:
        it+=1
        cur=sorted(cands-set(excluded))
        argf=os.path.join(work,"args")
        open(argf,"w").write("\n".join(os.path.join(staged,f) for f in cur))
        out=os.path.join(work,"out"); shutil.rmtree(out,ignore_errors=True); os.makedirs(out)
        r=subprocess.run(["javac","-J-Xmx4g","-proc:none","-nowarn","-Xmaxerrs","1000000","-XDshould-stop.ifError=FLOW","-encoding","UTF-8","-d",out,"-cp",cp+extra_cp,"@"+argf],capture_output=True,text=True)
        bad={}
        ms=list(errline.finditer(r.stderr))
        for i,m in enumerate(ms):
            tail=r.stderr[m.end():ms[i+1].start() if i+1<len(ms) else len(r.stderr)]
            sym=re.search(r"symbol:\s+(.*)",tail); loc=re.search(r"location:\s+(.*)",tail)
            extra=(" ["+sym.group(1).strip()+"]" if sym else "")+(" in "+loc.group(1).strip() if loc and sym else "")
            bad.setdefault(m.group(1),[]).append(f"{m.group(2)}: {m.group(3)}{extra}")
        print(f"javac iter {it}: {len(cur)} files, {len(bad)} with errors", file=sys.stderr, flush=True)
        sb=[f for f in bad if f in stubfiles or f in gen]
        for f in sb: print(f"STUB/GENERATED FILE ERROR {f}:\n  "+"\n  ".join(bad[f][:20]), file=sys.stderr)
        if r.returncode==0 or not bad:
            if r.returncode!=0: print(r.stderr[-3000:],file=sys.stderr)
            return excluded
        for f,e in bad.items(): excluded[f]=[f"(javac round {it}: errors of round 1 are the file's own, later ones stand on left-out files)"]+e
KC=kotlin_classpath()
ktout=os.path.join(work,"ktout")
def kt_fix(kcands, jset):
    excluded={}
    while True:
        cur=sorted(kcands-set(excluded))
        shutil.rmtree(ktout,ignore_errors=True); os.makedirs(ktout)
        if not cur: return excluded
        argf=os.path.join(work,"ktargs")
        open(argf,"w").write("\n".join(os.path.join(staged,f) for f in cur+sorted(jset)))
        r=subprocess.run(["java","-Xmx4g","-cp",KC,"org.jetbrains.kotlin.cli.jvm.K2JVMCompiler","-no-stdlib","-no-reflect","-nowarn","-jvm-target","17","-cp",cp,"-d",ktout,"@"+argf],capture_output=True,text=True)
        bad={}
        for m in ktline.finditer(r.stderr):
            bad.setdefault(m.group(1),[]).append(f"{m.group(2)}: {m.group(3)}")
        print(f"kotlinc: {len(cur)} kt files, {len(bad)} with errors", file=sys.stderr, flush=True)
        if r.returncode==0: return excluded
        if not bad:
            print(r.stderr[-3000:],file=sys.stderr); excluded.update({f:["kotlinc failed"] for f in cur}); return excluded
        for f,e in bad.items(): excluded[f]=e
jfiles={f for f in files if f.endswith(".java")}
kfiles=set()
for root,_,fs in os.walk(staged):
    for f in fs:
        if f.endswith(".kt"): kfiles.add(os.path.relpath(os.path.join(root,f),staged))
jex=java_fix(jfiles,"")
kex=kt_fix(kfiles, jfiles-set(jex))
for rnd in range(6):
    if len(kex)==len(kfiles): break
    jex2=java_fix(jfiles,":"+ktout)
    kex2=kt_fix(kfiles, jfiles-set(jex2))
    stable=set(kex2)==set(kex) and set(jex2)==set(jex)
    kex=kex2; jex=jex2
    if stable: break
excluded=dict(jex); excluded.update(kex)
ex=sorted(e for e in excluded if e not in stubfiles and e not in gen)
print(f"compiling: {len(jfiles)-len(jex)} java (of {len(jfiles)}), {len(kfiles)-len(kex)} kt (of {len(kfiles)}); excluded {len(ex)} from src/main/java", file=sys.stderr)
if a.why:
    w=re.compile(a.why)
    for f in ex:
        if w.search(f): print(f"== {f}\n  "+"\n  ".join(excluded[f][:15]))
if a.out: open(a.out,"w").write("\n".join(ex)+"\n")
if a.write == "write":
    pom=os.path.join(repo,"pom.xml")
    text=open(pom).read()
    start=text.index("<!-- EXCLUSIONS:")
    start=text.index("\n",start)+1
    end=text.index("                  </fileset>",start)
    keep=[l for l in text[start:end].splitlines(keepends=True) if "<!--" in l]
    # Ant reads $ as an escape, so $ in a class file name is matched by ?
    lines="".join('                    <exclude name="%s"/>\n' % e.replace("$","?") for e in ex
                  if '"%s"' % e.replace("$","?") not in "".join(keep))
    open(pom,"w").write(text[:start]+"".join(keep)+lines+text[end:])
shutil.rmtree(work)
