#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by pom.xml in generate-sources:
#  1. unpack each AAR that maven-dependency-plugin copied to target/aar: its classes (and the jars in
#     its libs/) into target/classes, its res/ beside it for aapt;
#  2. Debian's aapt builds R for the app, the helper library and every AAR package, and the resource
#     package (target/resources.ap_) that Robolectric loads;
#  3. test_config.properties tells Robolectric where that package, the manifest and the assets are.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
aars=$target/aar
classes=$target/classes
gen=$target/generated-sources/r
mkdir -p "$classes" "$gen" "$target/test-classes/com/android/tools" "$target/assets"

res_args=()
packages=cn.brinobex.product
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # exit code 11: the jar has no META-INF to leave out
      [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' >/dev/null || [ $? -eq 11 ]
    done
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # androidx AARs (brought by Glide) redefine the support library's attributes: classes only
  case $pkg in androidx.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    [ -n "$pkg" ] && packages=$packages:$pkg
  fi
done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$( [ -d "$base/src/main/assets" ] && echo "$base/src/main/assets" || echo "$target/assets")" \
  --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_"
# the app keeps its own com.ixrotro.smell.shop.Manifest; aapt writes one into every package
find "$gen" -name Manifest.java -delete

assets=$base/src/main/assets
[ -d "$assets" ] || assets=$target/assets
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=com.ixrotro.smell.shop
PROPS
