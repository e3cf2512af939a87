#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to target/aar,
# jetifies the ones still built on the old support library, puts their classes into target/classes
# (kept apart in target/aar-classes too),
# runs aapt v1 over the app's and the AARs' resources to make com.app.R and target/resources.ap_,
# gives each library package a small R that extends com.app.R, and writes Robolectric's
# test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="${1:-$base/target}"
framework=/usr/share/android-framework-res/framework-res.apk
gen="${GEN_DIR:-$t/generated-sources/r}"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$gen"

stamp="$t/aar-unpacked/.stamp"
aars=$(cd "$t/aar" && ls -l --time-style=+%s *.aar | awk '{print $5, $6, $7}')
if [ -z "${GEN_DIR:-}" ] && [ "$(cat "$stamp" 2>/dev/null)" != "$aars" ]; then
  rm -rf "$t/aar-unpacked" "$t/aar-classes"; mkdir -p "$t/aar-unpacked" "$t/aar-classes"
  jetcp=$(ls "$t"/jetifier/*.jar 2>/dev/null | tr '\n' ':')
  for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar-unpacked/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | LC_ALL=C grep -ac 'android/support/' >/dev/null \
       && ! unzip -p "$dir/classes.jar" | LC_ALL=C grep -ac 'androidx/' >/dev/null; then
      java -cp "$jetcp" \
        "$base/scripts/Jetify.java" "$aar" "$t/aar-unpacked/$name.jetified.aar"
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$t/aar-unpacked/$name.jetified.aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/aar-classes" -x 'META-INF/*' 2>/dev/null || true
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 fixes: bare <id> in values, format= on android: attrs in styleables, forward @id refs
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g; s#<attr\s+format="[^"]*"\s+(name="android:)#<attr $1#g' {} +
      find "$dir/res" -type f -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  done
  echo "$aars" > "$stamp"
fi
[ -n "${GEN_DIR:-}" ] || cp -r "$t/aar-classes/." "$t/classes/"

resargs=(-S "$base/src/main/res")
for dir in "$t"/aar-unpacked/*/; do
  [ -d "$dir/res" ] && resargs+=(-S "$dir/res")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen"; mkdir -p "$gen"
apk="$t/resources.ap_"
[ -z "${GEN_DIR:-}" ] || apk="$gen/resources.ap_"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${resargs[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$apk" 2>&1 | grep -v 'Invalid ID 0x00000000' || true
[ -f "$gen/com/app/R.java" ] || { echo "aapt made no R.java"; exit 1; }

# nested classes non-final, so each library's R can extend them
sed -i 's/public static final class /public static class /' "$gen/com/app/R.java"
types=$(grep -oE 'public static class [a-z]+' "$gen/com/app/R.java" | awk '{print $4}')
for manifest in "$t"/aar-unpacked/*/AndroidManifest.xml; do
  pkg=$(grep -oE 'package="[^"]+"' "$manifest" | head -1 | sed 's/package="//;s/"//')
  [ -n "$pkg" ] && [ "$pkg" != com.app ] || continue
  d="$gen/${pkg//.//}"; mkdir -p "$d"
  { echo "package $pkg;"; echo "public final class R {";
    for ty in $types; do echo "  public static class $ty extends com.app.R.$ty {}"; done
    echo "}"; } > "$d/R.java"
done

[ -z "${GEN_DIR:-}" ] || exit 0
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.app
PROPS
