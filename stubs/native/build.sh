#!/bin/sh
# Builds the JNI libraries of stubs/native (one lib<name>.so per <name>.c) into the folder given.
set -e
out=$1
mkdir -p "$out"
jh=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
cd "$(dirname "$0")"
for c in *.c; do
	[ -e "$c" ] || continue
	n=${c%.c}
	libs=""
	[ "$n" = ppharupdf ] && libs="-lhpdf"
	gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o "$out/lib$n.so" "$c" $libs
done
