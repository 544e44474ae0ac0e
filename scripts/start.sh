#!/usr/bin/env bash
# Partida: sobe o banco e serve a aplicação em http://localhost:8080/
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh
exec mvn -B jetty:run
