#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources.
#  1. unzips every AAR that maven-dependency-plugin copied to target/aar/{main,test}
#  2. puts classes.jar + libs/*.jar of main AARs into target/classes, of test AARs into target/test-classes
#  3. runs Debian's aapt (API 29) over src/main/res + every AAR's res/ -> R.java for the app and
#     every AAR package, plus target/resources.ap_ (the resource APK Robolectric loads)
set -euo pipefail
BASE=$1 TARGET=$2 FRAMEWORK=$3 R_PKG=$4
X=$TARGET/aar-exploded; GEN=$TARGET/generated-sources/r
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$TARGET/classes" "$TARGET/test-classes"
S=() PKGS=()
for scope in main test; do
  [ "$scope" = main ] && OUT=$TARGET/classes || OUT=$TARGET/test-classes
  for aar in "$TARGET"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$(basename "$aar" .aar); mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$OUT"
    done
    [ $scope = test ] && continue
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt 1 (API 29) cannot read folders for API levels it does not know
      find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
      # aapt2 shorthand <id name="x"/> -> aapt1 form; android:lStar (API 31) in core's styleable ->
      # local attr of the same R field name (ColorStateListItem_android_lStar), so core's code still links
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g' {} +
      # aapt 1 wants an id declared before a layout names it with @id/
      find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      S+=(-S "$d/res")
    fi
  done
done
# com.calrenix.hyd: WXPayEntryActivity (the applicationId package) imports its own R
EXTRA=com.calrenix.hyd:$(IFS=:; echo "${PKGS[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" --custom-package "$R_PKG" \
  -I "$FRAMEWORK" -S "$BASE/src/main/res" "${S[@]}" -A "$BASE/src/main/assets" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$TARGET/resources.ap_"
