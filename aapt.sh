# Run by Maven in generate-sources: AAR classes -> target/classes; R.java and the resources apk; Robolectric's config.
set -e
T=$PWD/target; mkdir -p $T/classes $T/r $T/test-classes/com/android/tools
S=() P=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d; rm $a
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  [ -d $d/res ] || continue
  S+=(-S $d/res)
  # aapt v1 lacks <id> (aapt2 syntax); framework-res 29 lacks android:lStar (API 31)
  find $d/res -name 'values*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e 's/"android:lStar"/"android_lStar" format="float"/' {} +
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${S[@]}" --extra-packages $(IFS=:; echo "${P[*]}") -J $T/r -F $T/app.ap_
javac -d $T/classes $(find $T/r -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
P
