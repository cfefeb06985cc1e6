#!/usr/bin/env bash
# Runs inside `mvn` (phase generate-sources), after maven-dependency-plugin has copied
# every AAR dependency to target/aar/main-files/ (compile/runtime scope) and
# target/aar/test-files/ (test scope only).
#  0. unzips each AAR to target/aar/main/<aar>/ or target/aar/test/<aar>/;
#  1. puts each AAR's classes.jar (and libs/*.jar) on the class paths by unzipping it into
#     target/classes (main) or target/test-classes (test);
#  2. compiles the app's res/ together with every AAR's res/ with Debian's aapt (v1)
#     against Debian's framework-res.apk: target/resources.ap_ for Robolectric and
#     R.java for the app package and for every AAR package (target/generated-sources/aapt).
set -euo pipefail
cd "${1:-.}"
T=target
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK_RES" ] || {
  echo "android-resources.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2
  exit 1
}

# SmartRefreshLayout 2.x is built on the support library: Jetifier rewrites it for androidx
# (the build copies jetifier-processor and what it needs into target/jetifier).
jetify=()
for f in "$T/aar/jetify-files"/*.aar; do
  [ -f "$f" ] && jetify+=("$f" "$T/aar/main-files/$(basename "$f")")
done
[ ${#jetify[@]} -eq 0 ] || java -cp "$T/jetifier/*" tools/Jetify.java "${jetify[@]}"

for scope in main test; do
  rm -rf "$T/aar/$scope"; mkdir -p "$T/aar/$scope"
  for f in "$T/aar/$scope-files"/*.aar; do
    [ -f "$f" ] || continue
    unzip -qo "$f" -d "$T/aar/$scope/$(basename "$f" .aar)"
  done
done

unpack_classes() { # $1 = dir holding unpacked AARs, $2 = class output dir
  local aar jar name
  mkdir -p "$2/META-INF"
  for aar in "$1"/*/; do
    [ -d "$aar" ] || continue
    name=$(basename "$aar")
    for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
      [ -f "$jar" ] || continue
      if [ -n "$(unzip -Z1 "$jar" 'META-INF/*' 2>/dev/null)" ]; then
        unzip -qo "$jar" -d "$2" -x 'META-INF/*'
      else
        unzip -qo "$jar" -d "$2"
      fi
      # keep Kotlin's module files (top-level functions such as viewModelScope need them),
      # renamed so that two AARs' files of the same name cannot overwrite each other
      local m
      for m in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null); do
        unzip -p "$jar" "$m" > "$2/META-INF/${name}_$(basename "$m")"
      done
    done
  done
}
unpack_classes "$T/aar/main" "$T/classes"
unpack_classes "$T/aar/test" "$T/test-classes"

# aapt (v1) predates forms that AARs made with aapt2 use; rewrite them in the unpacked copies:
#  - values: <id name="x"/> must be <item type="id" name="x"/>;
#  - values: a framework attribute named in a styleable with a format
#    (<attr format="float" name="android:alpha"/>) is taken for a redefinition: drop the format;
#  - layouts etc.: "@id/x" naming an id that is declared further down needs "@+id/x".
find "$T/aar/main" -path '*/res/values*' -name '*.xml' -print0 |
  xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
find "$T/aar/main" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 |
  xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'

manifest_package() { sed -n '/[[:space:]]package="/{s/.*[[:space:]]package="\([^"]*\)".*/\1/p;q}' "$1"; }
app_package=$(manifest_package src/main/AndroidManifest.xml)

res_args=(-S src/main/res)   # first -S wins: the app's resources override the libraries'
packages=()
for aar in "$T"/aar/main/*/; do
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  if [ -s "$aar/R.txt" ]; then  # the AAR's classes refer to its own R class
    packages+=("$(manifest_package "$aar/AndroidManifest.xml")")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vxF "$app_package" | paste -sd: -)

gen=$T/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$gen" --extra-packages "$extra:com.cydario.baselib:com.cydario.commonlib:app.jieankj.guanli:androidx.databinding.library" \
  -F "$T/resources.ap_"
echo "android-resources.sh: R for $(find "$gen" -name R.java | wc -l) packages, $T/resources.ap_ written"
