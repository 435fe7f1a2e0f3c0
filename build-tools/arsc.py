"""Small reader and patcher for Android binary resources (resources.arsc and compiled XML, "AXML").

Used by resources.py: read names, formats and enum values from a framework's resources.arsc, list the entries of
a table, and renumber resource type ids (aapt v1 needs attr to be type 0x01; this app's ids use aapt2's numbering).
Only the standard library; layouts follow frameworks/base/libs/androidfw/include/androidfw/ResourceTypes.h.
"""
import struct

RES_STRING_POOL = 0x0001
RES_TABLE = 0x0002
RES_XML = 0x0003
RES_XML_START_NAMESPACE = 0x0100
RES_XML_END_NAMESPACE = 0x0101
RES_XML_START_ELEMENT = 0x0102
RES_XML_END_ELEMENT = 0x0103
RES_XML_CDATA = 0x0104
RES_XML_RESOURCE_MAP = 0x0180
RES_TABLE_PACKAGE = 0x0200
RES_TABLE_TYPE = 0x0201
RES_TABLE_TYPE_SPEC = 0x0202

FLAG_COMPLEX = 0x0001
FLAG_COMPACT = 0x0008
TYPE_FLAG_SPARSE = 0x01
TYPE_FLAG_OFFSET16 = 0x02
NO_ENTRY = 0xFFFFFFFF

# Res_value data types that hold a resource id
TYPE_REFERENCE = 0x01
TYPE_ATTRIBUTE = 0x02
TYPE_DYNAMIC_REFERENCE = 0x07
TYPE_DYNAMIC_ATTRIBUTE = 0x08
REF_TYPES = (TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE)


def chunk_header(buf, off):
    return struct.unpack_from("<HHI", buf, off)


def read_string_pool(buf, off):
    """Returns the list of strings of the string pool chunk at off."""
    _t, _hs, _size, count, _styles, flags, strings_start, _ = struct.unpack_from("<HHIIIIII", buf, off)
    utf8 = bool(flags & 0x100)
    offsets = struct.unpack_from("<%dI" % count, buf, off + 28)
    base = off + strings_start
    out = []
    for o in offsets:
        p = base + o
        if utf8:
            n = buf[p]
            p += 2 if n & 0x80 else 1  # length in UTF-16 units
            n = buf[p]
            if n & 0x80:
                n = ((n & 0x7F) << 8) | buf[p + 1]
                p += 2
            else:
                p += 1
            out.append(bytes(buf[p:p + n]).decode("utf-8", "replace"))
        else:
            n = struct.unpack_from("<H", buf, p)[0]
            p += 2
            if n & 0x8000:
                n = ((n & 0x7FFF) << 16) | struct.unpack_from("<H", buf, p)[0]
                p += 2
            out.append(bytes(buf[p:p + 2 * n]).decode("utf-16-le", "replace"))
    return out


def _entry_offsets(buf, toff, hs, flags, count):
    """Yields (entry index, absolute entry offset) for a ResTable_type chunk."""
    entries_start = struct.unpack_from("<I", buf, toff + 16)[0]
    idx = toff + hs
    if flags & TYPE_FLAG_SPARSE:
        for i in range(count):
            eidx, o16 = struct.unpack_from("<HH", buf, idx + 4 * i)
            yield eidx, toff + entries_start + o16 * 4
    elif flags & TYPE_FLAG_OFFSET16:
        for i in range(count):
            o16 = struct.unpack_from("<H", buf, idx + 2 * i)[0]
            if o16 != 0xFFFF:
                yield i, toff + entries_start + o16 * 4
    else:
        for i, o in enumerate(struct.unpack_from("<%dI" % count, buf, idx)):
            if o != NO_ENTRY:
                yield i, toff + entries_start + o


class Entry:
    __slots__ = ("resid", "type_name", "key", "config", "value", "parent", "bag")

    def __repr__(self):
        return "Entry(%08x %s/%s %r %r)" % (self.resid, self.type_name, self.key, self.value, self.bag)


def read_table(data, types=None, skip_locales=False):
    """Parses resources.arsc bytes. Returns (global strings, list of packages); each package is a dict with
    id, name, types {type id: name} and entries [Entry]. value is (dataType, data) for a simple entry, None for
    a bag; bag is [(key, dataType, data)]. config is the raw ResTable_config bytes. types: names of the types to
    read (default all); skip_locales: leave out configurations with a language."""
    buf = memoryview(data)
    t, hs, size = chunk_header(buf, 0)
    assert t == RES_TABLE, "not a resource table"
    off = hs
    gstrings = None
    packages = []
    while off < size:
        ct, chs, csize = chunk_header(buf, off)
        if ct == RES_STRING_POOL:
            gstrings = read_string_pool(buf, off)
        elif ct == RES_TABLE_PACKAGE:
            packages.append(_read_package(buf, off, types, skip_locales))
        off += csize
    return gstrings, packages


def _read_package(buf, poff, types=None, skip_locales=False):
    _t, phs, psize = chunk_header(buf, poff)
    pid = struct.unpack_from("<I", buf, poff + 8)[0]
    name = bytes(buf[poff + 12:poff + 12 + 256]).decode("utf-16-le").split("\0")[0]
    type_strings_off, _lpt, key_strings_off = struct.unpack_from("<III", buf, poff + 268)
    type_names = read_string_pool(buf, poff + type_strings_off)
    keys = read_string_pool(buf, poff + key_strings_off)
    pkg = {"id": pid, "name": name, "types": {i + 1: n for i, n in enumerate(type_names)}, "entries": []}
    off = poff + phs
    end = poff + psize
    while off < end:
        ct, chs, csize = chunk_header(buf, off)
        if ct == RES_TABLE_TYPE:
            tid, tflags, _res, count = struct.unpack_from("<BBHI", buf, off + 8)
            csz = struct.unpack_from("<I", buf, off + 20)[0]
            config = bytes(buf[off + 20:off + 20 + csz])
            tname = pkg["types"].get(tid, "?")
            if (types is not None and tname not in types) or (skip_locales and config[8:10] != b"\0\0"):
                off += csize
                continue
            for eidx, eoff in _entry_offsets(buf, off, chs, tflags, count):
                e = Entry()
                e.resid = (pid << 24) | (tid << 16) | eidx
                e.type_name = tname
                e.config = config
                esize, eflags = struct.unpack_from("<HH", buf, eoff)
                e.parent = 0
                e.bag = None
                if eflags & FLAG_COMPACT:
                    e.key = keys[esize]
                    e.value = (eflags >> 8, struct.unpack_from("<I", buf, eoff + 4)[0])
                else:
                    e.key = keys[struct.unpack_from("<I", buf, eoff + 4)[0]]
                    if eflags & FLAG_COMPLEX:
                        e.parent, n = struct.unpack_from("<II", buf, eoff + 8)
                        e.value = None
                        bag = []
                        m = eoff + esize
                        for _ in range(n):
                            k, _vs, _r0, dt, d = struct.unpack_from("<IHBBI", buf, m)
                            bag.append((k, dt, d))
                            m += 12
                        e.bag = bag
                    else:
                        _vs, _r0, dt, d = struct.unpack_from("<HBBI", buf, eoff + esize)
                        e.value = (dt, d)
                pkg["entries"].append(e)
        off += csize
    return pkg


# ---------------------------------------------------------------- renumbering of type ids

def _swap_id(v, pkg, tmap):
    if (v >> 24) == pkg and v != 0:
        t = (v >> 16) & 0xFF
        nt = tmap.get(t)
        if nt is not None:
            return (v & 0xFF00FFFF) | (nt << 16)
    return v


def _patch_value(buf, voff, pkg, tmap):
    """Res_value at voff: renumber a reference."""
    dt = buf[voff + 3]
    if dt in REF_TYPES:
        v = struct.unpack_from("<I", buf, voff + 4)[0]
        nv = _swap_id(v, pkg, tmap)
        if nv != v:
            struct.pack_into("<I", buf, voff + 4, nv)


def _patch_pool_order(buf, poff, tmap):
    """Reorders a package's type string pool so type id i names the right type after renumbering: entry
    new_id-1 takes the string of old_id-1 (only offsets move)."""
    _t, _hs, _size, count = struct.unpack_from("<HHII", buf, poff)
    flags = struct.unpack_from("<I", buf, poff + 16)[0]
    struct.pack_into("<I", buf, poff + 16, flags & ~1)  # no longer sorted
    offs = list(struct.unpack_from("<%dI" % count, buf, poff + 28))
    new = list(offs)
    for old, nt in tmap.items():
        if old - 1 < count and nt - 1 < count:
            new[nt - 1] = offs[old - 1]
    struct.pack_into("<%dI" % count, buf, poff + 28, *new)


def renumber_table(data, tmap, pkg_id=0x7F):
    """Renumbers type ids of package pkg_id in resources.arsc bytes: tmap {old type id: new type id} must be a
    permutation (e.g. {1: 4, 4: 1}) of ids the package has. Changes type spec and type chunk ids, the type string
    pool order, every reference value, bag parents and keys. Returns new bytes."""
    buf = bytearray(data)
    _t, hs, size = chunk_header(buf, 0)
    off = hs
    while off < size:
        ct, chs, csize = chunk_header(buf, off)
        if ct == RES_TABLE_PACKAGE and struct.unpack_from("<I", buf, off + 8)[0] == pkg_id:
            _renumber_package(buf, off, tmap, pkg_id)
        off += csize
    return bytes(buf)


def _renumber_package(buf, poff, tmap, pid):
    _t, phs, psize = chunk_header(buf, poff)
    type_strings_off = struct.unpack_from("<I", buf, poff + 268)[0]
    _patch_pool_order(buf, poff + type_strings_off, tmap)
    off = poff + phs
    end = poff + psize
    while off < end:
        ct, chs, csize = chunk_header(buf, off)
        if ct in (RES_TABLE_TYPE, RES_TABLE_TYPE_SPEC):
            tid = buf[off + 8]
            if tid in tmap:
                buf[off + 8] = tmap[tid]
        if ct == RES_TABLE_TYPE:
            tflags = buf[off + 9]
            count = struct.unpack_from("<I", buf, off + 12)[0]
            for _eidx, eoff in _entry_offsets(buf, off, chs, tflags, count):
                esize, eflags = struct.unpack_from("<HH", buf, eoff)
                if eflags & FLAG_COMPACT:
                    if (eflags >> 8) in REF_TYPES:
                        v = struct.unpack_from("<I", buf, eoff + 4)[0]
                        struct.pack_into("<I", buf, eoff + 4, _swap_id(v, pid, tmap))
                elif eflags & FLAG_COMPLEX:
                    parent, n = struct.unpack_from("<II", buf, eoff + 8)
                    struct.pack_into("<I", buf, eoff + 8, _swap_id(parent, pid, tmap))
                    m = eoff + esize
                    for _ in range(n):
                        k = struct.unpack_from("<I", buf, m)[0]
                        struct.pack_into("<I", buf, m, _swap_id(k, pid, tmap))
                        _patch_value(buf, m + 4, pid, tmap)
                        m += 12
                else:
                    _patch_value(buf, eoff + esize, pid, tmap)
        off += csize


def renumber_xml(data, tmap, pkg_id=0x7F):
    """Renumbers type ids in a compiled XML file (resource map and attribute / cdata values). Returns new bytes,
    or data unchanged when it is not compiled XML."""
    if len(data) < 8 or struct.unpack_from("<H", data, 0)[0] != RES_XML:
        return data
    buf = bytearray(data)
    _t, hs, size = chunk_header(buf, 0)
    off = hs
    while off < size:
        ct, chs, csize = chunk_header(buf, off)
        if csize == 0:
            break
        if ct == RES_XML_RESOURCE_MAP:
            n = (csize - chs) // 4
            for i in range(n):
                p = off + chs + 4 * i
                v = struct.unpack_from("<I", buf, p)[0]
                struct.pack_into("<I", buf, p, _swap_id(v, pkg_id, tmap))
        elif ct == RES_XML_START_ELEMENT:
            ext = off + chs
            astart, asize, acount = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(acount):
                _patch_value(buf, ext + astart + i * asize + 12, pkg_id, tmap)
        elif ct == RES_XML_CDATA:
            _patch_value(buf, off + chs + 4, pkg_id, tmap)
        off += csize
    return bytes(buf)


def xml_resource_ids(data):
    """The resource map of a compiled XML file (for checks)."""
    if struct.unpack_from("<H", data, 0)[0] != RES_XML:
        return []
    _t, hs, size = chunk_header(data, 0)
    off = hs
    while off < size:
        ct, chs, csize = chunk_header(data, off)
        if ct == RES_XML_RESOURCE_MAP:
            return list(struct.unpack_from("<%dI" % ((csize - chs) // 4), data, off + chs))
        off += csize
    return []
