#!/usr/bin/env bash
# Compile + link Android resources with Debian's aapt (v1) for a JVM/Robolectric build.
# Usage: aapt.sh MODULE_DIR OUT_DIR FRAMEWORK_RES_DIR PACKAGE AAR_ROOT [AAR_ROOT...]
#   MODULE_DIR         module with src/main/AndroidManifest.xml and src/main/res
#   OUT_DIR            output: gen/ (R.java of the app + every library package), resources.ap_,
#                      test-resources/com/android/tools/test_config.properties (for Robolectric)
#   FRAMEWORK_RES_DIR  resources.arsc + AndroidManifest.xml taken from org.robolectric:android-all (API 33)
#   PACKAGE            app package (android_custom_package)
#   AAR_ROOT           directories holding <artifact>/aar/{res,AndroidManifest.xml} (unpacked AARs)
set -euo pipefail
MODULE=$(cd "$1" && pwd); OUT=$2; FW=$3; PKG=$4; shift 4
HERE=$(cd "$(dirname "$0")" && pwd)

if ! command -v aapt >/dev/null 2>&1; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[aapt.sh] installing Debian's aapt"
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq >/dev/null && apt-get install -y -qq aapt >/dev/null
  else
    echo "[aapt.sh] aapt not found: run 'apt-get install -y aapt' (Debian/Ubuntu)" >&2; exit 1
  fi
fi

rm -rf "$OUT"; mkdir -p "$OUT/gen" "$OUT/libres" "$OUT/test-resources/com/android/tools"
OUT=$(cd "$OUT" && pwd)

# aapt -I needs a zip with resources.arsc; the android-all jar itself is zip64, which aapt cannot open.
(cd "$FW" && jar cfM0 "$OUT/framework.apk" resources.arsc AndroidManifest.xml)

LIBS=()
for root in "$@"; do
  for aar in "$root"/*/aar; do
    [ -d "$aar" ] || continue
    name=$(basename "$(dirname "$aar")")
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      cp -r "$aar/res" "$OUT/libres/$name"
      LIBS+=(-S "$OUT/libres/$name")
    fi
  done
done
# AAR res is written for aapt2: rewrite aapt2-only syntax (<id/>, <macro>, inline aapt:attr, android: attr formats
# in declare-styleable, staging-public-group) into what aapt v1 accepts. See ResFix.java.
# 33 = API level of the framework resources.arsc passed with -I (android-all 13, see the parent pom)
java "$HERE/ResFix.java" "$OUT/libres" 33

aapt package -f -m --auto-add-overlay \
  -M "$MODULE/src/main/AndroidManifest.xml" \
  -S "$MODULE/src/main/res" "${LIBS[@]}" \
  -I "$OUT/framework.apk" \
  -J "$OUT/gen" -F "$OUT/resources.ap_" \
  --output-text-symbols "$OUT"
# R of every library package: its own symbols (AAR R.txt) with the ids of this table. --extra-packages would write
# the whole table into each of them (440 MB of R.java with the full SDK set). FULL_R_PACKAGES=a.b:c.d gives those
# packages the whole table (for code that expects transitive R classes, android.nonTransitiveRClass=false).
java "$HERE/RGen.java" "$OUT/R.txt" "$OUT/gen" "$PKG" "${FULL_R_PACKAGES:-}" "$@"

# The project keeps its own R.java (compiled as is): its ids must be the ones of this table (res/values/public.xml
# pins them), so the R that aapt wrote for the app package is only checked against it, then dropped.
OWN_R="$MODULE/src/main/java/${PKG//.//}/R.java"
if [ -f "$OWN_R" ]; then
  ids() { awk '/class [a-z_]+ *\{/{for(i=1;i<=NF;i++)if($i=="class")c=$(i+1)} /int [A-Za-z0-9_]+ *= *0x/{gsub(/[ ;]/,"");sub(/.*int/,"");print c"."$0}' "$1" | sort; }
  missing=$(comm -23 <(ids "$OWN_R") <(ids "$OUT/gen/${PKG//.//}/R.java"))
  if [ -n "$missing" ]; then echo "[aapt.sh] ids of $OWN_R that the linked table does not give:" >&2; echo "$missing" | head -20 >&2; exit 1; fi
  rm "$OUT/gen/${PKG//.//}/R.java"
fi

cat > "$OUT/test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MODULE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "[aapt.sh] linked $(( ${#LIBS[@]} / 2 )) library res dirs"
