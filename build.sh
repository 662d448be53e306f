#!/bin/sh
set -e
# Packs src/main/res with the ids fixed by R.java, then runs the tests under Robolectric.
rm -rf target/res && mkdir -p target/test-classes && cp -r src/main/res target/
awk 'BEGIN{print "<resources>"} / class /{t=$5} / int /{print "<public type=\""t"\" name=\""$4"\" id=\""substr($6,1,10)"\"/>"} END{print "</resources>"}' src/main/java/com/selrenex/cocoapp/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -F target/app.ap_
mvn -q dependency:copy -Dartifact=androidx.test:monitor:1.8.0:aar -DoutputDirectory=target
# Maven puts no aar on the class path, so Robolectric's monitor classes go in by hand.
(cd target/test-classes && unzip -p ../monitor-1.8.0.aar classes.jar | jar x)
mvn test
