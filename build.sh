#!/bin/sh
# Builds build/app.apk with R.java's ids and fails where aapt2's ids differ from them.
set -e
R=src/main/java/com/elvebex/app/R.java
rm -rf build && mkdir -p build/classes
awk -F'[ =;]+' '/class/{t=$6} /int /{print "int", t, $5, $6}' $R | sort >build/R.txt
awk '{n=$3; if ($2=="style") gsub("_",".",n); print "com.elvebex.app:" $2 "/" n " = " $4}' build/R.txt >build/ids.txt
aapt2 compile --dir src/main/res -o build/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --stable-ids build/ids.txt --output-text-symbols build/R.out -o build/app.apk build/res.zip
sort build/R.out | diff build/R.txt -
javac -d build/classes $R
