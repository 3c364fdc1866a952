#!/usr/bin/env bash
# Build step run by Maven (generate-sources):
#  1. copies src/main/java and stubs/ into target/src-build, leaving out the files named in build/excluded.txt
#     (the one list of files out of the build, honoured by the Kotlin and the Java compile alike);
#  2. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes, so both compilers and the tests see them;
#  3. runs Debian's aapt over the manifest, src/main/res, src/main/assets and every AAR's res: it writes the R classes
#     (compiled here into target/classes) and target/resources.ap_;
#  4. writes com/android/tools/test_config.properties, which Robolectric reads, onto the test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
T=$root/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$T/generated-sources/r"

# 1. sources
rm -rf "$T/src-build"
mkdir -p "$T/src-build"
sed -n 's/[[:space:]]*#.*//; s#^src/main/java/#/#p' build/excluded.txt > "$T/excluded.rsync"
rsync -a --exclude-from="$T/excluded.rsync" src/main/java/ "$T/src-build/"
if [ -d stubs ]; then
  sed -n 's/[[:space:]]*#.*//; s#^stubs/#/#p' build/excluded.txt > "$T/excluded-stubs.rsync"
  rsync -a --exclude-from="$T/excluded-stubs.rsync" --exclude='*.md' stubs/ "$T/src-build/"
fi

# Class files of the project's own sources from an earlier build must not outlive their sources (a file moved to
# build/excluded.txt would still be found): clear them, sparing the R classes that step 3 compiles.
for dir in com/hp com/philips unnamed; do
  [ -d "$T/classes/$dir" ] && find "$T/classes/$dir" -name '*.class' ! -name 'R.class' ! -name 'R$*.class' -delete
done
(cd src/main/java && find androidx -name '*.java' 2>/dev/null; [ -d ../../../stubs ] && cd ../../../stubs && find . -name '*.java') |
  sed 's#^\./##; s#\.java$##' | while read -r cls; do rm -f "$T/classes/$cls.class" "$T/classes/$cls"\$*.class; done

# 2. AAR classes and resources
stamp=$T/aar/.done
# Copied AARs keep their dates, so one added to the pom is found by the count of unpacked ones too.
if [ ! -f "$stamp" ] || [ -n "$(find "$T/aars" -newer "$stamp" -name '*.aar' | head -1)" ] ||
   [ "$(ls "$T"/aars/*.aar | wc -l)" != "$(ls -d "$T"/aar/*/ 2>/dev/null | wc -l)" ]; then
  rm -rf "$T/aar"; mkdir -p "$T/aar"
  for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true)
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$T/classes" && unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null || true)
      # Kotlin finds an AAR's top-level functions through its module file.
      [ -f "$jar" ] && (cd "$T/classes" && unzip -qo "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true)
    done
    [ -d "$dir/res" ] && python3 build/fix_aar_res.py "$dir/res"
  done
  touch "$stamp"
fi

# 3. aapt
res_args=(-S src/main/res)
packages=com.philips.composecomponent:com.philips.uicomponent:com.philips.dpudicomponent:unnamed
for dir in "$T"/aar/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
if [ -f "$T/resources.ap_" ] && [ -z "$(find src/main/AndroidManifest.xml src/main/res src/main/assets "$stamp" -newer "$T/resources.ap_" 2>/dev/null | head -1)" ]; then
  skip_aapt=1
fi
if [ -z "${skip_aapt:-}" ]; then
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$packages" -F "$T/resources.ap_"
# androidx.core reads ColorStateListItem_android_lStar, which the older framework-res lacks.
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 -r grep -l 'ColorStateListItem_lStar' | while read -r f; do
  sed -i 's#^\(\s*\)public static \(final \)\?int ColorStateListItem_lStar *= *\([0-9]*\);#&\n\1public static \2int ColorStateListItem_android_lStar=\3;#' "$f"
done
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/r-sources.txt"
fi

# 4. Robolectric's configuration
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.hp.babyapp
EOF
