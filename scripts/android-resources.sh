#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in
# target/aar and target/aar-test, puts their classes on the class output, and runs aapt to write
# R.java for the app, its modules and each AAR with resources, plus target/resources.ap_.
set -e
target="$1"
base="$(pwd)"

unpack() { # $1 folder of AARs, $2 class output
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      touch "$dir"
    fi
    if [ ! -e "$dir/.unpacked-$(basename "$2")" ]; then
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && { unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
      done
      touch "$dir/.unpacked-$(basename "$2")"
    fi
  done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

res_args=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && res_args+=(-S "$base/stubs/res")
packages="com.jm.ef.store_lib:com.jm.livelib"
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

stamp="$target/resources.ap_"
if [ -e "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/stubs/res" "$base/src/main/AndroidManifest.xml" \
     $( [ -d "$base/src/main/assets" ] && echo "$base/src/main/assets" ) -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$stamp.tmp"
mv "$stamp.tmp" "$stamp"
