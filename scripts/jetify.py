#!/usr/bin/env python3
"""Points class files built against the old support library (SmartRefreshLayout's AARs) at the androidx classes,
as Gradle's Jetifier does: rewrites the class names in each file's constant pool. Usage: jetify.py DIR..."""
import os, struct, sys

MAP = [('android/support/annotation/', 'androidx/annotation/'),
       ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
       ('android/support/v4/view/animation/', 'androidx/interpolator/view/animation/'),
       ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
       ('android/support/v4/view/', 'androidx/core/view/'),
       ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
       ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
       ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
       ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout')]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n].decode('utf-8', 'surrogateescape')
            if 'android/support/' in s:
                for old, new in MAP:
                    s = s.replace(old, new)
            b = s.encode('utf-8', 'surrogateescape')
            out.append(bytes([1]) + struct.pack('>H', len(b)) + b)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)


for root in sys.argv[1:]:
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith('.class'):
                p = os.path.join(d, f)
                with open(p, 'rb') as h:
                    data = h.read()
                if b'android/support/' in data:
                    with open(p, 'wb') as h:
                        h.write(jetify(data))
