#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and runs Debian's aapt: R classes for the app and the libraries,
# and the resource package that Robolectric reads (target/resources.ap_, named in test_config.properties).
set -euo pipefail
framework=$1
t=target
mkdir -p src/main/res src/main/assets "$t/aar-x" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=()
for a in "$t"/aar/*.aar; do
  n=$(basename "$a" .aar)
  if [ ! -d "$t/aar-x/$n" ] || [ "$a" -nt "$t/aar-x/$n" ]; then
    rm -rf "$t/aar-x/$n"; mkdir -p "$t/aar-x/$n"; unzip -qo "$a" -d "$t/aar-x/$n"
  fi
  for j in "$t/aar-x/$n/classes.jar" "$t/aar-x/$n"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes"; fi
  done
  if [ -d "$t/aar-x/$n/res" ]; then res+=(-S "$t/aar-x/$n/res"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$framework" \
  --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.v7.cardview:android.support.compat:android.support.coordinatorlayout:android.support.mediacompat:android.support.transition:com.bumptech.glide \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
echo "android_resource_apk=$(pwd)/$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
