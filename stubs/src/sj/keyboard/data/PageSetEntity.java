// Small working replacement of XhsEmoticonsKeyboard: a named set of pages (one toolbar item, one row of indicator dots).
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PageSetEntity<T extends PageEntity> {
    private final String uuid = UUID.randomUUID().toString();
    private final String iconUri;
    private final ArrayList<T> pageEntityList;

    public PageSetEntity(String iconUri, List<T> pages) {
        this.iconUri = iconUri;
        this.pageEntityList = new ArrayList<>(pages);
    }

    public String getUuid() {
        return uuid;
    }

    /** What the toolbar shows for this set: here an emoji's text. */
    public String getIconUri() {
        return iconUri;
    }

    public ArrayList<T> getPageEntityList() {
        return pageEntityList;
    }

    public int getPageCount() {
        return pageEntityList.size();
    }
}
