#!/usr/bin/env bash
# Compiles the main code in a build directory of its own and prints the compiler's errors, one a line,
# paths relative to the project: bash build/check.sh NAME [grep pattern to keep]
# (NAME picks /tmp/build-NAME, so that several checks can run at once on one work tree.)
cd "$(dirname "$0")/.." || exit 2
name=${1:-check}; keep=${2:-.}
mvn -B -o -q compile -Dbuild.dir=/tmp/build-"$name" > /tmp/build-"$name".log 2>&1
rc=$?
grep -E '^\[ERROR\] (file://)?/' /tmp/build-"$name".log | sed -e 's#^\[ERROR\] ##' -e "s#file://$PWD/##" -e "s#^$PWD/##" | sort -u | grep -E -- "$keep"
[ $rc = 0 ] && echo "BUILD OK" || { grep -qE '^\[ERROR\] (file://)?/' /tmp/build-"$name".log || tail -30 /tmp/build-"$name".log; echo "BUILD FAILED (log: /tmp/build-$name.log)"; }
