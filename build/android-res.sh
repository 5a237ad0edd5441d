#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that dependency:copy fetched,
# puts their classes on the class path, makes R and the resource package with aapt, builds the
# native stand-in library "a" and writes Robolectric's test_config.properties.
# Arguments: <basedir> <build dir> <java.home>
set -euo pipefail
base=$1; out=$2; jhome=$3
rm -rf "$out/aar" && mkdir -p "$out/aar" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/native"
res_args=(); pkgs=()
for f in "$out"/aars/*.aar; do
  d="$out/aar/$(basename "$f" .aar)"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out/classes"; done
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$d/res" ] && [ -n "$p" ] && pkgs+=("$p")
done
for f in "$out"/test-aars/*.aar; do
  d="$out/aar/test-$(basename "$f" .aar)"; unzip -q -o "$f" -d "$d"
  unzip -q -o "$d/classes.jar" -d "$out/test-classes"
done
python3 "$base/build/jetify.py" "$out/classes/com/thoughtbot" "$out/classes/com/yalantis"
sed -i 's/android\.support\.v7\.widget\.Toolbar/androidx.appcompat.widget.Toolbar/g' "$out"/aar/ucrop-*/res/layout/*.xml
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.alralor.trivaa$' | paste -sd: -)
aapt package -f -m -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  --auto-add-overlay --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/app.ap_" --no-version-vectors
gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" "$base/stubs/native/a.c" -o "$out/native/liba.so"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_custom_package=com.alralor.trivaa
PROPS
