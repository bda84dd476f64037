set -e
T=target; C=$T/classes; S=; P=
mkdir -p $T/r $T/x
for a in $(grep -o '/[^=]*\.aar$' $T/p); do
  d=$T/x/$(basename $a .aar)
  unzip -qo $a -d $d
  rm -rf $d/res/*-v3[0-9]*
  find $d -path '*/res/*.xml' | xargs -r perl -pi -e 'BEGIN { open F, "'$d'/res/values/values.xml";
    local $/; $_ = <F>; $m{$1} = $2 while /<macro name="([^"]+)">([^<]*)</g }
    s/<macro name=.*?<\/macro>//g; s/\@macro\/(\w+)/$m{$1}/g; s/<id name=/<item type="id" name=/g;
    s/<attr [^>]*"android:[^>]*/$& =~ s| format="[^"]*"||r/ge;
    s/"android:lStar"\/>/"android_lStar" format="float"\/>/g; s/ android:lStar="[^"]*"//g;
    s/<dimen( name="[^"]*">[^<]*%)<\/dimen>/<item type="dimen" format="fraction"$1<\/item>/g;
    s/"\@id\//"\@+id\//g'
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $C; done
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P=$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
done
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J $T/r -F $T/r.apk
javac -nowarn -d $C $(find $T/r -name '*.java')
