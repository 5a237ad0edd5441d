"""Points the classes of a pre-AndroidX library (expandablerecyclerview 1.0, the only version served)
at AndroidX: rewrites the class-file constant pool names android/support/v7/widget/RecyclerView ->
androidx/recyclerview/widget/RecyclerView, as Android's jetifier would. Usage: jetify.py <dir>"""
import os, struct, sys

OLD, NEW = b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].replace(OLD, NEW)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if name.endswith(".class"):
            path = os.path.join(root, name)
            with open(path, "rb") as f:
                data = f.read()
            if OLD in data:
                with open(path, "wb") as f:
                    f.write(jetify(data))
