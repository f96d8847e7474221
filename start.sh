#!/usr/bin/env bash
# Starts the app the way the host here runs it: builds, starts the stand-in server (stubs/), launches
# MainActivity under Robolectric (StartRunner), lets it settle, prints the texts on the screen and, where
# Robolectric's native graphics run (Linux x86_64, macOS), writes a PNG screenshot (app/target/start-screen.png).
# Options: AMALI_STUB_PORT (default 18080), AMALI_SCREENSHOT (default app/target/start-screen.png), MVN_ARGS (e.g. -o).
set -euo pipefail
cd "$(dirname "$0")"
port=${AMALI_STUB_PORT:-18080}
shot=${AMALI_SCREENSHOT:-$PWD/app/target/start-screen.png}
case "$(uname -s)-$(uname -m)" in
    Linux-x86_64|Linux-amd64|Darwin-*) graphics=NATIVE ;;
    *) graphics=LEGACY; shot= ; echo "No native graphics for $(uname -s)-$(uname -m): texts only, no screenshot." ;;
esac

mvn -q ${MVN_ARGS:-} compile

server=
if [ -d stubs/target/classes ]; then
    java -cp stubs/target/classes com.my.amali.stubs.StubServer "$port" &
    server=$!
    trap 'kill "$server" 2>/dev/null || true' EXIT
fi

mvn -q ${MVN_ARGS:-} test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false \
    -Drobolectric.graphicsMode="$graphics" -Damali.screenshot="$shot" -Damali.stubUrl="http://127.0.0.1:$port"
