// Stands in for the host program's API.
package at.tuwien.hoppla.client.api.migration;

import at.tuwien.hoppla.client.api.datamodel.PARule;

import java.io.File;

public interface MigrationTool
{
    ExecutionInformation execute(File source, File target, PARule rule);

    void setMigrationToolInformation(MigrationToolInformation mti);

    void start();

    void stop();
}
