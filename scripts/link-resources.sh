#!/usr/bin/env bash
# Links the app's resources and those of the unpacked AARs with Debian's aapt:
# R.java for the app, the framework and every library package, and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
framework_res=${1:-/usr/share/android-framework-res/framework-res.apk}
out=target/aapt
gen=target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out/res" "$gen"
args=() packages=(com.telvolia.mcsappframework androidx.work)
for dir in target/aar/*/; do
  name=$(basename "$dir")
  [ -f "$dir/AndroidManifest.xml" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  [ -d "$dir/res" ] || continue
  # aapt v1 does not know aapt2's <id name="x"/> shorthand.
  cp -r "$dir/res" "$out/res/$name"
  find "$out/res/$name" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  args+=(-S "$out/res/$name")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.telvolia.promotor$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I "$framework_res" -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"
