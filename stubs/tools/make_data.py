#!/usr/bin/env python3
"""Writes the content server's test data set under stubs/data/ and the bundled raw files under
src/main/res/raw/ (run from the work tree's root: python3 stubs/tools/make_data.py).

Everything is small: solid-colour placeholder PNG/GIF images, theme zips holding what a theme folder
needs, a silent MP3 for key sounds, one DejaVu TTF copied under the font names the code fetches."""
import io, json, os, shutil, struct, zipfile, zlib

ROOT = os.getcwd()
DATA = os.path.join(ROOT, "stubs", "data")
RAW = os.path.join(ROOT, "src", "main", "res", "raw")
CDN = os.path.join(DATA, "cdn.example", "phone-keyboard", "result")
DL = os.path.join(DATA, "downloads.example", "phone-keyboard", "result")
ASSETS = os.path.join(DATA, "assets.example", "phone-keyboard", "result")
GIPHY = os.path.join(DATA, "api.giphy.com")
PEXELS = os.path.join(DATA, "api.pexels.com")
TTF = "/usr/share/fonts/truetype/dejavu/DejaVuSansMono.ttf"


def rgb(hexcolor):
    h = hexcolor.lstrip("#")
    return tuple(int(h[i:i + 2], 16) for i in (0, 2, 4))


def png(color, w=16, h=16):
    """A w x h PNG of one colour."""
    r, g, b = rgb(color)
    raw = b"".join(b"\x00" + bytes((r, g, b)) * w for _ in range(h))
    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def gif(color, w=16, h=16):
    """A w x h GIF89a of one colour (palette of 2, LZW kept at 3-bit codes by frequent clears)."""
    r, g, b = rgb(color)
    codes = []
    for i in range(w * h):
        if i % 2 == 0:
            codes.append(4)          # clear
        codes.append(0)              # palette index 0
    codes.append(5)                  # end of information
    bits, nbits, out = 0, 0, bytearray()
    for c in codes:
        bits |= c << nbits
        nbits += 3
        while nbits >= 8:
            out.append(bits & 0xff); bits >>= 8; nbits -= 8
    if nbits:
        out.append(bits & 0xff)
    blocks = b"".join(bytes((len(out[i:i + 255]),)) + bytes(out[i:i + 255]) for i in range(0, len(out), 255))
    return (b"GIF89a" + struct.pack("<HHBBB", w, h, 0x80, 0, 0) + bytes((r, g, b, 0, 0, 0))
            + b"\x2c" + struct.pack("<HHHHB", 0, 0, w, h, 0) + b"\x02" + blocks + b"\x00\x3b")


def mp3():
    """Ten silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, mono), about a quarter second."""
    frame = b"\xff\xfb\x90\xc0" + b"\x00" * (417 - 4)
    return frame * 10


def write(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    mode = "wb" if isinstance(data, bytes) else "w"
    with open(path, mode, **({} if mode == "wb" else {"encoding": "utf-8"})) as f:
        f.write(data)


def write_json(path, obj):
    write(path, json.dumps(obj, indent=2, ensure_ascii=False) + "\n")


# ---------------------------------------------------------------- categories (KeyboardCategory)
CATEGORIES = [
    {"id": 1, "name": "Cute", "giphyKeyword": ["cute"]},
    {"id": 2, "name": "Neon", "giphyKeyword": ["neon"]},
    {"id": 3, "name": "Nature", "giphyKeyword": ["nature"]},
    {"id": 4, "name": "Animals", "giphyKeyword": ["cat", "dog"]},
    {"id": 5, "name": "Landscape", "giphyKeyword": []},
]
# SearchCategory / CategorySearchModel, read by KeyboardRepository.loadCategoryMap (Gson)
CATEGORY_API_MAP = [
    {"categoryId": 4, "type": "GIPHY", "giphyKeyword": ["cat", "dog"], "pexelsKeyword": []},
    {"categoryId": 5, "type": "PEXELS", "giphyKeyword": [], "pexelsKeyword": ["mountain", "sea"]},
]

# ---------------------------------------------------------------- themes (KeyboardModelDTO)
def key(image, pressed=None, text_color=None):
    return {"type": "IMAGE", "image": image, "imagePressed": pressed, "imageShiftUp": None,
            "imageShiftDown": None, "imageShiftPermanent": None, "distanceToBottom": None,
            "textColor": text_color}


def theme(id, name, category, display, bg, key_color, text_color, font="robotoMedium.ttf",
          keyboard_type="NORMAL", key_drawables=(), bg_image=True, action_tint=None):
    return {
        "id": id, "name": name, "categoryId": category,
        "keyMap": {"32": key("key_space.png", "key_pressed.png"), "-1": key("key_shift.png", "key_pressed.png"),
                   "-5": key("key_delete.png", "key_pressed.png"), "-4": key("key_enter.png", "key_pressed.png")},
        "defaultKeyBackground": key("key_default.png", "key_pressed.png"),
        "keyboardBackground": {"colorString": bg, "image": "background.png" if bg_image else None, "gifImage": None},
        "keyboardForeground": None,
        "previewBackground": None, "popupBackground": None, "effectImage": "effect.png",
        "keyTextColor": text_color, "keyTextSize": 22.0, "keyFont": font, "keySmallFont": "",
        "distanceTextToBottom": None, "distanceTextToBottomException": [], "isDrawTopKey": True,
        "previewLayout": None, "actionTint": action_tint or text_color, "keyTextLabelColor": text_color,
        "keyboardType": keyboard_type, "keyDrawableList": list(key_drawables), "keyColorList": [],
        "displayedName": display,
        # colours used to paint the theme's images (not a model field; ignored by readers)
    }, (bg, key_color)


THEMES = [
    # the app's default theme, also bundled with the app (the keyboard falls back to it)
    theme(100, "Theme_Sixteen", 1, "Theme Sixteen", "#ECEFF1", "#FFFFFF", "#212121"),
    # the action tint (the sticker panel's message and arrows, the emoji tabs' text) reads on the keyboard background
    theme(101, "pink_bunny", 1, "Pink Bunny", "#F8BBD0", "#EC407A", "#FFFFFF", action_tint="#880E4F"),
    theme(102, "blue_neon", 2, "Blue Neon", "#0D1B2A", "#00E5FF", "#00E5FF", font="neonMono.ttf"),
    theme(103, "green_leaf", 3, "Green Leaf", "#C8E6C9", "#388E3C", "#FFFFFF", action_tint="#1B5E20"),
    theme(104, "rainbow_circle", 2, "Rainbow Circle", "#212121", "#FFEB3B", "#000000", action_tint="#FFEB3B",
          keyboard_type="CIRCULAR_COLOR", key_drawables=("key_0.png", "key_1.png", "key_2.png")),
    # added on the server after the app was built: served, not in the bundled catalogue
    theme(105, "cat_paws", 4, "Cat Paws", "#FFF3E0", "#8D6E63", "#FFFFFF", action_tint="#5D4037"),
    # listed by the server, which has no files for it: applying it fails
    theme(106, "missing_theme", 2, "Missing Theme", "#000000", "#9E9E9E", "#FFFFFF"),
]
SERVER_ONLY = {"cat_paws", "missing_theme"}
CIRCLE_COLORS = ["#F44336", "#4CAF50", "#2196F3"]


def theme_zip(model, bg, key_color):
    """What the keyboard reads from filesDir/<name>/: background, key images, effect, sound."""
    files = {
        "background.png": png(bg, 48, 32),
        "key_default.png": png(key_color),
        "key_pressed.png": png("#9E9E9E"),
        "key_space.png": png(key_color, 48, 16),
        # the special keys in colours of their own, so that they stand apart from the letters
        "key_shift.png": png("#90CAF9"),
        "key_delete.png": png("#EF9A9A"),
        "key_enter.png": png("#A5D6A7"),
        "effect.png": png("#FFFFFF", 8, 8),
        "sound.mp3": mp3(),
    }
    for i, name in enumerate(model["keyDrawableList"]):
        files[name] = png(CIRCLE_COLORS[i % len(CIRCLE_COLORS)])
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as z:
        for n in sorted(files):
            info = zipfile.ZipInfo(n, date_time=(2024, 1, 1, 0, 0, 0))
            info.compress_type = zipfile.ZIP_DEFLATED
            z.writestr(info, files[n])
    return buf.getvalue()


# ---------------------------------------------------------------- components (ItemComponentLocal)
def component(name, ctype, files, thumbnail=None, key_type=None, text_color=None):
    thumb = thumbnail or name + ".png"
    return {
        "item": {"name": name, "thumbnail": thumb, "keyType": key_type, "textColor": text_color, "listFile": files},
        "isSelected": False, "isDownloaded": False, "isDownloading": False,
        "thumbnailPath": "https://assets.example/phone-keyboard/result/keyComponent/thumbnail/" + thumb,
        "type": ctype,
        "urlPath": "https://assets.example/phone-keyboard/result/keyComponent/file/" + name,
    }


KEY_FILES = ["key_default.png", "key_space.png", "key_shift.png", "key_delete.png", "key_enter.png"]
COMPONENTS = [
    (component("Key_Pink", "KEY", KEY_FILES, key_type="NORMAL", text_color="#FFFFFF"), "#EC407A"),
    (component("Key_Blue", "KEY", KEY_FILES, key_type="NORMAL", text_color="#FFFFFF"), "#1E88E5"),
    (component("Font_Mono", "FONT", ["font.ttf"]), "#607D8B"),
    (component("Effect_Stars", "NORMAL", ["effect.png"]), "#FFD54F"),
    (component("Lens_Bubble", "NORMAL", ["lens.png"]), "#80DEEA"),
    (component("Sound_Click", "NORMAL", ["sound.mp3"]), "#A1887F"),
]


def component_file(name, color):
    if name.endswith(".ttf"):
        return None
    if name.endswith(".mp3"):
        return mp3()
    return png(color, 48 if "space" in name else 16, 16)


def comp(name):
    return next(c for c, _ in COMPONENTS if c["item"]["name"] == name)


AUTO = [  # AutoComponent, read with Gson from result_auto.json
    {"name": "auto_pink", "thumbnail": "https://cdn.example/phone-keyboard/result/keyComponent/thumbnail/auto_pink.png",
     "keyComponent": comp("Key_Pink"), "isDownloaded": False, "isDownloading": False,
     "effectComponent": comp("Effect_Stars"), "lensComponent": None, "textColorString": "#FFFFFF",
     "fontKeyComponent": comp("Font_Mono"), "soundComponent": comp("Sound_Click")},
    {"name": "auto_blue", "thumbnail": "https://cdn.example/phone-keyboard/result/keyComponent/thumbnail/auto_blue.png",
     "keyComponent": comp("Key_Blue"), "isDownloaded": False, "isDownloading": False,
     "effectComponent": None, "lensComponent": comp("Lens_Bubble"), "textColorString": "#000000",
     "fontKeyComponent": comp("Font_Mono"), "soundComponent": None},
]

# ---------------------------------------------------------------- stickers (StickerModel)
STICKERS = [
    ({"id": 1, "name": "cute_cats", "sticker": ["1.png", "2.png", "3.png"], "displayedName": "Cute Cats"},
     ["#FFB74D", "#FF8A65", "#A1887F"]),
    ({"id": 2, "name": "happy_faces", "sticker": ["1.png", "2.png"], "displayedName": "Happy Faces"},
     ["#FFF176", "#AED581"]),
]

# ---------------------------------------------------------------- special fonts (DrariTor)
def alphabet_map(lower_start, upper_start, digits_start=None):
    m = {}
    for i in range(26):
        m[chr(ord("a") + i)] = chr(lower_start + i)
        m[chr(ord("A") + i)] = chr(upper_start + i)
    if digits_start is not None:
        for i in range(10):
            m[str(i)] = chr(digits_start + i)
    return m


FONTS = [
    {"name": "Normal", "characterMap": {}},
    {"name": "Bold", "characterMap": alphabet_map(0x1D41A, 0x1D400, 0x1D7CE)},
    {"name": "Monospace", "characterMap": alphabet_map(0x1D68A, 0x1D670, 0x1D7F6)},
    {"name": "Circled", "characterMap": alphabet_map(0x24D0, 0x24B6)},
    {"name": "Fullwidth", "characterMap": alphabet_map(0xFF41, 0xFF21, 0xFF10)},
]

# ---------------------------------------------------------------- kaomoji / text art (ImageTextCategories)
KAOMOJI = [
    {"category": "kaomoji_happy", "textTitle": "Happy", "texts": ["(^_^)", "(＾▽＾)", "\\(^o^)/", "(✿◠‿◠)"]},
    {"category": "kaomoji_love", "textTitle": "Love", "texts": ["(♥_♥)", "(´∀｀)♡", "(｡♥‿♥｡)"]},
    {"category": "kaomoji_sad", "textTitle": "Sad", "texts": ["(T_T)", "(╥﹏╥)", "(._.)"]},
]
TEXT_ART = [
    {"category": "textart_animals", "textTitle": "Animals", "texts": ["ʕ•ᴥ•ʔ", "=^..^=", "<*)))-{", "(\\_/)\n(•.•)\n/ >♥"]},
    {"category": "textart_hearts", "textTitle": "Hearts", "texts": ["<3", "♥‿♥", "❤️❤️❤️"]},
]

# ---------------------------------------------------------------- GIF keyboard categories (GiphyCategory)
def gcat(query, title, recent=False, trending=False, children=()):
    return {"query": query, "title": title, "isRecent": recent, "isTrending": trending,
            "children": list(children), "isSelected": False}


GIPHY_CATEGORIES = [
    gcat("", "Recent", recent=True),
    gcat("", "Trending", trending=True),
    gcat("cat", "Cats", children=[gcat("cat funny", "Funny"), gcat("cat cute", "Cute")]),
    gcat("happy", "Happy", children=[gcat("happy dance", "Dance")]),
    gcat("love", "Love"),
]

# ---------------------------------------------------------------- search data sets (server side)
GIFS = [  # the content server builds Giphy-shaped answers from these
    {"id": "gif_cat_dance", "title": "Cat dance", "tags": ["cat", "dance", "funny", "happy"], "color": "#FF9800", "trending": True},
    {"id": "gif_cute_cat", "title": "Cute cat", "tags": ["cat", "cute", "love"], "color": "#FFB74D", "trending": False},
    {"id": "gif_dog_run", "title": "Dog run", "tags": ["dog", "run", "funny"], "color": "#8D6E63", "trending": True},
    {"id": "gif_happy_sun", "title": "Happy sun", "tags": ["happy", "sun", "summer"], "color": "#FFEB3B", "trending": True},
    {"id": "gif_love_heart", "title": "Love heart", "tags": ["love", "heart", "cute"], "color": "#E91E63", "trending": False},
    {"id": "gif_neon_lights", "title": "Neon lights", "tags": ["neon", "lights", "night"], "color": "#00E5FF", "trending": True},
    {"id": "gif_nature_rain", "title": "Rain in the forest", "tags": ["nature", "rain", "forest"], "color": "#4CAF50", "trending": False},
    {"id": "gif_party", "title": "Party time", "tags": ["party", "dance", "happy"], "color": "#9C27B0", "trending": True},
] + [  # more cats: the Animals grid (10 GIFs a page) has a second page
    {"id": "gif_cat_%d" % i, "title": "Cat %d" % i, "tags": ["cat"], "color": "#BCAAA4", "trending": False} for i in range(1, 9)]
PHOTOS = [  # the content server builds Pexels-shaped answers from these
    {"id": 1001, "alt": "Snowy mountain at dawn", "tags": ["mountain", "snow", "nature"], "photographer": "Ana Lima", "color": "#B0BEC5"},
    {"id": 1002, "alt": "Calm blue sea", "tags": ["sea", "ocean", "blue", "nature"], "photographer": "Ben Ode", "color": "#1E88E5"},
    {"id": 1003, "alt": "Green forest path", "tags": ["forest", "tree", "green", "nature"], "photographer": "Cai Wen", "color": "#43A047"},
    {"id": 1004, "alt": "City lights at night", "tags": ["city", "night", "neon"], "photographer": "Dee Ray", "color": "#283593"},
    {"id": 1005, "alt": "Sunset over the sea", "tags": ["sunset", "sea", "orange"], "photographer": "Eli Moss", "color": "#FB8C00"},
    {"id": 1006, "alt": "Pink flowers", "tags": ["flower", "pink", "cute"], "photographer": "Fay Lund", "color": "#F06292"},
    {"id": 1007, "alt": "Mountain lake", "tags": ["mountain", "lake", "landscape"], "photographer": "Gus Hale", "color": "#00897B"},
]
RECOMMENDED_IMAGES = [  # recommended_image.json: List<RecommendedImageCategory>, images under recommendedImage/
    ("nature", "Nature", [("green_hills", "#66BB6A"), ("blue_lake", "#29B6F6")]),
    ("colors", "Colors", [("sunset_orange", "#FF7043"), ("violet_sky", "#7E57C2")]),
]

# ---------------------------------------------------------------- remote values (PreferenceValues, the Remote Config stand-in)
# remote_config.json is a Remote Config fetch answer: {"entries": {key: value as text}, "state"}. The values name
# the catalogue's own themes (by name), the colours and words of its search mapping.
SEARCH_THEME_MAPPING = [
    {"themeName": "Theme_Sixteen", "keySearchMap": ["Simple"], "colorSearchMap": ["White"]},
    {"themeName": "pink_bunny", "keySearchMap": ["Cute", "Bunny"], "colorSearchMap": ["Pink"]},
    {"themeName": "blue_neon", "keySearchMap": ["Neon"], "colorSearchMap": ["Blue", "Black"]},
    {"themeName": "green_leaf", "keySearchMap": ["Nature", "Leaf"], "colorSearchMap": ["Green"]},
    {"themeName": "rainbow_circle", "keySearchMap": ["Rainbow", "Neon"], "colorSearchMap": ["Yellow", "Black"]},
]
REMOTE_VALUES = {
    "feat_hotThemes": "blue_neon,pink_bunny,rainbow_circle,Theme_Sixteen,",
    "search_color": json.dumps([{"colorCode": c, "searchName": n} for c, n in (
        ("#FFFFFFFF", "White"), ("#FF98BD", "Pink"), ("#89B8FF", "Blue"), ("#6FDD8C", "Green"),
        ("#FFEF41", "Yellow"), ("#4D4D4D", "Black"))]),
    "search_theme_mapping": json.dumps(SEARCH_THEME_MAPPING),
    "search_suggestion": json.dumps([
        {"title": "Neon Night", "searchQuery": ["Neon"], "themeThumbnail": "blue_neon"},
        {"title": "Cute Bunny", "searchQuery": ["Cute", "Bunny"], "themeThumbnail": "pink_bunny"},
        {"title": "Green Nature", "searchQuery": ["Nature"], "themeThumbnail": "green_leaf"}]),
    "haki_app_update_config": json.dumps({"enable": True, "name": "update", "config": {"mode": "flexible", "unit": "day", "duration": 1}}),
}


def main():
    if os.path.isdir(DATA):
        shutil.rmtree(DATA)
    # catalogues
    models = [m for m, _ in THEMES]
    write_json(os.path.join(CDN, "result_v2.json"), models)
    write_json(os.path.join(CDN, "categories_v2.json"), CATEGORIES)
    write_json(os.path.join(CDN, "keyComponent", "custom_component.json"), [c for c, _ in COMPONENTS])
    write_json(os.path.join(CDN, "keyComponent", "result_auto.json"), AUTO)
    write_json(os.path.join(CDN, "font.json"), FONTS)
    write_json(os.path.join(CDN, "giphy_categories.json"), GIPHY_CATEGORIES)
    write_json(os.path.join(CDN, "kaomoji_text.json"), KAOMOJI)
    write_json(os.path.join(CDN, "small_image_text.json"), TEXT_ART)
    write_json(os.path.join(CDN, "sticker.json"), [s for s, _ in STICKERS])
    write_json(os.path.join(CDN, "remote_config.json"), {"entries": REMOTE_VALUES, "state": "UPDATE"})
    write_json(os.path.join(CDN, "recommended_image.json"), [
        {"categoryId": cid, "categoryName": title,
         "images": [{"imageUrl": "https://cdn.example/phone-keyboard/result/recommendedImage/%s.png" % n, "name": n} for n, _ in images]}
        for cid, title, images in RECOMMENDED_IMAGES])
    # themes: previews, zips, fonts
    fonts = {"robotoMedium.ttf"}
    for model, (bg, key_color) in THEMES:
        write(os.path.join(CDN, "preview", model["name"] + ".png"), png(key_color, 48, 32))
        if model["name"] != "missing_theme":
            write(os.path.join(DL, model["name"] + ".zip"), theme_zip(model, bg, key_color))
        fonts.add(model["keyFont"])
    for f in sorted(fonts):
        os.makedirs(os.path.join(DL, "fonts"), exist_ok=True)
        shutil.copyfile(TTF, os.path.join(DL, "fonts", f))
    # components: thumbnails and files
    for c, color in COMPONENTS:
        name = c["item"]["name"]
        write(os.path.join(ASSETS, "keyComponent", "thumbnail", c["item"]["thumbnail"]), png(color))
        for f in c["item"]["listFile"]:
            target = os.path.join(ASSETS, "keyComponent", "file", name, f)
            body = component_file(f, color)
            if body is None:
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copyfile(TTF, target)
            else:
                write(target, body)
    for a in AUTO:
        write(os.path.join(CDN, "keyComponent", "thumbnail", a["name"] + ".png"), png(a["textColorString"] if a["name"] == "auto_blue" else "#EC407A"))
    # stickers: thumbnails (cdn) and pack files (cdn for the small thumbnail, assets for download)
    for s, colors in STICKERS:
        write(os.path.join(CDN, "stickerThumbnail", s["name"] + ".png"), png(colors[0], 32, 32))
        for f, color in zip(s["sticker"], colors):
            for host_dir in (CDN, ASSETS):
                write(os.path.join(host_dir, "sticker", s["name"], f), png(color, 32, 32))
    # draw-text backgrounds and the remote-config ad image
    for i in range(1, 18):
        write(os.path.join(CDN, "drawTextBackground", "background_%d.png" % i), png("#%02X%02X%02X" % (40 + i * 12, 200 - i * 8, 120), 32, 32))
    write(os.path.join(ASSETS, "ads", "WP1.png"), png("#3F51B5", 32, 32))
    # recommended keyboard backgrounds, square, so the 480:330 crop cuts them
    for _, _, images in RECOMMENDED_IMAGES:
        for n, color in images:
            write(os.path.join(CDN, "recommendedImage", n + ".png"), png(color, 96, 96))
    # search data sets and their media
    write_json(os.path.join(GIPHY, "gifs.json"), GIFS)
    for g in GIFS:
        write(os.path.join(GIPHY, "media", g["id"], "giphy.gif"), gif(g["color"]))
        write(os.path.join(GIPHY, "media", g["id"], "giphy_s.png"), png(g["color"]))
    write_json(os.path.join(PEXELS, "photos.json"), PHOTOS)
    for p in PHOTOS:
        write(os.path.join(PEXELS, "photos", "%d.png" % p["id"]), png(p["color"], 48, 32))
    # bundled app data (R.raw), the same catalogues in their plainest form (the themes the app was built with)
    write_json(os.path.join(RAW, "resources.json"), [m for m in models if m["name"] not in SERVER_ONLY])
    write_json(os.path.join(RAW, "custom_component.json"), [c for c, _ in COMPONENTS])
    write_json(os.path.join(RAW, "category_api_map.json"), CATEGORY_API_MAP)


if __name__ == "__main__":
    main()
