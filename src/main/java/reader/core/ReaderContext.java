/*
 * Wires the reader's collaborators together into one shared context. ReaderContextBuilder collects
 * them and rejects a missing index provider, data provider, book-info provider or dependency. It
 * fills every other unset collaborator except commentProvider with a default instance and orders
 * the items list. The constructor copies everything, hands itself to each collaborator that
 * accepts it and records a start time, after which components reach each other through the
 * getters. f tears the context down and marks it finished, and nothing here reopens it.
 */
package reader.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.novel.proguard.oh;
import com.bytedance.novel.proguard.oi;
import com.bytedance.novel.proguard.oj;
import com.bytedance.novel.proguard.ol;
import com.bytedance.novel.proguard.om;
import com.bytedance.novel.proguard.on;
import com.bytedance.novel.proguard.oo;
import com.bytedance.novel.proguard.op;
import com.bytedance.novel.proguard.oq;
import com.bytedance.novel.proguard.or;
import com.bytedance.novel.proguard.os;
import com.bytedance.novel.proguard.ou;
import com.bytedance.novel.proguard.ov;
import com.bytedance.novel.proguard.ow;
import com.bytedance.novel.proguard.ox;
import com.bytedance.novel.proguard.oy;
import com.bytedance.novel.proguard.pa;
import com.bytedance.novel.proguard.qo;
import com.bytedance.novel.proguard.qw;
import com.bytedance.novel.proguard.rg;
import com.bytedance.novel.proguard.rh;
import com.bytedance.novel.proguard.ri;
import com.bytedance.novel.proguard.rj;
import com.bytedance.novel.proguard.rk;
import com.bytedance.novel.proguard.rl;
import com.bytedance.novel.proguard.rm;
import com.bytedance.novel.proguard.rn;
import com.bytedance.novel.proguard.ro;
import com.bytedance.novel.proguard.rv;
import com.bytedance.novel.proguard.rw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReaderContext implements op {

    @NonNull
    public final Context context;

    @NonNull
    public final ou storage;

    @NonNull
    public final ox indexProvider;

    @NonNull
    public final oj bookInfoProvider;

    @NonNull
    public final ov dataProvider;

    @NonNull
    public final on renderer;

    @NonNull
    public final oy styleProvider;

    @NonNull
    public final os pageSwitcher;

    @NonNull
    public final or layoutProvider;

    @NonNull
    public final oq chapterLoader;

    @NonNull
    public final qo notifier;

    @NonNull
    public final pa pageFactory;

    @NonNull
    public final oh statisticsProvider;

    @NonNull
    public final om commentProvider;

    @NonNull
    public final ow dependency;

    @NonNull
    public final oo config;

    /**
     * Filled once by the constructor from the builder's ordered list: default items first, then
     * extra items in reverse order of adding.
     */
    @NonNull
    public final List<qw> items = new ArrayList<>();

    /**
     * Wall-clock millis taken as the last step of construction and passed to rv.b when f runs.
     */
    public final long startTime;
    /**
     * Set only as the last step of f, so it stays false if any earlier teardown step throws.
     */
    public boolean finished;

    /**
     * Mutable, chainable builder whose fields are public, so slots without a setter
     * (styleProvider, statisticsProvider, pageFactory, defaultItems) can only be assigned
     * directly.
     */
    public static class ReaderContextBuilder {
        public final Context context;
        public ou storage;
        public ox indexProvider;

        public ov dataProvider;
        public on renderer;
        public oy styleProvider;
        public os pageSwitcher;
        public oq chapterLoader;
        public qo notifier;
        public pa pageFactory;
        public oh statisticsProvider;
        public oj bookInfoProvider;
        public or layoutProvider;
        public om commentProvider;
        /**
         * Overwritten inside build, so anything placed here directly is discarded.
         */
        public List<qw> items = new ArrayList<>();

        public List<qw> defaultItems = new ArrayList<>();
        public List<qw> extraItems = new ArrayList<>();

        public oo config;
        public ow dependency;

        public ReaderContextBuilder(@NonNull Context context) {
            this.context = context;
        }

        public ReaderContextBuilder setStorage(ou value) {
            this.storage = value;
            return this;
        }

        public ReaderContextBuilder setIndexProvider(ox value) {
            this.indexProvider = value;
            return this;
        }

        public ReaderContextBuilder setNotifier(qo value) {
            this.notifier = value;
            return this;
        }

        public ReaderContextBuilder setBookInfoProvider(oj value) {
            this.bookInfoProvider = value;
            return this;
        }

        public ReaderContextBuilder setDataProvider(ov value) {
            this.dataProvider = value;
            return this;
        }

        public ReaderContextBuilder setRenderer(on value) {
            this.renderer = value;
            return this;
        }


        public ReaderContextBuilder setPageSwitcher(os value) {
            this.pageSwitcher = value;
            return this;
        }

        public ReaderContextBuilder setChapterLoader(oq value) {
            this.chapterLoader = value;
            return this;
        }

        /**
         * Appends to extraItems across calls, and build later reverses that list: addItems(a, b)
         * then addItems(c) puts the extras after the defaults in the order c, b, a.
         */
        public ReaderContextBuilder addItems(qw... items) {
            Collections.addAll(this.extraItems, items);
            return this;
        }

        public ReaderContextBuilder setLayoutProvider(or value) {
            this.layoutProvider = value;
            return this;
        }

        public ReaderContextBuilder setCommentProvider(om value) {
            this.commentProvider = value;
            return this;
        }

        public ReaderContextBuilder setDependency(ow value) {
            this.dependency = value;
            return this;
        }

        public ReaderContextBuilder setConfig(oo value) {
            this.config = value;
            return this;
        }

        /**
         * The four required slots are checked first, so a missing one throws RuntimeException
         * before any default is created. Each remaining null slot except commentProvider then gets
         * a fresh default instance.
         */
        public ReaderContext build() {

            if (this.indexProvider == null) {
                throw new RuntimeException("indexProvider cannot be null");
            }

            if (this.dataProvider == null) {
                throw new RuntimeException("dataProvider cannot be null");
            }

            if (this.bookInfoProvider == null) {
                throw new RuntimeException("bookInfoProvider cannot be null");
            }

            if (this.dependency == null) {
                throw new RuntimeException("ReaderDependency cannot be null.");
            }

            if (this.storage == null) {
                this.storage = new rm(this.context);
            }

            if (this.styleProvider == null) {
                this.styleProvider = new rn();
            }

            if (this.renderer == null) {
                this.renderer = new ri();
            }

            if (this.pageSwitcher == null) {
                this.pageSwitcher = new rl();
            }

            if (this.statisticsProvider == null) {
                this.statisticsProvider = new oi();
            }

            if (this.chapterLoader == null) {
                this.chapterLoader = new rj();
            }

            if (this.layoutProvider == null) {
                this.layoutProvider = new rk();
            }

            if (this.notifier == null) {
                this.notifier = new rh();
            }

            if (this.pageFactory == null) {
                this.pageFactory = new ro();
            }

            if (this.config == null) {
                this.config = new rg();
            }

            // 扩展项反转后追加在默认项之后
            Collections.reverse(extraItems);
            // The reverse above mutates extraItems itself, so a second build call puts the extras
            // back in adding order. Copying defaultItems keeps addAll from changing the builder's
            // own defaults list.
            items = new ArrayList<>(defaultItems);
            items.addAll(extraItems);
            return new ReaderContext(this);
        }
    }


    /**
     * Expects a builder that has passed through build, since only build supplies the defaults and
     * the ordered items. Every field except startTime is assigned before attachDependencies runs,
     * so a collaborator that reads the context while being attached sees it populated.
     */
    public ReaderContext(ReaderContextBuilder builder) {
        this.context = builder.context;
        this.storage = builder.storage;
        this.indexProvider = builder.indexProvider;
        this.bookInfoProvider = builder.bookInfoProvider;
        this.dataProvider = builder.dataProvider;
        this.renderer = builder.renderer;
        this.styleProvider = builder.styleProvider;
        this.pageSwitcher = builder.pageSwitcher;
        this.chapterLoader = builder.chapterLoader;
        this.items.addAll(builder.items);
        this.statisticsProvider = builder.statisticsProvider;
        this.layoutProvider = builder.layoutProvider;
        this.notifier = builder.notifier;
        this.pageFactory = builder.pageFactory;
        this.commentProvider = builder.commentProvider;
        this.dependency = builder.dependency;
        this.config = builder.config;
        // Passes twelve collaborators; statisticsProvider, dependency and config are not offered
        // the context. A null commentProvider is skipped because instanceof fails on null.
        this.attachDependencies(storage, indexProvider, bookInfoProvider,
                dataProvider, renderer, styleProvider,
                pageSwitcher, chapterLoader, layoutProvider,
                notifier, pageFactory, commentProvider);

        rv.a(context, dependency);
        // bookInfoProvider.b() must return a non-null value here, or construction throws
        // NullPointerException.
        rv.a(bookInfoProvider.b().getType());
        rv.a("reader_sdk_launch", 0);
        startTime = System.currentTimeMillis();
    }

    /**
     * 为 扩展组件
     * 注入reader
     *
     * @param objects objects
     */
    private void attachDependencies(Object... objects) {
        // Null or empty input returns at once. Each object implementing ol receives a(this); for a
        // BasePresenter, that stores the context and runs onAttached. Null entries fail instanceof
        // and are skipped. An exception from one object is printed and the loop moves on, so later
        // objects are still attached.
        if (objects == null || objects.length == 0)
            return;
        for (Object obj : objects) {
            try {
                if (obj instanceof ol)
                    ((ol) obj).a(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @NonNull
    public oy getStyleProvider() {
        return styleProvider;
    }

    @NonNull
    public os getPageSwitcher() {
        return pageSwitcher;
    }

    @NonNull
    public oq getChapterLoader() {
        return chapterLoader;
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller are seen by everyone
     * sharing this context.
     */
    @NonNull
    public List<qw> getItems() {
        return items;
    }

    @NonNull
    public pa getPageFactory() {
        return pageFactory;
    }

    @NonNull
    public om getCommentProvider() {
        return commentProvider;
    }

    @NonNull
    public oh getStatisticsProvider() {
        return statisticsProvider;
    }

    @NonNull
    public or getLayoutProvider() {
        return layoutProvider;
    }

    /**
     * Reports true once f has run to its end.
     */
    public boolean isFinished() {
        return finished;
    }

    /**
     * Teardown runs in this order: the storage step guarded by storage.r(), then rw.a over
     * thirteen collaborators (statisticsProvider included, dependency and config not), then rv.b
     * with startTime, and finally finished. Since finished is not checked here, a second call
     * repeats every step.
     */
    @Override
    public void f() {

        if (storage.r()) {
            storage.e(storage.p());
        }

        rw.a(storage, indexProvider, bookInfoProvider,
                dataProvider, renderer, styleProvider,
                pageSwitcher, chapterLoader, layoutProvider,
                notifier, pageFactory, commentProvider, statisticsProvider);
        rv.b("reader_sdk_stay", startTime);
        finished = true;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public ou getStorage() {
        return storage;
    }

    @NonNull
    public ox getIndexProvider() {
        return indexProvider;
    }

    @NonNull
    public qo getNotifier() {
        return notifier;
    }

    @NonNull
    public oj getBookInfoProvider() {
        return bookInfoProvider;
    }

    @NonNull
    public ov getDataProvider() {
        return dataProvider;
    }

    @NonNull
    public on getRenderer() {
        return renderer;
    }
}
