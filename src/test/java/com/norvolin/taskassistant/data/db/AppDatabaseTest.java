package com.norvolin.taskassistant.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.norvolin.taskassistant.data.entities.HaccpMobileUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Opens the app's Room database and stores and finds users through UserDao. A plain Application
 * keeps the app's start-up (DI, logging) out of the test. Room refuses queries on the main thread,
 * so the database work runs on a single background thread, as the repositories do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    /**
     * A single thread, so the write and the read in one test run in order on the same thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private AppDatabase database;

    /**
     * A file-backed database under the app's own name. On a schema version mismatch, destructive
     * migration drops and recreates the tables.
     */
    @Before
    public void setUp() {
        // Built as AppModule.providesDatabase builds it.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "taskassistant-db")
                .fallbackToDestructiveMigration()
                .build();
    }

    @After
    public void tearDown() {
        // The database is closed before the executor stops.
        database.close();
        executor.shutdown();
    }

    @Test
    public void schemaOpens() throws Exception {
        // The database must be Room's generated implementation.
        assertTrue(database instanceof AppDatabase_Impl);
        // Opening creates the tables and validates them against the schema in AppDatabase_Impl.
        boolean open = onDbThread(() -> {
            database.getOpenHelper().getWritableDatabase();
            return database.isOpen();
        });
        assertTrue(open);
    }

    @Test
    public void storesAndFindsUserByPin() throws Exception {
        HaccpMobileUser user = new HaccpMobileUser(7, "Tester");
        user.setPin(1234);
        user.setCustomerId(3);
        user.setLocationId(5);
        user.setUserGroups(Arrays.asList(1, 2));

        HaccpMobileUser found = onDbThread(() -> {
            // Replace and lookup run in one task, so the read sees the write.
            database.userDao().replaceUsers(Collections.singletonList(user));
            return database.userDao().getUserByPin(1234);
        });

        // The id is compared as an Integer.
        assertEquals(Integer.valueOf(7), found.getId());
        assertEquals("Tester", found.getName());
        assertEquals(3, found.getCustomerId());
        assertEquals(5, found.getLocationId());
        assertEquals(Arrays.asList(1, 2), found.getUserGroups());
        // After the replace, exactly one user is stored.
        assertEquals(1, (int) onDbThread(() -> database.userDao().getAll().size()));
        // An unknown PIN gives null, not an exception.
        assertNull(onDbThread(() -> database.userDao().getUserByPin(9999)));
    }

    /**
     * get() rethrows a failure in the work, wrapped in ExecutionException, so a failed query fails
     * the test.
     */
    private <T> T onDbThread(Callable<T> work) throws Exception {
        return executor.submit(work).get();
    }
}
