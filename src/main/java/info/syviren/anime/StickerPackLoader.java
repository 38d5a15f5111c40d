/*
 * Two static asset readers. loadStickerPacks builds the pack list from packs.txt, and
 * fetchStickers lists one pack's folder. Callers pair them by passing fetchStickers' result to
 * setStickerFiles. Both turn an IOException into IllegalStateException, so a missing packs.txt
 * stops the caller.
 */
package info.syviren.anime;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the packs the app ships from its assets: packs.txt has a line "identifier=name" a pack,
 * and the folder packs/identifier holds that pack's sticker images.
 */
public class StickerPackLoader {

    public static ArrayList<StickerPack> loadStickerPacks(Context context) {
        ArrayList<StickerPack> packs = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("packs.txt"), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Only the first '=' splits the line, so a name may itself contain '='. Lines with
                // no '=', or with '=' first (eq is -1 or 0), are skipped. Example: " id = My Pack
                // " gives identifier "id" and name "My Pack".
                int eq = line.indexOf('=');
                if (eq > 0) packs.add(new StickerPack(line.substring(0, eq).trim(), line.substring(eq + 1).trim()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read packs.txt", e);
        }
        return packs;
    }

    /**
     * The asset paths of the pack's sticker files, sorted by name; none when the folder is missing.
     */
    public static List<String> fetchStickers(Context context, String identifier) {
        List<String> files = new ArrayList<>();
        try {
            String[] names = context.getAssets().list("packs/" + identifier);
            // Previews follow file-name order, which compares characters, not numbers: "10.webp"
            // comes before "2.webp".
            Arrays.sort(names);
            for (String name : names) files.add("packs/" + identifier + "/" + name);
        } catch (IOException e) {
            throw new IllegalStateException("cannot list the stickers of " + identifier, e);
        }
        return files;
    }
}
