#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks the AAR dependencies and puts their classes where javac and Robolectric see them;
#  2. turns src/main/sql/*.sql into the SQLite database files of assets/;
#  3. runs Debian's aapt to make R for the app and the libraries, and the resource package
#     that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
# Needs the Debian packages aapt, android-framework-res and sqlite3 (.ci/run installs them).
set -euo pipefail
prepared=$1
classes=$2
test_classes=$3
base=$(cd "$(dirname "$0")/../.." && pwd)

mkdir -p "$classes" "$test_classes" "$prepared/gen" "$prepared/assets"

res_args=()
packages=()
for aar in "$prepared"/aars/*.aar "$prepared"/test-aars/*.aar; do
    [ -e "$aar" ] || continue
    dir="$prepared/unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    target=$classes
    case "$aar" in */test-aars/*) target=$test_classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$target"
    done
    case "$aar" in */test-aars/*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# The database files: one SQL script each, the file named as the script without ".sql".
if [ -d "$base/src/main/assets" ]; then
    cp -r "$base/src/main/assets/." "$prepared/assets/"
fi
for sql in "$base"/src/main/sql/*.sql; do
    [ -e "$sql" ] || continue
    db="$prepared/assets/$(basename "$sql" .sql)"
    rm -f "$db"
    sqlite3 "$db" < "$sql"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    ${extra:+--extra-packages "$extra"} \
    -A "$prepared/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$prepared/gen" \
    -F "$prepared/resources.ap_"
