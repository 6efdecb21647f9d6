#!/usr/bin/env bash
# Compiles src/main/res with the libraries' res/ through Debian's aapt (v1) into R.java for the app and every
# library package, and the resource apk that Robolectric loads. Usage: tools/aapt.sh <build dir>
set -euo pipefail
build="$1"
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$build/aar" "$build/aar-res" "$build/generated-sources/aapt"
mkdir -p "$build/aar" "$build/aar-res" "$build/generated-sources/aapt"
for f in "$build"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  unzip -q -o "$f" -d "$build/aar/$n"
done
# aapt v1 predates some of the libraries' resource syntax: rewrite it into forms it reads.
python3 tools/normalise_res.py "$build/aar" "$build/aar-res"
# The first -S wins: the app, then dependents before their dependencies.
order="material navigation-ui preference appcompat"
res_args=(-S src/main/res)
for n in $order; do [ -d "$build/aar-res/$n/res" ] && res_args+=(-S "$build/aar-res/$n/res"); done
packages=()
for d in "$build"/aar/*/; do
  n=$(basename "$d")
  case " $order " in *" $n "*) ;; *) [ -d "$build/aar-res/$n/res" ] && res_args+=(-S "$build/aar-res/$n/res");; esac
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m -J "$build/generated-sources/aapt" -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$framework" --auto-add-overlay --extra-packages "$extra" -F "$build/resources.ap_"
