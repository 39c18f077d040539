/*
 * Stand-in for the wallpaper module's servers (home resources, category lists, search, image info,
 * the image resizer and the clock), which can't be had here. It answers from the images of a data
 * folder: each folder named <tagno>_<tagname> is a category, the folder "banner" holds the home
 * banners; the theme manager's themes come from its folder "themes" (see loadThemes). It listens
 * on 127.0.0.1 port 80 (the app's URLs) and 8080 (the image info address).
 *
 *   java stubs/server/WallpaperServer.java stubs/server/data
 *
 * The app's host names reach it through the hosts file beside this file (-Djdk.net.hosts.file).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WallpaperServer {

    static final String HOST = "http://app.image.wallpaper.example";
    static final int[] PORTS = {80, 8080};

    static class Image {
        String path;
        String name;
        int tagNo;
        File file;
        int width;
        int height;
        long size;
        String contsign;

        String objUrl() {
            return HOST + "/img/" + path;
        }
    }

    static class Category {
        int tagNo;
        String tagName;
        List<Image> images = new ArrayList<>();
    }

    final List<Category> categories = new ArrayList<>();
    final List<Image> banners = new ArrayList<>();
    final Map<String, Image> byPath = new HashMap<>();
    final Map<String, Image> byContsign = new HashMap<>();
    final Map<String, Integer> pings = new ConcurrentHashMap<>();
    File dataFolder;

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: java WallpaperServer.java <data folder>");
            System.exit(2);
        }
        WallpaperServer server = new WallpaperServer();
        server.load(new File(args[0]));
        server.loadThemes(new File(args[0], "themes"));
        for (int port : PORTS) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
        }
        server.startTls();
        server.startPush();
        System.out.println("ready: " + server.categories.size() + " categories, " + server.byPath.size() + " images");
    }

    // Categories in tag order, images in name order; the contsign is derived from path and size.
    void load(File root) throws IOException {
        dataFolder = root;
        File[] folders = root.listFiles(File::isDirectory);
        if (folders == null) {
            throw new IOException("no data folder: " + root);
        }
        Arrays.sort(folders);
        for (File folder : folders) {
            String folderName = folder.getName();
            if (folderName.equals("themes")) continue; // the theme manager's data, see loadThemes
            Category category = null;
            if (!folderName.equals("banner")) {
                int cut = folderName.indexOf('_');
                category = new Category();
                category.tagNo = Integer.parseInt(folderName.substring(0, cut));
                category.tagName = folderName.substring(cut + 1);
            }
            File[] files = folder.listFiles(f -> f.getName().endsWith(".png") || f.getName().endsWith(".jpg"));
            Arrays.sort(files);
            for (File file : files) {
                BufferedImage picture = ImageIO.read(file);
                Image image = new Image();
                image.file = file;
                image.path = folderName + "/" + file.getName();
                image.name = file.getName().substring(0, file.getName().lastIndexOf('.'));
                image.width = picture.getWidth();
                image.height = picture.getHeight();
                image.size = file.length();
                CRC32 crc = new CRC32();
                crc.update(image.path.getBytes(StandardCharsets.UTF_8));
                image.contsign = crc.getValue() + "," + image.size;
                byPath.put(image.path, image);
                byContsign.put(image.contsign, image);
                if (category == null) {
                    banners.add(image);
                } else {
                    image.tagNo = category.tagNo;
                    category.images.add(image);
                }
            }
            if (category != null) {
                categories.add(category);
            }
        }
        categories.sort((a, b) -> a.tagNo - b.tagNo);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = parse(query);
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        try {
            if (path.equals("/app")) {
                app(exchange, params);
            } else if (path.equals("/wallpaper/wwsearch_b.php")) {
                search(exchange, params);
            } else if (path.equals("/wallpaper/wwgetinfo.php")) {
                Image image = byContsign.get(params.get("cont"));
                String data = image == null ? "" : json(image);
                reply(exchange, 200, "{\"retno\":" + (image == null ? 0 : 1) + ",\"tag\":" + (image == null ? 0 : image.tagNo)
                        + ",\"retType\":0,\"data\":[" + data + "]}");
            } else if (path.equals("/timg")) {
                timg(exchange, query, params);
            } else if (path.startsWith("/img/")) {
                Image image = byPath.get(path.substring(5));
                if (image == null) {
                    reply(exchange, 404, "no such image");
                } else {
                    send(exchange, 200, "image/png", Files.readAllBytes(image.file.toPath()));
                }
            } else if (path.equals("/time.php")) {
                reply(exchange, 200, String.valueOf(System.currentTimeMillis() / 1000L));
            } else if (launcherRoute(exchange, path, params)) {
                // answered by the launcher's routes
            } else if (path.startsWith("/launcherserver/")) {
                themeRoute(exchange, path, params);
            } else {
                reply(exchange, 404, "not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 400, "bad request: " + e);
        }
    }

    void app(HttpExchange exchange, Map<String, String> params) throws IOException {
        String reqtype = params.getOrDefault("reqtype", "");
        if ("0".equals(params.get("reqname"))) {
            // the device ping: counts the pings of each uuid
            reply(exchange, 200, String.valueOf(pings.merge(params.getOrDefault("uuid", ""), 1, Integer::sum)));
        } else if (reqtype.equals("resource")) {
            reply(exchange, 200, resources());
        } else if (reqtype.equals("latest") || reqtype.equals("hot") || reqtype.equals("recommend")) {
            List<Image> images = new ArrayList<>();
            if (reqtype.equals("recommend")) {
                for (Category category : categories) {
                    images.addAll(category.images);
                }
            } else {
                for (Category category : categories) {
                    if (String.valueOf(category.tagNo).equals(params.get("tag"))) {
                        images = category.images;
                    }
                }
                if (images.isEmpty()) {
                    reply(exchange, 404, "no such category");
                    return;
                }
            }
            reply(exchange, 200, page(images, params.get("startid"), params.get("reqno")));
        } else {
            reply(exchange, 404, "unknown request");
        }
    }

    // covers: a category each, shown by its first image, the largest category marked hot;
    // banners: the banner folder's images; hot words: the names of the category images
    String resources() {
        StringBuilder data = new StringBuilder();
        int largest = 0;
        for (Category category : categories) {
            largest = Math.max(largest, category.images.size());
        }
        int seq = 1;
        for (Category category : categories) {
            Image cover = category.images.get(0);
            append(data, "{\"iscover\":1,\"seq\":" + seq++ + ",\"tagname\":" + quote(category.tagName) + ",\"tagno\":" + category.tagNo
                    + ",\"ishot\":" + (category.images.size() == largest ? 1 : 0) + ",\"objurl\":" + quote(cover.objUrl())
                    + ",\"width\":" + cover.width + ",\"height\":" + cover.height + "}");
        }
        seq = 1;
        for (String[] entry : bannerEntries()) {
            Image banner = byPath.get("banner/" + entry[0]);
            String kind = entry.length > 1 ? entry[1] : "viewer";
            String target = entry.length > 2 ? entry[2] : banner.objUrl();
            append(data, "{\"" + (kind.equals("view") ? "isdump" : "isbanner") + "\":1,\"seq\":" + seq++ + ",\"objurl\":" + quote(banner.objUrl())
                    + ",\"width\":" + banner.width + ",\"height\":" + banner.height + ",\"ispopularization\":" + (kind.equals("page") ? 1 : 0)
                    + ",\"tourl\":" + quote(target) + "}");
        }
        List<String> words = new ArrayList<>();
        for (Category category : categories) {
            for (Image image : category.images) {
                words.add(image.name);
            }
        }
        append(data, "{\"ishot\":1,\"fromurl\":" + quote(String.join("|", words)) + "}");
        return "{\"data\":[" + data + "]}";
    }

    // A bare "0" is the service's answer for no match.
    void search(HttpExchange exchange, Map<String, String> params) throws IOException {
        String word = params.getOrDefault("word", "").trim().toLowerCase();
        List<Image> found = new ArrayList<>();
        for (Category category : categories) {
            for (Image image : category.images) {
                if (!word.isEmpty() && image.name.toLowerCase().contains(word)) {
                    found.add(image);
                }
            }
        }
        reply(exchange, 200, found.isEmpty() ? "0" : page(found, params.get("pn"), params.get("rn")));
    }

    // retno is 0 on the last page
    String page(List<Image> images, String start, String count) {
        int from = start == null || start.isEmpty() ? 0 : Integer.parseInt(start);
        int size = count == null || count.isEmpty() ? 18 : Integer.parseInt(count);
        int to = Math.min(images.size(), from + size);
        StringBuilder data = new StringBuilder();
        for (int i = from; i < to; i++) {
            append(data, json(images.get(i)));
        }
        return "{\"retno\":" + (to >= images.size() ? 0 : 1) + ",\"data\":[" + data + "]}";
    }

    String json(Image image) {
        String small = HOST + "/timg?size=f" + Math.max(1, image.width / 2) + "_" + Math.max(1, image.height / 2) + "&src=" + image.objUrl();
        return "{\"contsign\":" + quote(image.contsign) + ",\"objurl\":" + quote(image.objUrl()) + ",\"smallImageUrl\":" + quote(small)
                + ",\"fromurl\":" + quote(image.objUrl()) + ",\"width\":" + image.width + ",\"height\":" + image.height
                + ",\"filesize\":" + image.size + "}";
    }

    // src comes last and unencoded, and may itself be an image URL with a query: the image is the
    // path after its last "/img/"
    void timg(HttpExchange exchange, String query, Map<String, String> params) throws IOException {
        int at = query == null ? -1 : query.indexOf("src=");
        String src = at < 0 ? "" : query.substring(at + 4);
        int img = src.lastIndexOf("/img/");
        Image image = byPath.get(img < 0 ? src : src.substring(img + 5));
        String size = params.getOrDefault("size", "");
        if (image == null) {
            reply(exchange, 404, "no such image");
            return;
        }
        if (!size.matches("f\\d+_\\d+")) {
            reply(exchange, 400, "size must be f<W>_<H>");
            return;
        }
        int boxWidth = Integer.parseInt(size.substring(1, size.indexOf('_')));
        int boxHeight = Integer.parseInt(size.substring(size.indexOf('_') + 1));
        BufferedImage source = ImageIO.read(image.file);
        // fits the image into the box, keeping its aspect ratio
        double scale = Math.min((double) boxWidth / source.getWidth(), (double) boxHeight / source.getHeight());
        int width = Math.max(1, (int) Math.round(source.getWidth() * scale));
        int height = Math.max(1, (int) Math.round(source.getHeight() * scale));
        BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(source, 0, 0, width, height, null);
        g.dispose();
        int quality = Integer.parseInt(params.getOrDefault("quality", "75"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(Math.max(1, Math.min(100, quality)) / 100f);
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(stream);
            writer.write(null, new IIOImage(scaled, null, null), param);
        }
        writer.dispose();
        send(exchange, 200, "image/jpeg", out.toByteArray());
    }

    // ---- Launcher routes: version check and APK download, feedback, usage reports,
    // advert list and advert download addresses; TLS for the advert host. The version is read from
    // data/version.json, the adverts from data/adverts.txt, the APKs are files of the data folder;
    // feedback and reports are appended to data/feedback.txt and data/reports.log.

    static final String LAUNCHER_HOST = "http://app.image.example";
    static final String ADVERT_HOST = "https://ads.launcher.example";

    // HTTPS on port 443 with the key store named by -Dserver.keystore (made by run-with-server.sh)
    void startTls() throws IOException {
        String store = System.getProperty("server.keystore");
        if (store == null) {
            return;
        }
        try {
            char[] password = System.getProperty("server.keystore.password", "changeit").toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, password);
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509");
            factory.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.createContext("/", this::handle);
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();
        } catch (GeneralSecurityException e) {
            throw new IOException("no TLS: " + e, e);
        }
    }

    boolean launcherRoute(HttpExchange exchange, String path, Map<String, String> params) throws IOException {
        if (path.equals("/getversion.php")) {
            // version.json: the newest version's fields, the APK's URL on the host asked
            String host = exchange.getRequestHeaders().getFirst("Host");
            reply(exchange, 200, Files.readString(new File(dataFolder, "version.json").toPath()).replace("${host}", host == null ? "127.0.0.1" : host).trim());
        } else if (path.startsWith("/apk/")) {
            File apk = new File(dataFolder, path.substring(5));
            if (!apk.getName().endsWith(".apk") || !apk.isFile() || !apk.getParentFile().equals(dataFolder)) {
                reply(exchange, 404, "no such apk");
            } else {
                send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath()));
            }
        } else if (path.equals("/feedback.php")) {
            // an empty text is refused; the rest goes to feedback.txt, a line each
            String content = params.getOrDefault("content", "").trim();
            if (content.isEmpty()) {
                reply(exchange, 200, "{\"retcode\":\"1\"}");
            } else {
                record("feedback.txt", params.getOrDefault("appname", "") + "\t" + params.getOrDefault("contact", "") + "\t" + content.replace('\n', ' '));
                reply(exchange, 200, "{\"retcode\":\"0\"}");
            }
        } else if (path.equals("/launcherserver/stat.php")) {
            // action 0: activation, action 1: daily use; defaultLauncher: the default-home report
            String kind = params.containsKey("defaultLauncher") ? "default" + params.get("defaultLauncher")
                    : "1".equals(params.get("action")) ? "dau" : "0".equals(params.get("action")) ? "activation" : null;
            if (kind == null) {
                reply(exchange, 400, "unknown action");
            } else {
                record("reports.log", kind + "\t" + params.getOrDefault("uuid", "") + "\t" + params.getOrDefault("buildid", params.getOrDefault("after", "")));
                reply(exchange, 200, "ok");
            }
        } else if (path.equals("/photos/LOGIC/misc/anti_cheating.php")) {
            if (params.getOrDefault("pack", "").isEmpty()) {
                reply(exchange, 400, "no pack");
            } else {
                record("reports.log", "anticheating\t" + params.getOrDefault("appname", "") + "\t" + params.get("pack"));
                reply(exchange, 200, "ok");
            }
        } else if (path.equals("/launcherserver/virtualDownload/getList.php")) {
            StringBuilder data = new StringBuilder();
            for (String[] advert : adverts()) {
                if (advert.length > 5 && advert[5].equals("builtin")) {
                    continue;
                }
                append(data, "{\"id\":" + advert[0] + ",\"pkgName\":" + quote(advert[1]) + ",\"name\":" + quote(advert[2]) + ",\"note\":" + quote(advert[3])
                        + ",\"url\":" + quote(ADVERT_HOST + "/launcherserver/virtualDownload/getUrl.php?id=" + advert[0]) + ",\"icon\":\"\",\"size\":"
                        + quote(String.valueOf(new File(dataFolder, advert[4]).length())) + "}");
            }
            reply(exchange, 200, "{\"data\":[" + data + "]}");
        } else if (path.equals("/launcherserver/virtualDownload/getUrl.php")) {
            for (String[] advert : adverts()) {
                if (advert[0].equals(params.get("id"))) {
                    reply(exchange, 200, "{\"url\":" + quote(LAUNCHER_HOST + "/apk/" + advert[4]) + "}");
                    return true;
                }
            }
            reply(exchange, 404, "no such advert");
        } else {
            return false;
        }
        return true;
    }

    // id|package|name|note|apk file[|builtin], one advert a line; # starts a comment
    List<String[]> adverts() throws IOException {
        List<String[]> adverts = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dataFolder, "adverts.txt").toPath(), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                adverts.add(line.split("\\|"));
            }
        }
        return adverts;
    }

    synchronized void record(String log, String line) throws IOException {
        Files.write(new File(dataFolder, log).toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    // ---- end of the launcher routes
    // ---- Themes: the theme manager's online list, single theme and theme APK download ----
    // From data/themes: themes.txt lists the themes, apk/ holds the sources every theme package is
    // packed from (manifest, appicons.xml asset); the drawables are drawn here in the theme's colour
    // and aapt packs one real theme APK a theme at the start.

    static final String THEME_HOST = "http://themes.example";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    static class ThemePack {
        String id;
        String packageName;
        String name;
        String author;
        int colour;
        File apk;
        Image preview;
        int downloads;
    }

    final List<ThemePack> themes = new ArrayList<>();

    void loadThemes(File root) throws IOException {
        File build = Files.createTempDirectory("themes").toFile();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> delete(build)));
        String manifest = new String(Files.readAllBytes(new File(root, "apk/AndroidManifest.xml").toPath()), StandardCharsets.UTF_8);
        List<ThemePack> packs = new ArrayList<>();
        for (String line : Files.readAllLines(new File(root, "themes.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (line.startsWith("#") || f.length < 5) {
                continue;
            }
            ThemePack theme = new ThemePack();
            theme.id = f[0];
            theme.packageName = f[1];
            theme.name = f[2];
            theme.author = f[3];
            theme.colour = Integer.parseInt(f[4], 16);
            packs.add(theme);
        }
        packs.parallelStream().forEach(theme -> {
            try {
                packTheme(theme, root, manifest, new File(build, theme.id));
            } catch (IOException | InterruptedException e) {
                throw new RuntimeException("theme " + theme.id + ": " + e.getMessage(), e);
            }
        });
        for (ThemePack theme : packs) {
            byPath.put(theme.preview.path, theme.preview);
            themes.add(theme);
        }
    }

    // res/drawable-nodpi holds what ThemeIconPack reads; the preview doubles as the list picture
    void packTheme(ThemePack theme, File root, String manifest, File dir) throws IOException, InterruptedException {
        File res = new File(dir, "res/drawable-nodpi");
        res.mkdirs();
        Color main = new Color(theme.colour);
        Color dark = main.darker().darker();
        drawWallpaper(new File(res, "desktop_bg.png"), 320, 480, main);
        drawWallpaper(new File(res, "preview1.png"), 240, 400, main);
        drawShape(new File(res, "ic_bg_back.png"), 72, 72, main, 0);
        drawShape(new File(res, "ic_bg_mask.png"), 72, 72, Color.WHITE, 0);
        drawShape(new File(res, "ic_bg_pre.png"), 72, 72, new Color(255, 255, 255, 60), 36);
        drawShape(new File(res, "folder_normal.png"), 72, 72, main.brighter(), 0);
        drawShape(new File(res, "ic_drawer.png"), 72, 72, dark, 0);
        drawShape(new File(res, "icon_settings.png"), 72, 72, new Color(0x607d8b), 0);
        drawShape(new File(res, "icon_browser.png"), 72, 72, new Color(0x1e88e5), 0);
        drawShape(new File(res, "icon_phone.png"), 72, 72, new Color(0x43a047), 0);
        drawShape(new File(res, "icon_mms.png"), 72, 72, new Color(0xfb8c00), 0);
        drawShape(new File(res, "bottom_bar.png"), 480, 96, new Color(0, 0, 0, 96), 0);
        drawShape(new File(res, "drawer_bg.png"), 48, 80, dark, 0);
        drawShape(new File(res, "screen_normal.png"), 12, 12, Color.GRAY, 0);
        drawShape(new File(res, "screen_selected.png"), 12, 12, Color.WHITE, 0);
        Files.write(new File(dir, "AndroidManifest.xml").toPath(),
                manifest.replace("PACKAGE", theme.packageName).replace("NAME", theme.name).getBytes(StandardCharsets.UTF_8));
        theme.apk = new File(dir, theme.id + ".apk");
        Process aapt = new ProcessBuilder("aapt", "package", "--no-crunch", "-f", "-M", new File(dir, "AndroidManifest.xml").getPath(),
                "-S", new File(dir, "res").getPath(), "-A", new File(root, "apk/assets").getPath(), "-I", FRAMEWORK,
                "-F", theme.apk.getPath()).redirectErrorStream(true).start();
        String output = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (aapt.waitFor() != 0) {
            throw new IOException("aapt: " + output);
        }
        Image image = new Image();
        image.path = "themes/" + theme.id + "/preview1.png";
        image.name = theme.name;
        image.file = new File(res, "preview1.png");
        image.width = 240;
        image.height = 400;
        image.size = image.file.length();
        theme.preview = image;
    }

    // one solid fill of the whole picture, a plain wallpaper; written without deflate, so that the
    // package has a real theme's size (the app takes a download of 50000 bytes or less as failed)
    static void drawWallpaper(File file, int width, int height, Color colour) throws IOException {
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("png").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(1f);
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(stream);
            writer.write(null, new IIOImage(picture, null, null), param);
        }
        writer.dispose();
    }

    // a rounded rectangle filling the picture, or with a cut, only its upper part (a highlight)
    static void drawShape(File file, int width, int height, Color colour, int cut) throws IOException {
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = picture.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(colour);
        int arc = Math.min(width, height) / 4;
        g.fillRoundRect(0, 0, width, cut == 0 ? height : cut, arc, arc);
        g.dispose();
        ImageIO.write(picture, "png", file);
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    // getlist.php pages through the themes (startno, listnum); getSingle.php looks one up by its
    // package (or id); downloadTheme.php sends the package of apkName
    void themeRoute(HttpExchange exchange, String path, Map<String, String> params) throws IOException {
        if (path.equals("/launcherserver/getlist.php")) {
            int from = Integer.parseInt(params.getOrDefault("startno", "0"));
            int to = Math.min(themes.size(), from + Integer.parseInt(params.getOrDefault("listnum", "24")));
            StringBuilder data = new StringBuilder();
            for (int i = from; i < to; i++) {
                append(data, themeJson(themes.get(i)));
            }
            reply(exchange, 200, "{\"data\":[" + data + "]}");
        } else if (path.equals("/launcherserver/getSingle.php")) {
            ThemePack theme = findTheme(params.getOrDefault("pkgname", ""));
            reply(exchange, 200, "{\"data\":[" + (theme == null ? "" : themeJson(theme)) + "]}");
        } else if (path.equals("/launcherserver/downloadTheme.php")) {
            ThemePack theme = findTheme(params.getOrDefault("apkName", ""));
            if (theme == null) {
                reply(exchange, 404, "no such theme");
                return;
            }
            synchronized (theme) {
                theme.downloads++;
            }
            send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(theme.apk.toPath()));
        } else {
            reply(exchange, 404, "unknown theme request");
        }
    }

    ThemePack findTheme(String key) {
        for (ThemePack theme : themes) {
            if (theme.packageName.equals(key) || theme.id.equals(key)) {
                return theme;
            }
        }
        return null;
    }

    String themeJson(ThemePack theme) {
        return "{\"packageName\":" + quote(theme.packageName) + ",\"author\":" + quote(theme.author) + ",\"themeName\":"
                + quote(theme.name) + ",\"themeid\":" + quote(theme.id) + ",\"downloadNum\":" + quote(String.valueOf(theme.downloads))
                + ",\"size\":" + quote(String.valueOf(theme.apk.length())) + ",\"picUrl\":" + quote(THEME_HOST + "/img/" + theme.preview.path) + "}";
    }
    // ---- end of themes ----

    static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && !params.containsKey(pair.substring(0, eq))) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    static void append(StringBuilder list, String item) {
        if (list.length() > 0) {
            list.append(',');
        }
        list.append(item);
    }

    // JSON string, non-ASCII as \\u escapes so that any client charset reads it
    static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20 || c > 0x7e) {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.append('"').toString();
    }

    static void reply(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    // always with a Content-Length: the app's image loaders retry bodies of unknown length
    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- wallpaper module: banner kinds and push (its feedback, version check and APK
    // are the launcher block's routes) ----

    // banner/banners.txt: "<image> [viewer|page|view] [target URL]" a line; without it each banner image opens the viewer
    List<String[]> bannerEntries() {
        List<String[]> entries = new ArrayList<>();
        File list = new File(dataFolder, "banner/banners.txt");
        try {
            for (String line : list.exists() ? Files.readAllLines(list.toPath()) : new ArrayList<String>()) {
                if (!line.isBlank() && byPath.containsKey("banner/" + line.trim().split("\\s+")[0])) {
                    entries.add(line.trim().split("\\s+"));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (entries.isEmpty()) {
            for (Image banner : banners) {
                entries.add(new String[] {banner.path.substring("banner/".length())});
            }
        }
        return entries;
    }

    static final int PUSH_PORT = 8900;
    final Map<String, Long> pushTokens = new ConcurrentHashMap<>();

    // The push side: packets are a short type, an int length and a JSON body (no cipher). 2 register
    // gives a token; 1 login with a known token is answered and followed by each message of push.txt
    // (a JSON line each; "image" names a picture whose contsign it becomes) as a type 5 packet; 4 is a
    // heartbeat, answered; 5 from the device acknowledges a message.
    void startPush() throws IOException {
        ServerSocket listener = new ServerSocket();
        listener.bind(new InetSocketAddress("127.0.0.1", PUSH_PORT));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = listener.accept();
                    new Thread(() -> pushSession(socket)).start();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    void pushSession(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            while (true) {
                short type;
                try {
                    type = in.readShort();
                } catch (EOFException e) {
                    return;
                }
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                String json = new String(body, StandardCharsets.UTF_8);
                System.out.println("PUSH " + type + " " + json);
                if (type == 2) {
                    String device = field(json, "deviceid");
                    long token = pushTokens.computeIfAbsent(device, d -> (long) (pushTokens.size() + 1) * 1000 + (d.hashCode() & 0x3ff));
                    writePacket(out, 2, "{\"ret\":0,\"token\":" + token + ",\"msg_num\":0}");
                } else if (type == 1) {
                    if (!pushTokens.containsValue(Long.parseLong(field(json, "token")))) {
                        writePacket(out, 1, "{\"ret\":2002}");
                        return;
                    }
                    writePacket(out, 1, "{\"ret\":0}");
                    File messages = new File(dataFolder, "push.txt");
                    int number = 0;
                    for (String line : messages.exists() ? Files.readAllLines(messages.toPath()) : new ArrayList<String>()) {
                        if (line.isBlank()) {
                            continue;
                        }
                        number++;
                        String image = field(line, "image");
                        if (image != null) {
                            line = line.replace(quote(image), quote(byPath.get(image).contsign)).replace("\"image\"", "\"contsign\"");
                        }
                        writePacket(out, 5, "{\"msg_num\":" + number + ",\"type\":1,\"content\":" + quote(line.trim()) + "}");
                    }
                } else if (type == 4) {
                    writePacket(out, 4, "{\"ret\":0}");
                }
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("PUSH closed: " + e);
        }
    }

    static void writePacket(DataOutputStream out, int type, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        out.writeShort(type);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }

    // the value of a top-level string or number field of a flat JSON object, or null
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|-?\\d+)").matcher(json);
        if (!m.find()) {
            return null;
        }
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    // ---- end of the wallpaper module's block ----
}
