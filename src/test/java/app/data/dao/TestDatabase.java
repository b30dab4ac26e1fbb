package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Opens the database as DatabaseHolder does and runs work off the main thread, as Room requires. */
public final class TestDatabase {

    public static TextOnPhotoDatabase open() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), TextOnPhotoDatabase.class, "textonphoto.db")
                .addMigrations(TextOnPhotoDatabase.migration1To2)
                .addMigrations(TextOnPhotoDatabase.migration2To3)
                .build();
    }

    public static <T> T bg(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get(20, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }

    /** The first value the LiveData delivers to an observer on the main thread. */
    public static <T> T first(LiveData<T> live) throws InterruptedException {
        AtomicReference<T> seen = new AtomicReference<>();
        Observer<T> observer = seen::set;
        live.observeForever(observer);
        for (int i = 0; i < 2000 && seen.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        live.removeObserver(observer);
        return seen.get();
    }
}
