# Run by Maven: unpacks the AARs' classes into target/classes, makes R and target/resources.ap_ with aapt.
set -e
cd target
res=()
mkdir -p unpacked classes generated-sources/r
for aar in dependency/*.aar; do
    dir=unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout
javac -nowarn -d classes $(find generated-sources/r -name R.java)
