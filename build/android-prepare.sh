#!/usr/bin/env bash
# Makes the AAR libraries usable by a plain Maven build: their classes go into target/classes
# (so javac, kotlinc and surefire see them), their resources are linked with the app's by
# Debian's aapt, which writes the R classes and the resource apk that Robolectric loads.
set -euo pipefail
target=$1
framework=$2
aars=$target/aar
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r" "$target/java-src/com" \
  "$target/generated-test-resources/com/android/tools"

# the program's sources: com.zalrelio alone (com.brirefen and kotlinx stay out of the build)
ln -sfn "$PWD/src/main/java/com/zalrelio" "$target/java-src/com/zalrelio"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 knows neither <id name=...> nor a format on an android: attr in a styleable
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
        -e 's/(<attr )format="[^"]*"[[:space:]]+(name="android:)/\1\2/g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
packages+=(com.zalrelio.base)
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.zalrelio.zbthz
PROPS
