/*
 * Wraps a JODConverter office manager as a migration tool. setMigrationToolInformation stores the
 * office home path, start launches the office process on port 2002 and builds the converter,
 * execute converts one file and times it, and stop shuts the process down. Calls must follow that
 * order. If execute runs before start or after stop, the converter is null, and the catch turns
 * the resulting exception into an unsuccessful result.
 */
package at.ac.tuwien.ifs.hoppla.openoffice;

import at.tuwien.hoppla.client.api.datamodel.PARule;
import at.tuwien.hoppla.client.api.migration.ExecutionInformation;
import at.tuwien.hoppla.client.api.migration.MigrationTool;
import at.tuwien.hoppla.client.api.migration.MigrationToolInformation;

import java.io.File;

import org.artofsolving.jodconverter.OfficeDocumentConverter;
import org.artofsolving.jodconverter.document.DocumentFormatRegistry;
import org.artofsolving.jodconverter.office.DefaultOfficeManagerConfiguration;
import org.artofsolving.jodconverter.office.OfficeManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class OpenOfficeMigrationTool provides an implementation of the MigrationTool
 * using the OpenOffice daemon.
 */
public class OpenOfficeMigrationTool implements MigrationTool
{
    private static final long toolId=1L;

    private static final Logger log = LoggerFactory.getLogger(OpenOfficeMigrationTool.class);

    private OfficeManager officeManager;
    private OfficeDocumentConverter converter;
    private String path;

    public ExecutionInformation execute(File source, File target,
                                        final PARule rule)
    {
            // A missing source is treated as a caller error, so it throws instead of returning an
            // unsuccessful result.
            if (!source.exists()) {
                    throw new IllegalArgumentException("source file does not exist: "+ source.getAbsolutePath());
            }
            // A target with no parent directory, such as a bare relative file name, skips
            // directory creation.
            File parent = target.getParentFile();
            if (parent != null) {
                    parent.mkdirs();
            }

            long start = System.currentTimeMillis();
            try {
                converter.convert(source,target);
            } catch (Exception ex) {
                // Failures are logged only at debug level. The exception message becomes the error
                // output, and the duration still covers the time up to the failure.
                log.debug("Execution failed",ex);
                long end = System.currentTimeMillis();
                return new ExecutionInformationImpl(end-start,ex.getMessage(),"",false);
            }
            long end = System.currentTimeMillis();
            return new ExecutionInformationImpl(end-start,"","Converted successfully",true);

    }



    /*
        Retrieve the value of command field to
        know the execution path of the OpenOffice.org
         */
    public void setMigrationToolInformation(MigrationToolInformation mti) {
        // The cast throws ClassCastException if the command parameter is not a String, and a
        // missing key leaves path null.
        path = (String) mti.getParameters().get("command");
    }

    public void start() {
        int port = 2002;
        DocumentFormatRegistry registry = new HopplaDocumentFormatRegistry(true);

        officeManager = new DefaultOfficeManagerConfiguration()
                .setOfficeHome(path)
                .setPortNumber(port)
                .buildOfficeManager();
        officeManager.start();
        converter = new OfficeDocumentConverter(officeManager,registry);
    }

    public void stop() {
        if (officeManager != null) {
            try {
                officeManager.stop();
            } catch (Exception ex) {
                log.error("Stopping OpenOffice daemon failed",ex);
            }
            // Clearing both fields makes a second stop a no-op, even when stopping threw an
            // exception.
            officeManager = null;
            converter = null;
        }
    }


}
