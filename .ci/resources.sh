#!/bin/sh
# Unpacks the AAR dependencies onto the class paths, makes R for the app, the library and each
# AAR with Debian's aapt, and writes Robolectric's test_config.properties.
set -e
base=$1
target=$2
rm -rf "$target/aar/unpacked"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/android"
res=""
packages="com.zennora.library"
for scope in main test; do
    [ "$scope" = main ] && out="$target/classes" || out="$target/test-classes"
    for aar in "$target/aar/$scope"/*.aar; do
        [ -f "$aar" ] || continue
        dir="$target/aar/unpacked/$scope/$(basename "$aar" .aar)"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
        done
        [ "$scope" = main ] || continue
        [ -d "$dir/res" ] && res="$res -S $dir/res"
        if [ -s "$dir/R.txt" ]; then
            packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
        fi
    done
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" $res \
    --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/android/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/android/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.zennora.zhimanage
PROPS
