#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources), in the project folder.
# 1. unpacks the AARs that maven-dependency-plugin copied to target/aar (main) and target/aar-test (test only);
# 2. puts their classes.jar (and libs/*.jar) on the class path by unzipping them into target/classes
#    (target/test-classes for the test-only ones): Maven never puts an AAR on a class path;
# 3. patches the AAR res for aapt v1, then links app res + all AAR res against the API 29 framework:
#    target/resources.ap_ (for Robolectric) and R.java for every library package (target/generated-sources/aapt).
set -euo pipefail
T=${BUILD_DIR:-target}
FW=/usr/share/android-framework-res/framework-res.apk
HAND_WRITTEN_R="com.syrinex.charging.animation com.lib.master"   # their R.java is in src/main/java: aapt must not write one
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "android-res.sh: needs 'apt-get install aapt android-framework-res'" >&2; exit 1; }

rm -rf "$T/aars" "$T/aars-test" "$T/generated-sources/aapt"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"
unpack() { # $1: folder of .aar files, $2: where their classes go, $3: where they are unpacked
  local f d j; mkdir -p "$3"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$3/$(basename "$f" .aar)"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$2"
    done
  done
  return 0
}
unpack "$T/aar" "$T/classes" "$T/aars"
unpack "$T/aar-test" "$T/test-classes" "$T/aars-test"   # androidx.test:monitor etc.: classes only

# aapt v1 can't read some aapt2-era syntax in AAR res:
#  <id name="x"/>                            -> <item type="id" name="x"/>
#  <attr format="..." name="android:x"/>      -> <attr name="android:x"/> (re-declaring a framework attr's format)
#  "@id/x" used before its "@+id/x"           -> "@+id/x" (outside values/)
grep -rlE '<id name=|<attr format="[^"]*" name="android:' "$T"/aars/*/res --include='*.xml' 2>/dev/null | while read -r f; do
  sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' "$f"
done
grep -rl '"@id/' "$T"/aars/*/res --include='*.xml' 2>/dev/null | grep -v '/res/values' | while read -r f; do
  sed -i 's#"@id/#"@+id/#g' "$f"
done

# The hand-written R.java files keep their ids: each of their resources that src/main/res defines is
# pinned in a generated public.xml (an id also gets its <item type="id">), in a copy of src/main/res.
rm -rf "$T/res-app"; cp -r src/main/res "$T/res-app"
for r in src/main/java/com/syrinex/charging/animation/R.java src/main/java/com/lib/master/R.java; do
  awk '/static final class/ {t=$5} /static final int/ {sub(/;/,"",$7); print t, $5, $7}' "$r"
done | sort -u | {
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  while read -r type name id; do
    case $type in
      id) echo "  <item type=\"id\" name=\"$name\"/>" ;;
      color|string|style) grep -qE "<$type name=\"${name//_/[._]}\"" src/main/res/values*/*.xml 2>/dev/null || continue
        name=$(grep -ohE "<$type name=\"${name//_/[._]}\"" src/main/res/values/*.xml | head -1 | sed 's/.*name="\(.*\)"/\1/') ;;
      *) ls src/main/res/$type*/"$name".* >/dev/null 2>&1 || continue ;;
    esac
    echo "  <public type=\"$type\" name=\"$name\" id=\"$id\"/>"
  done
  echo '</resources>'
} > "$T/res-app/values/public.xml"

# res folders (app first: it wins) and the packages that get an R class: every AAR with a non-empty R.txt
RES=(-S "$T/res-app")
PKGS=()
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case " $HAND_WRITTEN_R " in *" $p "*) ;; *) PKGS+=("$p");; esac
  fi
done
PKGS=($(printf '%s\n' "${PKGS[@]}" | sort -u))
EXTRA=$(IFS=:; echo "${PKGS[*]:1}")
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  --custom-package "${PKGS[0]}" ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_" --output-text-symbols "$T"
echo "android-res.sh: linked $(( ${#RES[@]} / 2 )) res folders; R classes for ${#PKGS[@]} library packages"
