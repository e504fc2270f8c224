/*
 * An RxJava Function that turns a JSON string into a Result by letting
 * DetailFragment.parseArticleResult fill the Result passed to the constructor.
 */
package app.detail.listener;

import com.bridato.banavideo.ui.detail.DetailFragment;
import com.dorbero.base.mei.entity.Result;

import io.reactivex.functions.Function;

public final class DetailResultMapper implements Function<String, Result> {

    private final Result result;

    public DetailResultMapper(Result result) {
        this.result = result;
    }

    @Override
    public Result apply(String json) throws Exception {
        DetailFragment.parseArticleResult(result, json);
        // Every call returns that same constructor instance rather than a new Result.
        return result;
    }
}
