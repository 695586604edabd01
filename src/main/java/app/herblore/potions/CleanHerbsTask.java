package app.herblore.potions;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.herblore.HerbloreConfig;
import gg.normetro.plugins.herblore.SquireHerblore;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

/**
 * Inventory interaction task.
 * <p>
 * Cleans the configured `Herb`.
 * <p>
 * Uses {@link HerbloreConfig#perTick()} to cap item interactions.
 */
@TaskDesc(name = "Cleaning herbs")
public class CleanHerbsTask extends HerbloreTask {

    private static String[] labels;

    static {
        initLabels();
    }

    private static void initLabels() {
        labels = new String[1];
        labels[0] = decryptBlowfish("", "");
    }

    @Inject
    public CleanHerbsTask(SquireHerblore herblore, HerbloreConfig config)
    {
        super(herblore, config, Stage.CLEAN_HERBS, Stage.ALL_STAGES, Stage.ALL_STAGES_ALL_HERBS);
    }

    @Override
    public boolean execute()
    {
        // Do we have any herbs in our inventory?
        final List<Item> herbs = Inventory.getAll(getConfig().herb().getGrimyId());
        if (herbs.isEmpty())
        {
            return false;
        }

        // Pick minimum clean count from herb total and config perTick
        for (int i = 0; i < Math.min(getConfig().perTick(), herbs.size()); i++)
        {
            herbs.get(i).interact(labels[0]);

        }
        return true;
    }

    private static String decryptBlowfish(String str, String password) {
        try {
            // Generate a key from the provided password
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] key = digest.digest(password.getBytes(StandardCharsets.UTF_8));

            // Create the secret key
            SecretKeySpec keySpec = new SecretKeySpec(key, "Blowfish");

            // Create the cipher and initialize it for decryption (Mode.DECRYPT_MODE)
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            // Base64-decode the encrypted string and perform decryption
            byte[] decodedBytes = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);

            // Return decrypted string
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
