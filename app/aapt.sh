#!/usr/bin/env bash
# Makes R (for li.yapp.sdk and each library package with resources) and the resources apk that
# Robolectric loads, with Debian's aapt (v1), then tells Robolectric where they are.
# $1 = project root, $2 = unpacked AARs (libs/target/aar), $3 = this build's target folder,
# $4 = optional: the app values laid over the app's own (stubs/config/$4, README "Start").
set -euo pipefail
root=$1; aar=$2; target=$3; config=${4:-}
out=$target/generated-sources/r
rm -rf "$out"; mkdir -p "$out"
res=(-S "$root/src/main/res")
if [ -n "$config" ]; then res=(-S "$root/stubs/config/$config" "${res[@]}"); fi
while read -r dir; do res+=(-S "$dir"); done < "$aar/res.txt"
extra=$(sort -u "$aar/packages.txt" | grep -vx 'li.yapp.sdk' | paste -sd: -)
aapt package -f -m --auto-add-overlay --min-sdk-version 24 --target-sdk-version 35 \
  -M "$root/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" --extra-packages "$extra" -J "$out" -F "$target/resources.ap_"
# aapt v1 cannot read android:lStar (unpack.sh drops it), but androidx.core reads its index.
corer=$out/androidx/core/R.java
idx=$(sed -n 's/.*int ColorStateListItem_lStar=\([0-9]*\);.*/\1/p' "$corer")
sed -i "s/\(public static final int ColorStateListItem_lStar=$idx;\)/\1\n        public static final int ColorStateListItem_android_lStar=$idx;/" "$corer"
conf=$target/test-classes/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=li.yapp.sdk
PROPS
