package backend;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in backend (see BackendServer): the images behind media/NAME.png, drawn here
 * as plain placeholders (one solid shape on a light ground, colours taken from the name), in place
 * of the real backend's infographic images. Names with "logo" in them are small (32 px).
 */
final class Placeholders {

    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private Placeholders() {
    }

    /** The PNG for a name ending in ".png", or null for any other name. */
    static byte[] png(String name) {
        if (!name.endsWith(".png") || name.contains("/")) {
            return null;
        }
        return CACHE.computeIfAbsent(name, Placeholders::draw);
    }

    private static byte[] draw(String name) {
        boolean small = name.contains("logo");
        int width = small ? 32 : 300;
        int height = small ? 32 : 400;
        float hue = (name.hashCode() & 0xffff) / 65536f;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor(hue, 0.15f, 0.97f));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.getHSBColor(hue, 0.7f, 0.75f));
        int side = Math.min(width, height) * 2 / 3;
        if ((name.hashCode() & 1) == 0) {
            g.fillOval((width - side) / 2, (height - side) / 2, side, side);
        } else {
            g.fillRect((width - side) / 2, (height - side) / 2, side, side);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
