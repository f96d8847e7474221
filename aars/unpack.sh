#!/usr/bin/env bash
# Unpacks each AAR of target/aar: classes.jar to jars/<name>.jar, res/ to res/<name>/ (without the android:lStar of
# API 31, which Debian's API 29 framework lacks, and with <id> written as aapt reads it), and the package of each AAR
# that has an R.txt to packages.txt, for aapt's --extra-packages. A jar an AAR ships in libs/ goes to jars/<name>-<lib>.jar.
set -euo pipefail
out=$1
rm -rf "$out/jars" "$out/res"
mkdir -p "$out/jars" "$out/res"
: > "$out/packages.txt"
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -p "$aar" classes.jar > "$out/jars/$name.jar"
  # classes an AAR ships beside classes.jar (emoji2's flatbuffer runtime is in libs/repackaged.jar)
  for lib in $(unzip -Z1 "$aar" 'libs/*.jar' 2>/dev/null); do
    unzip -p "$aar" "$lib" > "$out/jars/$name-$(basename "$lib")"
  done
  if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
    unzip -q "$aar" 'res/*' -d "$out/res/$name"
    # aapt knows ids only as <item type="id">, and API 29 has no android:lStar
    find "$out/res/$name" -name '*.xml' -exec sed -i -E -e 's|<id name="([^"]*)"\s*/>|<item name="\1" type="id"/>|' \
      -e '/<attr name="android:lStar"\/>/d' {} +
  fi
  if unzip -l "$aar" R.txt >/dev/null 2>&1 && [ -n "$(unzip -p "$aar" R.txt)" ]; then
    unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | cut -d'"' -f2 >> "$out/packages.txt"
  fi
done
