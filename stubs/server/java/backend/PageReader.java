package backend;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in backend (see BackendServer): fetches the web page a user wants to upload,
 * as the real backend does for user_infographs_title/, user_infographs_view/ and
 * user_upload_category/, and reads its title, description and images.
 */
final class PageReader {

    private static final int TIMEOUT_MS = 5000;
    private static final int MAX_IMAGES = 20;
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern META = Pattern.compile("<meta\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
    private static final Pattern NOT_CONTENT = Pattern.compile("logo|icon|sprite|pixel|avatar|spacer|badge", Pattern.CASE_INSENSITIVE);

    static final class Page {
        String url;
        String title = "";
        String description = "";
        List<Image> images = new ArrayList<>();
    }

    static final class Image {
        String url;
        int probability;
    }

    private PageReader() {
    }

    /** The page at the address, or null when it cannot be had. */
    static Page read(String address) {
        if (address == null || !address.matches("(?i)https?://.+")) {
            return null;
        }
        String html;
        URL base;
        try {
            HttpURLConnection connection = open(address);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            base = connection.getURL();
            byte[] body = readAll(connection.getInputStream());
            html = new String(body, charsetOf(connection.getContentType()));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
        Page page = new Page();
        page.url = address;
        Matcher title = TITLE.matcher(html);
        if (title.find()) {
            page.title = clean(title.group(1));
        }
        Matcher meta = META.matcher(html);
        String ogDescription = "";
        while (meta.find()) {
            Map<String, String> attributes = attributes(meta.group());
            String name = attributes.getOrDefault("name", attributes.getOrDefault("property", "")).toLowerCase(Locale.ROOT);
            if (name.equals("description") && page.description.isEmpty()) {
                page.description = clean(attributes.getOrDefault("content", ""));
            } else if (name.equals("og:description")) {
                ogDescription = clean(attributes.getOrDefault("content", ""));
            }
        }
        if (page.description.isEmpty()) {
            page.description = ogDescription;
        }
        Set<String> seen = new LinkedHashSet<>();
        Matcher img = IMG.matcher(html);
        while (img.find() && page.images.size() < MAX_IMAGES) {
            Map<String, String> attributes = attributes(img.group());
            String src = attributes.get("src");
            if (src == null || src.trim().isEmpty() || src.trim().startsWith("data:")) {
                continue;
            }
            String absolute;
            try {
                absolute = new URL(base, unescape(src.trim())).toString();
            } catch (IOException e) {
                continue;
            }
            if (seen.add(absolute)) {
                Image image = new Image();
                image.url = absolute;
                image.probability = probability(absolute, attributes);
                page.images.add(image);
            }
        }
        return page;
    }

    /**
     * How likely the image is the page's infographic, 0 to 99: images smaller than 100 pixels a
     * side, or named like logos and icons, get 0; larger images more.
     */
    private static int probability(String address, Map<String, String> attributes) {
        if (NOT_CONTENT.matcher(address).find()) {
            return 0;
        }
        try {
            HttpURLConnection connection = open(address);
            if (connection.getResponseCode() / 100 == 2) {
                BufferedImage image = ImageIO.read(connection.getInputStream());
                if (image != null) {
                    int side = Math.min(image.getWidth(), image.getHeight());
                    return side < 100 ? 0 : Math.min(99, 40 + side / 20);
                }
            }
        } catch (IOException | RuntimeException e) {
            // Not readable here: judge by the tag alone.
        }
        Integer width = number(attributes.get("width"));
        Integer height = number(attributes.get("height"));
        if ((width != null && width < 100) || (height != null && height < 100)) {
            return 0;
        }
        return 30;
    }

    private static HttpURLConnection open(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestProperty("User-Agent", "WeldaDexStub/1.0");
        return connection;
    }

    private static Map<String, String> attributes(String tag) {
        Map<String, String> out = new LinkedHashMap<>();
        Matcher m = ATTRIBUTE.matcher(tag);
        while (m.find()) {
            String value = m.group(3) != null ? m.group(3) : m.group(4) != null ? m.group(4) : m.group(5);
            out.putIfAbsent(m.group(1).toLowerCase(Locale.ROOT), value);
        }
        return out;
    }

    private static Integer number(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = Pattern.compile("^\\s*(\\d+)").matcher(text);
        return m.find() ? Integer.valueOf(m.group(1)) : null;
    }

    private static String clean(String text) {
        return unescape(text.replaceAll("<[^>]*>", " ")).replaceAll("\\s+", " ").trim();
    }

    private static String unescape(String text) {
        Matcher m = Pattern.compile("&#(x?)([0-9a-fA-F]+);").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int code = Integer.parseInt(m.group(2), m.group(1).isEmpty() ? 10 : 16);
            m.appendReplacement(out, Matcher.quoteReplacement(new String(Character.toChars(code))));
        }
        m.appendTail(out);
        return out.toString().replace("&quot;", "\"").replace("&apos;", "'").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&nbsp;", " ").replace("&amp;", "&");
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            Matcher m = Pattern.compile("charset=([\\w-]+)", Pattern.CASE_INSENSITIVE).matcher(contentType);
            if (m.find()) {
                try {
                    return Charset.forName(m.group(1));
                } catch (IllegalArgumentException e) {
                    return StandardCharsets.UTF_8;
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0 && out.size() < 4_000_000) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
