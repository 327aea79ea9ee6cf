#!/bin/bash
# Unpacks the AAR libraries onto the class path and compiles the Android resources with Debian's aapt:
# R.java for the app and for every library package, and target/resources.ap_ (with the assets) that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res=(); pkgs=()
for scope in aars aars-test; do
  [ "$scope" = aars ] && out=$T/classes || out=$T/test-classes
  for a in $T/$scope/*.aar; do
    [ -e "$a" ] || continue
    [ "$scope" = aars-test ] && [ -e "$T/aars/$(basename "$a")" ] && continue
    d=$T/aar/$(basename "$a" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && (cd "$d" && jar xf "../../../$a")
      [ -f "$d/classes.jar" ] && (cd $out && jar xf "../../$d/classes.jar" && rm -rf META-INF)
    fi
    [ "$scope" = aars ] || continue
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  done
done
python3 scripts/jetify.py $T/classes/com/scwang
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I $FW --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
