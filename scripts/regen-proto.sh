#!/bin/bash
# Regenerates the protocol classes (x86_64 only; the build never runs this). The first seven messages are not regenerated.
set -euo pipefail
cd "$(dirname "$0")/.."
R=~/.m2/repository/com/google/protobuf; G=/tmp/pbgen
mvn -q dependency:get -Dartifact=com.google.protobuf:protoc:3.0.0:exe:linux-x86_64
mvn -q dependency:get -Dartifact=com.google.protobuf:protoc-gen-javalite:3.0.0:exe:linux-x86_64
mvn -q dependency:get -Dartifact=com.google.protobuf:protobuf-java:3.0.0
mkdir -p $G
install -m755 $R/protoc/3.0.0/protoc-3.0.0-linux-x86_64.exe $G/protoc
install -m755 $R/protoc-gen-javalite/3.0.0/protoc-gen-javalite-3.0.0-linux-x86_64.exe $G/protoc-gen-javalite
(cd $G && jar xf $R/protobuf-java/3.0.0/protobuf-java-3.0.0.jar google/protobuf/any.proto)
$G/protoc --plugin=protoc-gen-javalite=$G/protoc-gen-javalite -Isrc/main/proto -I$G --javalite_out=src/main/java \
  $G/google/protobuf/any.proto $(ls src/main/proto/*.proto | grep -vE "/(AddGoldResData|BBSSubjectItem|IndexResData|MarketResData|MoneyResData|MyResData|TaskItem)\.proto$")
