#!/bin/bash
# Jetifies, in place, the AARs in $1 that were built against the old support library (see tools/Jetify.java).
# usage: tools/jetify.sh <aar dir> <jetifier-processor classpath>
set -euo pipefail
shopt -s nullglob
todo=()
for aar in "$1"/core-0.9.6.0.aar "$1"/library-1.4.2.aar "$1"/picasso-2.71828.aar; do
  [ -f "$aar.jetified-done" ] || todo+=("$aar")
done
[ ${#todo[@]} -eq 0 ] && exit 0
java -cp "$2" "$(dirname "$0")/Jetify.java" "${todo[@]}"
for aar in "${todo[@]}"; do touch "$aar.jetified-done"; done
