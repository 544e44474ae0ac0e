#!/usr/bin/env bash
# Instala (se faltar) e inicia o MariaDB desta máquina, cria o banco freecommerce e o usuário fc,
# e carrega o esquema e as linhas iniciais quando o banco ainda não tem tabelas.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping --silent >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  [ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql >/dev/null
  (mariadbd-safe --user=mysql >/dev/null 2>&1 &)
  for i in $(seq 1 60); do mariadb-admin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb -e "CREATE DATABASE IF NOT EXISTS freecommerce CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
  CREATE USER IF NOT EXISTS 'fc'@'localhost' IDENTIFIED BY 'fcpass';
  CREATE USER IF NOT EXISTS 'fc'@'127.0.0.1' IDENTIFIED BY 'fcpass';
  GRANT ALL ON freecommerce.* TO 'fc'@'localhost';
  GRANT ALL ON freecommerce.* TO 'fc'@'127.0.0.1';"
if [ -z "$(mariadb -N freecommerce -e 'SHOW TABLES LIKE "fc_loja"')" ]; then
  mariadb --default-character-set=utf8mb4 freecommerce < src/main/sql/schema.sql
  mariadb --default-character-set=utf8mb4 freecommerce < src/main/sql/seed.sql
fi
