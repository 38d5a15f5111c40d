/*
 * Parcelable pack value that travels between screens inside an Intent extra. Identifier and name
 * are fixed at construction, while the sticker file list starts null and is filled later through
 * setStickerFiles. writeToParcel and the private Parcel constructor must handle the same three
 * fields in the same order, because a Parcel keeps no field names and a mismatch would shift every
 * value read after it.
 */
package info.syviren.anime;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A sticker pack as the list shows it; its sticker files are the asset paths that
 * StickerPackLoader.fetchStickers finds.
 */
public class StickerPack implements Parcelable {
    public final String identifier;
    public final String name;
    /**
     * Stays null until setStickerFiles runs, and StickerPackAdapter shows no previews for a pack
     * in that state.
     */
    private List<String> stickerFiles;

    public StickerPack(String identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }

    private StickerPack(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        stickerFiles = in.createStringArrayList();
    }

    public List<String> getStickerFiles() {
        return stickerFiles;
    }

    public void setStickerFiles(List<String> stickerFiles) {
        this.stickerFiles = stickerFiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeStringList(stickerFiles);
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };
}
