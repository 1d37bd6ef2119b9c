#!/bin/bash
# Build step before compiling: stages the sources that are in the build (all of src/main/java and stubs/ but
# the files named in the pom's staging list), unpacks the AARs that Maven copied to target/aar, and runs
# Debian's aapt2 over the app's and the AARs' resources to make R and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
fw=/usr/share/android-framework-res/framework-res.apk
staged=target/staged-src
rm -rf "$staged" target/generated-sources/r target/res && mkdir -p "$staged" target/classes target/generated-sources/r target/res
cp -r src/main/java/. "$staged"/; [ -d stubs ] && cp -r stubs/. "$staged"/
for f in $1; do rm -r "$staged/$f"; done
app_pkgs=app:lib:app.component:app.input.main:app.input.common:app.core.component
res=(); pkgs=()
for a in target/aar/*.aar; do
  n=$(basename "$a" .aar); d=target/aar/$n; rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "../$n.aar")
  [ -f "$d/classes.jar" ] && (cd target/classes && jar xf "../../$d/classes.jar")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "target/res/$n.zip"; res+=(-R "target/res/$n.zip")
  fi
done
rm -rf target/classes/META-INF
aapt2 compile --dir src/main/res -o target/res/app.zip
extra=$(IFS=:; echo "$app_pkgs:${pkgs[*]}")
aapt2 link -o target/resources.ap_ -I "$fw" --manifest src/main/AndroidManifest.xml "${res[@]}" -R target/res/app.zip \
  --auto-add-overlay --java target/generated-sources/r --extra-packages "$extra"
