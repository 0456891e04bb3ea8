#!/usr/bin/env bash
# Compiles Java files alone with javac (stand-ins in stubs/java), against the libraries, android-all and
# the AAR classes and R classes of a build directory made by build/check.sh NAME:
#   bash build/check-java.sh NAME path...   (paths: .java files or folders)
cd "$(dirname "$0")/.." || exit 2
name=$1; shift
b=/tmp/build-"$name"
[ -d "$b/classes/androidx" ] || { echo "run bash build/check.sh $name first"; exit 2; }
[ -f "$b/cp.txt" ] || mvn -B -o -q dependency:build-classpath -Dbuild.dir="$b" -Dmdep.outputFile="$b/cp.txt" >/dev/null
find "$@" -name '*.java' > "$b/java-sources.txt"
rm -rf "$b/javac-out"; mkdir -p "$b/javac-out"
javac -nowarn -encoding UTF-8 -proc:none -d "$b/javac-out" -cp "$b/classes:$(cat "$b/cp.txt")" \
  -sourcepath stubs/java @"$b/java-sources.txt" 2>&1 | grep -v '^Note:' | head -${LINES_MAX:-200}
