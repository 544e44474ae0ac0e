#!/usr/bin/env bash
# Partida: sobe o banco e o servidor de e-mail e serve a aplicação em http://localhost:8080/
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh
# GreenMail (Maven Central): o servidor SMTP, só em loopback, que recebe os e-mails da loja (nova senha
# do cliente) na porta mail.smtp.port que o Jetty passa ao Java Mail; aceita qualquer usuário e senha.
porta_smtp=3025
mvn -B -q dependency:copy -Dartifact=com.icegreen:greenmail-standalone:1.6.15 -DoutputDirectory=target/greenmail
java -Dgreenmail.smtp.hostname=127.0.0.1 -Dgreenmail.smtp.port=$porta_smtp -Dgreenmail.auth.disabled \
  -jar target/greenmail/greenmail-standalone-1.6.15.jar > target/greenmail/greenmail.log 2>&1 &
greenmail=$!
trap 'kill $greenmail 2>/dev/null' EXIT
mvn -B jetty:run -Dmail.smtp.port=$porta_smtp
