"""Copies each unpacked AAR's res/ and rewrites what Debian's aapt v1 cannot read:
-vNN folders above 29, <id name=""/> tags, android: attrs redeclared with a format, <macro>s, android:lStar,
forward @id/ references outside values/, and fraction dimens."""
import os, re, shutil, sys

src, dst = sys.argv[1], sys.argv[2]
for lib in sorted(os.listdir(src)):
    res = os.path.join(src, lib, 'res')
    if not os.path.isdir(res):
        continue
    out = os.path.join(dst, lib, 'res')
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                text = open(os.path.join(root, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(res):
        v = re.search(r'-v(\d+)(?:-|$)', folder)
        if v and int(v.group(1)) > 29:
            continue
        for root, _, files in os.walk(os.path.join(res, folder)):
            target = os.path.join(out, os.path.relpath(root, res))
            os.makedirs(target, exist_ok=True)
            for f in files:
                path = os.path.join(root, f)
                if not f.endswith('.xml'):
                    shutil.copy(path, target)
                    continue
                text = open(path, encoding='utf-8').read()
                if folder.startswith('values'):
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
                    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
                    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
                    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                open(os.path.join(target, f), 'w', encoding='utf-8').write(text)
