#!/bin/bash
# Runs a command (by default `mvn -B test`) while the stand-in wallpaper server is up: starts
# WallpaperServer.java on the data folder beside it, waits until it listens, runs the command,
# then ends the server by its process id. Exits with the command's status.
cd "$(dirname "$0")/../.." || exit 1
log="${TMPDIR:-/tmp}/wallpaper-server.$$.log"
java stubs/server/WallpaperServer.java stubs/server/data >"$log" 2>&1 &
server=$!
for i in $(seq 1 60); do
    grep -q '^ready' "$log" && break
    if ! kill -0 "$server" 2>/dev/null; then
        echo "wallpaper server did not start:" >&2
        cat "$log" >&2
        exit 1
    fi
    sleep 0.5
done
if ! grep -q '^ready' "$log"; then
    echo "wallpaper server not ready after 30 s" >&2
    kill "$server"
    exit 1
fi
if [ $# -eq 0 ]; then
    set -- mvn -B test
fi
"$@"
status=$?
kill "$server"
wait "$server" 2>/dev/null
rm -f "$log"
exit $status
