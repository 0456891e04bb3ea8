#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run in generate-sources (see pom.xml):
#  1. each AAR (copied by maven-dependency-plugin) is unpacked; its classes.jar and libs/*.jar go into target/classes (test AARs: target/test-classes),
#     so that kotlinc, javac and Robolectric see them on the class path;
#  2. the AARs' res/ are copied under target/ and the resources Debian's aapt (v1) rejects are rewritten;
#  3. aapt packages src/main/res, stubs/res and the AARs' res against framework-res.apk into target/res.apk,
#     and writes the R classes (app, libraries, stand-ins), compiled into target/classes;
#  4. Robolectric is handed the manifest, resource apk and assets through test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="${1:-$base/target}"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "prepare.sh: aapt missing (apt-get install aapt android-framework-res)"; exit 1; }

stamp="$t/prepare.stamp"
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" \
    "$base/stubs/res" "$base/build" "$base/pom.xml" -newer "$stamp" 2>/dev/null | head -1)" ] \
    && [ -d "$t/classes/androidx" ]; then
  exit 0
fi

test_aars='monitor-|espresso-idling-resource-'
# unpack each AAR once
for a in "$t"/aar-files/*.aar; do
  d="$t/aar/$(basename "$a" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$a" ] && continue
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a")
done
mkdir -p "$t/classes" "$t/test-classes"
rm -rf "$t/aar-res" "$t/assets" "$t/generated-sources/r"
mkdir -p "$t/aar-res" "$t/assets" "$t/generated-sources/r"
packages="com.netease.yunxin.kit.teamkit.ui:com.tellelio.pickerview"
[ -f "$base/stubs/r-packages.txt" ] && for p in $(cat "$base/stubs/r-packages.txt"); do packages="$packages:$p"; done
resdirs=()
for d in "$t"/aar/*/; do
  name=$(basename "$d")
  out="$t/classes"
  [[ "$name" =~ $test_aars ]] && out="$t/test-classes"
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && jar xf "$j")
  done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets/"
  [[ "$name" =~ $test_aars ]] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$t/aar-res/$name"
    # aapt v1 knows API 29: drop resource dirs for API 31 and later
    find "$t/aar-res/$name" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    resdirs+=(-S "$t/aar-res/$name")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then packages="$packages:$pkg"; fi
done
# SmartRefreshLayout 2.1.0 was built on the support library: point it at AndroidX
java "$base/build/Jetify.java" "$t/classes/com/scwang"
rm -rf "$t/classes/META-INF/"*.SF "$t/classes/META-INF/"*.RSA "$t/classes/META-INF/"*.DSA

# rewrites of what aapt v1 rejects, on the copies
find "$t/aar-res" -name '*.xml' -path '*/values*' -print0 | xargs -0 perl -0pi -e '
  s/<id name="([^"]+)"\s*\/>/<item name="$1" type="id"\/>/g;
  s/\s*<attr name="android:lStar"\s*\/>//g;
  s/(<attr name="android:translation[XYZ]")\s+format="[^"]*"/$1/g;
  s/<attr format="[^"]*" (name="android:translation[XYZ]")/<attr $1/g;
  s/<dimen name="([^"]+)">([0-9.]+%p?)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
'
find "$t/aar-res" -name '*.xml' -path '*/layout*' -print0 | xargs -0 perl -pi -e 's/"\@id\//"\@+id\//g'
# material: inline <macro> values into their @macro/ references
for f in $(grep -l '<macro ' -r "$t/aar-res" --include='*.xml' || true); do
  perl -0 -e '
    my ($file, @all) = @ARGV; local $/; open my $h, "<", $file; my $s = <$h>; close $h;
    my %m; while ($s =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 }
    $s =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; open $h, ">", $file; print $h $s; close $h;
    for my $g (@all) { open my $i, "<", $g; my $c = <$i>; close $i; my $n = $c;
      $n =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;
      if ($n ne $c) { open my $o, ">", $g; print $o $n; close $o } }
  ' "$f" $(grep -l '@macro/' -r "$t/aar-res" --include='*.xml')
done

[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/assets/"
appres=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && appres+=(-S "$base/stubs/res")
aapt package -f -m --auto-add-overlay --no-version-vectors --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" "${appres[@]}" "${resdirs[@]}" -A "$t/assets" \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/res.apk" --extra-packages "$packages"

# androidx.core reads ColorStateListItem_android_lStar, whose attr aapt v1 can't take: give it lStar's index
find "$t/generated-sources/r" -name R.java -print0 | xargs -0 perl -pi -e \
  's/^(\s*public static int ColorStateListItem_lStar\s*=\s*(\d+);)/$1\n        public static int ColorStateListItem_android_lStar=$2;/'

find "$t/generated-sources/r" -name R.java > "$t/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$t/classes" @"$t/r-sources.txt"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/res.apk
android_merged_assets=$t/assets
android_custom_package=com.syberix.drug
EOF
touch "$stamp"
