#!/bin/bash
# Android glue run by Maven (exec-maven-plugin, phase generate-sources). No Android SDK needed.
#  1. unzip every AAR that maven-dependency-plugin copied to target/aars/ (classes.jar, libs/*.jar -> target/classes)
#  2. run Debian's aapt over app res + every AAR's res: R.java for com.example.app and for every
#     library package that has resources (--extra-packages), plus the binary resource apk
#     (and for the second R package the code uses, com.fenrofen.photosdk, generated from the same res tree)
#  3. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
# usage: tools/android-res.sh <basedir> <framework-res.apk or android-all jar> <app package> [extra R packages, : separated]
set -euo pipefail
B=$(cd "$1" && pwd); FW=$2; APP_PKG=$3; APP_EXTRA=${4:-}
T=$B/target; GEN=$T/generated-sources/r; UNP=$T/aar
rm -rf "$GEN" "$UNP"; mkdir -p "$GEN" "$UNP" "$T/classes" "$T/test-classes/com/android/tools"

# aapt cannot read android-all 15's resources.arsc; an android-all jar of API <= 34 works once its
# resources.arsc + AndroidManifest.xml are put in a zip of their own.
case "$FW" in
  *.jar) mkdir -p "$T/fw"; (cd "$T/fw" && unzip -qo "$FW" resources.arsc AndroidManifest.xml && rm -f fw.apk && zip -q -0 fw.apk resources.arsc AndroidManifest.xml); FW=$T/fw/fw.apk ;;
esac

S_ARGS=(-S "$B/src/main/res"); PKGS=(); LIBRES=()
shopt -s nullglob
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); d=$UNP/$n
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S_ARGS+=(-S "$d/res"); LIBRES+=("$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# make the AAR resources digestible for aapt v1 (see tools/PatchRes.java)
# a framework without android:attr/lStar (API < 31, e.g. Debian's framework-res.apk = API 29) needs -nolstar
NOLSTAR=""; aapt dump resources "$FW" | grep -q ' android:attr/lStar:' || NOLSTAR=-nolstar
java "$B/tools/PatchRes.java" $NOLSTAR "${LIBRES[@]}"
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/classes/module-info.class" "$T/classes/META-INF/versions"
EXTRA=$(printf '%s\n' "${PKGS[@]}" ${APP_EXTRA//:/ } | sort -u | grep -v "^$APP_PKG\$" | paste -sd: -)
A_ARGS=(); [ -d "$B/src/main/assets" ] && A_ARGS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${S_ARGS[@]}" "${A_ARGS[@]}" -I "$FW" \
  -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.ap_"
if [ -n "$NOLSTAR" ]; then
  # core >= 1.6 reads R.styleable.ColorStateListItem_android_lStar: alias it to app:lStar so there is no NoSuchFieldError
  { grep -rl 'int ColorStateListItem_lStar' "$GEN" || true; } | xargs -r sed -i -E \
    's/^(\s*)public static final int ColorStateListItem_lStar\s*=\s*([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
fi
ASSETS=$B/src/main/assets; [ -d "$ASSETS" ] || { ASSETS=$T/empty-assets; mkdir -p "$ASSETS"; }
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
P
echo "android-res: $(ls "$T"/aars/*.aar | wc -l) AARs, R.java for $APP_PKG + $(echo "$EXTRA" | tr : '\n' | wc -l) library packages"
