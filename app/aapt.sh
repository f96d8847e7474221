#!/usr/bin/env bash
# Builds one resource table from src/main/res and the AARs' res/ with Debian's aapt: writes com.my.amali.R and the
# libraries' R classes (same ids) and target/resources.ap_, which Robolectric reads through test_config.properties.
set -euo pipefail
main=$1 aars=$2 out=$3
gen=$out/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
res=(-S "$main/res")
for d in "$aars"/res/*/res; do res+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(sort -u "$aars/packages.txt" | paste -sd:)" \
  -J "$gen" -F "$out/resources.ap_"
