#!/bin/sh
# Unpack AAR dependencies and compile all Android resources with Debian's aapt.
# target/aars/*.aar (compile scope): classes -> target/classes, res/ -> aapt overlays.
# target/test-aars/*.aar (test scope): classes -> target/test-classes.
set -e
T=$(pwd)/target
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"
unpack() { # unpack AAR $1 into target/aar/NAME and its classes into $2; print target/aar/NAME
  d="$T/aar/$(basename "$1" .aar)"; rm -rf "$d"; mkdir -p "$d/classes"
  (cd "$d" && jar xf "$1")
  if [ -f "$d/classes.jar" ]; then
    (cd "$d/classes" && jar xf ../classes.jar && rm -rf META-INF) && cp -R "$d/classes/." "$2"
  fi
  echo "$d"
}
RES="-S src/main/res"; PKGS=""
for a in "$T"/aars/*.aar; do
  [ -e "$a" ] || continue
  d=$(unpack "$a" "$T/classes")
  if [ -d "$d/res" ]; then
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
  fi
done
for a in "$T"/test-aars/*.aar; do
  [ -e "$a" ] || continue
  unpack "$a" "$T/test-classes" >/dev/null
done
EXTRA=""; [ -n "$PKGS" ] && EXTRA="--extra-packages ${PKGS#:}"
aapt package -f -m --auto-add-overlay $EXTRA -M src/main/AndroidManifest.xml $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/aapt" -F "$T/app-res.ap_"
