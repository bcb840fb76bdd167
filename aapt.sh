# Builds the Android resources: unpacks every AAR (its classes into target/classes), runs Debian's
# aapt over the app's res and every AAR's res to make each package's R, and writes the
# test_config.properties Robolectric reads.
set -e
T=target; mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools $T/classes
S=""; PK=""
for f in $T/aar/*.aar; do d=${f%.aar}; rm -rf $d; mkdir -p $d; unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  [ -d $d/res ] && S="$S -S $d/res"
  PK="$PK:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; done
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay --extra-packages ${PK#:} -M src/main/AndroidManifest.xml \
  -S src/main/res $S $A -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$PWD/src/main/assets" \
  > $T/test-classes/com/android/tools/test_config.properties
mkdir -p $T/test-classes
for f in $T/aar-test/*.aar; do [ -f "$f" ] || continue; d=${f%.aar}; rm -rf $d; mkdir -p $d; unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/test-classes -x 'META-INF/*' 2>/dev/null || true; done
