#!/usr/bin/env bash
# Starts the app as a person would see it: the backend stand-in on this machine, the launcher
# activity under Robolectric, the splash's hand-over, and a picture of the main screen in
# target/screens/ (see src/test/java/com/studio/wahgames/Launch.java).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -ntp test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false | grep -E "backend stand-in at|screen saved to|Tests run|BUILD|ERROR"
