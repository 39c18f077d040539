#!/bin/bash
# Runs a command (by default `mvn -B test`) while the stand-in wallpaper server is up: starts
# WallpaperServer.java on the data folder beside it, waits until it listens, runs the command,
# then ends the server by its process id. Exits with the command's status.
cd "$(dirname "$0")/../.." || exit 1
log="${TMPDIR:-/tmp}/wallpaper-server.$$.log"
# A key for the server's HTTPS made for this run; the tests' JVM trusts its certificate through
# WALLPAPER_TRUST_STORE (surefire's argLine).
tls="${TMPDIR:-/tmp}/wallpaper-server.$$.tls"
mkdir -p "$tls"
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 2 -dname CN=ads.launcher.example \
    -ext SAN=dns:ads.launcher.example -storetype PKCS12 -keystore "$tls/server.p12" -storepass changeit >/dev/null 2>&1
keytool -exportcert -alias server -keystore "$tls/server.p12" -storepass changeit -file "$tls/server.cer" >/dev/null 2>&1
keytool -importcert -noprompt -alias server -file "$tls/server.cer" -storetype PKCS12 -keystore "$tls/trust.p12" \
    -storepass changeit >/dev/null 2>&1
export WALLPAPER_TRUST_STORE="$tls/trust.p12"
java -Dserver.keystore="$tls/server.p12" stubs/server/WallpaperServer.java stubs/server/data >"$log" 2>&1 &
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
rm -rf "$tls"
exit $status
