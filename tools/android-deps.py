#!/usr/bin/env python3
"""Flatten Android (Gradle-published) dependencies into an explicit Maven list.

Why: androidx/Google POMs declare AAR dependencies without <type>aar</type>, so Maven
looks for a .jar and fails ("Missing: androidx.lifecycle:lifecycle-runtime:jar:2.6.1").
This script walks the POMs (fetched with `mvn dependency:get ...:pom`), applies Gradle's
"highest version wins" plus POM <dependencyManagement> constraints, reads each
artifact's <packaging>, and prints <dependency> entries with the right <type> and a
wildcard exclusion, to paste between the markers in pom.xml.

usage: tools/android-deps.py top-level.txt > deps.xml     (top-level.txt: g:a:v per line)
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"

def pom_path(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom",
                        "-Dtransitive=false"], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return p if os.path.exists(p) else None

def t(e, name):
    x = e.find(NS + name)
    if x is None: x = e.find(name)
    return x.text.strip() if x is not None and x.text else None

def findall(e, path):
    r = e.findall("/".join(NS + s for s in path.split("/")))
    return r or e.findall(path)

_cache = {}
def model(g, a, v):
    """-> (packaging, props, deps[(g,a,v,scope,optional,type)], mgmt{(g,a):v})"""
    k = (g, a, v)
    if k in _cache: return _cache[k]
    p = fetch(g, a, v)
    if p is None:
        _cache[k] = None; return None
    root = ET.parse(p).getroot()
    props, mgmt = {}, {}
    par = root.find(NS + "parent")
    if par is not None:
        pm = model(t(par, "groupId"), t(par, "artifactId"), t(par, "version"))
        if pm: props.update(pm[1]); mgmt.update(pm[3])
    props.update({"project.version": v, "project.groupId": g, "pom.version": v, "version": v})
    pr = root.find(NS + "properties")
    if pr is not None:
        for c in pr: props[c.tag.replace(NS, "")] = (c.text or "").strip()
    def sub(s):
        for _ in range(5):
            if s and "${" in s: s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    for d in findall(root, "dependencyManagement/dependencies/dependency"):
        if t(d, "scope") == "import":
            bm = model(sub(t(d, "groupId")), sub(t(d, "artifactId")), clean(sub(t(d, "version"))))
            if bm: mgmt.update(bm[3])
        elif t(d, "version"):
            mgmt[(sub(t(d, "groupId")), sub(t(d, "artifactId")))] = clean(sub(t(d, "version")))
    deps = []
    for d in findall(root, "dependencies/dependency"):
        dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
        dv = clean(sub(t(d, "version"))) if t(d, "version") else mgmt.get((dg, da))
        deps.append((dg, da, dv, t(d, "scope") or "compile", t(d, "optional") == "true", t(d, "type") or "jar"))
    r = (t(root, "packaging") or "jar", props, deps, mgmt)
    _cache[k] = r
    return r

def clean(v):
    if not v: return v
    v = v.strip()
    if v[0] in "[(":  # range: take lower bound, else upper
        parts = v.strip("[]()").split(",")
        v = parts[0].strip() or parts[-1].strip()
    return v

def vkey(v):
    out = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit(): out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-z]+)(\d*)", p.lower())
            q = {"alpha": -3, "a": -3, "beta": -2, "b": -2, "rc": -1, "cr": -1}.get(m.group(1) if m else p, 0) if m else 0
            out.append((0, q, int(m.group(2)) if m and m.group(2) else 0))
    return out

def vmax(a, b): return a if vkey(a) >= vkey(b) else b

def main():
    top = [l.strip() for l in open(sys.argv[1]) if l.strip() and not l.startswith("#")]
    chosen = {}  # (g,a) -> v
    for c in top:
        g, a, v = c.split(":")[:3]
        chosen[(g, a)] = vmax(chosen.get((g, a), v), v)
    while True:  # fixed point: expand graph from current choices, highest wins
        seen, want, cons = set(), dict(chosen), {}
        stack = [(g, a) for (g, a) in chosen]
        # re-walk from the top-level set
        stack = [tuple(c.split(":")[:2]) for c in top]
        while stack:
            ga = stack.pop()
            if ga in seen: continue
            seen.add(ga)
            m = model(ga[0], ga[1], want[ga])
            if m is None:
                print(f"<!-- WARNING: no POM for {ga[0]}:{ga[1]}:{want[ga]} -->"); continue
            for k, cv in m[3].items(): cons[k] = vmax(cons.get(k, cv), cv)
            for dg, da, dv, sc, opt, ty in m[2]:
                if opt or sc not in ("compile", "runtime") or not dv: continue
                k = (dg, da)
                want[k] = vmax(want.get(k, dv), dv)
                stack.append(k)
        for k in list(want):
            if k in cons and k in seen: want[k] = vmax(want[k], cons[k])
        new = {k: want[k] for k in seen}
        if new == chosen: break
        chosen = new
    for (g, a), v in sorted(chosen.items()):
        m = model(g, a, v)
        pk = m[0] if m else "jar"
        if pk == "pom": continue
        ty = "aar" if pk == "aar" else "jar"
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
              + (f"<type>{ty}</type>" if ty != "jar" else "")
              + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")

main()
