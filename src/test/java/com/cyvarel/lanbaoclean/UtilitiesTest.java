/*
 * Robolectric tests for the utility classes. They cover app and process lookups on the app's own
 * package, preference commits on a background looper, zip extraction and its failure cases, a
 * repeating task that stops itself, geometry and date helpers, the log switch, the weather
 * observer on MainActivity, and the download service's rebind after its binder dies. The only
 * shared state is the application and a temporary folder rule, which JUnit creates and deletes
 * around each test. Loopers are advanced by hand, so each assertion comes after the idle call that
 * runs queued work.
 */
package com.cyvarel.lanbaoclean;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import com.cyvarel.lanbaoclean.bean.WeatherBean;
import com.cyvarel.lanbaoclean.utils.*;
import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    Application app = RuntimeEnvironment.getApplication();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void appUtilsWorkOnOwnPackage() {
        String pkg = app.getPackageName();
        // For its own package, the process name equals the package name. An unknown package yields
        // an empty label and counts as stopped.
        assertEquals(pkg, AppUtils.getCurrentProcessName(app));
        assertTrue(AppUtils.getInstalledPackageNames(app).contains(pkg));
        assertEquals(app.getString(com.zennora.zhimanage.R.string.app_name), AppUtils.getAppLabelByPackage(app, pkg));
        assertEquals("", AppUtils.getAppLabelByPackage(app, "no.such"));
        assertFalse(AppUtils.isPackageStopped(app, pkg));
        assertTrue(AppUtils.isPackageStopped(app, "no.such"));
    }

    @Test
    public void prefsCommitAsyncOnBackgroundThreadAndNullContext() {
        // commitAsync hands the write to the commit handler's looper, which is not the main
        // looper. Idling that looper performs the write, after which a fresh getDefault reads 42.
        // A null context returns null rather than throwing.
        PrefsHelper p = PrefsHelper.getDefault(app);
        p.putLong("k", 42L);
        p.commitAsync();
        Looper looper = HandlerHolder.getCommitHandler().getLooper();
        assertNotSame(Looper.getMainLooper(), looper);
        shadowOf(looper).idle();
        assertEquals(42L, PrefsHelper.getDefault(app).getLong("k", 0));
        assertNull(PrefsHelper.getDefault(null));
    }

    /**
     * Writes one entry per name. Names ending in "/" become empty directory entries; every other
     * entry holds its own name as bytes, so each extracted file's content shows which entry
     * produced it.
     */
    File zip(String... names) throws Exception {
        File f = tmp.newFile();
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
            for (String n : names) {
                z.putNextEntry(new ZipEntry(n));
                z.write(n.endsWith("/") ? new byte[0] : n.getBytes());
            }
        }
        return f;
    }

    @Test
    public void unzipWritesFoldersAndFilesAndFailureGivesNull() throws Exception {
        // The destination folder has a non-ASCII name to cover such paths. unzip returns the file
        // for the first entry, folder d here, and creates the parent folders needed for d/e/f.txt.
        File zip = zip("d/", "d/e/f.txt", "g.txt"), out = tmp.newFolder("下载");
        assertEquals(new File(out, "d"), ZipExtractor.unzip(zip, out));
        assertTrue(new File(out, "d").isDirectory());
        assertEquals("d/e/f.txt", new String(Files.readAllBytes(new File(out, "d/e/f.txt").toPath())));
        assertEquals("g.txt", new String(Files.readAllBytes(new File(out, "g.txt").toPath())));
        // Using the archive file itself as the destination makes extraction fail, which gives
        // null.
        assertNull(ZipExtractor.unzip(zip, zip));
        // entries that climb out of the folder fail the unzip and write nothing there
        assertNull(ZipExtractor.unzip(zip("../up/"), out));
        assertNull(ZipExtractor.unzip(zip("../up.txt"), out));
        assertFalse(new File(tmp.getRoot(), "up").exists() || new File(tmp.getRoot(), "up.txt").exists());
        // a write error still closes the archive
        new File(out, "x").mkdir();
        File bad = zip("x");
        assertNull(ZipExtractor.unzip(bad, out));
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                assertNotEquals(bad.toPath(), Files.readSymbolicLink(fd.toPath()));
            } catch (java.nio.file.NoSuchFileException gone) {
            }
        }
    }

    @Test
    public void intervalTaskStopsOnceConditionHolds() throws Exception {
        // n[0] counts canRun checks and n[1] counts runs. canRun first returns true on its third
        // call, so run executes once and the task's subscription ends up disposed.
        int[] n = {0, 0};
        IntervalTask t = IntervalTask.getInstance();
        t.initialDelay = 0;
        t.period = 5;
        t.setCallback(new IntervalTask.ConditionalRunnable() {
            public boolean canRun() {
                return ++n[0] >= 3;
            }

            public void run() {
                n[1]++;
            }
        }).start();
        // Thirty sleeps of 10 ms give about 300 ms of real time against a 5 ms period, far more
        // than the three ticks needed. Idling the main looper after each sleep runs any work the
        // ticks post there.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, n[0]);
        assertEquals(1, n[1]);
        assertTrue(t.disposable.isDisposed());
    }

    @Test
    public void geometryDatesAndLogger() {
        // The expected values are worked cases: a 3-4-5 triangle gives distance 5, and the line
        // through (0,1) and (2,5) has slope 2 and intercept 1.
        assertEquals(5, GeometryUtils.distance(0, 0, 3, 4), 1e-9);
        assertArrayEquals(new double[]{2, 1}, GeometryUtils.lineCoefficients(0, 1, 2, 5), 1e-9);
        assertEquals(45, GeometryUtils.angleDegrees(0, 0, 1, -1), 1e-9);
        assertEquals(3, GeometryUtils.maxOf(1, 3, 2), 0);
        assertEquals(.5, GeometryUtils.bezierPoint(.5, 0, 0, 1, 1), 1e-9);
        assertEquals(7, GeometryUtils.linearValue(3, 1, 2), 1e-9);
        // GregorianCalendar months are zero-based, so month 6 is July; minuteFormat renders the
        // time to the minute.
        assertEquals("2021-07-01 09:05", DateFormats.formatTime(new GregorianCalendar(2021, 6, 1, 9, 5).getTimeInMillis(), DateFormats.minuteFormat));
        // Only the message logged while enabled reaches the log, so tag T holds exactly one entry,
        // "b". The flag is left false afterwards.
        Logger.enabled = false;
        Logger.logInfo("T", "a");
        Logger.enabled = true;
        Logger.logInfo("T", "b");
        Logger.enabled = false;
        assertEquals("b", ShadowLog.getLogsForTag("T").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("T").size());
    }

    @Test
    public void weatherShowsTemperatureKeepsOldTextAndShowsDateOnError() {
        // The observer writes the temperature with a ℃ suffix and the condition text into
        // MainActivity's views. A null item and an item with an empty temperature leave the
        // earlier text in place. An error shows today's date as %tF (yyyy-MM-dd) once the main
        // looper idles.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        WeatherBean b = new WeatherBean();
        b.tem = "26";
        b.wea = "晴";
        WeatherObserver o = new WeatherObserver(a);
        Observable.just(b).subscribe(o);
        o.onNext(null);
        b.tem = "";
        o.onNext(b);
        assertEquals("26℃", a.wenDuTv.getText().toString());
        assertEquals("晴", a.weatherTv.getText().toString());
        Observable.<WeatherBean>error(new Exception()).subscribe(o);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format("%tF", System.currentTimeMillis()), a.wenDuTv.getText().toString());
    }

    @Test
    public void serviceBindsLinksDeathAndRebindsWhenBinderDies() {
        // r captures the death recipient registered on the binder returned from bindService. The
        // custom Binder records each linkToDeath call, so the recipient registered after a rebind
        // can be told apart from the first.
        IBinder.DeathRecipient[] r = {null};
        ShadowApplication sa = shadowOf(app);
        sa.setComponentNameAndServiceForBindService(new ComponentName(app, IndependentProcessDownloadService.class), new Binder() {
            @Override
            public void linkToDeath(IBinder.DeathRecipient d, int flags) {
                r[0] = d;
            }
        });
        // connected is static, so it is reset first to avoid carrying state over from another
        // test.
        IndependentProcessDownloadService.setConnected(false);
        Robolectric.setupService(IndependentProcessDownloadService.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(IndependentProcessDownloadService.connected);
        IBinder.DeathRecipient first = r[0];
        // binderDied clears connected at once. The rebind then runs on the main looper and
        // produces a second, distinct connection and a new recipient.
        first.binderDied();
        assertFalse(IndependentProcessDownloadService.connected);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(IndependentProcessDownloadService.connected);
        assertNotSame(first, r[0]);
        List<ServiceConnection> c = sa.getBoundServiceConnections();
        assertEquals(2, c.size());
        assertNotSame(c.get(0), c.get(1));
        // Disconnecting the newer connection clears connected again.
        c.get(1).onServiceDisconnected(null);
        assertFalse(IndependentProcessDownloadService.connected);
    }
}
