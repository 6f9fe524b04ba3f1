#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources:
# 1. explode every AAR (copied by maven-dependency-plugin to target/aar-files) into target/aar/<group.artifact>/
# 2. make the AAR res folders and the app res digestible by aapt v1 (Debian aapt 10, framework-res API 29)
# 3. aapt: R.java for the app (copied, package line changed, for every library package whose R.txt is
#    non-empty), plus a binary resource APK (target/android/resources.ap_) that Robolectric loads via
#    com/android/tools/test_config.properties
set -euo pipefail
base="$1"; target="$2"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }
aar="$target/aar"
gen="$target/generated-sources/r"
out="$target/android"
res="$target/res-staged"
rm -rf "$aar" "$gen" "$out" "$res"; mkdir -p "$aar" "$gen" "$out"

for f in "$target"/aar-files/*.aar; do
  d="$aar/$(basename "$f" .aar)"
  mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -q -o "$f" -d "$d"; else (cd "$d" && jar xf "$f"); fi
done

# aapt v1 has no "navigation" resource type (aapt2 only): stage the app res,
# move res/navigation*/ into res/xml*/ and rewrite @navigation/ references to @xml/.
cp -r "$base/src/main/res" "$res"
for nd in "$res"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$res/xml${nd#$res/navigation}"; mkdir -p "$xd"; mv "$nd"/* "$xd"/; rmdir "$nd"
done
{ grep -rl '@navigation/' "$res" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'

# framework-res is API 29: drop AAR resource folders qualified for API 30+ (-v30 .. -v39)
find "$aar"/*/res -mindepth 1 -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
# aapt v1 fixes on AAR values files:
#  - <id name="x"/> shorthand -> <item type="id" name="x"/>
#  - <attr format=".." name="android:foo"/> inside declare-styleable -> drop the format
#  - <dimen name="x">30%</dimen> (fraction in a dimen) -> <item type="dimen" format="fraction">
find "$aar"/*/res -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
#  - aapt v1 rejects forward @id/ references (aapt2 allows them): outside values use @+id/
find "$aar"/*/res "$res" -name '*.xml' -type f -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

args=(-S "$res")
pkgs=()
for d in "$aar"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # a library needs an R class only if its R.txt lists symbols
  [ -n "$p" ] && [ -s "$d/R.txt" ] && pkgs+=("$p")
  [ -d "$d/res" ] && args+=(-S "${d%/}/res")
done

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${args[@]}" \
  -J "$gen" \
  -F "$out/resources.ap_"
# Library R classes: same content as the app R (what `--extra-packages a:b:c` writes, but ~10x faster)
appR="$gen/${app_pkg//.//}/R.java"
for p in "${pkgs[@]}"; do
  [ "$p" = "$app_pkg" ] && continue
  mkdir -p "$gen/${p//.//}"
  sed "s/^package ${app_pkg//./\\.};/package $p;/" "$appR" > "$gen/${p//.//}/R.java"
done
