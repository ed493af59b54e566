package com.studio.wahgames;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DownloadManager;

@RunWith(RobolectricTestRunner.class)
public class ScratchMidwayTest {
    @BeforeClass
    public static void backend() { TestBackend.get(); }

    @Test
    public void repeat() {
        DownloadManager.instance = null;
        TestBackend.waitFor(() -> unnamed.AdManager.instance.config != null);
        DetailsActivity details = DownloadsTest.details(104);
        File zip = new File(DownloadsTest.folder("PSP", "Cave Quest"), "cave-quest.zip");
        int ok = 0;
        for (int i = 0; i < 40; i++) {
            details.getSharedPreferences("reward_download_gate", 0).edit().putInt("download_click_count", 0).commit();
            DownloadsTest.clickMidway(details, zip, details.pauseIcon);
            TestBackend.waitFor(() -> !((HashMap) details.downloadManager.activeDownloads).containsKey(104));
            long len = zip.length();
            String st = DownloadsTest.record(104).status;
            System.err.println("SCRATCH " + i + " " + st + " " + len);
            if ("Paused".equals(st) && len > 0 && len < DownloadsTest.record(104).totalBytes) ok++;
            details.cancelDownload();
            TestBackend.waitFor(() -> DownloadsTest.record(104) == null);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            details.resetDownloadButton();
        }
        System.err.println("SCRATCH ok " + ok);
        assertTrue(ok == 40);
    }
}
