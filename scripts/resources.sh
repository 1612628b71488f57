#!/usr/bin/env bash
# Run by the build (generate-sources): puts the classes of every AAR on the class path, packages the
# app's and the AARs' resources with Debian's aapt (v1) into target/app.ap_ with one set of R classes,
# and writes the file through which Robolectric finds those resources and the manifest.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
FW=/usr/share/android-framework-res/framework-res.apk
PKG=com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-res" "$T/generated-sources/r"

unpack_classes() { # $1: unpacked AAR, $2: class folder
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  return 0
}
# The build copies the AARs to target/aar and target/aar-test; each is unzipped once.
for f in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  d="${f%.aar}"
  [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  case "$f" in */aar-test/*) unpack_classes "$d" "$T/test-classes" ;; *) unpack_classes "$d" "$T/classes" ;; esac
done

# SmartRefreshLayout's kernel is built against the old support library: its classes get the
# androidx names once, as Jetifier would do under Android's Gradle plugin.
if [ ! -f "$T/classes/com/scwang/.jetified" ]; then
  java -cp "$T/tools/*" scripts/Jetify.java "$T/classes/com/scwang"
  touch "$T/classes/com/scwang/.jetified"
fi

# AAR resources are written for aapt2; three text fixes make aapt v1 accept them.
res_args=() packages=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  name=$(basename "$d")
  out="$T/aar-res/$name"
  if [ ! -d "$out" ]; then
    cp -r "$d/res" "$out"
    find "$out" -path '*/values*/*.xml' -exec perl -pi -e \
      's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
       s#<attr format="[^"]*" (name="android:)#<attr $1#g; s#(<attr name="android:[^"]*") format="[^"]*"#$1#g' {} +
    find "$out" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  res_args+=(-S "$out")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
