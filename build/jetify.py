"""Points the classes of the pre-AndroidX libraries (expandablerecyclerview 1.0 and ucrop 2.2.0, the
only versions served) at AndroidX, as Android's jetifier does in a normal build: rewrites the support
library names in the class files' constant pools. Usage: jetify.py <dir>..."""
import os, struct, sys

NAMES = [(b"android/support/" + old, b"androidx/" + new) for old, new in [
    (b"v7/widget/RecyclerView", b"recyclerview/widget/RecyclerView"),
    (b"v7/widget/Toolbar", b"appcompat/widget/Toolbar"),
    (b"v7/app/", b"appcompat/app/"),
    (b"v4/app/Fragment", b"fragment/app/Fragment"),
    (b"v4/content/ContextCompat", b"core/content/ContextCompat"),
    (b"annotation/", b"annotation/")]]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in NAMES:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


for top in sys.argv[1:]:
    for root, _, files in os.walk(top):
        for name in files:
            if name.endswith(".class"):
                path = os.path.join(root, name)
                with open(path, "rb") as f:
                    data = f.read()
                if b"android/support/" in data:
                    with open(path, "wb") as f:
                        f.write(jetify(data))
