set -e
mkdir -p build/com/android/tools && cd build
tar xzf $(npm pack -q @capacitor/android@6.2.1) --strip-components=4
echo "<ivy-module version='2.0'><info organisation='com.valralio' module='app'/><dependencies>$(
  printf '<dependency org="%s" name="%s" rev="%s"/>' androidx.appcompat appcompat 1.6.1 \
  androidx.coordinatorlayout coordinatorlayout 1.2.0 androidx.webkit webkit 1.12.1 \
  org.apache.cordova framework 10.1.1 org.robolectric robolectric 4.18.1 \
  org.robolectric android-all 14-robolectric-10818077 junit junit 4.13.2)</dependencies></ivy-module>" > ivy.xml
java -jar /usr/share/java/ivy.jar -warn -retrieve 'lib/[artifact]-[revision].[ext]' -types jar aar bundle
for a in lib/*.aar; do unzip -qo $a -d ${a%.aar}; done
sed -i 's/<id name=/<item type="id" name=/' lib/*/res/values/values.xml
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml $(printf -- '-S %s ' ../src/main/res res lib/*/res) \
  -I lib/android-all-*.jar -A ../src/main/assets -A assets -m -J . --custom-package com.getcapacitor.android -F app.apk \
  --extra-packages $(grep -hoP '(?<=package=")[^"]*' lib/*/AndroidManifest.xml | paste -sd:)
CP=.:lib/*:$(ls lib/*/classes.jar | paste -sd:)
javac -d . -cp $CP $(find ../src/*/java . -name '*.java')
echo android_resource_apk=app.apk > com/android/tools/test_config.properties
echo sdk=35 > robolectric.properties
java -cp $CP org.junit.runner.JUnitCore com.valralio.app.MainActivityTest
