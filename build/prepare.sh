#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin has copied each AAR into target/aar-files:
#  1. each AAR unpacked (again whenever the set of AARs changes) into target/aars/<name>, its classes.jar (and libs/*.jar) into target/lib-classes,
#     copied into a fresh target/classes at each build (so they are on the class paths, and no class of a
#     file that is excluded now is left over there from an earlier build);
#  2. Debian's aapt over src/main/res and every library's res: R sources into target/src/r and the
#     resource apk that Robolectric loads;
#  3. src/main/java less the files named in build/excluded.txt (and stubs/) into target/src;
#  4. Robolectric's test_config.properties, with this machine's absolute paths.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
aars=$t/aars
mkdir -p "$t/lib-classes" "$t/src"

aar_list=$(ls "$t"/aar-files)
if [ "$(cat "$aars/.prepared" 2>/dev/null)" != "$aar_list" ]; then
  # From scratch, so that nothing of an AAR no longer listed stays behind.
  rm -rf "$aars" "$t/lib-classes"
  mkdir -p "$aars" "$t/lib-classes"
  for a in "$t"/aar-files/*.aar; do
    mkdir -p "$aars/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$aars/$(basename "$a" .aar)"
  done
  for d in "$aars"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && (cd "$t/lib-classes" && unzip -qo "$j")
    done
    if [ -d "$d"res ]; then
      # aapt v1 reads neither <id name=".."/>, a format on an android: attr, nor @id/ before its +id.
      find "$d"res -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#="@id/#="@+id/#g'
    fi
  done
  echo "$aar_list" > "$aars/.prepared"
fi
rm -rf "$t/classes" "$t/kotlin-classes"
cp -r "$t/lib-classes" "$t/classes"

res=(-S "$root/src/main/res")
packages=()
for d in "$aars"/*/; do
  [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] || continue
  res+=(-S "${d}res")
  packages+=("$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)")
done
rm -rf "$t/src/r"
mkdir -p "$t/src/r"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/src/r" -F "$t/resources.ap_"

copy() { # copy FROM TO: the .java and .kt files under FROM less the excluded ones
  rm -rf "$2"
  mkdir -p "$2"
  [ -d "$1" ] || return 0
  (cd "$1" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
    | grep -vxF -f "$root/build/excluded.txt" > "$t/included.txt" || true
  tar -C "$1" -cf - -T "$t/included.txt" | tar -C "$2" -xf -
}
copy "$root/src/main/java" "$t/src/java"
copy "$root/stubs" "$t/src/stubs"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.dravavel.fileall
PROPS
