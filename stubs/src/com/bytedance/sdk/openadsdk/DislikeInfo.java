// Stand-in for the CSJ/Pangle dislike info: the reasons a user can give for hiding an ad.
package com.bytedance.sdk.openadsdk;

import java.util.Arrays;
import java.util.List;

public class DislikeInfo {
    DislikeInfo() {
    }

    public List<FilterWord> getFilterWords() {
        return Arrays.asList(new FilterWord("Not interested"), new FilterWord("Seen it too often"),
                new FilterWord("Poor quality", new FilterWord("Misleading"), new FilterWord("Offensive")));
    }
}
