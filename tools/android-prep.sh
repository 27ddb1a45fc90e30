#!/usr/bin/env bash
# Unpacks AARs copied by maven-dependency-plugin, puts their classes on the class path
# (by unzipping into target/classes or target/test-classes), runs aapt to build R.java
# and a binary resources .ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
BASE="${1:?basedir}"
T="$BASE/target"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
APP_PKG=$(grep -o 'package="[^"]*"' "$BASE/src/main/AndroidManifest.xml" | cut -d'"' -f2)

# unzip exits 11 when an -x pattern matches nothing (e.g. a classes.jar without META-INF): not an error
uz() { local rc=0; unzip -q -o "$@" 2>/dev/null || rc=$?; [ $rc -eq 0 ] || [ $rc -eq 1 ] || [ $rc -eq 11 ]; }
unpack() { # $1 dir of .aar files, $2 classes destination
  local src="$1" dest="$2"; mkdir -p "$dest"
  [ -d "$src" ] || return 0
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    local n; n=$(basename "$f" .aar); local u="$T/aar-unpacked/$n"
    rm -rf "$u"; mkdir -p "$u"; unzip -q -o "$f" -d "$u"
    [ -f "$u/classes.jar" ] && uz "$u/classes.jar" -x 'META-INF/*' -d "$dest"
    for j in "$u"/libs/*.jar; do [ -e "$j" ] && uz "$j" -x 'META-INF/*' -d "$dest"; done
    echo "$u" >> "$T/aar-unpacked.list.tmp"
  done
}
rm -rf "$T/aar-unpacked" "$T/aar-unpacked.list.tmp"
unpack "$T/aar" "$T/classes"
MAIN_AARS=$( [ -f "$T/aar-unpacked.list.tmp" ] && cat "$T/aar-unpacked.list.tmp" || true)
unpack "$T/aar-test" "$T/test-classes"

RES_ARGS=(); PKGS=()
for u in $MAIN_AARS; do
  if [ -d "$u/res" ] && [ -n "$(find "$u/res" -type f | head -1)" ]; then RES_ARGS+=(-S "$u/res"); fi
  if [ -s "$u/R.txt" ]; then PKGS+=("$(grep -o 'package="[^"]*"' "$u/AndroidManifest.xml" | cut -d'"' -f2)"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
GEN="$T/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN" "$T/android"
ASSETS="$BASE/src/main/assets"; [ -d "$ASSETS" ] || { ASSETS="$T/android/assets"; mkdir -p "$ASSETS"; }

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES_ARGS[@]}" -A "$ASSETS" \
  -I "$FW" -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} -F "$T/android/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$T/android/resources.ap_
android_custom_package=$APP_PKG
P
echo "android-prep: $(echo "$MAIN_AARS" | wc -w) AARs, extra R packages: $EXTRA"
