#!/bin/bash
# Builds the app on Capacitor and starts MainActivity under Robolectric.
set -e
npm install
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]' -types aar jar bundle
C=node_modules/@capacitor/android/capacitor/src/main
res=(-S src/main/res -S $C/res)
mkdir -p build/aar build/gen
for a in build/lib/*.aar; do
    d=build/aar/$(basename $a .aar)
    unzip -qo $a -d $d
    mv $d/classes.jar $d.jar
    [ -d $d/res ] && res+=(-S $d/res)
    pkgs=$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
done
sed -i 's/<id name=/<item type="id" name=/' build/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -A $C/assets -I build/lib/android-all-*.jar -F build/app.apk -J build/gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
javac -d build -cp 'build/lib/*:build/aar/*' $(find $C/java build/gen src -name '*.java')
java -cp 'build:build/lib/*:build/aar/*:src/test/resources' org.junit.runner.JUnitCore com.prirozo.privacy.MainActivityTest
