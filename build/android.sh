#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied to target/aars (classes onto the class path,
# resources for aapt), then compiles the app's resources with Debian's aapt into R and the
# resources apk that Robolectric reads.
set -euo pipefail
framework="$1"
target=target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/aapt"
rm -rf "$target/aar-res"
packages=()
res_dirs=()
for aar in "$target"/aars/main/*.aar "$target"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  case "$aar" in
    */test/*) [ -e "$target/aars/main/$name.aar" ] && continue; out="$target/test-classes" ;;
    *) out="$target/classes" ;;
  esac
  work="$target/aar-res/$name"
  mkdir -p "$work"
  unzip -qo "$aar" -d "$work"
  for jar in "$work/classes.jar" "$work"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  rm -f "$out/module-info.class"
  [ "$out" = "$target/test-classes" ] && continue
  if [ -d "$work/res" ]; then
    # Rewrites that keep the meaning but pass aapt v1.
    find "$work/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$work/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item type="dimen" format="fraction" name="\1">\2%</item>#g' {} +
    find "$work/res" -path '*/values*/*.xml' -exec perl -0pi -e \
      's{(<declare-styleable.*?</declare-styleable>)}{ (my $s = $1) =~ s{(<attr\b[^>]*>)}{ my $a = $1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; $a }ge; $s }gse' {} +
    find "$work/res" \( -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' -o -path '*/xml*/*.xml' \) \
      -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_dirs+=(-S "$work/res")
  fi
  if [ -s "$work/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1)")
  fi
done
# The app's own resources first, then Material's, so the first -S wins on duplicates.
material=()
others=()
for ((i = 1; i < ${#res_dirs[@]}; i += 2)); do
  case "${res_dirs[$i]}" in
    */material-*) material=(-S "${res_dirs[$i]}") ;;
    *) others+=(-S "${res_dirs[$i]}") ;;
  esac
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${material[@]}" "${others[@]}" -J "$target/generated-sources/aapt" \
  --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.wellefen.cbsenotes
EOF
