/*
 * Exercises the DraftManager singleton against the Robolectric application. Saving writes an id
 * back into the draft, and saving the same bean again replaces its entry. Deleting by id reports
 * whether a draft was removed. A draft's pictures become PicEntry objects whose upload URLs, tags,
 * location and theme end up in an UploadBody.
 */
package app.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bridato.banavideo.ui.draft.DraftBean;
import com.bridato.banavideo.ui.publish.PublishEntity;
import com.bridato.banavideo.ui.publish.UploadBody;
import com.dorbero.base.mei.entity.PicEntry;
import com.dorbero.base.mei.widget.tag.TagModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The local drafts: ids, replace and delete, and the upload body built from a draft.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DraftManager drafts = DraftManager.getInstance();

    /**
     * Builds an unsaved draft whose picList starts empty, not null, so pictures can be added to it
     * and passed to toPicEntries.
     */
    private static DraftBean draft(String title, String themeId, String location) {
        DraftBean draft = new DraftBean();
        draft.title = title;
        draft.themeId = themeId;
        draft.location = location;
        draft.picList = new ArrayList<>();
        return draft;
    }

    @Test
    public void savesReplacesAndDeletesDrafts() {
        // The test expects saveDraft to write the id back into the bean: 2 for the first draft,
        // and 4 for the second as listed at index 1.
        DraftBean first = draft("one", "-1", null);
        drafts.saveDraft(app, first);
        drafts.saveDraft(app, draft("two", "-1", null));
        assertEquals(2, first.id);
        assertEquals(2, drafts.loadDrafts(app).size());
        assertEquals(4, drafts.loadDrafts(app).get(1).id);

        // Saving a bean that already has an id replaces that entry in place, so the count stays at
        // 2 and index 0 carries the new title.
        first.title = "one again";
        drafts.saveDraft(app, first);
        assertEquals(2, drafts.loadDrafts(app).size());
        assertEquals("one again", drafts.loadDrafts(app).get(0).title);

        // Deleting id 2 succeeds once. The repeat returns false because no draft has that id any
        // more, and one draft remains.
        assertTrue(drafts.deleteDraft(app, 2));
        assertFalse(drafts.deleteDraft(app, 2));
        assertEquals(1, drafts.loadDrafts(app).size());
    }

    @Test
    public void uploadBodyCarriesPicturesTagsLocationAndTheme() {
        DraftBean draft = draft("title", "7", "Park");
        PublishEntity picture = new PublishEntity();
        picture.path = "/a.jpg";
        picture.tagList = new ArrayList<>();
        TagModel tag = new TagModel();
        tag.tagText = "cat";
        // The tag's position is stored as fractions of the picture, and reversed is the flag the
        // body turns into the arrow "UP".
        tag.percentTransX = 0.25f;
        tag.percentTransY = 0.5f;
        tag.reversed = true;
        picture.tagList.add(tag);
        draft.picList.add(picture);

        // Entries come back as plain Objects. The test casts the first to PicEntry and sets its
        // httpPath, because buildUploadBody takes the picture URL from there.
        List<Object> entries = drafts.toPicEntries(draft.picList);
        ((PicEntry) entries.get(0)).httpPath = "http://127.0.0.1/a.jpg";
        UploadBody body = drafts.buildUploadBody(draft, entries);

        // A draft with pictures is sent as PICTURE with empty content, its location "Park" as the
        // first label and theme "7" as the first theme.
        assertEquals("PICTURE", body.articleType);
        assertEquals("", body.content);
        assertEquals("http://127.0.0.1/a.jpg", body.picUrls.get(0).picUrl);
        assertEquals("cat", body.tags.get(0).content);
        assertEquals("UP", body.tags.get(0).arrow);
        assertEquals(0.25f, body.tags.get(0).axisX, 0f);
        assertEquals("Park", body.labels.get(0).labelName);
        assertEquals("7", body.themes.get(0).themeId);

        // A theme id of "-1" and an empty location yield no themes list at all (null) and an
        // empty, non-null labels list.
        UploadBody plain = drafts.buildUploadBody(draft("t", "-1", ""), Collections.emptyList());
        assertNull(plain.themes);
        assertTrue(plain.labels.isEmpty());
    }
}
