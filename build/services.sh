#!/usr/bin/env bash
# Local services for the app, on loopback: PostgreSQL (Debian's package), Parse Server (server/) and the
# S3 server (npm's s3rver, server/) that the app's backups and uploads go to.
# The CMS stand-in (stubs/cms-server, plain node) serves the app's content (guides) to its CMS client.
# Installs what is missing, then starts or stops them. Idempotent: "start" leaves running services be.
#   bash build/services.sh start|stop|status
# State (database cluster, logs, recorded mails) lives in $BABYAPP_SERVICES_DIR (default /tmp/babyapp-services).
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
DIR=${BABYAPP_SERVICES_DIR:-/tmp/babyapp-services}
PG_PORT=${PG_PORT:-5433}
PARSE_PORT=${PARSE_PORT:-1337}
S3_PORT=${S3_PORT:-4568}  # res/values/infra.xml server_s3_endpoint
CMS_PORT=${CMS_PORT:-1339}  # res/values/infra.xml server_cms_endpoint
PGDATA="$DIR/pg"
export PARSE_MAIL_FILE="$DIR/mail.log"

as_pg() {  # runs a command as the postgres user when we are root (postgres refuses to run as root)
  if [ "$(id -u)" = 0 ]; then su postgres -s /bin/sh -c "$*"; else sh -c "$*"; fi
}

pg_bin() { ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -1; }

install_missing() {
  local missing=()
  [ -n "$(pg_bin)" ] || missing+=(postgresql)
  command -v node >/dev/null || missing+=(nodejs)
  command -v npm >/dev/null || missing+=(npm)
  command -v curl >/dev/null || missing+=(curl)
  if [ ${#missing[@]} -gt 0 ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${missing[@]}"
  fi
  if [ ! -d server/node_modules/parse-server ] || [ ! -d server/node_modules/s3rver ]; then
    (cd server && npm ci --no-audit --no-fund --loglevel=error)
  fi
}

parse_up() { curl -sf -o /dev/null -H "X-Parse-Application-Id: babyplus" "http://127.0.0.1:$PARSE_PORT/parse/health"; }

s3_up() { curl -s -o /dev/null "http://127.0.0.1:$S3_PORT/"; }

cms_up() { curl -s -o /dev/null "http://127.0.0.1:$CMS_PORT/"; }

start_cms() {
  cms_up && return 0
  mkdir -p "$DIR"
  nohup node stubs/cms-server/server.js "$CMS_PORT" </dev/null >"$DIR/cms.log" 2>&1 &
  echo $! >"$DIR/cms.pid"
  for _ in $(seq 1 30); do
    cms_up && return 0
    sleep 1
  done
  echo "the CMS stand-in did not start; see $DIR/cms.log" >&2
  return 1
}

start_s3() {  # the buckets of DBConfig and infra.xml exist from the start; anonymous requests pass
  s3_up && return 0
  mkdir -p "$DIR/s3"
  local buckets=() b
  for b in babyplus-backup1 babyplus-backup2 babyplus-backup-test babyplus-media babyplus-analytics; do
    buckets+=(--configure-bucket "$b")
  done
  nohup node server/node_modules/s3rver/bin/s3rver.js -d "$DIR/s3" -a 127.0.0.1 -p "$S3_PORT" -s \
    --no-vhost-buckets "${buckets[@]}" </dev/null >"$DIR/s3.log" 2>&1 &
  echo $! >"$DIR/s3.pid"
  for _ in $(seq 1 30); do
    s3_up && return 0
    sleep 1
  done
  echo "s3rver did not start; see $DIR/s3.log" >&2
  tail -20 "$DIR/s3.log" >&2
  return 1
}

start_pg() {
  local bin; bin=$(pg_bin)
  mkdir -p "$DIR"; chmod 755 "$DIR"
  if [ ! -f "$PGDATA/PG_VERSION" ]; then
    mkdir -p "$PGDATA"
    [ "$(id -u)" = 0 ] && chown postgres:postgres "$PGDATA"
    as_pg "$bin/initdb -D '$PGDATA' -U postgres -A trust >/dev/null"
  fi
  if ! as_pg "$bin/pg_ctl -D '$PGDATA' status >/dev/null 2>&1"; then
    as_pg "$bin/pg_ctl -D '$PGDATA' -l '$PGDATA/server.log' -w \
      -o \"-p $PG_PORT -c listen_addresses=127.0.0.1 -k '$PGDATA'\" start >/dev/null"
  fi
  local psql="$bin/psql -h 127.0.0.1 -p $PG_PORT -U postgres -qtA"
  [ "$($psql -c "select 1 from pg_roles where rolname='parse'")" = 1 ] || $psql -c "create role parse login createdb"
  [ "$($psql -c "select 1 from pg_database where datname='parse'")" = 1 ] || $psql -c "create database parse owner parse"
}

start_parse() {
  parse_up && return 0
  PARSE_PORT=$PARSE_PORT PARSE_LOGS_FOLDER="$DIR/logs" PARSE_SERVER_LOGS_FOLDER="$DIR/logs" PARSE_DATABASE_URI="postgres://parse@127.0.0.1:$PG_PORT/parse" \
    nohup node server/index.js </dev/null >"$DIR/parse.log" 2>&1 &
  echo $! >"$DIR/parse.pid"
  for _ in $(seq 1 60); do
    parse_up && return 0
    sleep 1
  done
  echo "parse-server did not start; see $DIR/parse.log" >&2
  tail -20 "$DIR/parse.log" >&2
  return 1
}

stop_all() {
  if [ -f "$DIR/cms.pid" ]; then
    kill "$(cat "$DIR/cms.pid")" 2>/dev/null || true
    rm -f "$DIR/cms.pid"
  fi
  if [ -f "$DIR/s3.pid" ]; then
    kill "$(cat "$DIR/s3.pid")" 2>/dev/null || true
    rm -f "$DIR/s3.pid"
  fi
  if [ -f "$DIR/parse.pid" ]; then
    kill "$(cat "$DIR/parse.pid")" 2>/dev/null || true
    rm -f "$DIR/parse.pid"
  fi
  local bin; bin=$(pg_bin)
  if [ -n "$bin" ] && [ -f "$PGDATA/PG_VERSION" ]; then
    as_pg "$bin/pg_ctl -D '$PGDATA' -m fast stop >/dev/null 2>&1" || true
  fi
}

case "${1:-start}" in
  start) install_missing; start_pg; start_parse; start_s3; start_cms; echo "services up: parse http://127.0.0.1:$PARSE_PORT/parse/, s3 http://127.0.0.1:$S3_PORT/, cms http://127.0.0.1:$CMS_PORT/, postgres 127.0.0.1:$PG_PORT, mails in $PARSE_MAIL_FILE" ;;
  stop) stop_all ;;
  status) if parse_up; then echo "parse-server up"; else echo "parse-server down"; exit 1; fi
    if s3_up; then echo "s3rver up"; else echo "s3rver down"; exit 1; fi
    if cms_up; then echo "cms stand-in up"; else echo "cms stand-in down"; exit 1; fi ;;
  *) echo "usage: $0 start|stop|status" >&2; exit 2 ;;
esac
