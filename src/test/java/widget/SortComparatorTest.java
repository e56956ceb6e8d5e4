package widget;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.DocFileCustom;
import testing.AppTest;

public class SortComparatorTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void filesSortOldestFirstAndAMissingFileCountsAsOldest() throws Exception {
        File newer = folder.newFile("b.jpg");
        File older = folder.newFile("a.mp4");
        newer.setLastModified(2_000_000L);
        older.setLastModified(1_000_000L);
        File missing = new File(folder.getRoot(), "gone.jpg");
        List<File> files = new ArrayList<>(Arrays.asList(newer, older, missing));

        Collections.sort(files, new SortComparator(7));

        assertEquals(Arrays.asList(missing, older, newer), files);
    }

    @Test
    public void documentsSortByCreatedDate() {
        DocFileCustom late = entry("late.jpg", 30L);
        DocFileCustom early = entry("early.jpg", 10L);
        DocFileCustom middle = entry("middle.mp4", 20L);
        List<DocFileCustom> docs = new ArrayList<>(Arrays.asList(late, early, middle));

        Collections.sort(docs, new SortComparator(8));

        assertEquals(Arrays.asList(early, middle, late), docs);
    }

    private static DocFileCustom entry(String name, long created) {
        return new DocFileCustom(null, Uri.parse("content://statuses/" + name), name, created);
    }
}
