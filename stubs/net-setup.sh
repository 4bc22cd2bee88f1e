#!/usr/bin/env bash
# Makes, at build or start time, the setting that points the app's backend host names at the
# stand-in backend (stubs/backend) on this machine. Nothing of it is committed:
#   $DIR/hosts           for -Djdk.net.hosts.file: every backend host name -> 127.0.0.1, plus
#                        localhost and this machine's own name (the JVM resolves only from it)
#   $DIR/server.p12      the backend's key pair, a self-signed certificate naming every host
#   $DIR/truststore.p12  that certificate alone, for -Djavax.net.ssl.trustStore (password changeit)
# Run by the build (exec-maven-plugin, generate-test-resources) as: stubs/net-setup.sh target/net
set -euo pipefail
DIR=${1:?usage: net-setup.sh DIR}
PASS=changeit
HOSTS="api.social.example api.quizgame.example api.app-backend.example api.messenger.example
       api.videoapp.example api.feeds.example api.feedhost.example api.service.example
       cdn.example worldtimeapi.org"
mkdir -p "$DIR"
{
    echo "127.0.0.1 localhost $(hostname)"
    for h in $HOSTS; do echo "127.0.0.1 $h"; done
} > "$DIR/hosts"
# the key is made again only when the host names changed
SAN=$(for h in $HOSTS localhost; do printf 'dns:%s,' "$h"; done)ip:127.0.0.1
if [ ! -s "$DIR/truststore.p12" ] || [ "$(cat "$DIR/san" 2>/dev/null)" != "$SAN" ]; then
    rm -f "$DIR/server.p12" "$DIR/standin.crt" "$DIR/truststore.p12"
    keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=stand-in backend" -ext "SAN=$SAN" \
        -keystore "$DIR/server.p12" -storetype PKCS12 -storepass $PASS -keypass $PASS 2>/dev/null
    keytool -exportcert -rfc -alias standin -keystore "$DIR/server.p12" -storepass $PASS \
        -file "$DIR/standin.crt" 2>/dev/null
    keytool -importcert -noprompt -alias standin -file "$DIR/standin.crt" \
        -keystore "$DIR/truststore.p12" -storetype PKCS12 -storepass $PASS 2>/dev/null
    echo "$SAN" > "$DIR/san"
fi
echo "net-setup: $DIR ready"
