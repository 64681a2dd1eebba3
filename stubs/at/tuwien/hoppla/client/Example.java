// Stands in for the host program: arguments are the office home, then pairs of source and target paths.
package at.tuwien.hoppla.client;

import at.ac.tuwien.ifs.hoppla.openoffice.OpenOfficeMigrationTool;
import at.tuwien.hoppla.client.api.datamodel.PARule;
import at.tuwien.hoppla.client.api.migration.ExecutionInformation;
import at.tuwien.hoppla.client.api.migration.MigrationTool;
import at.tuwien.hoppla.client.api.migration.MigrationToolInformation;

import java.io.File;

public class Example
{
    public static void main(String[] args) {
        MigrationToolInformation mti = new MigrationToolInformation();
        mti.getParameters().put("command", args[0]);
        MigrationTool tool = new OpenOfficeMigrationTool();
        tool.setMigrationToolInformation(mti);
        try {
            tool.start();
            for (int i = 1; i + 1 < args.length; i += 2) {
                ExecutionInformation info = tool.execute(new File(args[i]), new File(args[i + 1]), new PARule());
                System.out.println(args[i + 1] + ": successful " + info.isSuccessful() + ", output " + info.getOutput()
                        + ", error output " + info.getErrorOutput() + ", duration " + info.getDuration() + " ms");
            }
        } finally {
            tool.stop();
        }
    }
}
