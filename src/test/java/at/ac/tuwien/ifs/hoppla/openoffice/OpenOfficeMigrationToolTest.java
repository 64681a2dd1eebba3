/*
 * Runs one shared tool against an installed office: a failed conversion, conversions to ODT and
 * PDF/A, and use of a tool that is not running.
 */
package at.ac.tuwien.ifs.hoppla.openoffice;

import static org.junit.Assert.*;

import at.tuwien.hoppla.client.api.migration.ExecutionInformation;
import at.tuwien.hoppla.client.api.migration.MigrationToolInformation;

import java.io.File;
import java.nio.file.Files;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/**
 * Name order runs stopped last, since it stops the shared tool the other tests need.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OpenOfficeMigrationToolTest
{
    /**
     * Started once for all tests, because launching the office is slow.
     */
    private static final OpenOfficeMigrationTool tool = new OpenOfficeMigrationTool();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void start() {
        MigrationToolInformation mti = new MigrationToolInformation();
        mti.getParameters().put("command", "/usr/lib/libreoffice");
        tool.setMigrationToolInformation(mti);
        tool.start();
    }

    @AfterClass
    public static void stop() {
        tool.stop();
    }

    private File text(String name) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), "Kept for the archive.".getBytes("UTF-8"));
        return file;
    }

    @Test
    public void failedMigration() throws Exception {
        // An unknown target extension must fail with error output and leave no file.
        File target = new File(folder.getRoot(), "a.nosuchformat");
        ExecutionInformation info = tool.execute(text("a.txt"), target, null);
        assertFalse(info.isSuccessful());
        assertEquals("", info.getOutput());
        assertFalse(info.getErrorOutput().isEmpty());
        assertFalse(target.exists());
        try {
            // A missing source is rejected by an exception, not by a failed result.
            tool.execute(new File(folder.getRoot(), "missing.txt"), new File(folder.getRoot(), "b.pdf"), null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void migrate() throws Exception {
        for (String target : new String[] {"new/a.odt", "new/b.pdf"}) {
            File file = new File(folder.getRoot(), target);
            ExecutionInformation info = tool.execute(text(file.getName() + ".txt"), file, null);
            assertTrue(info.getErrorOutput(), info.isSuccessful());
            assertEquals("Converted successfully", info.getOutput());
            assertTrue(file.length() > 0);
        }
        // ISO-8859-1 maps each byte to one character, so the binary PDF survives the string
        // search.
        String pdf = new String(Files.readAllBytes(new File(folder.getRoot(), "new/b.pdf").toPath()), "ISO-8859-1");
        // The PDF/A identification in the XMP metadata shows the PDF was written as PDF/A.
        assertTrue(pdf.contains("pdfaid:part"));
    }

    @Test
    public void stopped() throws Exception {
        File source = text("a.txt");
        // A tool that was never started reports failure.
        assertFalse(new OpenOfficeMigrationTool().execute(source, new File(folder.getRoot(), "a.pdf"), null).isSuccessful());
        tool.stop();
        assertFalse(tool.execute(source, new File(folder.getRoot(), "b.pdf"), null).isSuccessful());
        // Stopping again must be tolerated, and @AfterClass stops once more.
        tool.stop();
    }
}
