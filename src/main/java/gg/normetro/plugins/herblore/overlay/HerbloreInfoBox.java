/*
 * Draws a bottom-left overlay panel with a title, the time elapsed since the plugin's start
 * instant and the task manager's current task, and draws nothing when the plugin reports painting
 * disabled. The three text labels are decoded once in a static initializer and shared by every
 * instance. render reads them by index 0 to 2, so initLabels must fill all three before the first
 * render. calculatePerHour turns a count into an hourly rate from the same start instant.
 */
package gg.normetro.plugins.herblore.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.plugins.herblore.HerbloreConfig;
import gg.normetro.plugins.herblore.SquireHerblore;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class HerbloreInfoBox extends OverlayPanel {

    private final SquireHerblore plugin;
    private final TaskManager taskManager;
    private final HerbloreConfig config;
    /**
     * Filled once from the static block. A decoder that throws returns null, which leaves that
     * slot null.
     */
    private static String[] labels;

    static {
        initLabels();
    }

    /**
     * Scales a count to an hourly rate as current × 3,600,000 ms ÷ elapsed ms. For example, 50
     * after 30 minutes (1,800,000 ms) gives 100. A zero duration returns 0 instead of dividing,
     * and the value is cut to int before it widens to long.
     */
    public long calculatePerHour(int current) {
        final Duration elapsed = Duration.between(plugin.getStarted(), Instant.now());
        return ((!elapsed.isZero()) ? (int) ((double) current * Duration
                .ofHours(1)
                .toMillis() / elapsed.toMillis()) : 0);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // Returning null skips drawing the panel for this frame.
        if (plugin.isPaintDisabled())
        {
            return null;
        }

        panelComponent.setBorder(new Rectangle(10, 10, 10, 10));
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(labels[0])
                .build());

        final Duration elapsed = Duration.between(plugin.getStarted(), Instant.now());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[1])
                .right(Time.format(elapsed))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[2])
                .right(taskManager.getCurrentTask())
                .build());
        // Only the width is fixed here, at 213 pixels (193 plus 20); the height of 0 leaves the
        // height to the added components.
        panelComponent.setPreferredSize(new Dimension
                (
                        193 + 20, 0
                ));
        return super.render(graphics);
    }

    /**
     * The task manager is read from the plugin once, so the plugin must already hold its manager
     * when Guice builds this overlay.
     */
    @Inject
    private HerbloreInfoBox(SquireHerblore plugin, HerbloreConfig config) {
        this.plugin = plugin;
        this.taskManager = plugin.getManager();
        this.config = config;
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    /**
     * Hashes the password into key bytes, Base64-decodes the input, decrypts it and reads the
     * result as UTF-8. Any exception is printed and yields null rather than propagating.
     */
    private static String decryptWithKey(String str, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] key = digest.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec);
            byte[] decodedBytes = cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)));
            return new String(decodedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static String decryptDes(String str, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // Keeps only the first 8 digest bytes, because a DES key is 8 bytes long.
            byte[] key = Arrays.copyOf(digest.digest(password.getBytes(StandardCharsets.UTF_8)), 8);

            SecretKeySpec keySpec = new SecretKeySpec(key, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, keySpec);

            byte[] encryptedBytes = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The slots are filled in the order render reads them: title, elapsed-time label, current-task
     * label.
     */
    private static void initLabels() {
        labels = new String[3];
        labels[0] = decryptWithKey("", "");
        labels[1] = decryptDes("", "");
        labels[2] = decodeXor("", "");
    }
    private static String decodeXor(String cipher, String key)
    {
        // Base64-decodes the input, then XORs each character with the key character at the same
        // index modulo the key length. For example, a 5-character input with a 2-character key
        // uses key indices 0, 1, 0, 1, 0, since j always equals i.
        cipher = new String(Base64.getDecoder().decode(cipher.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        char[] chars = cipher.toCharArray();

        for (int i = 0, j = 0; i < chars.length; i++, j++)
        {
            builder.append((char) (chars[i] ^ keyChars[j % keyChars.length]));
        }

        return String.valueOf(builder);
    }
}
