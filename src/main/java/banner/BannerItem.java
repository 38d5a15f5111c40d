/*
 * Fixed once built. Image and badge are resource ids that BannerAdapter passes to
 * setImageResource, and text goes to the row's TextView. The package name is only read through its
 * getter.
 */
package banner;

/**
 * A promotional banner: its image, its badge, its text and the package its click opens.
 */
public class BannerItem {
    private final int image;
    private final int badge;
    private final String text;
    private final String packageName;

    public BannerItem(int image, int badge, String text, String packageName) {
        this.image = image;
        this.badge = badge;
        this.text = text;
        this.packageName = packageName;
    }

    public int getImage() {
        return image;
    }

    public int getBadge() {
        return badge;
    }

    public String getText() {
        return text;
    }

    public String getPackageName() {
        return packageName;
    }
}
