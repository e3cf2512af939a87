#!/usr/bin/env bash
# Developer tool while the gaps are filled: finds the first-commit and new source files that do not
# compile yet (dropping them round by round until the rest compiles with javac) and writes them into
# the pom's <excludes> between the LEFT-OUT markers. Run from the project's root after
# `mvn -q generate-sources`.
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"
work=$(mktemp -d /tmp/leftout.XXXXXX)
trap 'rm -rf "$work"' EXIT
[ -f target/cp-compile.txt ] || mvn -q -B dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/cp-compile.txt >/dev/null
GEN_DIR="$work/r" bash scripts/resources.sh >"$work/aapt.log" 2>&1 || { cat "$work/aapt.log"; exit 1; }
find src/main/java stubs/android -name '*.java' 2>/dev/null | sort > "$work/all"
: > "$work/out-list"
while :; do
  grep -vxF -f "$work/out-list" "$work/all" > "$work/in"
  find "$work/r" -name '*.java' >> "$work/in"
  rm -rf "$work/classes"
  javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -d "$work/classes" \
    -cp "target/aar-classes:$(cat target/cp-compile.txt)" @"$work/in" > "$work/errors" 2>&1 && break
  grep -oP '^[^:]+\.java(?=:[0-9]+: error)' "$work/errors" | sort -u > "$work/bad"
  [ -s "$work/bad" ] || { cat "$work/errors"; exit 1; }
  cat "$work/bad" >> "$work/out-list"
  echo "round: $(wc -l < "$work/bad") more files left out, $(wc -l < "$work/out-list") in all" >&2
done
python3 - "$work/out-list" <<'PY'
import sys, re
left = sorted(set(l.strip() for l in open(sys.argv[1]) if l.strip()))
rel = [re.sub(r'^(src/main/java|stubs/android)/', '', p) for p in left]
pom = open('pom.xml').read()
body = ''.join('            <exclude>%s</exclude>\n' % r for r in rel)
pom = re.sub(r'(<!-- LEFT-OUT -->\n).*?( *<!-- /LEFT-OUT -->)', lambda m: m.group(1) + body + m.group(2).lstrip('\n'), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('%d files left out' % len(rel))
PY
