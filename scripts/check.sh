#!/usr/bin/env bash
# Developer check while the gaps are filled: compiles every source file of the app (all of
# src/main/java and stubs/android, ignoring the pom's left-out list) into a temporary folder and
# prints javac's errors, optionally only those in files whose path matches $1 (a grep -E pattern).
# Needs one `mvn -q generate-sources` first (for target/aar-classes and target/aar-unpacked).
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
work=$(mktemp -d /tmp/check.XXXXXX)
trap 'rm -rf "$work"' EXIT
cd "$base"
[ -f target/cp-compile.txt ] || mvn -q -B dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/cp-compile.txt >/dev/null
GEN_DIR="$work/r" bash scripts/resources.sh >"$work/aapt.log" 2>&1 || { cat "$work/aapt.log"; exit 1; }
find src/main/java stubs/android "$work/r" -name '*.java' 2>/dev/null > "$work/files"
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:full -d "$work/out" \
  -cp "target/aar-classes:$(cat target/cp-compile.txt)" @"$work/files" > "$work/errors" 2>&1
n=$(grep -c ': error:' "$work/errors")
if [ -n "${1:-}" ]; then
  awk -v pat="$1" '/: error:/{show = ($0 ~ pat)} show' "$work/errors"
else
  cat "$work/errors"
fi
echo "== $n errors in all; files with errors: $(grep ': error:' "$work/errors" | cut -d: -f1 | sort -u | wc -l)"
