// Stands in for the app's draft lister (release-build name c.d.b.c.k.C): the saved drafts on disk.
package c.d.b.c.k;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class C {
    /** The folders under filesDir/STORY_PROJECTS_OLD_FILEFOLDER, oldest (lastModified) first. */
    public static List<File> a(File filesDir) {
        List<File> drafts = new ArrayList<>();
        File[] folders = new File(filesDir, "STORY_PROJECTS_OLD_FILEFOLDER").listFiles(File::isDirectory);
        if (folders != null) drafts.addAll(Arrays.asList(folders));
        Collections.sort(drafts, (x, y) -> Long.compare(x.lastModified(), y.lastModified()));
        return drafts;
    }
}
