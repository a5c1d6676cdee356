#!/usr/bin/env bash
# Makes R and the resource file Robolectric reads: the app's res, manifest and assets linked by
# Debian's aapt2 with the res of every AAR in target/aars, whose classes go into target/classes.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar" "$t/res" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/res" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
overlays=() packages=()
for aar in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$t/classes"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$t/res/$(basename "$d").zip"
    overlays+=(-R "$t/res/$(basename "$d").zip")
  fi
done
aapt2 compile --dir src/main/res -o "$t/res/app.zip"
aapt2 link --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -A src/main/assets "${overlays[@]}" -R "$t/res/app.zip" \
  --java "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -o "$t/yemoney.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/yemoney.ap_
android_custom_package=lorlezo.yemoney
PROPS
