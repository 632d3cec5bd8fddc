#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in $1/aar-files: their classes.jar and libs/*.jar into
# $1/classes (this module's jar), their res and manifest into $1/aar/<name>, with the two changes
# that Debian's aapt (v1) needs: no android:lStar, <item type="id"> for <id>, no format on android:
# attributes, and @+id for ids that a layout names before it defines them. Writes the
# library packages that have resources to $1/aar/packages.txt and their res folders to res.txt.
set -euo pipefail
target=$1
stamp=$target/aar/.done
if [ -f "$stamp" ] && [ -z "$(find "$target/aar-files" -newer "$stamp" -name '*.aar')" ]; then
  exit 0
fi
rm -rf "$target/aar"; mkdir -p "$target/aar" "$target/classes"
: > "$target/aar/packages.txt"; : > "$target/aar/res.txt"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*/module-info.class' 2>/dev/null || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -name '*.xml' -exec sed -i -e '/android:lStar/d' \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' -e 's|"@id/|"@+id/|g' {} +
    echo "$dir/res" >> "$target/aar/res.txt"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/aar/packages.txt"
  fi
done
touch "$stamp"
