#!/bin/sh
# Unpacks the AARs that Maven copied, puts their classes on the class path, and makes R and the .ap_ with aapt.
set -e
target=$1; pkg_dir=$target/aars-unpacked; r_dir=$target/generated-sources/r; classes=$target/classes
mkdir -p "$pkg_dir" "$r_dir" "$classes"
res=""; pkgs=""
for f in "$target"/aars/*.aar; do
  d=$pkg_dir/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$classes" -x 'META-INF/*' 2>/dev/null || unzip -qo "$j" -d "$classes"; fi
    done
  fi
  case "$f" in
    # the old support library duplicates AndroidX's res: its classes come in, its R is made from AndroidX's res
    */com.android.support.*|*/android.arch.*) ;;
    *) [ -d "$d/res" ] && with_res=1 ;;
  esac
  if [ -n "$with_res" ]; then with_res=
    # aapt (v1) reads ids declared as <item type="id">, not the newer <id> tag
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    # aapt (v1) wants an id declared before a layout refers to it by @id/
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res="$res -S $d/res"
  fi
  p=$(sed -n 's/.*package="\([a-zA-Z0-9_.]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$r_dir" --extra-packages "com.dralenex.player:com.tencent.liteav.demo.superplayer$pkgs" \
  -F "$target/resources.ap_"
# the project writes its own com.welmenia.scfocus.Manifest (the permission name); aapt makes one too from the manifest
rm -f "$r_dir/com/welmenia/scfocus/Manifest.java"
