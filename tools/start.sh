#!/bin/sh
# Starts the app here: the stand-in servers on this machine (TMDB/IMDb on port 8091, the magnet API on 8092),
# then the app from its launcher activity under Robolectric through the launcher
# src/test/java/.../start/AppStart.kt, with the settings pointing at the servers and Remote Config read from
# tools/remoteconfig.json (its url2 names the magnet port). Each screen reached is printed and drawn to
# BUILD/screens/. Usage: tools/start.sh [extra Maven options, e.g. -o]   (BUILD=target unless BUILD_DIR is set)
set -e
cd "$(dirname "$0")/.."
BUILD=$(realpath -m "${BUILD_DIR:-target}")
MVN="mvn -B -q -DbuildDir=$BUILD $*"

$MVN test-compile dependency:build-classpath -Dmdep.outputFile="$BUILD/classpath.txt"
CP="$BUILD/classes:$(cat "$BUILD/classpath.txt")"

PIDS=""
trap 'kill $PIDS 2>/dev/null' EXIT
serve() { # class port
    rm -f "$BUILD/$1.out"
    java -cp "$CP" "$1" "$2" > "$BUILD/$1.out" 2>&1 &
    PIDS="$PIDS $!"
    i=0
    until [ -s "$BUILD/$1.out" ]; do
        i=$((i + 1)); [ $i -le 100 ] || { echo "$1 did not start" >&2; exit 1; }; sleep 0.2
    done
    cat "$BUILD/$1.out"
}
serve stubs.tmdb.TmdbServer 8091
serve stubs.magnet.MagnetServer 8092

$MVN surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
    -Dtmdb.api.url=http://127.0.0.1:8091/3/ -Dtmdb.image.url=http://127.0.0.1:8091/t/p/ -Dyoutube.image.url=http://127.0.0.1:8091/vi/ -Dimdb.api.url=http://127.0.0.1:8091/en/API/ \
    -Dremoteconfig.file="$PWD/tools/remoteconfig.json" -Dapp.screens="$BUILD/screens"
