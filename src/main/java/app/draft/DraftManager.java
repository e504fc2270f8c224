/*
 * Keeps the picture edit in progress and the saved drafts. Picture paths and per-picture tag lists
 * sit in static collections keyed by picture index, and buildEditMaps joins them into EditMapBean
 * entries. Drafts are stored through SpUtils as one JSON list under "draft_list"; every save or
 * delete reloads that list, changes it and writes it back whole. toPicEntries and buildUploadBody
 * turn a draft's pictures, tags, location and theme into the upload body.
 */
package app.draft;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bridato.banavideo.ui.draft.DraftBean;
import com.bridato.banavideo.ui.edit.EditMapBean;
import com.bridato.banavideo.ui.publish.PublishEntity;
import com.bridato.banavideo.ui.publish.UploadBody;
import com.dorbero.base.mei.entity.PicEntry;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.dorbero.base.mei.widget.tag.TagModel;

import app.tools.helper.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class DraftManager {


    /**
     * Tag lists keyed by picture index, matching positions in picPaths; static, so every
     * DraftManager object shares it.
     */
    public static SparseArray<List<TagModel>> tagMap = new SparseArray<>();
    public static List<String> picPaths = new ArrayList<>();
    public static List<EditMapBean> editMaps = new ArrayList<>();


    public DraftManager() {
    }

    public static DraftManager getInstance() {
        return DraftManagerHolder.getInstance();
    }


    // 加标签
    public void putTags(int index, List<TagModel> tags) {
        // A null list is ignored and any earlier entry at that index stays; a non-null list
        // replaces the old one.
        if (tags != null) {
            tagMap.put(index, tags);
        }
    }


    // 清除
    public void clearPaths() {
        picPaths.clear();
    }

    public void clearTags() {
        tagMap.clear();
    }

    public List<EditMapBean> getEditMaps() {
        return editMaps;
    }


    // 组装数据
    public void buildEditMaps() {
        // Pairs each path with the tags at the same index, or an empty list where none were put.
        // Entries are appended, so calling again without clearEditMaps adds a second set.
        for (int i = 0; i < picPaths.size(); i++) {
            String path = picPaths.get(i);
            List<TagModel> tags = getTags(i);
            EditMapBean map = new EditMapBean();
            map.path = path;
            map.tagList = tags;
            editMaps.add(map);
        }
    }

    public List<TagModel> getTags(int index) {
        List<TagModel> list = tagMap.get(index);
        // The empty list for a missing index is not stored, so adding to it leaves tagMap
        // unchanged.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }


    public List<DraftBean> loadDrafts(Context context) {
        ArrayList<DraftBean> list = new ArrayList<DraftBean>();
        String json = SpUtils.getString(context, "draft_list");
        // Null or empty stored text gives an empty list without parsing.
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        return ParseJsonUtils.parseListData(json, DraftBean.class);
    }

    public void addPath(String mPreview) {
        picPaths.add(mPreview);
    }

    /**
     * 清除已组装的数据
     */
    public void clearEditMaps() {
        editMaps.clear();
    }

    public int nextDraftId(Context context) {
        // Adds 2 to the last stored id and writes it back before returning, so a stored 4 gives 6,
        // then 8 on the next call.
        int id = SpUtils.getInt(context, "draft_id") + 2;
        SpUtils.putInt(context, "draft_id", id);
        return id;
    }

    public void saveDraft(Context context, DraftBean draft) {
        int id = draft.id;
        List<DraftBean> drafts = loadDrafts(context);
        boolean modified = false;
        // Matching is by id: a draft whose id is already stored replaces that entry in place,
        // keeping its position.
        for (int i = 0; i < drafts.size(); i++) {
            DraftBean it = drafts.get(i);
            if (it.id == id) {
                drafts.set(i, draft);
                modified = true;
                break;
            }
        }
        // An unknown id means a new draft: its id is overwritten by nextDraftId and it goes at the
        // end of the list.
        if (!modified) {
            draft.id = nextDraftId(context);
            drafts.add(draft);
        }
        // 更新本地缓存
        SpUtils.putString(context, "draft_list", ParseJsonUtils.toJson(drafts));
    }

    public boolean deleteDraft(Context context, int id) {
        List<DraftBean> drafts = loadDrafts(context);
        boolean modified = false;
        // Only the first draft with the id is removed; the break ends the loop before the iterator
        // is used again after the removal.
        for (DraftBean draft : drafts) {
            if (draft.id == id) {
                drafts.remove(draft);
                modified = true;
                break;
            }
        }
        // Writes back only when something was removed; the return value tells the caller whether
        // the id was found.
        if (modified) {
            SpUtils.putString(context, "draft_list", ParseJsonUtils.toJson(drafts));
        }
        return modified;
    }

    /**
     * 图片的转换
     *
     * @param picList 本地图片的 Bean 集合
     * @return 只带本地路径的 PicEntry 集合
     */
    public List<Object> toPicEntries(List<PublishEntity> picList) {
        // Each entry copies only the path; a null input gives an empty list.
        List<Object> picEntries = new ArrayList<>();
        if (picList != null) {
            for (PublishEntity pic : picList) {
                PicEntry picEntry = new PicEntry();
                picEntry.path = pic.path;
                picEntries.add(picEntry);
            }
        }
        return picEntries;
    }

    /**
     * 上传到服务器的数据构造
     */
    public UploadBody buildUploadBody(DraftBean draftBean, List<Object> picEntries) {
        UploadBody body = new UploadBody();
        // Each text field falls back to an empty string when null or empty.
        body.title = TextUtils.isEmpty(draftBean.title) ? "" : draftBean.title;

        body.content = TextUtils.isEmpty(draftBean.desc) ? "" : draftBean.desc;

        body.location = TextUtils.isEmpty(draftBean.location) ? "" : draftBean.location;

        body.longitude = TextUtils.isEmpty(draftBean.longitude) ? "" : draftBean.longitude;

        body.latitude = TextUtils.isEmpty(draftBean.latitude) ? "" : draftBean.latitude;
        // 发布类型：图片
        body.articleType = "PICTURE";

        List<UploadBody.PicBody> picBodies = new ArrayList<>();
        List<UploadBody.TagBody> tagBodies = new ArrayList<>();
        List<UploadBody.LabelBody> labelBodies = new ArrayList<>();
        List<UploadBody.ThemeBody> themeBodies = new ArrayList<>();

        List<PublishEntity> picBeanList = draftBean.picList;
        if (picEntries != null) {
            // Index i is both the picture's order number and the index into draftBean.picList for
            // its tags, so the two lists must line up one to one. Only PicEntry items are used,
            // and the URL comes from httpPath, not the local path.
            for (int i = 0; i < picEntries.size(); i++) {
                Object obj = picEntries.get(i);
                if (obj instanceof PicEntry) {
                    PicEntry picEntry = (PicEntry) obj;
                    UploadBody.PicBody picBody = new UploadBody.PicBody();

                    picBody.shortNum = i;
                    picBody.picUrl = picEntry.httpPath;

                    picBodies.add(picBody);

                    PublishEntity picGroupEntity = picBeanList.get(i);
                    if (!picGroupEntity.tagList.isEmpty()) {
                        for (TagModel tagModel : picGroupEntity.tagList) {
                            UploadBody.TagBody tagBody = new UploadBody.TagBody();
                            tagBody.picShortNum = i;
                            // reversed maps to arrow "UP", otherwise "DOWN"; the position is the
                            // tag's percent offsets.
                            tagBody.arrow = tagModel.reversed ? "UP" : "DOWN";
                            tagBody.axisX = tagModel.percentTransX;
                            tagBody.axisY = tagModel.percentTransY;
                            tagBody.content = tagModel.tagText;
                            tagBodies.add(tagBody);
                        }
                    }
                }
            }
        }
        body.picUrls = picBodies;
        body.tags = tagBodies;

        // A non-empty location is sent twice: as the location field and as a single label.
        if (!TextUtils.isEmpty(draftBean.location)) {
            UploadBody.LabelBody labelBody = new UploadBody.LabelBody();
            labelBody.labelName = draftBean.location;
            labelBodies.add(labelBody);
        }
        body.labels = labelBodies;

        // themeId must be non-null. "-1" leaves body.themes unassigned here, while tags, pictures
        // and labels are always set, possibly empty.
        if (!draftBean.themeId.equals("-1")) {
            UploadBody.ThemeBody themeBody = new UploadBody.ThemeBody();
            themeBody.themeId = draftBean.themeId;
            themeBodies.add(themeBody);
            body.themes = themeBodies;
        }
        return body;
    }


    public static class DraftManagerHolder {

        public static DraftManager instance = new DraftManager();

        public static DraftManager getInstance() {

            return instance;
        }
    }
}
