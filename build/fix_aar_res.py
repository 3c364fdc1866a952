#!/usr/bin/env python3
"""Makes an AAR's res/ readable by Debian's aapt (v1), in place: <id name="x"/> becomes <item type="id" name="x"/>;
android:lStar (newer than the framework-res) is dropped; a format given to an android: attribute inside a
declare-styleable is dropped (aapt v1 takes it as a second definition); <macro> values (material) are expanded
where they are used and the macros removed; a layout's forward @id/ reference becomes @+id/; folders for API 30 and
later are dropped (Debian's framework-res is API 29); a fraction dimen is written as an item."""
import os
import re
import shutil
import sys

res = sys.argv[1]
for folder in os.listdir(res):
    if re.search(r'-v([3-9][0-9])$', folder):
        shutil.rmtree(os.path.join(res, folder))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
macros = {}
for path in files:
    if '/values' in path:
        with open(path, encoding='utf-8') as handle:
            macros.update(MACRO.findall(handle.read()))


def expand(value, depth=0):
    found = re.fullmatch(r'\s*@macro/(\S+)\s*', value)
    return expand(macros[found.group(1)], depth + 1) if found and depth < 20 else value.strip()


for path in files:
    with open(path, encoding='utf-8') as handle:
        text = original = handle.read()
    if '/values' in path:
        text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
        text = MACRO.sub('', text)
        text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    if '/layout' in path:
        text = text.replace('"@id/', '"@+id/')
    if macros:
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: expand('@macro/' + m.group(1)), text)
    if text != original:
        with open(path, 'w', encoding='utf-8') as handle:
            handle.write(text)
