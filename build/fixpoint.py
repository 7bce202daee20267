#!/usr/bin/env python3
"""Maintains build/excluded-sources.txt; run from the project root. Compiles (mvn -o compile) from
clean classes; every file under src/main/java with an error goes on the list with its first error;
repeats until the build is clean.
  fixpoint.py               keep the list, add what fails
  fixpoint.py --all         first take every file back in (slow: ~15 compiles)
  fixpoint.py PATH...       first take these files (relative to src/main/java, or dirs) back in
"""
import re, subprocess, sys, os
EXC = 'build/excluded-sources.txt'
ROOT = os.getcwd()
def load():
    d = {}
    for l in open(EXC):
        if not l.strip(): continue
        p, _, r = l.partition('#')
        d[p.strip()] = r.strip()
    return d
def save(d):
    with open(EXC, 'w') as f:
        for p in sorted(d):
            f.write(f'{p}  # {d[p]}\n')
d = load()
args = sys.argv[1:]
if args == ['--all']:
    d = {}
else:
    for a in args:
        a = a.rstrip('/').replace('src/main/java/', '')
        for p in list(d):
            if p == a or p.startswith(a + '/'):
                del d[p]
save(d)
pat = re.compile(r'^\[ERROR\] (?:file://)?' + re.escape(ROOT) + r'/target/main-sources/([^:\s]+):\[?(\d+)[,:]\d+\]?\s*(?:error: )?(.*)$', re.M)
for it in range(60):
    subprocess.run(['rm', '-rf', 'target/classes'])   # no stale classes of files now kept out
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    log = r.stdout + r.stderr
    open('target/fixpoint.log', 'w').write(log)
    lines = log.splitlines()
    errs = {}
    for i, l in enumerate(lines):
        m = pat.match(l)
        if not m: continue
        p, msg = m.group(1), m.group(3).strip()
        if msg == 'cannot find symbol' and i + 1 < len(lines) and 'symbol:' in lines[i + 1]:
            msg = 'cannot find ' + lines[i + 1].split('symbol:', 1)[1].strip()
        errs.setdefault(p, msg)
    if r.returncode == 0:
        print('clean after', it, 'compiles;', len(d), 'kept out'); break
    if not errs:
        print('failed without file errors; see target/fixpoint.log'); print(log[-3000:]); sys.exit(1)
    d = load()
    for p, msg in errs.items():
        d[p] = 'waits on: ' + msg[:160]
    save(d)
    print('compile', it, ':', len(errs), 'more kept out, total', len(d), flush=True)
